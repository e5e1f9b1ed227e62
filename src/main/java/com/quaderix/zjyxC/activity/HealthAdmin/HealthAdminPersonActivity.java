/*
 * Shows the personal health menu with counters for new plans, daily data and assessments, and
 * opens the management screen at a chosen section. initData sets the toolbar and, when customer
 * info is available, fills each counter text and shows or hides its dot. onUClick maps the tapped
 * row to an order value from 1 to 4 and starts the management activity with it.
 */
package com.quaderix.zjyxC.activity.HealthAdmin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.activity.Mine.HealthManagementActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfaceApi.GetApi;

// 个人健康模块
public class HealthAdminPersonActivity extends MyBaseTitleActivity {
    LinearLayout health_item;
    TextView renshu_text;
    TextView chufnag_text;
    TextView everyday_text;
    TextView pinggu_text;
    RoundTextView rdtv_round_dot02;
    RoundTextView rdtv_round_dot03;
    RoundTextView rdtv_round_dot04;
    private GetApi getApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.health_admin_person_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    public void initData() {

        super.initData();

        initToolBar("个人健康管理",
                R.drawable.tb_back_block,
                R.color.tb_text_black,
                R.color.tb_white,
                R.style.toolbarTitleText,0);


        // Without customer info, the three texts and dots keep their layout values.
        if (getCustomerInfoBean() != null) {
            if (getCustomerInfoBean().getPrescriptions() != 0) {
                // A count of 2 shows "2  您有新的健康方案！" and makes the dot visible; zero hides the dot
                // and shows the no-new-plan text. The two blocks below follow the same rule.
                chufnag_text.setText(getCustomerInfoBean().getPrescriptions()+"  "+ "您有新的健康方案！");
                rdtv_round_dot02.setVisibility(View.VISIBLE);
            } else {
                rdtv_round_dot02.setVisibility(View.GONE);
                chufnag_text.setText("您还未有新的健康方案！");
            }
            if (getCustomerInfoBean().getCustomerHealths() != 0) {
                everyday_text.setText(getCustomerInfoBean().getCustomerHealths()+"  "+"今日健康数据已更新！");
                rdtv_round_dot03.setVisibility(View.VISIBLE);
            } else {
                everyday_text.setText("您还未有最新的健康数据！");
                rdtv_round_dot03.setVisibility(View.GONE);
            }
            if (getCustomerInfoBean().getCustomerAssess() != 0) {
                pinggu_text.setText(getCustomerInfoBean().getCustomerAssess()+"  "+"您有新的健康评估表！");
                rdtv_round_dot04.setVisibility(View.VISIBLE);
            } else {
                pinggu_text.setText("您还未有新的健康评估表！");
                rdtv_round_dot04.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Each row id sets a string order extra for the same management activity: health_item gives 1,
     * chufang_item 2, everyday_item 3 and pinggu_item 4.
     */
    public   void onUClick(View v){
        Intent intent=null;
        switch (v.getId()) {

            case R.id.pinggu_item://健康评估
                intent = new Intent(this, HealthManagementActivity.class);
                intent.putExtra("order","4");  break;
            case R.id.everyday_item://每日健康
                intent = new Intent(HealthAdminPersonActivity.this, HealthManagementActivity.class);
                intent.putExtra("order","3"); break;
            case R.id.chufang_item://健康方案
                intent = new Intent(HealthAdminPersonActivity.this, HealthManagementActivity.class);
                intent.putExtra("order","2");  break;

            case R.id.health_item://健康档案
                intent = new Intent(HealthAdminPersonActivity.this, HealthManagementActivity.class);
                intent.putExtra("order","1");  break;
        }
       // The binder routes only the four handled ids here, so intent is already set when it is
       // started.
       startActivity(intent);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

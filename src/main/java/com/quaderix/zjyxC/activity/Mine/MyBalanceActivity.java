/*
 * Shows the user's balance on an edge-to-edge screen and leads to withdrawal or transaction
 * details. initData makes the system bars transparent and lets content draw under the navigation
 * bar. It then pads the title row by the status bar height, and pads the bottom text by the
 * navigation bar height when a bar exists. The balance comes from the customer info held by the
 * application object. Coming back from the withdrawal screen closes this screen as well.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;
import com.quaderix.zjyxC.util.StatusBarUtil;

public class MyBalanceActivity extends MyBaseTitleActivity {

    TextView liji_baoming;   //点击提现
    RelativeLayout relative_title;
    TextView zong_zichan;   // 总资产
    LinearLayout linear_text;

    private CustomerInfoBean customerInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.my_balance_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar( "",R.mipmap.return_w,R.color.tb_transparent, R.color.tb_transparent, R.style.toolbarTitleText,0);
        //沉浸式状态栏
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);

        // Content now extends under the navigation bar, and the listener below adds bottom padding
        // so linear_text stays clear of it.
        getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        try {
            //沉浸式下  把 Toolbar 布局给 设置一定的 顶部padding值。
            relative_title.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);

            // 底部导航栏的样式处理
            StatusBarUtil.isNavigationBarExist(this, listener);


            initViewDate();     //总资产 赋值
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void initViewDate() {

           customerInfoBean = MyApplicationMain.getInstance().getCustomerInfoBean();

            // 设置数据
            try {
                // userBalance is parsed and shown with two decimals, so "12.5" becomes ¥12.50. A
                // null bean or a value that cannot be parsed is caught and leaves the text
                // unchanged.
                zong_zichan.setText("¥"+String.format("%.2f",Double.valueOf(customerInfoBean.getUserBalance())));  // 需要显示的内容
            }catch (Exception e){
                e.printStackTrace();
            }
    }

    //监听导航栏
    private OnNavigationStateListener listener = new OnNavigationStateListener() {
        @Override
        public void onNavigationState(boolean isExist, int navigationBarHeight) {
            // The listener field is set when the activity is constructed, so it already exists
            // when initData passes it on. With a bar, the bottom padding equals the bar's height;
            // without one, it is reset to 0.
            if (isExist) {
                linear_text.setPadding(0, 0, 0, navigationBarHeight);
            } else {     //让内容的底部显示出来
                linear_text.setPadding(0, 0, 0, 0);
            }
        }
    };


    public void onUClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.liji_baoming:
                // Started for a result with request code 1000 so that onActivityResult runs when
                // the withdrawal screen ends.
                startActivityForResult(new Intent(this, WithdrawDepositActivity.class), 1000);
                break;
            case R.id.transaction_detail_linear:
                intent = new Intent(this, TransactionDetailActivity.class);
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes for any request and result code. In this screen, only the withdrawal launch
        // expects a result.
        finish();
    }

    @Override
    protected void onResume() {
        // An exception from super.onResume is printed and swallowed rather than passed on.
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

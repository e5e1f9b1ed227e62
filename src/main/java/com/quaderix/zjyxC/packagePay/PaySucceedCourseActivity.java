/*
 * Shows a course payment receipt and offers buttons to the home screen or the course list.
 * initData reads the order number, amount, pay method and time from PayActivity's static fields
 * rather than from the intent, so it shows whatever those fields hold when the screen opens. A
 * "chufang" type hides the hint text and its container. Each button starts its screen and then
 * finishes this one.
 */
package com.quaderix.zjyxC.packagePay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.Bean.RecommendBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.Course.MyCourseListActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.adapter.FoodCartRecommendAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.MyCourseEntity;

import java.util.ArrayList;
import java.util.List;

public class PaySucceedCourseActivity extends MyBaseTitleActivity {
    TextView order_code;
    TextView pay_jine;
    TextView pay_type;
    TextView pay_time;
    LinearLayout text_linear;
    TextView tishi_text;

    private FoodCartRecommendAdapter foodCartRecommendAdapter;
    private List<RecommendBean.DataBean> mDataBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.pay_succeed_course_activity);
        ButterKnife.bind(this);
        // Binding precedes super.onCreate, so the fields are set before the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        //初始化ToolBar（标题，返回按钮图片，标题颜色，背景颜色,标题字体样式）
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        /*
         * 为标题赋值居中
         */
        setTitleCenter("支付成功", R.color.tb_text_black, R.dimen.x30);
        try {
            String type = getIntent().getStringExtra("type");
            // With no "type" extra, the full receipt shows, hint included.
            if (type != null) {
                if (type.equals("chufang")) {
                    text_linear.setVisibility(View.GONE);
                    tishi_text.setVisibility(View.GONE);
                }
            }
            order_code.setText(PayActivity.orderSn);
            // Example: a PayActivity.mon of "99" shows as ¥99.00.
            pay_jine.setText("¥" + String.format("%.2f", Float.valueOf(PayActivity.mon)));
            pay_type.setText(PayActivity.pay_type);
            pay_time.setText(PayActivity.getTime);
            // The hint is set even for "chufang" and just stays hidden then.
            tishi_text.setText("请在\"我的\"-\"我的课程\"中进行预约");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onUClick(View v) {
        Intent intent = null;
        if (!Utils.isNotFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.labs01:
                intent = new Intent(this, MainNewActivity.class);
                break;
            case R.id.labs02:
                MyCourseEntity.CourseList courseList = new MyCourseEntity.CourseList();
                intent = new Intent(this, MyCourseListActivity.class);
                break;
        }
        // An id other than labs01 or labs02 leaves intent null, so nothing starts and this screen
        // stays open.
        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

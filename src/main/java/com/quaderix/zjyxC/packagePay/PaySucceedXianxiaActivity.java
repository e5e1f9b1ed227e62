/*
 * Shows a countdown of the time left to pay, starting from the app-wide Applica.remainingTime.
 * initData starts a TimeCount that ticks every second. Each tick writes the remaining time into
 * zhifu_time and subtracts 1000 ms from Applica.remainingTime, so a new instance starts from the
 * shared value. onDestroy cancels the timer.
 */
package com.quaderix.zjyxC.packagePay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.RecommendBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.adapter.FoodCartRecommendAdapter;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import java.util.ArrayList;
import java.util.List;

public class PaySucceedXianxiaActivity extends com.quaderix.zjyxC.base.MyBaseTitleActivity {

    TextView zhifu_time;
    private List<RecommendBean.DataBean> mDataBean = new ArrayList<>();
    private FoodCartRecommendAdapter foodCartRecommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.pay_succeed_xianxia_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, 0);
        setTitleCenter("收银台",R.color.tb_text_black, R.dimen.x30);
        try {
            // Total duration is Applica.remainingTime in milliseconds. For example, 900000 gives
            // about 900 one-second ticks. An exception here is printed, and no countdown runs.
            time = new TimeCount(Applica.remainingTime, 1000);
            time.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The shared value is decremented only while this timer runs. Once onDestroy cancels
            // the timer, the value stays where it stopped.
            Applica.remainingTime = Applica.remainingTime - 1000;
            zhifu_time.setText("支付剩余时间：" + ConvertTimeutils.generateTime(millisUntilFinished));
        }
    }
    TimeCount time;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            // Cancelling stops ticks that would otherwise keep updating zhifu_time and
            // Applica.remainingTime after the activity is destroyed.
            time.cancel();
        }
        super.onDestroy();
    }
}

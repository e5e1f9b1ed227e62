/*
 * Runs a checkout screen that shows the order amount and a countdown, lets the user pick one
 * payment method, and then starts the matching flow. initData reads the order from the launch
 * Intent into static fields, draws the amount and starts a TimeCount that ticks down the shared
 * Applica.remainingTime. Every click arrives in onUClick. The pay branch posts an order request
 * through Retrofit, and the asynchronous callback parses the reply and hands its param to a
 * payment invoker, while the offline choice jumps straight to a success page. The back button and
 * the back key both open a confirm dialog whose callback closes the screen.
 */
package com.quaderix.zjyxC.packagePay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.framelibrary.payUtil.alipay.AliPayOrderInfo;
import com.tb.framelibrary.payUtil.wxpay.WxOrderInfo;
import com.tb.framelibrary.util.SystemBarUtil;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.OrderWXPayBean;
import com.quaderix.zjyxC.Bean.Param;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.RequestBodyUtil;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.MyDialogPay;
import com.quaderix.zjyxC.entity.CurriculumDetailsEntity;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RxJavaInterface;
import com.quaderix.zjyxC.packagePay.AlipayBack.AliPayInvokePay;
import com.quaderix.zjyxC.util.ConvertTimeutils;
import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.view.MyListView;
import com.quaderix.zjyxC.wxapi.WXPayEntryActivity;

import java.io.Serializable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PayActivity extends MyBaseTitleActivity {


    /**
     * View fields are package-private and are filled by PayActivity$$ViewBinder during
     * ButterKnife.bind, so they stay null until onCreate binds them.
     */
    RelativeLayout payRoot;
    TextView tb_toolbar_center_text;
    MyListView myListView;
    CheckBox payType01;
    CheckBox payType02;
    CheckBox payType03;
    TextView order_mon;
    TextView tv_pay_goback;
    TextView shengyu_time;

    LinearLayout payType04L;

    CheckBox payType04;


    /**
     * Static order state. initData overwrites these from each launch Intent and the pay branch
     * sets pay_type and getTime, so the latest PayActivity's values replace any earlier one's.
     */
    public static float mon;


    public static CurriculumDetailsEntity.CourseInfo courseInfo;


    public static String orderIdString;
    public static String type;
    public static String pay_type;
    public static String orderSn;
    public static String getTime;
    public static Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.text_ticket_color, this);
        setContentView(R.layout.activity_pay);
        // ButterKnife.bind runs before super.onCreate, so any work the base class does in its
        // onCreate already sees the bound view fields.
        context = this;
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();

        try {

            // Bounds in pixels are needed because setCompoundDrawables, unlike the
            // intrinsic-bounds variant, draws a drawable only at the bounds already set on it.
            // Each box gets its own instance, so each keeps its own drawable state.
            int ww = 38;
            int hh = 38;

            Drawable wxPay = getResources().getDrawable(R.drawable.select_pay_check_order);
            wxPay.setBounds(0, 0, ww, hh);
            Drawable alipay = getResources().getDrawable(R.drawable.select_pay_check_order);
            alipay.setBounds(0, 0, ww, hh);
            Drawable yinlianPay = getResources().getDrawable(R.drawable.select_pay_check_order);
            yinlianPay.setBounds(0, 0, ww, hh);

            payType01.setCompoundDrawables(null, null, wxPay, null);
            payType02.setCompoundDrawables(null, null, alipay, null);
            payType04.setCompoundDrawables(null, null, yinlianPay, null);

            Intent intent = getIntent();
            type = intent.getStringExtra("type");
            orderSn = intent.getStringExtra("orderSn");
            orderIdString = intent.getStringExtra("orderIdString");
            courseInfo = (CurriculumDetailsEntity.CourseInfo) intent.getSerializableExtra("courseInfo");

            // The offline row is hidden here, so the payType04 branch of pay can only be chosen if
            // something makes the row visible again.
            payType04L.setVisibility(View.GONE);


            tb_toolbar_center_text.setText("收银台");

            // A missing orderMon extra gives 0, shown as ¥0.00. A value of 12.5 is shown as ¥12.50
            // because %.2f pads to two decimals.
            mon = intent.getFloatExtra("orderMon", 0);
            order_mon.setText("¥" + String.format("%.2f", mon));

            // The timer starts from the shared remainder in milliseconds and ticks once a second.
            // Because onTick also lowers Applica.remainingTime, reopening this screen resumes from
            // what was left instead of from the full time.
            time = new TimeCount(Applica.remainingTime, 1000);
            time.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single click entry point for every view the binder wires. Each case keys on the clicked
     * view's id.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // The dialog callback finishes the activity whatever boolean it receives.
                dialogPay = new MyDialogPay(this, R.style.DialogTheme, new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean states) {
                        finish();
                    }
                });
                dialogPay.setCancelable(true);
                dialogPay.show();
                break;
            // The four row cases act as a radio group by hand. Each checks its own box and clears
            // the other three, so after any row click exactly one box is checked.
            case R.id.payType01L:
                payType01.setChecked(true);
                payType02.setChecked(false);
                payType03.setChecked(false);
                payType04.setChecked(false);
                break;
            case R.id.payType02L:
                payType02.setChecked(true);
                payType01.setChecked(false);
                payType03.setChecked(false);
                payType04.setChecked(false);
                break;
            case R.id.payType03L:
                payType03.setChecked(true);
                payType02.setChecked(false);
                payType01.setChecked(false);
                payType04.setChecked(false);
                break;
            case R.id.payType04L:
                payType01.setChecked(false);
                payType02.setChecked(false);
                payType03.setChecked(false);
                payType04.setChecked(true);
                break;
            case R.id.pay:
                try {
                    // The pay time is captured before dispatch, so it is set whichever method
                    // runs. Boxes are tested in the order 01, 02, 04 and the first checked one
                    // decides. With none of those checked, the user is asked to choose.
                    getTime = ConvertTimeutils.getTime();
                    if (payType01.isChecked()) {

                        pay_type = "微信支付";
                        getWxOrderInfo(orderSn);

                    } else if (payType02.isChecked()) {
                        pay_type = "支付宝支付";
                        getAliPay(orderSn);
                    } else if (payType04.isChecked()) {
                        pay_type = "线下支付";

                        // The offline choice sends no request. It opens the offline success page
                        // and closes this one at once.
                        startActivity(new Intent(PayActivity.this, PaySucceedXianxiaActivity.class));
                        finish();

                    } else {
                        ToastUtils.INSTANCE.showToastBottom("请选择支付方式！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // The button lookups come after WWDialogStytle because they read the dialog's view
            // through the static DialogUtils.Dialogview.
            case R.id.tv_pay_goback:
                DialogUtils.WWDialogStytle(this, R.layout.dialog_tipes_pay);
                tv_continue = (TextView) DialogUtils.Dialogview.findViewById(R.id.tv_continue);
                tv_continue.setOnClickListener(DialogOnclick);
                tv_leave = (TextView) DialogUtils.Dialogview.findViewById(R.id.tv_leave);
                tv_leave.setOnClickListener(DialogOnclick);
                break;

        }
    }

    private TextView tv_continue;
    private TextView tv_leave;

    /**
     * Both dialog buttons only dismiss DialogUtils.mShareDialog, and neither closes this activity.
     */
    View.OnClickListener DialogOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //Dialog Button Click Event
            switch (v.getId()) {
                case R.id.tv_continue:
                    DialogUtils.mShareDialog.dismiss();
                    break;
                case R.id.tv_leave:
                    DialogUtils.mShareDialog.dismiss();
                    break;
            }
        }
    };

    //支付宝支付接口
    private void getAliPay(String orderSn) throws Exception {
        // The two-argument constructor leaves applicationType at 0, and Gson still writes
        // primitive fields, so the body carries token, orderSn and applicationType 0.
        ST obj6 = new ST(getToken(), orderSn);
        Gson gson = new Gson();
        final RequestBody body = RequestBodyUtil.createBody(gson.toJson(obj6));
        // A new Retrofit client is built for each request. The reply is read as a raw ResponseBody
        // and parsed by hand with org.json, so it bypasses Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Applica.baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        RxJavaInterface listReq = retrofit.create(RxJavaInterface.class);
        Call<ResponseBody> call = listReq.toProductAlipay(body);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread, which lets them show toasts.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body, "data" or "param" throws here; it is logged and the user
                    // sees a failure message.
                    String body = response.body().string();
                    JSONObject jo = new JSONObject(body);
                    // data is read as text and parsed again. param comes out the same whether the
                    // server sends data as a nested object or as a string holding that object's
                    // JSON.
                    JSONObject data = new JSONObject(jo.getString("data"));
                    String param = data.getString("param");
                    new WXPayEntryActivity.WxPayEntity(orderSn);
                    initAlipay(param);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.INSTANCE.showToastBottom("支付失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("支付失败");
            }
        });
    }

    /**
     * Request body for both payment calls. Gson serializes its three private fields under their
     * own names.
     */
    class ST implements Serializable {
        private String token;
        private String orderSn;
        private int applicationType;

        public ST(String token, String orderSn) {
            this.token = token;
            this.orderSn = orderSn;
        }

        public ST(String token, String orderSn, int applicationType) {
            this.token = token;
            this.orderSn = orderSn;
            this.applicationType = applicationType;
        }
    }

    /**
     * The whole param string becomes the order's sign and is passed to the invoker unchanged. A
     * null param starts nothing and shows no message.
     */
    private void initAlipay(String value) throws Exception {
        if (value != null) {
            AliPayOrderInfo orderInfo = new AliPayOrderInfo();
            orderInfo.setSign(value);
            AliPayInvokePay aliPayInvokePay = new AliPayInvokePay(PayActivity.this, orderInfo);
            aliPayInvokePay.pay();
        }
    }

    private OrderWXPayBean wxPayBean;

    /***
     * 获取预支付订单信息
     */
    private void getWxOrderInfo(String orderNo) throws Exception {
        // The progress dialog is dismissed on every path: after the try block whatever its
        // outcome, and in onFailure.
        showProgressDialog("");
        // applicationType 1 is sent here, unlike the getAliPay request, which sends the default 0.
        ST obj6 = new ST(getToken(), orderNo, 1);
        Gson gson = new Gson();
        final RequestBody body = RequestBodyUtil.createBody(gson.toJson(obj6));
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Applica.baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        RxJavaInterface listReq = retrofit.create(RxJavaInterface.class);
        Call<ResponseBody> call = listReq.checkPay1(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();
                    JSONObject jo = new JSONObject(body);
                    // status and message are both required, and a missing key throws into the
                    // catch. Only status 1 re-parses the same body into OrderWXPayBean. Any other
                    // status shows the server's message.
                    int status = jo.getInt("status");
                    String message = jo.getString("message");
                    if (status == 1) {
                        wxPayBean = new Gson().fromJson(body, OrderWXPayBean.class);
                        initWX(wxPayBean.getData().getParam());
                    } else {
                        ToastUtils.INSTANCE.showToastBottom(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.INSTANCE.showToastBottom("支付失败");
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("支付失败");
                dismissProgressDialog();
            }
        });

    }

    /**
     * Copies the server's param into the order field by field. partnerid fills both partnerid and
     * mch_id, and sign becomes paySign. A null param starts nothing.
     */
    private void initWX(Param param) throws Exception {
        if (param != null) {
            WxOrderInfo orderInfo = new WxOrderInfo();
            orderInfo.setAppid(param.getAppid());
            orderInfo.setNoncestr(param.getNoncestr());
            orderInfo.setPackageX(param.getPack());
            orderInfo.setPartnerid(param.getPartnerid());
            orderInfo.setPrepayid(param.getPrepayid());
            // The timestamp arrives as text. A non-numeric value throws, and the caller's handler
            // logs it and shows a failure message.
            orderInfo.setTimestamp(Integer.parseInt(param.getTimestamp()));
            orderInfo.setPaySign(param.getSign());
            orderInfo.setMch_id(param.getPartnerid());
            WxPayInvokePay wxPayInvokePay = new WxPayInvokePay(PayActivity.this, orderInfo);
            wxPayInvokePay.pay();
        }
    }

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    TimeCount time;
    private MyDialogPay dialogPay;

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to views of a destroyed screen and from lowering
        // Applica.remainingTime any further.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only the key-down of back is consumed, by returning true. Other keys, and back when
            // building the dialog throws, go to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { //监控/拦截/屏蔽返回键
                // 创建退出对话框
                dialogPay = new MyDialogPay(this, R.style.DialogTheme, new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean states) {
                        finish();
                    }
                });
                dialogPay.setCancelable(true);
                dialogPay.show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner class, so onTick can reach shengyu_time. onFinish takes no action, so reaching zero
     * only stops the text updates.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick subtracts one second from the shared remainder. Starting at 900000, three
            // ticks leave 897000, which is the value a new TimeCount would start from.
            Applica.remainingTime -= 1000;
            shengyu_time.setText("支付剩余时间：" + ConvertTimeutils.generateTime(millisUntilFinished));
        }
    }

}

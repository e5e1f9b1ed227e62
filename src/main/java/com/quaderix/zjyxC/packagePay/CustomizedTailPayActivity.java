/*
 * Runs a checkout screen for an order. initData reads the order number, amount and course from the
 * launching Intent, shows the amount and starts a countdown driven by the app-wide
 * Applica.remainingTime. Taps arrive through onUClick, which keeps one payment checkbox ticked at
 * a time. On the pay button it either asks the server for WeChat or Alipay payment parameters and
 * hands them to the matching pay helper, or opens the offline-payment success screen. Going back
 * by the back image or the hardware back key shows a confirmation dialog whose callback finishes
 * the activity. Order data sits in public static fields, so it outlives the instance.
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

public class CustomizedTailPayActivity extends com.quaderix.zjyxC.base.MyBaseTitleActivity {

    /**
     * Set to the current instance in onCreate and replaced by each new instance.
     */
    public static Context context;
    private MyDialogPay dialogPay;
    RelativeLayout payRoot;
    TextView tb_toolbar_center_text;
    MyListView myListView;
    CheckBox payType01, payType02, payType03;
    TextView order_mon;
    TextView tv_pay_goback, shengyu_time;
    LinearLayout payType04L;
    CheckBox payType04;
    TimeCount time;
    public static CurriculumDetailsEntity.CourseInfo courseInfo;/* 课程详情 */

    public static String orderSn;
    public static String orderIdString;
    public static String type;
    public static String pay_type;/* 支付方式 */
    public static String getTime;
    /**
     * Order amount from the "orderMon" extra; it is 0 when the extra is missing.
     */
    public static float mon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.text_ticket_color, this);
        setContentView(R.layout.activity_pay);
        context = this;
        ButterKnife.bind(this);
        // The content view is set and views are bound before super.onCreate, so bound fields
        // already hold views when the base classes' setup runs.
        super.onCreate(savedInstanceState);
    }

    /*
     * 初始化数据**********************************************************************
     * 
     * */
    @Override
    public void initData() {
        super.initData();
        try {
            //微信支付
            Drawable drawable = getResources().getDrawable(R.drawable.select_pay_check_order);
            // setCompoundDrawables draws a drawable at its own bounds, so without these 38 by 38
            // bounds the icon would have no size. Each checkbox gets its own loaded Drawable with
            // its own bounds.
            drawable.setBounds(0, 0, 38, 38);

            //支付宝
            Drawable drawable1 = getResources().getDrawable(R.drawable.select_pay_check_order);
            drawable1.setBounds(0, 0, 38, 38);

            //线下支付
            Drawable drawable3 = getResources().getDrawable(R.drawable.select_pay_check_order);
            drawable3.setBounds(0, 0, 38, 38);

            payType01.setCompoundDrawables(null, null, drawable, null);
            payType02.setCompoundDrawables(null, null, drawable1, null);
            payType04.setCompoundDrawables(null, null, drawable3, null);

            Intent intent = getIntent();
            type = intent.getStringExtra("type");
            orderSn = intent.getStringExtra("orderSn");
            orderIdString = intent.getStringExtra("orderIdString");
            courseInfo = (CurriculumDetailsEntity.CourseInfo) intent.getSerializableExtra("courseInfo");//课程详情
            payType04L.setVisibility(View.GONE);

            tb_toolbar_center_text.setText("收银台");
            mon = intent.getFloatExtra("orderMon", 0);

            // Two decimal places: an orderMon of 99.5 shows as ¥99.50, and a missing extra shows
            // as ¥0.00.
            order_mon.setText("¥" + String.format("%.2f", mon));

            // Counts down from the shared Applica.remainingTime in one-second ticks; onDestroy
            // cancels it.
            time = new TimeCount(Applica.remainingTime, 1000);
            time.start();

        } catch (Exception e) {
            // Any failure here is only logged, and the steps after it, such as starting the
            // countdown, do not run.
            e.printStackTrace();
        }

    }

    /*
     * 支付宝
     * */
    private void getAliPay(String orderno) throws Exception {
        String content = "这是个人类型的发票";
        // Five-argument form: invoice type 1 and review 1, with applicationType left at 0.
        ST st = new ST(getToken(), orderno, 1, content, 1);
        String requestString = new Gson().toJson(st);
        RequestBody requestBody = RequestBodyUtil.createBody(requestString);
        // A new Retrofit client is built on every call. The RxJava adapter is registered, but this
        // interface method is used as a plain Call.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Applica.baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        Call<ResponseBody> call = retrofit.create(RxJavaInterface.class).getOrderAlipayInfo(requestBody);
        // enqueue sends the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure back on the main thread.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for a non-success HTTP status. That case throws here and ends
                    // in the catch without paying.
                    String request = response.body().string();
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(request);
                    // The payload is nested: the "data" value is parsed again as JSON, and its
                    // "param" string is the signed order info passed to initAlipay.
                    String dataResponse = jsonObject.getString("data");// 服务器回传字串
                    JSONObject jData = null;
                    jData = new JSONObject(dataResponse);
                    String payInfo = jData.getString("param");// 这是服务器获取到的orderInfo
                    WXPayEntryActivity.WxPayEntity wxPayEntity = new WXPayEntryActivity.WxPayEntity(orderno);
                    initAlipay(payInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Only the signed order string is set, and AliPayInvokePay takes it from there. A null payInfo
     * does nothing.
     */
    private void initAlipay(String payInfo) throws Exception {
        if (payInfo != null) {
            AliPayOrderInfo orderInfo = new AliPayOrderInfo();
            orderInfo.setSign(payInfo);
            AliPayInvokePay appPay = new AliPayInvokePay(CustomizedTailPayActivity.this, orderInfo);
            appPay.pay();
        }

    }


    //查找支付订单信息
    private OrderWXPayBean wxPayBean;

    private void getWxOrderInfo(String orderNo) throws Exception {
        String requestString;
        String content = "这是个人类型的发票";
        // Six-argument form: the same invoice fields as the Alipay request, plus applicationType
        // 1.
        ST st = new ST(getToken(), orderNo, 1, content, 1, 1);
        requestString = new Gson().toJson(st);
        RequestBody requestBody = RequestBodyUtil.createBody(requestString);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Applica.baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        Call<ResponseBody> call = retrofit.create(RxJavaInterface.class).getWxPayOrderInfo(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String request = response.body().string();
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(request);
                    // Both keys are read before branching, so a response without "message" throws
                    // into the catch even when status is 1.
                    int x = jsonObject.getInt("status");
                    String message = jsonObject.getString("message");
                    // Status 1 is success: the whole body is parsed again with Gson into
                    // OrderWXPayBean to reach data.param. Any other status shows the server's
                    // message as a toast.
                    if (x == 1) {
                        Gson gs = new Gson();
                        wxPayBean = gs.fromJson(request, OrderWXPayBean.class);
                        Param param = wxPayBean.getData().getParam();
                        initWX(param);
                    } else {
                        ToastUtils.INSTANCE.showToastBottom(message);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }


    /*
     * 微信支付
     * */
    private void initWX(Param orderInfo) throws Exception {
        // Copies the server's parameters into the SDK order; partnerid fills both partnerid and
        // mch_id.
        if (orderInfo != null) {
            WxOrderInfo order = new WxOrderInfo();
            order.setAppid(orderInfo.getAppid());
            order.setNoncestr(orderInfo.getNoncestr());
            order.setPackageX(orderInfo.getPack());
            order.setPartnerid(orderInfo.getPartnerid());
            order.setPrepayid(orderInfo.getPrepayid());
            // The timestamp arrives as a string. A non-numeric value throws NumberFormatException
            // up to the catch in onResponse, which logs it and stops the payment.
            order.setTimestamp(Integer.parseInt(orderInfo.getTimestamp()));
            order.setPaySign(orderInfo.getSign());
            order.setMch_id(orderInfo.getPartnerid());
            WxPayInvokePay appPay = new WxPayInvokePay(CustomizedTailPayActivity.this, order);
            appPay.pay();

        }

    }


    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to the label and from subtracting from
        // Applica.remainingTime once the screen is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /*
     * 支付剩余时间计算
     * */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick removes one second from the app-wide remaining time, so a later opening of
            // the screen starts from what is left instead of the full time. For example, 900000 ms
            // becomes 897000 after three ticks. The label itself uses the timer's own
            // millisUntilFinished.
            Applica.remainingTime -= 1000;
            shengyu_time.setText("支付剩余时间：" + ConvertTimeutils.generateTime(millisUntilFinished));
        }
    }

    /**
     * 继续支付 离开 提示语 弹窗 按钮监听事件
     */
    View.OnClickListener DialogOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both buttons of the tip dialog opened from tv_pay_goback do the same thing: dismiss
            // DialogUtils.mShareDialog.
            switch (v.getId()) {
                case R.id.tv_leave:
                    DialogUtils.mShareDialog.dismiss();
                    break;
                case R.id.tv_continue:
                    DialogUtils.mShareDialog.dismiss();
                    break;

                default:
                    break;
            }
        }
    };
    private TextView tv_continue, tv_leave;

    /**
     * Request body serialized with Gson, whose JSON keys are the field names below. Each
     * constructor leaves unset ints at 0 and unset strings null, and Gson omits null fields by
     * default.
     */
    class ST implements Serializable {

        public ST(String token, String orderSn, int invoiceType, String invoicePrefix, int applicationType, int review) {
            this.token = token;
            this.orderSn = orderSn;
            this.invoiceType = invoiceType;
            this.invoicePrefix = invoicePrefix;
            this.applicationType = applicationType;
            this.review = review;
        }

        public ST(String token, String orderSn, int invoiceType, String invoicePrefix, int review) {
            this.token = token;
            this.orderSn = orderSn;
            this.invoiceType = invoiceType;
            this.invoicePrefix = invoicePrefix;
            this.review = review;
        }

        public ST(String token, String orderSn, int applicationType) {
            this.token = token;
            this.orderSn = orderSn;
            this.applicationType = applicationType;
        }

        public ST(String token, String orderSn) {
            this.token = token;
            this.orderSn = orderSn;
        }

        private String token; //登录令牌
        private String orderSn; //订单SN
        private int invoiceType; //发票类型
        private String invoicePrefix; //发票抬头
        private int applicationType;
        private int review;

    }

    /**
     * Single entry point for every click wired by the view binder, told apart by view ID. The four
     * payment-row cases act like a radio group: each ticks its own checkbox and clears the other
     * three.
     */
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.payType04L:
                payType01.setChecked(false);
                payType02.setChecked(false);
                payType03.setChecked(false);
                payType04.setChecked(true);

                break;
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
            case R.id.back_image:

                // The callback finishes the activity whenever the dialog calls it, whatever the
                // okcancel value is.
                dialogPay = new MyDialogPay(this, R.style.DialogTheme, new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean okcancel) {
                        finish();
                    }
                });
                dialogPay.setCancelable(true);
                dialogPay.show();
                break;
            case R.id.tv_pay_goback:
                // WWDialogStytle must run first, because it creates the dialog and sets
                // DialogUtils.Dialogview, where the two buttons are then looked up.
                DialogUtils.WWDialogStytle(CustomizedTailPayActivity.this, R.layout.dialog_tipes_pay);
                tv_continue = (TextView) DialogUtils.Dialogview.findViewById(R.id.tv_continue);
                tv_continue.setOnClickListener(DialogOnclick);
                tv_leave = (TextView) DialogUtils.Dialogview.findViewById(R.id.tv_leave);
                tv_leave.setOnClickListener(DialogOnclick);
                break;
            case R.id.pay:

                try {

                    // Records the time of the pay tap in the static getTime before a method is
                    // chosen.
                    getTime = ConvertTimeutils.getTime();
                    // Checked in the order WeChat, Alipay, offline, and the first ticked box wins.
                    // pay_type is set before the request is sent.
                    if (payType01.isChecked()) {
                        pay_type = "微信支付";
                        //微信支付
                        getWxOrderInfo(orderSn);
                    } else if (payType02.isChecked()) {
                        pay_type = "支付宝支付";

                        //支付宝支付
                        getAliPay(orderSn);

                    } else if (payType04.isChecked()) {
                        pay_type = "线下支付";
                        //线下支付
                        Intent intent = new Intent(CustomizedTailPayActivity.this, PaySucceedXianxiaActivity.class);
                        startActivity(intent);
                        CustomizedTailPayActivity.this.finish();
                    } else {
                        ToastUtils.INSTANCE.showToastBottom("请选择支付方式！");
                    }

                } catch (Exception e) {
                    // Exceptions thrown while building either request are only logged.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {

            // Only the press-down of back is intercepted. Returning true consumes it, so the
            // default back handling does not close the screen and closing is left to the dialog's
            // callback.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
                dialogPay = new MyDialogPay(this, R.style.DialogTheme, new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean okcancel) {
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
        // Other keys, and back key-up events, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}

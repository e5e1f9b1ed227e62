/*
 * Checkout screen that shows an order's price, lets the user pick WeChat, Alipay or offline
 * payment, and counts down a payment deadline. initData reads the order from the launching Intent
 * into static fields, formats the amount and starts a CountDownTimer that updates a label and
 * reduces the shared Applica.remainingTime. Every bound click goes to onUClick. The option rows
 * act as a single-choice group, and the pay button sends an order request for the chosen method.
 * Server replies parsed in the Retrofit callbacks go to initWX or initAlipay, which hand signed
 * order data to the payment helpers. Back navigation, by icon or hardware key, opens a confirm
 * dialog whose callback closes the page.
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

//选择支付方式页面
public class CustomizedPayActivity extends MyBaseTitleActivity {
    /**
     * Created and started in initData and cancelled in onDestroy; stays null if initData fails
     * before reaching it.
     */
    TimeCount time;
    /**
     * These order details are static, so they outlive this instance and are overwritten each time
     * the page opens.
     */
    public static String type;
    public static String pay_type;  //支付方式
    public static String getTime;

    public static String orderSn;     //订单号
    public static String orderIdString;     //订单id

    /**
     * Read from the Intent in initData; nothing in this class reads it afterwards.
     */
    public static CurriculumDetailsEntity.CourseInfo courseInfo;

    /**
     * Order amount from the "orderMon" extra; it defaults to 0 when absent, which shows as ¥0.00.
     */
    public static float mon;
    /**
     * Set in onCreate to the current instance, so it keeps referring to the last page opened.
     */
    public static Context context;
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
     * ButterKnife.bind runs before super.onCreate, so the views are bound by the time the base
     * class calls initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.text_ticket_color,CustomizedPayActivity.this);
        setContentView(R.layout.activity_pay);
        context = this;
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Everything sits in one try block. An exception at any step is only printed, and the
     * remaining steps, including starting the timer, are skipped.
     */
    @Override
    public void initData() {
        super.initData();
        try {
            Drawable drawable = getResources().getDrawable(R.drawable.select_pay_check_order);
            drawable.setBounds(0, 0, 38, 38);//第一0是距左边距离，第二0是距上边距离，38分别是长宽
            Drawable drawable1 = getResources().getDrawable(R.drawable.select_pay_check_order);
            drawable1.setBounds(0, 0, 38, 38);//第一0是距左边距离，第二0是距上边距离，38分别是长宽
            Drawable drawable2 = getResources().getDrawable(R.drawable.select_pay_check_order);
            drawable2.setBounds(0, 0, 38, 38);//第一0是距左边距离，第二0是距上边距离，38分别是长宽

            payType01.setCompoundDrawables(null, null, drawable, null);
            payType02.setCompoundDrawables(null, null, drawable1, null);

            payType04.setCompoundDrawables(null, null, drawable2, null);

            // Missing string extras come back as null. A null orderSn is then passed unchanged
            // into the payment requests.
            Intent nt = getIntent();
            type = nt.getStringExtra("type");
            orderSn = nt.getStringExtra("orderSn");
            orderIdString = nt.getStringExtra("orderIdString");
            // A value of another Serializable type under "courseInfo" throws ClassCastException
            // here, which ends initData early.
            courseInfo = (CurriculumDetailsEntity.CourseInfo) nt.getSerializableExtra("courseInfo");
            payType04L.setVisibility(View.GONE);
            tb_toolbar_center_text.setText("收银台");
            mon = nt.getFloatExtra("orderMon", 0);
            // %.2f rounds to two decimals; for example, 12.5 becomes "¥12.50".
            order_mon.setText("¥"+String.format("%.2f", mon));
            // Starts from the shared remaining time rather than a fixed length, so reopening the
            // page continues the same deadline.
            time = new TimeCount(Applica.remainingTime, 1000);
            time.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to the views of a closed page and from decreasing
        // the shared remaining time any further.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts down once per second. onFinish is empty, so reaching zero changes nothing beyond the
     * last label update.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Mirrors the countdown in the shared static field so a later page can resume from it.
            // Starting from 600000, each second's tick leaves 599000, 598000 and so on.
            Applica.remainingTime = Applica.remainingTime - 1000;
            shengyu_time.setText("支付剩余时间：" + ConvertTimeutils.generateTime(millisUntilFinished));
        }
    }

    /**
     * 支付宝支付
     */
    private void getAliPay(final String orderSn) throws Exception {

        // The two-argument constructor leaves applicationType at 0, so the Alipay request carries
        // 0 while the WeChat request carries 1.
        ST st = new ST(getToken(), orderSn);
        RequestBody requestBody = RequestBodyUtil.createBody(new Gson().toJson(st));
        // A new Retrofit client is built for each request; the call is enqueued, so onResponse and
        // onFailure run on the main thread and may show toasts.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        RxJavaInterface sw = retrofit.create(RxJavaInterface.class);
        Call<ResponseBody> call = sw.getAlipayInfo(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String str = null;
                try {
                    // On a non-2xx reply body() is null, and the resulting exception is logged
                    // and a toast is shown.
                    str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    // The reply is expected as {"data":{"param":...}}. getString returns an
                    // object's JSON text, which is parsed again here; a missing key throws and
                    // falls into the catch.
                    String data = jsonObject.getString("data");
                    jsonObject = new JSONObject(data);
                    final String param = jsonObject.getString("param");
                    new WXPayEntryActivity.WxPayEntity(orderSn);
                    initAlipay(param);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.INSTANCE.showToastBottom("获取支付信息失败，请稍后重试");
                }
            }

            // Network failures show a toast to the user.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("网络异常，请稍后重试");


            }
        });
    }


    /**
     * A null signed string returns early, so no payment is attempted.
     */
    private void initAlipay(final String orderInfo) throws Exception {
        if (null == orderInfo) {
            return;
        }
        //将后台生成的签名信息赋值
        AliPayOrderInfo aliPayOrderInfo = new AliPayOrderInfo();
        // The whole server-provided order string is stored as the sign value and passed as-is to
        // AliPayInvokePay.
        aliPayOrderInfo.setSign(orderInfo);
        AliPayInvokePay aliPayInvokePay = new AliPayInvokePay(CustomizedPayActivity.this, aliPayOrderInfo);
        aliPayInvokePay.pay();
    }

    /**
     * Holds the last parsed WeChat reply; it is replaced on each successful request.
     */
    private OrderWXPayBean wxPayBean;     //微信返回的数据

    /**
     * 微信支付
     */
    private void getWxOrderInfo(final String orderSn) throws Exception {
        // applicationType 1 is sent only with the WeChat request.
        ST st = new ST(getToken(), orderSn, 1);
        RequestBody requestBody = RequestBodyUtil.createBody(new Gson().toJson(st));
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        RxJavaInterface sw = retrofit.create(RxJavaInterface.class);
        Call<ResponseBody> call = sw.getWxPayInfo(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String str = null;
                try {
                    str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    // A reply missing status or message throws JSONException. That is caught below
                    // and only printed, so the user gets no toast.
                    int status = jsonObject.getInt("status");
                    String message = jsonObject.getString("message");
                    // Only status 1 proceeds to payment; any other value shows the server's
                    // message. The full body is parsed again into OrderWXPayBean to read
                    // data.param.
                    if (status == 1) {
                        Gson gson = new Gson();
                        wxPayBean = gson.fromJson(str, OrderWXPayBean.class);
                        initWX(wxPayBean.getData().getParam());
                    } else {
                        ToastUtils.INSTANCE.showToastBottom(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("网络异常，请稍后重试");
            }
        });
    }


    private void initWX(Param param) throws Exception {
        if (null == param) {
            return;
        }
        //将后台生成的签名信息赋值
        WxOrderInfo wxOrderInfo = new WxOrderInfo();
        wxOrderInfo.setAppid(param.getAppid());
        wxOrderInfo.setNoncestr(param.getNoncestr());
        wxOrderInfo.setPackageX(param.getPack());
        wxOrderInfo.setPartnerid(param.getPartnerid());
        wxOrderInfo.setPrepayid(param.getPrepayid());
        // The server sends the timestamp as a string. A non-numeric value throws
        // NumberFormatException, which propagates up to onResponse's catch, and WeChat is not
        // invoked.
        int time = Integer.parseInt(param.getTimestamp());
        wxOrderInfo.setTimestamp(time);
        wxOrderInfo.setPaySign(param.getSign());
        // mch_id is filled with the partner id, so both fields carry the same value.
        wxOrderInfo.setMch_id(param.getPartnerid());
        WxPayInvokePay wxPayInvokePay = new WxPayInvokePay(CustomizedPayActivity.this, wxOrderInfo);
        wxPayInvokePay.pay();
    }


    /**
     * Replaced whenever the back icon or back key opens a new confirm dialog.
     */
    private MyDialogPay dialogPay;

    /**
     * Single handler for every id wired by the view binder; the switch on the view id selects the
     * action.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // The callback finishes the page for any boolean it receives.
                dialogPay = new MyDialogPay(CustomizedPayActivity.this, R.style.DialogTheme, new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean b) {
                        finish();
                    }
                });
                dialogPay.setCancelable(true);
                dialogPay.show();
                break;
            // Each row click checks its own box and clears the other three, so at most one box
            // ends up checked through these rows.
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
            // Stores the request time and the method label statically, then dispatches by
            // checkbox. WeChat is tested before Alipay and Alipay before offline, so if several
            // were checked WeChat would win.
            case R.id.pay:
                try {
                    getTime = ConvertTimeutils.getTime();
                    if (payType01.isChecked()) {
                        pay_type = "微信支付";
                        getWxOrderInfo(orderSn);
                    } else if (payType02.isChecked()) {
                        pay_type = "支付宝支付";
                        getAliPay(orderSn);
                    } else if (payType04.isChecked()) {
                        pay_type = "线下支付";
                        // Offline payment needs no request. The page opens the offline success
                        // screen and closes itself.
                        Intent intent = new Intent(this, PaySucceedXianxiaActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.INSTANCE.showToastBottom("请选择支付方式！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Shows a layout-based dialog through DialogUtils' static fields and wires both of its
            // buttons to DialogOnclick. DialogUtils.Dialogview must already point at that inflated
            // layout when findViewById runs.
            case R.id.tv_pay_goback:

                DialogUtils.WWDialogStytle(CustomizedPayActivity.this, R.layout.dialog_tipes_pay);
                tv_continue = DialogUtils.Dialogview.findViewById(R.id.tv_continue);
                tv_continue.setOnClickListener(DialogOnclick);
                tv_leave = DialogUtils.Dialogview.findViewById(R.id.tv_leave);
                tv_leave.setOnClickListener(DialogOnclick);

                break;

            default:
                break;
        }
    }

    /**
     * Looked up each time the leave dialog is shown.
     */
    private TextView tv_continue, tv_leave;

    /**
     * Both buttons only dismiss the shared dialog. Neither one finishes the activity.
     */
    View.OnClickListener DialogOnclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_continue:
                    DialogUtils.mShareDialog.dismiss();
                    break;
                case R.id.tv_leave:
                    DialogUtils.mShareDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Request body serialized by Gson into token, orderSn and applicationType.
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
     * A back-key press shows the same confirm dialog as the back icon and returns true, so the
     * system does not close the page itself. Other keys and the key-up event go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
                dialogPay = new MyDialogPay(CustomizedPayActivity.this, R.style.DialogTheme, new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean b) {
                        finish();
                    }
                });
                dialogPay.setCancelable(true);
                dialogPay.show();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building or showing the dialog throws, so the key then falls back to
        // the default behaviour.
        return super.onKeyDown(keyCode, event);
    }


}

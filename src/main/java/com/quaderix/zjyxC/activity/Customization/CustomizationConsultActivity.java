/*
 * Drives a customization request screen: it fetches the user's current customization status by
 * token and shows one of six panels and a four-step progress strip that match that status. It also
 * turns one bottom button into the action for that stage. dianjiBoo holds the current stage, and
 * onUClick reads it to submit the contact form, open the deposit or remaining-amount payment
 * screen, open the order list, or reset the form. The status fetch, the form submission and the
 * payment results returned through onActivityResult under request code 1000 all update the same
 * views and fields, so the screen moves to its next stage without refetching.
 */
package com.quaderix.zjyxC.activity.Customization;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.GetCustomizationBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.packagePay.CustomizedPayActivity;
import com.quaderix.zjyxC.packagePay.CustomizedTailPayActivity;
import com.quaderix.zjyxC.util.PxUtil;
import com.quaderix.zjyxC.util.StatusBarUtil;
import com.quaderix.zjyxC.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The view fields have no access modifier so the binder in this package can assign them; they stay
 * null until onCreate binds them.
 */
public class CustomizationConsultActivity extends MyBaseTitleActivity {
    //shuru_linear01        输入联系方式
    //liangbu_linear02      量布中
    //tailmoney_linear03    支付尾款
    //success_linear04      已提交
    //delivery_linear05     已发货
    //complete_linear06     已完成
    LinearLayout shuru_linear01;
    /**
     * After setVisib or either reset branch runs, only one of these six panels is visible.
     */
    LinearLayout liangbu_linear02;
    LinearLayout tailmoney_linear03;
    LinearLayout success_linear04;
    LinearLayout delivery_linear05;
    LinearLayout complete_linear06;

    TextView liji_baoming;      //立即定制
    RelativeLayout relative_title;
    EditText edt_consult_name;
    EditText edt_consult_phone;
    EditText edt_consult_demand;
    LinearLayout linear_text;
    /**
     * linear_view1 with payment_image, line_view1 with fahuo_image, line_view2 with shouhuo_image
     * and line_view3 with wancheng_image form the four steps of the progress strip; a reached step
     * gets the redF72736 color and the alternate icon, and an unreached one gets hui and the plain
     * icon.
     */
    View linear_view1;
    ImageView payment_image;
    View line_view1;
    View line_view2;
    View line_view3;
    ImageView fahuo_image;
    ImageView shouhuo_image;
    ImageView wancheng_image;
    TextView zong_zichan;
    TextView tv_tips_text;
    TextView tijiao_type;
    TextView tv_paymentmoney;
    TextView tv_tail_money;


    /**
     * Order number passed to both payment screens; set by a successful form submission or by the
     * status fetch for statuses 1 and 3, and null before that.
     */
    private String orderSn;
    /**
     * Deposit amount kept as text; it is shown on the button and in tv_paymentmoney, and it is
     * parsed back with Float.parseFloat when the deposit screen opens.
     */
    private String paymentMoney;
    /**
     * Remaining amount as text, set only for status 3 and parsed with Float.parseFloat for the
     * tail payment screen.
     */
    private String leftMoney;
    private int statusCode;         //定制的状态

    /**
     * A Retrofit client built once per activity instance when the object is constructed; only
     * getCustomization uses it, while getConsulting goes through getGetApi().
     */
    private GetApi getApi = new Retrofit.Builder()
            .baseUrl(Applica.baseUrl)
            .addConverterFactory( GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(GetApi.class);

    private GetCustomizationBean mCustomizationBean;
    /**
     * StatusBarUtil reports here whether a navigation bar exists and gives an amount with it.
     * initData lays the content out behind the navigation bar, so linear_text gets that amount as
     * bottom padding to keep its content uncovered, and zero padding when there is no bar.
     */
    private OnNavigationStateListener listener = new OnNavigationStateListener() {
        @Override
        public void onNavigationState(boolean bool, int line) {
            if (bool) {
                linear_text.setPadding(0,0,0,line);
            } else {
                linear_text.setPadding(0,0,0,0);
            }
        }
    };

    /**
     * Stage read by onUClick: 0 submits the form, 1 pays the deposit, 2 opens the customization
     * orders, 3 pays the remaining amount, and 4 resets to a new form; any other value makes the
     * button do nothing.
     */
    private int dianjiBoo = 0;      //点击按钮的标识符

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content is set and the fields are bound before super.onCreate, so anything the base
        // class runs there already sees bound views.
        setContentView(R.layout.customization_consult_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The status bar is made transparent and the layout is allowed to extend behind the
        // navigation bar, which is why the title bar is pushed down by the status bar height and
        // the bottom area is padded through the listener below.
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.black000, false, false, false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, 0);
        // If measuring the bars fails, the error is only logged and the views keep their default
        // padding.
        try {
            relative_title.setPadding(0,SystemBarUtil.INSTANCE.getStatusBarHeight(this),0,0);
            StatusBarUtil. isNavigationBarExist(CustomizationConsultActivity.this, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Until the server answers, or if it fails, the panels stay as inflated from the layout
        // and dianjiBoo stays 0; a failure shows a toast.
        getCustomization();

    }

    /**
     * Reached through the binder's debounced listener on liji_baoming; what a tap does depends
     * only on dianjiBoo.
     */
    public void onUClick(View view) {
        if (view.getId() == R.id.liji_baoming){
            if (dianjiBoo==0){      //提交定制信息
                // The fields are checked in the order name, phone, demand, and only the first
                // empty one gets a prompt: with the name filled but the phone empty, only the
                // phone prompt appears. Only emptiness is checked, not format.
                if (edt_consult_name.length() != 0) {
                    if (edt_consult_phone.length() != 0) {
                        if (edt_consult_demand.length() != 0) {
                            getConsulting();
                        } else {
                            ToastUtil.showS(this, "请输入您的初步需求");
                        }
                    } else {
                        Toast.makeText(mContext, "请输入您的电话", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请输入您的姓名", Toast.LENGTH_SHORT).show();
                }
            }else if (dianjiBoo==1){    //支付定金

                // The result comes back to onActivityResult with request code 1000, where result
                // code 1001 means the deposit was paid.
                Intent intent = new Intent(CustomizationConsultActivity.this, CustomizedPayActivity.class);
                intent.putExtra("orderSn", orderSn);
                intent.putExtra("type", "customization");     //判断是定金支付、尾款支付、支付全款的界面
                // paymentMoney must hold numeric text at this point; for example "200" is passed
                // as 200.0f.
                intent.putExtra("orderMon", Float.parseFloat(paymentMoney));
                startActivityForResult(intent, 1000);

            }else if (dianjiBoo==2){    //查看定制订单
                // Only the order list opens; this screen's state and dianjiBoo stay as they are.
                Intent intent = new Intent(this, MyOrderMainActivity.class);
                intent.putExtra("type", "dingzhi");
                startActivity(intent);
            }else if (dianjiBoo==3){     //支付尾款
                // Uses the same request code 1000 as the deposit screen; result code 1002 means
                // the remaining amount was paid.
                Intent intent = new Intent(CustomizationConsultActivity.this, CustomizedTailPayActivity.class);
                intent.putExtra("orderSn", orderSn);
                intent.putExtra("type", "customizationtail");     //判断是定金支付、尾款支付、支付全款的界面
                // leftMoney keeps the full value, the same amount the button label shows.
                intent.putExtra("orderMon", Float.parseFloat(leftMoney));
                startActivityForResult(intent, 1000);

            }else if (dianjiBoo==4){    //返回继续定制
                // Gives the same look as status 0 from the server, set locally without a request;
                // orderSn and the amounts keep their old values until a new submission replaces
                // them.
                dianjiBoo=0;
                linear_view1.setBackgroundResource(R.color.hui);
                payment_image.setImageResource(R.mipmap.payment);

                line_view1.setBackgroundResource(R.color.hui);
                fahuo_image.setImageResource(R.mipmap.liquor);

                line_view2.setBackgroundResource(R.color.hui);
                shouhuo_image.setImageResource(R.mipmap.receiving_good);

                line_view3.setBackgroundResource(R.color.hui);
                wancheng_image.setImageResource(R.mipmap.complete);

                shuru_linear01.setVisibility(View.VISIBLE);
                liangbu_linear02.setVisibility(View.GONE);
                tailmoney_linear03.setVisibility(View.GONE);
                success_linear04.setVisibility(View.GONE);
                delivery_linear05.setVisibility(View.GONE);
                complete_linear06.setVisibility(View.GONE);

                zong_zichan.setText("请留下您的联系方式，我们会尽快与您联系");
                liji_baoming.setText("提交");
                tijiao_type.setText("定制咨询");
            }
        }
    }

    //设置定制状态显示的View
    private void setVisib(LinearLayout linearLayout){
        //输入联系方式，量布中，支付尾款，已提交，已发货，完成
        shuru_linear01.setVisibility(View.GONE);
        liangbu_linear02.setVisibility(View.GONE);
        tailmoney_linear03.setVisibility(View.GONE);
        success_linear04.setVisibility(View.GONE);
        delivery_linear05.setVisibility(View.GONE);
        complete_linear06.setVisibility(View.GONE);

        // Hiding all six panels first and then showing the argument leaves exactly one visible,
        // whatever was shown before; the argument must not be null and is normally one of the six.
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the contact form and, on success, moves the screen to the deposit stage, the same look
     * the status fetch gives for status 1.
     */
    private void getConsulting(){
        // The dialog is closed on both the success path and the failure path below.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResult().toString());
        Constants.callBackInit(this, getGetApi().getConsulting(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String response, String data) {
                try {
                    // getString throws JSONException when a key is absent; because orderSn is
                    // assigned first, a reply that lacks only paymentMoney still updates orderSn
                    // while every view stays unchanged.
                    orderSn = new JSONObject(data).getString("orderSn");
                    paymentMoney = new JSONObject(data).getString("paymentMoney");

                    // For a paymentMoney of "200", the button shows the deposit prompt with ¥200,
                    // and tv_paymentmoney shows 200.
                    liji_baoming.setText("支付订金（¥" + paymentMoney + "元）");
                    ToastShow();

                    setVisib(liangbu_linear02);
                    zong_zichan.setText("请与客服沟通之后再进行支付，支付后不予退款");
                    tijiao_type.setText("定金支付");
                    tv_paymentmoney.setText(paymentMoney);

                    // From now on, a tap opens the deposit payment screen instead of resubmitting
                    // the form.
                    dianjiBoo=1;
                    linear_view1.setBackgroundResource(R.color.redF72736);
                    payment_image.setImageResource(R.mipmap.payments);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed outside the try so the dialog closes even when parsing fails.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String response, String data) {
                // Only the dialog is closed; the form keeps its text and dianjiBoo stays 0, so
                // another tap submits again.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Reads the three form fields exactly as entered; a null token from MyApplicationMain makes
     * org.json leave the token key out, since putting a null value removes the mapping.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("comment",edt_consult_demand.getText().toString()); //初步需求
            jsonObject.put("telephone", edt_consult_phone.getText().toString()); //手机号
            jsonObject.put("fullName", edt_consult_name.getText().toString());    //姓名
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());

            return jsonObject;
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number, and neither occurs with
            // these constant keys and string values.
            throw new RuntimeException(e);
        }
    }

    //获取定制信息
    private void getCustomization(){
        // The request body carries only the token, built by initResultCustomization.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultCustomization().toString());
        // No progress dialog is shown, and a network error only shows a toast, leaving the
        // inflated layout with dianjiBoo 0. Callbacks arrive on the main thread, which lets them
        // update views directly.
        getApi.getCustomization(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // On a non-2xx response body() is null. The resulting exception, like one from
                    // a missing data object, is caught below, which shows a toast; the screen
                    // keeps its current state.
                    String data = response.body().string();
                    System.out.println("数据 ----- "+data);
                    // Gson returns null for an empty body, and then nothing below changes.
                    mCustomizationBean = new Gson().fromJson(data, GetCustomizationBean.class);
                    // The status code from getData() picks one branch; status 6 and any value
                    // outside 0 to 7 change nothing, leaving the screen as it was.
                    if (mCustomizationBean!=null){
                        int statusCode = mCustomizationBean.getData().getStatusCode();
                        if (statusCode==0){     //无订制      （提交咨询）
                            dianjiBoo=0;
                            // All four steps are set back to unreached and only the form panel is
                            // shown, the same as the reset branch in onUClick.
                            linear_view1.setBackgroundResource(R.color.hui);
                            payment_image.setImageResource(R.mipmap.payment);

                            line_view1.setBackgroundResource(R.color.hui);
                            fahuo_image.setImageResource(R.mipmap.liquor);

                            line_view2.setBackgroundResource(R.color.hui);
                            shouhuo_image.setImageResource(R.mipmap.receiving_good);

                            line_view3.setBackgroundResource(R.color.hui);
                            wancheng_image.setImageResource(R.mipmap.complete);

                            shuru_linear01.setVisibility(View.VISIBLE);
                            liangbu_linear02.setVisibility(View.GONE);
                            tailmoney_linear03.setVisibility(View.GONE);
                            success_linear04.setVisibility(View.GONE);
                            delivery_linear05.setVisibility(View.GONE);
                            complete_linear06.setVisibility(View.GONE);

                            zong_zichan.setText("请留下您的联系方式，我们会尽快与您联系");
                            liji_baoming.setText("提交");
                            tijiao_type.setText("定制咨询");
                        }else if (statusCode==1){   //量布中    （支付定金）
                            dianjiBoo=1;
                            linear_view1.setBackgroundResource(R.color.redF72736);
                            payment_image.setImageResource(R.mipmap.payments);

                            // orderSn and paymentMoney are refreshed from the server, so the
                            // deposit button works without the form being resubmitted.
                            orderSn=mCustomizationBean.getData().getCustomizationSn();
                            // Appending "" turns the number into text; onUClick later parses that
                            // same text with Float.parseFloat.
                            paymentMoney=mCustomizationBean.getData().getPaymentMoney()+"";
                            liji_baoming.setText("支付订金（¥" + paymentMoney + "元）");

                            setVisib(liangbu_linear02);
                            zong_zichan.setText("请与客服沟通之后再进行支付，支付后不予退款");
                            tijiao_type.setText("定金支付");
                            tv_paymentmoney.setText(paymentMoney);
                        }else if (statusCode==2){   //已提交，客服评审中（查看订单）
                            // Statuses 2, 4 and 5 all map to dianjiBoo 2, so the button opens the
                            // order list; they differ only in how many steps are lit, which panel
                            // shows and the texts.
                            dianjiBoo=2;
                            linear_view1.setBackgroundResource(R.color.redF72736);
                            payment_image.setImageResource(R.mipmap.payments);
                            setVisib(success_linear04);
                            liji_baoming.setText("查看订单");
                            zong_zichan.setText("请与客服沟通之后再进行支付，支付后不予退款");
                            tijiao_type.setText("定金支付");
                        }else if (statusCode==3){       //尾款支付（支付尾款）
                            dianjiBoo=3;
                            linear_view1.setBackgroundResource(R.color.redF72736);
                            payment_image.setImageResource(R.mipmap.payments);
                            setVisib(tailmoney_linear03);

                            orderSn=mCustomizationBean.getData().getCustomizationSn();
                            leftMoney=mCustomizationBean.getData().getLeftMoney()+"";
                            // Shown in full without a trailing ".0": 120.5 as ¥120.5, 990.0 as
                            // ¥990.
                            String info = new java.math.BigDecimal(leftMoney).stripTrailingZeros().toPlainString();

                            zong_zichan.setText("请确定设计稿之后再进行支付，支付后不予退款");
                            tv_tail_money.setText("¥"+info);
                            liji_baoming.setText("支付尾款(¥"+info+")");
                            System.out.println("数据 ："+" ---------"+info);
                            tijiao_type.setText("支付尾款");
                        }else if (statusCode==4){       //查看定制订单
                            // Steps one and two are lit, and the tip text points to where the
                            // order can be found.
                            dianjiBoo=2;
                            linear_view1.setBackgroundResource(R.color.redF72736);
                            payment_image.setImageResource(R.mipmap.payments);
                            line_view1.setBackgroundResource(R.color.redF72736);
                            fahuo_image.setImageResource(R.mipmap.liquors);
                            setVisib(success_linear04);
                            zong_zichan.setText("我们正在快马加鞭制作中，请耐心等待");
                            tv_tips_text.setText("您也可以在“我的-我的订单-定制订单”中查看订单详情");
                            liji_baoming.setText("查看订单");
                            tijiao_type.setText("待发货");
                        }else if (statusCode==5){   //已发货（查看订单）
                            dianjiBoo=2;
                            // Steps one to three are lit.
                            linear_view1.setBackgroundResource(R.color.redF72736);
                            payment_image.setImageResource(R.mipmap.payments);
                            line_view1.setBackgroundResource(R.color.redF72736);
                            fahuo_image.setImageResource(R.mipmap.liquors);
                            line_view2.setBackgroundResource(R.color.redF72736);
                            shouhuo_image.setImageResource(R.mipmap.receiving_goods);

                            setVisib(delivery_linear05);
                            zong_zichan.setText("我们已发货，请注意查收");
                            liji_baoming.setText("查看订单");
                            tijiao_type.setText("待收货");
                        }else if (statusCode==6){      //已退款（暂时没有）

                        }else if (statusCode==7){       //已完成（返回继续定制）
                            // All four steps are lit and dianjiBoo becomes 4, so the button resets
                            // the screen to a new form.
                            dianjiBoo=4;
                            linear_view1.setBackgroundResource(R.color.redF72736);
                            payment_image.setImageResource(R.mipmap.payments);

                            line_view1.setBackgroundResource(R.color.redF72736);
                            fahuo_image.setImageResource(R.mipmap.liquors);

                            line_view2.setBackgroundResource(R.color.redF72736);
                            shouhuo_image.setImageResource(R.mipmap.receiving_goods);

                            line_view3.setBackgroundResource(R.color.redF72736);
                            wancheng_image.setImageResource(R.mipmap.completes);
                            setVisib(complete_linear06);

                            zong_zichan.setText("感谢您购买示例产品");
                            liji_baoming.setText("继续定制");
                            tijiao_type.setText("完成");
                        }
                    }
                } catch (Exception e) {
                    // Views and fields changed before the exception keep their new values; nothing
                    // is rolled back.
                    e.printStackTrace();
                    ToastUtil.showS(CustomizationConsultActivity.this, "加载失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showS(CustomizationConsultActivity.this, "加载失败，请稍后重试");
            }

        });
    }

    /**
     * Builds the status request body holding only the token; as in initResult, a null token leaves
     * the key out.
     */
    private JSONObject initResultCustomization() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows a short, centered toast with a custom layout and a success message; it is called only
     * after a successful form submission. The inner container is forced to 100 by 100 dp,
     * converted to pixels by PxUtil.
     */
    public void ToastShow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View toastView = inflater.inflate(R.layout.toast_clear_layout, null);

        LinearLayout toast_linear = toastView.findViewById(R.id.toast_linear);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) PxUtil.dpToPx(this, 100), (int) PxUtil.dpToPx(this, 100));
        toast_linear.setLayoutParams(layoutParams);

        TextView tv_toast_clear = toastView.findViewById(R.id.tv_toast_clear);
        tv_toast_clear.setText("提交成功");
        //设置toast和toastView
        Toast toast = new Toast(this);
        //设置toast时间
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity((Gravity.CENTER), 0, 0);
        toast.setView(toastView);
        toast.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both payment screens are started with request code 1000; any other result code, such as
        // a cancel, leaves the screen as it is.
        if (requestCode==1000&&resultCode==1001){   //支付成功，定制成功的页面
            // Deposit paid: the screen gets the same look and stage as status 2 from the server.
            dianjiBoo=2;

            linear_view1.setBackgroundResource(R.color.redF72736);
            payment_image.setImageResource(R.mipmap.payments);
            setVisib(success_linear04);
            liji_baoming.setText("查看订单");
            zong_zichan.setText("请与客服沟通之后再进行支付，支付后不予退款");
            tijiao_type.setText("定金支付");
        }else if (requestCode==1000&&resultCode==1002){    //支付尾款成功页面

            // Remaining amount paid: the screen gets the same look as status 4, and dianjiBoo 2
            // makes the button open the order list.
            linear_view1.setBackgroundResource(R.color.redF72736);
            payment_image.setImageResource(R.mipmap.payments);

            line_view1.setBackgroundResource(R.color.redF72736);
            fahuo_image.setImageResource(R.mipmap.liquors);
            setVisib(success_linear04);

            zong_zichan.setText("我们正在快马加鞭制作中，请耐心等待");
            tv_tips_text.setText("您也可以在“我的-我的订单-定制订单”中查看订单详情");
            liji_baoming.setText("查看订单");
            tijiao_type.setText("待发货");
            dianjiBoo=2;
        }
    }

}

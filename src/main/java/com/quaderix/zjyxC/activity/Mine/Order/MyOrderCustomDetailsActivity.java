/*
 * Shows the detail of one customization order and offers the actions its status allows. initData
 * reads orderSn from the intent and posts it with the stored token to the detail endpoint. The
 * response is parsed with Gson into mCustomOrderDetailBean, its customization and order parts are
 * cached, and initViewData picks a layout by status code and records that status in onclickstatus.
 * onUClick then reads onclickstatus to decide what labs01 and labs02 do, so the buttons act only
 * after a detail has loaded. Cancel and confirm answers, and every return from a child screen,
 * fetch the detail again, and a 1001 result from a child is passed back to the caller when this
 * screen closes.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CustomOrderDetailBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.packagePay.CustomizedPayActivity;
import com.quaderix.zjyxC.packagePay.CustomizedTailPayActivity;
import com.quaderix.zjyxC.util.DensityUtils;
import com.quaderix.zjyxC.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ Description : 订单管理 -- 定制订单详情
 */
public class MyOrderCustomDetailsActivity extends MyBaseTitleActivity {
    /**
     * These fields are bound by the ViewBinder in this package, so they stay package-private.
     * Their declared widget types must match the views in activity_my_custom_order_details.
     */
    LinearLayout bottom_linear, linear_linear;
    ImageView iv_imagetype, imagetype_top;
    RoundTextView labs01;
    TextView labs02, goods_price,tv_front_money, yunfei, xufukuan, dingdan_order;
    RelativeLayout rl_detail_top01, rl_detail_top02;
    TextView tv_status, quxiao_yuanyin01, shengyu_time01, fukuan_price01, xiadan_time, zhifu_fangshi;
    LinearLayout ll_dynamic_front,ll_details_front, ll_details_foods;
    TextView tv_text_show01, tv_text_show02, tv_status02;
    TextView name_phone_text, shouhuo_address;
    LinearLayout zhifu_time_linear, fapiao_linear,ll_zhifu_weikuan,ll_shijian_weikuan,ll_front_money;
    TextView fukuang_moshi, tv_zhifu_weikuan_fangshi, tv_shijian_weikuan_time,tv_zhifu_fangshi,zhifu_time,tv_beizhu;
    TextView fapiaoleixing, fapiao_taitou, fapiao_neirong, shibie_hao;
    /**
     * Holds whichever dialog was created last. The callbacks dismiss through this field, so
     * opening a new dialog replaces the one they refer to.
     */
    private MyDialogRemind mMyDialog;
    /**
     * Null until the first detail response parses. Each reload replaces it, along with
     * mCustomOrderDetails and mOrderBean taken from it.
     */
    private CustomOrderDetailBean mCustomOrderDetailBean;
    private CustomOrderDetailBean.CustomizationBean mCustomOrderDetails ;
    private CustomOrderDetailBean.OrderBean mOrderBean;
    /**
     * Taken from the intent extra in initData and onNewIntent, and sent as the key of every
     * request this screen makes.
     */
    private String orderSn;
    //操作标识符
    private int onclickstatus = 0;
    /**
     * Becomes true once a child screen returns 1001. From then on, leaving by the toolbar icon or
     * the back key sets result 1001 for this screen's caller.
     */
    private boolean isOperation;


    /**
     * The layout is set and the fields are bound before super.onCreate, so anything the base class
     * runs from its onCreate already finds non-null views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_custom_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the toolbar and centred title, then starts the detail request. Until it answers,
     * onclickstatus stays 0 and neither labs button does anything.
     */
    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white
                , R.style.toolbarTitleText, 20);
        setTitleCenter("订单详情", R.color.tb_text_black, R.dimen.x30);

        // A missing extra leaves orderSn null.
        orderSn = getIntent().getStringExtra("orderSn");
        getConsultOrderDetail(orderSn);
    }

    /**
     * Replaces only the intent and orderSn. No request is made here, so the screen keeps showing
     * the previous order until something calls getConsultOrderDetail again, such as
     * onActivityResult.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        orderSn = getIntent().getStringExtra("orderSn");
    }

    /**
     * Dispatches on the tapped view's id, and for labs01 and labs02 on the onclickstatus that
     * initViewData set. Branches that navigate leave an Intent in intent, and the single
     * startActivityForResult at the end launches it with request code 1000. Branches that only
     * show a dialog or send a request leave it null.
     */
    public void onUClick(View v) {
        LayoutInflater inflater = getLayoutInflater();
        // The dialog layout is inflated on every tap, whether or not the chosen branch opens a
        // MyDialogRemind with it.
        View dialogLayout = inflater.inflate(R.layout.my_dialog_remind, null);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.fuzhi_round:
                // Copies whatever text dingdan_order is showing at the moment of the tap.
                DensityUtils.copyTextToSystem(this, dingdan_order.getText().toString());
                ToastUtils.INSTANCE.showToastBottom("已复制到剪切板");
                break;
            case R.id.lianxi_kefu://联系客服
            case R.id.lianxi_kefu01:
                // The dialog opens only once the detail has loaded and TextUtilNull.hasText passes
                // for the service phone. initContentShow uses the same test before showing the
                // remark.
                if (mCustomOrderDetailBean != null && TextUtilNull.hasText(mCustomOrderDetailBean.getServicePhone())) {
                    mMyDialog = new MyDialogRemind(this, 0, 0, dialogLayout, R.style.DialogTheme, "确定拨打？"
                            , mCustomOrderDetailBean.getServicePhone(), new CallBackOkCancel() {
                        @Override
                        public void getOkCancel(boolean ok) {
                            if (ok) {
                                // Dialing goes through Constants.callPhone with the same service
                                // phone number the dialog displayed.
                                Constants.callPhone(MyOrderCustomDetailsActivity.this, mCustomOrderDetailBean.getServicePhone());
                            } else {
                                mMyDialog.dismiss();
                            }
                        }
                    });
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
                }
                break;
            case R.id.labs01://取消订单、查看物流、删除订单、提醒发货
                // What labs01 does by status: 1 cancels, 4 reminds the seller to ship, 5 opens
                // logistics, 8 deletes. Any other value, including 0 before loading and 2, 3, 6 or
                // 7, matches no case and does nothing.
                switch (onclickstatus){
                    case 1:
                        //**********************取消定制订单（定金）************************
                        mMyDialog = new MyDialogRemind(this, 0, 0, dialogLayout, R.style.DialogTheme, "确定要取消当前定制订单吗？"
                                , new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean ok) {
                                if (ok) {
                                    // The cancel request is sent and the screen finishes without
                                    // waiting for its answer; only the request's own handler
                                    // reacts to the response.
                                    getCancelCustomization(orderSn);
                                    mMyDialog.dismiss();
                                    MyOrderCustomDetailsActivity.this.finish();
                                } else {
                                    mMyDialog.dismiss();
                                }
                            }
                        });
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                        break;
                    case 4:
                        //**********************提醒发货************************
                        getcustomRemindDeliver(orderSn);
                        break;
                    case 5:
                        //**********************查看物流************************
                        intent = new Intent(this, ExamineCustomLogisticsActivity.class);
                        // Logistics needs both the order number from the loaded customization and
                        // the whole order bean. putSerializable requires that bean type to be
                        // Serializable, and the intent is launched at the end of onUClick.
                        intent.putExtra("orderSn",mCustomOrderDetailBean.getCustomization().getOrderSn());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderBeans", mCustomOrderDetailBean.getOrder());
                        intent.putExtras(bundle);
                        break;
                    case 8:
                        //**********************删除订单************************
                        mMyDialog = new MyDialogRemind(this, 0, 0, dialogLayout, R.style.DialogTheme, "确定要删除当前订单吗？"
                                , new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean ok) {
                                if (ok) {
                                    // The delete request is sent and the screen finishes at once.
                                    // getdeleteOrder's handler only logs and dismisses the
                                    // progress dialog, so nothing reloads.
                                    getdeleteOrder(orderSn);
                                    mMyDialog.dismiss();
                                    MyOrderCustomDetailsActivity.this.finish();
                                } else {
                                    mMyDialog.dismiss();
                                }
                            }
                        });
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                        break;
                }
                break;
            case R.id.labs02://支付定金、确认收货、去付尾款、去评价
                // What labs02 does by status: 1 pays the deposit, 3 pays the remaining balance, 5
                // confirms receipt, 7 opens the review screen. Other values do nothing.
                switch (onclickstatus){
                    case 1:
                        //**********************跳转到支付定金页面************************
                        intent = new Intent(this, CustomizedPayActivity.class);
                        intent.putExtra("orderSn",orderSn);
                        intent.putExtra("type","customizationdetails");
                        // The deposit amount travels as a float via its string form. For example,
                        // a payment money of 100 becomes "100" and then 100.0f.
                        float d =Float.parseFloat(""+mCustomOrderDetails.getPaymentMoney());
                        intent.putExtra("orderMon",d);
                        break;
                    case 3://**********************跳转到支付尾款页面************************
                        // The balance payment starts its own activity with request code 1000 and
                        // leaves intent null, so the launch at the end of onUClick does not open a
                        // second screen.
                        Intent tailIntent = new Intent(this, CustomizedTailPayActivity.class);
                        tailIntent.putExtra("orderSn",orderSn);
                        tailIntent.putExtra("type","tailmoney");
                        // This amount is the order bean's total, not the sum of line totals used
                        // for display.
                        float l = Float.parseFloat(""+mOrderBean.getTotal());
                        tailIntent.putExtra("orderMon",l);
                        startActivityForResult(tailIntent,1000);
                        break;
                    case 5:
                        //**********************确认收货************************
                        mMyDialog = new MyDialogRemind(this, 0, 0, dialogLayout, R.style.DialogTheme, "是否确认收货？"
                                , new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean ok) {
                                if (ok) {
                                    // getConfirm requests the detail again when its call answers,
                                    // which redraws the screen for whatever status comes back.
                                    getConfirm(orderSn);
                                } else {
                                    mMyDialog.dismiss();
                                }
                            }
                        });
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                        break;
                    case 7:
                        //**********************去评价************************
                        onclickstatus=7;
                        // Already-reviewed orders return here before any intent is built, so no
                        // review screen opens.
                        if (mCustomOrderDetailBean.isReviewed()){//判断订单是否已评价
                            return;
                        }
                        intent = new Intent(this, CustomEvaluateActivity.class);
                        intent.putExtra("order_sn",mCustomOrderDetailBean.getCustomization().getOrderSn());
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("productss", mCustomOrderDetailBean.getOrder());
                        intent.putExtras(bundle1);
                        break;
                }
                break;
        }
        // Every navigation from this handler uses request code 1000, and onActivityResult reloads
        // the detail whatever the child returns.
        if (intent != null) {
            startActivityForResult(intent,1000);
        }
    }

    /**
     * @param no 获取详情
     */
    private void getConsultOrderDetail(String no) {
        // Shows progress and posts {token, orderSn} as JSON to the detail endpoint. On a response
        // it parses the data and redraws through initViewData. The progress dialog is dismissed on
        // both response and failure.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultDetail(no).toString());
        Constants.callBackInit(MyOrderCustomDetailsActivity.this, getGetApi().getConsultOrderDetail(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String success, String data) {
                try {
                    System.out.println("商品详情页面得到的接口 ----------- "+data);
                    // A parse error, or any exception thrown while drawing, is caught and printed.
                    // A bad payload therefore leaves the earlier views as they were but still
                    // reaches dismissProgressDialog.
                    mCustomOrderDetailBean = new Gson().fromJson(data,CustomOrderDetailBean.class);
                    // The cached customization and order parts are refreshed only when parsing
                    // produced a bean; initViewData depends on both.
                    if (mCustomOrderDetailBean!=null){
                      mCustomOrderDetails = mCustomOrderDetailBean.getCustomization();
                          mOrderBean = mCustomOrderDetailBean.getOrder();
                          //初始化数据
                          initViewData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String fail, String msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the request shape shared by all five calls: the token from MyApplicationMain plus the
     * order number. A JSONException is rethrown unchecked.
     */
    private JSONObject initResultDetail(String no) {
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("orderSn", no);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }


    /**
     * @param no 确认收货
     */
    private void getConfirm(String no) {
        // Confirms receipt. Any onResponse, whatever its success value, triggers a fresh detail
        // load for the same order.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initConfirm(no).toString());
        Constants.callBackInit(MyOrderCustomDetailsActivity.this, getGetApi().getConfirm(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String success, String data) {
                System.out.println("商品详情页面得到的接口 ----------- "+data);
                getConsultOrderDetail(no);
                dismissProgressDialog();
            }
            @Override
            public void onFailure(String fail, String msg) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * Same body as initResultDetail: token plus orderSn.
     */
    private JSONObject initConfirm(String no) {
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("orderSn", no);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }

    /**
     * @param no 提醒发货
     */
    private void getcustomRemindDeliver(String no) {
        // Sends the shipping reminder and shows a confirmation toast on any response. The detail
        // is not reloaded, so the screen stays on status 4.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultRemindDeliver(no).toString());
        Constants.callBackInit(MyOrderCustomDetailsActivity.this, getGetApi().getcustomRemindDeliver(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String success, String data) {
                try {
                    System.out.println("提醒发货 ----------- "+data);
                    ToastUtils.INSTANCE.showToastBottom("已提醒发货");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }
            @Override
            public void onFailure(String fail, String msg) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * Same token-plus-orderSn body as the other request builders.
     */
    private JSONObject initResultRemindDeliver(String no) {
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("orderSn", no);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }

    /**
     * Description : 初始化数据
     */
    public void initViewData() {
        // Chooses the layout from the customization's status code and stores the matching
        // onclickstatus for onUClick. mCustomOrderDetails is dereferenced at once, so it must be
        // loaded. Statuses 3, 4, 5 and 7 also read mOrderBean and its detail list, so those must
        // be loaded too. Statuses 1, 2 and 8 use the first header with deposit-only amounts; 3, 4,
        // 5 and 7 use the second header with contact, invoice and food rows.
        switch (mCustomOrderDetails.getStatusCode()){
            case 1://待付定金
                onclickstatus = 1;
                labs01.setText("取消定制");
                rl_detail_top01.setVisibility(View.VISIBLE);
                rl_detail_top02.setVisibility(View.GONE);
                tv_status.setText("待付定金");
                tv_zhifu_fangshi.setText("支付方式");
                quxiao_yuanyin01.setVisibility(View.VISIBLE);
                // Amounts are whole numbers printed with a fixed ".00". For example, a payment
                // money of 100 shows "需付款： ¥100.00".
                quxiao_yuanyin01.setText("需付款： ¥"+mCustomOrderDetails.getPaymentMoney()+".00");
                shengyu_time01.setVisibility(View.GONE);
                fukuan_price01.setVisibility(View.GONE);
                dingdan_order.setText(mCustomOrderDetails.getOrderSn());
                try {
                    // The try keeps a failure while converting the order time from stopping the
                    // rest of this case. showTimed returns null when the text does not match its
                    // pattern.
                    xiadan_time.setText(showTimes(showTimed(""+mCustomOrderDetails.getOrderTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                goods_price.setText("¥"+mCustomOrderDetails.getPaymentMoney()+".00元");
                yunfei.setText("¥0.00元");
                xufukuan.setText("¥"+mCustomOrderDetails.getPaymentMoney()+".00元");
                initDynamicLayout();//动态生成  设计费
                initPaymentMethod();
                break;
            case 2://待付尾款
                // Status 2 hides the whole bottom bar, and onclickstatus 2 has no branch in
                // onUClick, so this state offers no buttons.
                onclickstatus = 2;
                bottom_linear.setVisibility(View.GONE);
                rl_detail_top01.setVisibility(View.VISIBLE);
                rl_detail_top02.setVisibility(View.GONE);
                tv_status.setText("待付尾款");
                tv_zhifu_fangshi.setText("支付方式");
                shengyu_time01.setVisibility(View.VISIBLE);
                fukuan_price01.setVisibility(View.VISIBLE);
                quxiao_yuanyin01.setVisibility(View.GONE);
                dingdan_order.setText(mCustomOrderDetails.getOrderSn());
                try {
                    xiadan_time.setText(showTimes(showTimed(""+mCustomOrderDetails.getOrderTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                goods_price.setText("¥"+mCustomOrderDetails.getPaymentMoney()+".00元");
                yunfei.setText("¥0.00元");
                xufukuan.setText("¥"+mCustomOrderDetails.getPaymentMoney()+".00元");
                initDynamicLayout();//动态生成  设计费
                initPaymentMethod();
                break;
            case 3://订单 待付尾款
                // Status 3 shows only labs02, which onUClick maps to the balance payment screen.
                // The design fee row is drawn with the paid tag (argument 1).
                onclickstatus = 3;
                labs01.setVisibility(View.GONE);
                labs02.setVisibility(View.VISIBLE);
                tv_status02.setText("待付尾款");
                rl_detail_top01.setVisibility(View.GONE);
                rl_detail_top02.setVisibility(View.VISIBLE);
                tv_text_show01.setText("请立即支付尾款");
                tv_text_show02.setText("开始定制");
                initContentShow();
                initDynamicFoodsLayout(1);//动态生成  设计费， 菜品  （1：已支付定金  0：待付定金）
                initPaymentMethod();
                break;
            case 6://生产中   没有数据
                // Status 6 only records onclickstatus. No view is changed here, and neither labs
                // button has a branch for it.
                onclickstatus = 6;
                break;
            case 4://待发货
                // Status 4 offers only labs01, as the shipping reminder, and adds the balance
                // payment method and payment time rows.
                onclickstatus = 4;
                labs01.setVisibility(View.VISIBLE);
                labs02.setVisibility(View.GONE);
                labs01.setText("提醒发货");
                iv_imagetype.setImageResource(R.mipmap.order_details_dfh);
                tv_status02.setText("待发货");
                rl_detail_top01.setVisibility(View.GONE);
                rl_detail_top02.setVisibility(View.VISIBLE);
                tv_text_show01.setText("正在为你准备商品");
                tv_text_show02.setText("请耐心等待");
                initContentShow();
                initDynamicFoodsLayout(0);//动态生成  设计费， 菜品  （1：已支付定金  0：待付定金）
                initPaymentMethod();
                ll_zhifu_weikuan.setVisibility(View.VISIBLE);
                ll_shijian_weikuan.setVisibility(View.VISIBLE);
                initPaymentMethodweikuan();
                tv_shijian_weikuan_time.setText("支付尾款时间");
                tv_shijian_weikuan_time.setText(showTimes(showTimed(""+mOrderBean.getPayTime())));
                ll_front_money.setVisibility(View.GONE);
                fukuang_moshi.setText("实付款");
                // Sums the line totals and adds the design fee, replacing the xufukuan text that
                // initContentShow set. For example, line totals 30 and 20 with payment money 100
                // show "¥150.00元".
                int total0 =0;
                for ( int I = 0;I<mOrderBean.getOrderDetails().size();I++){
                    total0 += mOrderBean.getOrderDetails().get(I).getTotal();
                }
                int all0 = total0+mCustomOrderDetails.getPaymentMoney();
                xufukuan.setText("¥"+all0+".00元");
                break;
            case 5://待收货
                // Status 5 offers logistics on labs01 and receipt confirmation on labs02.
                onclickstatus = 5;
                labs01.setVisibility(View.VISIBLE);
                labs02.setVisibility(View.VISIBLE);
                labs01.setText("查看物流");
                labs02.setText("确认收货");
                iv_imagetype.setImageResource(R.mipmap.order_details_dsh);
                tv_status02.setText("待收货");
                rl_detail_top01.setVisibility(View.GONE);
                rl_detail_top02.setVisibility(View.VISIBLE);
                tv_text_show01.setText("已发货");
                //******************************已发货剩余时间自动确认**********************************
                int autoDeliveryTime = (int) (mCustomOrderDetailBean.getAutoDeliveryTime() / 1000) / 3600;
                int day = autoDeliveryTime / 24;
                int hour = autoDeliveryTime % 24;
                tv_text_show02.setText("还"+day+"天"+hour+"时自动确认");
                initContentShow();
                initDynamicFoodsLayout(0);//动态生成  设计费， 菜品  （1：已支付定金  0：待付定金）
                initPaymentMethod();
                ll_zhifu_weikuan.setVisibility(View.VISIBLE);
                ll_shijian_weikuan.setVisibility(View.VISIBLE);
                initPaymentMethodweikuan();
                tv_shijian_weikuan_time.setText("支付尾款时间");
                tv_shijian_weikuan_time.setText(showTimes(showTimed(""+mOrderBean.getPayTime())));
                ll_front_money.setVisibility(View.GONE);
                fukuang_moshi.setText("实付款");
                int total1 =0;
                for ( int I = 0;I<mOrderBean.getOrderDetails().size();I++){
                    total1 += mOrderBean.getOrderDetails().get(I).getTotal();
                }
                int all1 = total1+mCustomOrderDetails.getPaymentMoney();
                xufukuan.setText("¥"+all1+".00元");
                break;
            case 7://待评价
                //判断订单是否已评价
                if (mCustomOrderDetailBean.isReviewed()){
                    onclickstatus = 8;
                    labs01.setVisibility(View.VISIBLE);
                    labs02.setVisibility(View.GONE);
                    labs01.setText("删除订单");
                    tv_status02.setText("已完成");
                    rl_detail_top01.setVisibility(View.GONE);
                    rl_detail_top02.setVisibility(View.VISIBLE);
                    tv_text_show01.setVisibility(View.GONE);
                    tv_text_show02.setVisibility(View.GONE);
                    initContentShow();
                    initDynamicFoodsLayout(0);//动态生成  设计费， 菜品  （1：已支付定金  0：待付定金）
                    initPaymentMethod();
                    ll_zhifu_weikuan.setVisibility(View.VISIBLE);
                    ll_shijian_weikuan.setVisibility(View.VISIBLE);
                    initPaymentMethodweikuan();
                    tv_shijian_weikuan_time.setText("支付尾款时间");
                    tv_shijian_weikuan_time.setText(showTimes(showTimed(""+mOrderBean.getPayTime())));
                    ll_front_money.setVisibility(View.GONE);
                    fukuang_moshi.setText("实付款");
                    int total =0;
                    for ( int I = 0;I<mOrderBean.getOrderDetails().size();I++){
                        total += mOrderBean.getOrderDetails().get(I).getTotal();
                    }
                    int all = total+mCustomOrderDetails.getPaymentMoney();
                    xufukuan.setText("¥"+all+".00元");
                    break;
                }
                // An unreviewed order shows only labs02, which opens the review screen.
                onclickstatus = 7;
                labs01.setVisibility(View.GONE);
                labs02.setVisibility(View.VISIBLE);
                labs02.setText("评价");
                iv_imagetype.setImageResource(R.mipmap.order_details_dpj);
                tv_status02.setText("待评价");
                rl_detail_top01.setVisibility(View.GONE);
                rl_detail_top02.setVisibility(View.VISIBLE);
                tv_text_show01.setText("交易成功");
                tv_text_show02.setText("发表一下您的购物体验吧～");
                initContentShow();
                initDynamicFoodsLayout(0);//动态生成  设计费， 菜品  （1：已支付定金  0：待付定金）
                initPaymentMethod();
                ll_zhifu_weikuan.setVisibility(View.VISIBLE);
                ll_shijian_weikuan.setVisibility(View.VISIBLE);
                initPaymentMethodweikuan();
                tv_shijian_weikuan_time.setText("支付尾款时间");
                tv_shijian_weikuan_time.setText(showTimes(showTimed(""+mOrderBean.getPayTime())));
                ll_front_money.setVisibility(View.GONE);
                fukuang_moshi.setText("实付款");
                int total =0;
                for ( int I = 0;I<mOrderBean.getOrderDetails().size();I++){
                    total += mOrderBean.getOrderDetails().get(I).getTotal();
                }
                int all = total+mCustomOrderDetails.getPaymentMoney();
                xufukuan.setText("¥"+all+".00元");
                break;
            case 8://已取消(已删除)
                // Cancelled orders reuse the first header with the cancelled icon. labs01 becomes
                // delete and labs02 is hidden.
                onclickstatus = 8;
                labs01.setText("删除订单");
                labs02.setVisibility(View.GONE);
                rl_detail_top01.setVisibility(View.VISIBLE);
                rl_detail_top02.setVisibility(View.GONE);
                imagetype_top.setImageResource(R.mipmap.order_details_yqx);
                tv_status.setText("已取消");
                tv_zhifu_fangshi.setText("支付方式");
                shengyu_time01.setVisibility(View.GONE);
                fukuan_price01.setVisibility(View.GONE);
                quxiao_yuanyin01.setVisibility(View.GONE);
                dingdan_order.setText(mCustomOrderDetails.getOrderSn());
                try {
                    xiadan_time.setText(showTimes(showTimed(""+mCustomOrderDetails.getOrderTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                goods_price.setText("¥"+mCustomOrderDetails.getPaymentMoney()+".00元");
                yunfei.setText("¥0.00元");
                xufukuan.setText("¥"+mCustomOrderDetails.getPaymentMoney()+".00元");
                initDynamicLayout();//动态生成  设计费
                initPaymentMethod();
                break;
        }
    }

    //传入毫秒数，有整小时时返回小时数，否则返回分秒
    public static String generateTime(long time) {
        // Converts milliseconds to whole seconds, truncating, and whole hours take priority. For
        // example, 3725000 ms is 3725 s, giving hour 1 and "01", while 125000 ms has no full hour
        // and gives "02m05s". Minutes and seconds are left out whenever hour is above zero.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hour = totalSeconds / 3600;
        return hour > 0 ? String.format("%02d", hour) : String.format("%02dm%02ds", minutes, seconds);
    }

    /**
     * Description : 有联系信息的样式
     */
    public void initContentShow(){
        //*******************************联系方式**************************************
        name_phone_text.setText(mCustomOrderDetails.getFullname()+"    "+mCustomOrderDetails.getTelephone());
        //*******************************收货地址**************************************
        shouhuo_address.setText(mOrderBean.getContactAddress());
        //*******************************订单信息**************************************
        dingdan_order.setText(mCustomOrderDetails.getOrderSn());
        // Order and payment times are formatted inside one try. If the order time fails, the
        // payment time is left unset too, but the remark, invoice and fee rows below still run.
        try {
            xiadan_time.setText(showTimes(showTimed(""+mCustomOrderDetails.getOrderTime()))); //下单时间
            zhifu_time.setText(showTimes(showTimed(""+mCustomOrderDetails.getPayTime())));//支付时间
        } catch (Exception e) {
            e.printStackTrace();
        }
        //******************************备注**********************************************
        if (TextUtilNull.hasText(mOrderBean.getRemark())){
            tv_beizhu.setText(mOrderBean.getRemark());
        }else {
            // Used when TextUtilNull.hasText rejects the remark, so the row never shows blank.
            tv_beizhu.setText("无");
        }
        //*******************************发票信息**************************************
        fapiaoleixing.setText("纸质发票");
        fapiao_taitou.setText(mCustomOrderDetails.getInvoicePrefix());
        fapiao_neirong.setText(mCustomOrderDetails.getInoviceContent());
        shibie_hao.setText(mCustomOrderDetails.getCode());
        //*******************************费用**************************************
        int total =0;
        // goods_price is the line totals plus the design fee, the design fee is shown as a
        // deduction, and xufukuan is the line totals alone. For example, totals 30 and 20 with fee
        // 100 give ¥150.00, -¥100.00 and ¥50.00. Statuses 4, 5 and 7 later overwrite xufukuan with
        // the full sum.
        for ( int i = 0;i<mOrderBean.getOrderDetails().size();i++){
            total += mOrderBean.getOrderDetails().get(i).getTotal(); //菜品
        }
        int  all = total+ mCustomOrderDetails.getPaymentMoney(); //菜品  设计
        goods_price.setText("¥"+all+".00元"); //商品总额
        tv_front_money.setText("-¥"+mCustomOrderDetails.getPaymentMoney()+".00元");    //抵扣定金
        yunfei.setText("¥0.00元"); //运费
        xufukuan.setText("¥"+total+".00元"); //应付
        //*******************************显示内容**************************************
        zhifu_time_linear.setVisibility(View.VISIBLE);
        fapiao_linear.setVisibility(View.VISIBLE);
        // Draws the same design fee row that statuses 1, 2 and 8 draw, into ll_dynamic_front.
        initDynamicLayout();//动态生成订单信息2（设计费）
    }

    /**
     * Description : 设计费
     */
    public void initDynamicLayout() {
        // 动态生成  设计费
        ll_dynamic_front.removeAllViews();
        // The container is emptied first so each reload redraws a single row instead of adding
        // another. The loop body runs exactly once, with u equal to 0.
        if (mCustomOrderDetails != null) {
            for (int u = 0; u < 1; u++) {
                View view = getLayoutInflater().inflate(R.layout.myorder_custom_details_front, null);
                TextView tv_details_designfee = view.findViewById(R.id.tv_details_designfee);
                TextView tv_details_designfee_price = view.findViewById(R.id.tv_details_designfee_price);

                // The row label wraps the customization's comment in brackets before the fee word.
                tv_details_designfee.setText("【"+mCustomOrderDetails.getComment()+"】设计费");
                tv_details_designfee_price.setText(StringUtil.getSpannableString("¥"+mCustomOrderDetails.getPaymentMoney()+".00"));

                ll_dynamic_front.addView(view);
            }
        }
    }

    /**
     * @param status  （1：已支付    0：待支付
     *                Description : 设计费和菜品
     */
    public void initDynamicFoodsLayout(int status) {
        // 动态生成  设计费和菜品
        ll_details_front.removeAllViews();
        // Both containers are emptied first so a reload does not append duplicate rows.
        ll_details_foods.removeAllViews();
        if (mCustomOrderDetails != null) {
            for (int u = 0; u < 1; u++) {
                View view = getLayoutInflater().inflate(R.layout.myorder_custom_details_front, null);
                TextView tv_detalis_yizhifu = view.findViewById(R.id.tv_detalis_yizhifu);
                TextView tv_details_designfee = view.findViewById(R.id.tv_details_designfee);
                TextView tv_details_designfee_price = view.findViewById(R.id.tv_details_designfee_price);

                //上半部分：设计费  --  已付款   下半部分：菜品
                if (status==1){ //1：已支付
                    // The paid tag is shown only for argument 1, which only the status 3 layout
                    // passes.
                    tv_detalis_yizhifu.setVisibility(View.VISIBLE);
                }else{
                    tv_detalis_yizhifu.setVisibility(View.GONE);
                }
                tv_details_designfee.setText("【"+mCustomOrderDetails.getComment()+"】设计费");
                tv_details_designfee_price.setText(StringUtil.getSpannableString("¥"+mCustomOrderDetails.getPaymentMoney()+".00"));

                ll_details_front.addView(view);
            }
        }
        //订单菜品信息
        if (mOrderBean.getOrderDetails() != null) {
            // One food row per order detail, with its image loaded through Constants.initImage,
            // its title, its quantity, and a price printed with a fixed ".00". The null check
            // covers only this list; mOrderBean itself must be non-null.
            for (int i = 0; i < mOrderBean.getOrderDetails().size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.myorder_custom_details_foods, null);
                RoundedImageView rdiv_details_foods_image = view.findViewById(R.id.rdiv_details_foods_image);
                TextView tv_details_foods_name = view.findViewById(R.id.tv_details_foods_name);
                TextView tv_details_foods_num = view.findViewById(R.id.tv_details_foods_num);
                TextView tv_details_foods_price = view.findViewById(R.id.tv_details_foods_price);

                Constants.initImage(this, mOrderBean.getOrderDetails().get(i).getImage(), rdiv_details_foods_image);
                tv_details_foods_name.setText(mOrderBean.getOrderDetails().get(i).getTitle());
                tv_details_foods_num.setText( "数量: " +mOrderBean.getOrderDetails().get(i).getNum());
                tv_details_foods_price.setText(StringUtil.getSpannableString("¥"+mOrderBean.getOrderDetails().get(i).getPrice()+".00"));

                ll_details_foods.addView(view);
            }
        }
    }

    /**
     * Description : 初始化 支付方式
     */
    public void initPaymentMethod() {
       // Maps payment codes "1" to "6" to their labels, and any other code leaves zhifu_fangshi
       // unchanged. A null code throws NullPointerException, as any switch on a null String does.
       switch (mCustomOrderDetails.getPaymentMethod()){
           case "2": //余额支付
               zhifu_fangshi.setText("余额支付");
                break;
            case "3": //积分兑换
                zhifu_fangshi.setText("积分兑换");
                break;
           case "4": //支付宝支付
                zhifu_fangshi.setText("支付宝");
                break;
            case "5": //银行卡支付
                zhifu_fangshi.setText("银行卡支付");
                break;
           case "6": //线下支付
               zhifu_fangshi.setText("线下支付");
                break;
           case "1": //微信支付
               zhifu_fangshi.setText("微信支付");
                break;
        }
    }

    /**
     * Description : 初始化 支付尾款  支付方式
     */
    public void initPaymentMethodweikuan() {
        // Same mapping for the balance payment, read from the order bean rather than the
        // customization.
        switch (mOrderBean.getPaymentMethod()){
            case "2": //余额支付
                tv_zhifu_weikuan_fangshi.setText("余额支付");
                break;
            case "3": //积分兑换
                tv_zhifu_weikuan_fangshi.setText("积分兑换");
                break;
            case "4": //支付宝支付
                tv_zhifu_weikuan_fangshi.setText("支付宝");
                break;
            case "5": //银行卡支付
                tv_zhifu_weikuan_fangshi.setText("银行卡支付");
                break;
            case "6": //线下支付
                tv_zhifu_weikuan_fangshi.setText("线下支付");
                break;
            case "1": //微信支付
                tv_zhifu_weikuan_fangshi.setText("微信支付");
                break;
           }
    }


    /**
     * @param no 取消定制
     */
    private void getCancelCustomization(String no) {
          // Cancels the customization and, on any response, requests the detail again; a failure
          // only dismisses the progress dialog.
          showProgressDialog("");
          RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultCancel(no).toString());
          Constants.callBackInit(MyOrderCustomDetailsActivity.this, getGetApi().getCancelCustomization(body), new RetrofitCallbackInter() {
              @Override
              public void onResponse(String success, String data) {
                  System.out.println("取消定制 ----------- "+data);
                  getConsultOrderDetail(no);
                  dismissProgressDialog();
              }
              @Override
              public void onFailure(String fail, String msg) {
                  dismissProgressDialog();
              }
          });
    }

    /**
     * Token plus orderSn, as in the other builders.
     */
    private JSONObject initResultCancel(String no) {
       JSONObject object;
         try {
          object = new JSONObject();
          object.put("token", MyApplicationMain.getInstance().getToken());
          object.put("orderSn", no);
        } catch (JSONException e) {
        throw new RuntimeException(e);
    }
    return object;
  }


    /**
     * @param no 删除定制订单
     */
    private void getdeleteOrder(String no) {
        // Deletes the order. Unlike cancel and confirm, its response does not reload the detail.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultdelete(no).toString());
        Constants.callBackInit(MyOrderCustomDetailsActivity.this, getGetApi().getdeleteOrder(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String success, String data) {
                System.out.println("删除定制订单 ----------- "+data);
                dismissProgressDialog();
            }
            @Override
            public void onFailure(String fail, String msg) {
                dismissProgressDialog();
            }
        });
    }
    private JSONObject initResultdelete(String no) {
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("orderSn", no);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }
    //转变格式
    private String showTimes(Date dDate) {
        // Formats for display with slashes, as "yyyy/MM/dd HH:mm:ss". It receives showTimed's
        // result, which is null when parsing failed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String dateString = sdf.format(dDate);             // 日期转换成字符串
        return dateString;
    }
    //字符串转日期
    private Date showTimed(String timeString) {
        // Parses text in "yyyy-MM-dd HH:mm:ss" form and returns null on ParseException. Callers
        // build the text as "" + value, so a null time becomes the string "null" and also ends as
        // null here.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    protected void onDestroy() {
        // Exceptions from the base class teardown are printed instead of propagated.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result reloads the detail. Only 1001 also sets isOperation, so that the change
        // is reported back when this screen closes.
        if (resultCode == 1001) {
            isOperation = true;
            getConsultOrderDetail(orderSn);
        }else {
            getConsultOrderDetail(orderSn);
        }
    }

    @Override
    public void clickBackIcon() {
        // Reports 1001 to the caller only if some child screen returned it; otherwise the default
        // result stays.
        if (isOperation) {
            this.setResult(1001);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            //拦截按下返回键，恢复系统行为finish()
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Back is handled like the toolbar icon and consumed by returning true, so the
                // base onKeyDown never sees it. Other keys fall through to super.onKeyDown.
                if (isOperation) {
                    this.setResult(1001);
                }
                finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

}

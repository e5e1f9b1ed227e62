/*
 * Shows one course order's details and runs the actions allowed for its status. The order id and
 * type come from the intent. getOrderDetail posts the id with the user token, parses the reply
 * into OrderServiceDetailsBean, refills the course list and calls initViewData. initViewData
 * switches on the status code to set labels, visible rows and the three action buttons. onUClick
 * uses the same status codes to open payment, buy again, evaluation, after-sale or refund-detail
 * screens, or to confirm a cancel, delete or phone call. A cancel or delete response sets result
 * 1001 and closes the screen. A 1001 result coming back from a child screen reloads the order and
 * makes the back navigation return 1001 too.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.LogisticsBean;
import com.quaderix.zjyxC.Bean.OrderServiceDetailsBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.KeepHealth.HealthServiceActivity;
import com.quaderix.zjyxC.adapter.OrderServiceDetailsAdapter;
import com.quaderix.zjyxC.area.CancelReasonDialog;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.CallBackReasons;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.util.DensityUtils;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends MyBaseTitleActivity, and initData overrides the base hook where the toolbar, list and
 * first load are set up.
 */
public class MyOrderServiceDetailsActivity extends MyBaseTitleActivity {


    /**
     * Filled by the ViewBinder. labs01, labs02 and labs03 are the action buttons: initViewData
     * sets their text and visibility per status, and onUClick maps their clicks to actions by the
     * same status.
     */
    TextView labs02;
    TextView shengyu_time;
    TextView quxiao_yuanyin;
    TextView fukuan_price;
    TextView text1;
    TextView labs01;
    TextView labs03;
    ImageView imagetype;
    TextView name_phone_text;
    TextView shouhuo_address;
    RecyclerView goods_recycler;
    TextView dingdan_order;
    TextView xiadan_time;
    TextView zhifu_fangshi;
    TextView fapiao_neirong;
    TextView fapiao_taitou;
    TextView fapiaoleixing;
    TextView shibie_hao;
    TextView goods_price;
    TextView yunfei;
    TextView kecheng_order;
    TextView youhuijiage;
    TextView xufukuan;
    TextView fukuang_moshi;

    /**
     * Row groups that some status branches in initViewData hide.
     */
    LinearLayout fapiao_taitou_linear;
    LinearLayout fapiao_neirong_lienar;
    LinearLayout shibie_hao_linear;
    LinearLayout bottom_linear;
    LinearLayout tishi; //提示文案

    LinearLayout youhuiquan_linear;
    LinearLayout yunfei_linear;

    LinearLayout fapiao_linear;
    LinearLayout kechengcode_linear;
    LinearLayout zhifu_time_linear;

    TextView zhifu_time;

    LinearLayout linear_linear;


    /**
     * Stays null until the first detail response is parsed. Every onUClick case that reads it
     * returns or skips while it is null.
     */
    private OrderServiceDetailsBean orderDetailsBean;
    private OrderServiceDetailsAdapter adapter;
    /**
     * Only the payment countdown for status 1. The old timer is cancelled before a new one starts,
     * and again in onDestroy.
     */
    TimeCount time; // 倒计时
    TimeCount1 timeCount1; //完成倒计时
    /**
     * Defaults to 0 when the intent has no orderId extra, and 0 is then what initResult1 sends.
     */
    private int orderId;
    private String type;
    /**
     * Stays null until Constants.getBasicData reports back through callBackReasons. The cancel
     * dialog gets whatever this holds at the moment of the click.
     */
    List<LogisticsBean.ReasonsBean> reasonList;
    private MyDialogRemind mMyDialog;

    /**
     * Set only in onActivityResult, when a screen started from here returns 1001.
     */
    private boolean isOperation;       //用于标识是否操作了订单，返回时进行列表更新.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate. Any base-class code reached
        // from it therefore sees filled view fields, and findRequiredView can only find the ids
        // once this layout is set.
        setContentView(R.layout.activity_my_service_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("订单详情", R.color.tb_text_black, R.dimen.x30);
        try {

            // Must exist before the adapter, because the adapter is handed this list instance and
            // getOrderDetail later clears and refills the same instance.
            products = new ArrayList();

            Intent intent = getIntent();
            orderId = intent.getIntExtra("orderId", 0);
            type = intent.getStringExtra("type");
            adapter = new OrderServiceDetailsAdapter(MyOrderServiceDetailsActivity.this, products);
            // The type from the intent is only a first value. getOrderDetail replaces it with
            // "kaike" or "" once the status is known.
            adapter.setType(type);
            adapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
            // Scrolling is turned on through MyLinearLayoutManager's own switch.
            manager.setScrollEnabled(true);
            goods_recycler.setLayoutManager(manager);
            goods_recycler.setAdapter(adapter);

            // The coupon and shipping rows start hidden, and nothing in initViewData shows them.
            youhuiquan_linear.setVisibility(View.GONE);
            yunfei_linear.setVisibility(View.GONE);

            // The detail request and the cancel-reason request run independently, so either may
            // finish first.
            getOrderDetail();

            // 拿取关闭原因
            Constants.getBasicData(this, getGetApi(), callBackReasons);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the new order's extras.
        setIntent(intent);
        orderId = intent.getIntExtra("orderId", 0);
        type = intent.getStringExtra("type");
        adapter = new OrderServiceDetailsAdapter(MyOrderServiceDetailsActivity.this, products);
        adapter.setType(type);
        adapter.setRecyclerItemClickListener(clickListener);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setScrollEnabled(true);
        goods_recycler.setLayoutManager(manager);
        goods_recycler.setAdapter(adapter);

        youhuiquan_linear.setVisibility(View.GONE);
        yunfei_linear.setVisibility(View.GONE);

        getOrderDetail();

        // 拿取关闭原因
        Constants.getBasicData(this, getGetApi(), callBackReasons);
    }

    /**
     * Shared by the adapter and the detail response, which refills it in place.
     */
    private List<OrderServiceDetailsBean.CourseList> products;
    /**
     * Any course row click opens the refund application with the whole order bean serialized into
     * the bundle. position and type are not used. Request code 1000 lets a 1001 result from there
     * trigger a reload.
     */
    OrderServiceDetailsAdapter.OnRecyclerItemClickListener clickListener = (position, type) -> {
        Intent intent = new Intent(MyOrderServiceDetailsActivity.this, ApplyForRefundActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderServiceDetailsBean", orderDetailsBean);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
    };


    private CancelReasonDialog reasonDialog;

    /**
     * Dispatches the five bound clicks by view id. Cases that only build an intent fall through to
     * the shared startActivityForResult at the end. Cases that finish the screen return early, and
     * cases that open a dialog leave intent null, so nothing is started for them.
     */
    public void onUClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.labs02: //按钮一
                if (orderDetailsBean == null) {
                    return;
                }
                if (orderDetailsBean.getStatus() == 1) { //去支付
                    intent = new Intent(MyOrderServiceDetailsActivity.this, PayActivity.class);
                    intent.putExtra("orderSn", orderDetailsBean.getOrderSn());
                    intent.putExtra("orderMon", orderDetailsBean.getTotal());
                    intent.putExtra("type", "course");
                    // A remaining time of 0 is replaced by 30 * 60 * 1000 = 1,800,000 ms, which is
                    // 30 minutes. The value goes into the app-wide Applica.remainingTime before
                    // the pay screen opens.
                    Applica.remainingTime = orderDetailsBean.getRemainingTime() == 0 ? 30 * 60 * 1000 : orderDetailsBean.getRemainingTime();

                } else if (orderDetailsBean.getStatus() == 5 || orderDetailsBean.getStatus() == 7) { //再次购买
                    // Status 5 or 7: opens the health service screen without waiting for a result,
                    // returns 11111 to the caller and closes. The return skips the shared launch
                    // below.
                    intent = new Intent(MyOrderServiceDetailsActivity.this, HealthServiceActivity.class);
                    startActivity(intent);
                    setResult(11111);
                    finish();
                    return;
                } else if (orderDetailsBean.getStatus() == 14) { //评论
                    intent = new Intent(MyOrderServiceDetailsActivity.this, CourseEvaluateActivity.class);
                    intent.putExtra("order_sn", orderDetailsBean.getOrderSn());
                    // Reads the first course, so this branch needs getCourseList() to hold at
                    // least one entry.
                    intent.putExtra("courseId", orderDetailsBean.getCourseList().get(0).getCourse_id());
                }
                break;
            case R.id.labs01: //按钮二
                if (orderDetailsBean == null) {
                    return;
                }
                if (orderDetailsBean.getStatus() == 5) { //售后
                    intent = new Intent(MyOrderServiceDetailsActivity.this, ApplyForAfterSaleActivity.class);
                } else if (orderDetailsBean.getStatus() == 1) { //关闭原因
                    // Status 1: shows the cancel-reason dialog filled from reasonList. A choice
                    // reaches callBack, which sends the cancel request.
                    reasonDialog = new CancelReasonDialog(this, reasonList);
                    reasonDialog.setResultCallBack(callBack);
                    reasonDialog.show();
                } else if (orderDetailsBean.getStatus() == 9) { //删除订单
                    View inflate = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                    // Status 9: asks for confirmation. Confirming sends the delete request, whose
                    // response closes this screen. Declining only dismisses the dialog.
                    mMyDialog = new MyDialogRemind(this, 0, 0, inflate, R.style.DialogTheme, "确定要删除当前订单吗？", new CallBackOkCancel() {
                        @Override
                        public void getOkCancel(boolean isConfirm) {
                            if (isConfirm) {
                                getOrderDelete();
                            } else {
                                mMyDialog.dismiss();
                            }
                        }
                    });
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
                }

                break;
            case R.id.labs03: //按钮三
                if (orderDetailsBean == null) {
                    return;
                }
                // labs03 means different things by status: 9 or 6 opens the refund details for
                // this order number, and 7 or 5 asks to delete the order.
                if (orderDetailsBean.getStatus() == 9 || orderDetailsBean.getStatus() == 6) {
                    intent = new Intent(MyOrderServiceDetailsActivity.this, MyOrderRefundDetailsActivity.class);
                    intent.putExtra("order_sn", orderDetailsBean.getOrderSn());
                } else if (orderDetailsBean.getStatus() == 7 || orderDetailsBean.getStatus() == 5) { //删除订单

                    View inflate = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                    mMyDialog = new MyDialogRemind(this, 0, 0, inflate, R.style.DialogTheme, "确定要删除当前订单吗？", new CallBackOkCancel() {
                        @Override
                        public void getOkCancel(boolean isConfirm) {
                            if (isConfirm) {
                                getOrderDelete();
                            } else {
                                mMyDialog.dismiss();
                            }
                        }
                    });
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
                }

                break;
            case R.id.lianxi_kefu:  //联系客服
                // The call dialog opens only when TextUtilNull.hasText accepts the service phone.
                // Otherwise the click does nothing.
                if (orderDetailsBean != null && TextUtilNull.hasText(orderDetailsBean.getServicePhone())) {
                    final View inflate = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                    mMyDialog = new MyDialogRemind(MyOrderServiceDetailsActivity.this, 0, 0, inflate, R.style.DialogTheme, "确定拨打？",
                            orderDetailsBean.getServicePhone(), new CallBackOkCancel() {
                        @Override
                        public void getOkCancel(boolean isConfirm) {
                            if (isConfirm) {
                                // Calls the same service phone number that the dialog showed.
                                Constants.callPhone(MyOrderServiceDetailsActivity.this, orderDetailsBean.getServicePhone());
                            } else {
                                mMyDialog.dismiss();
                            }
                        }
                    });

                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
                }
                break;
            case R.id.fuzhi_round: //复制
                // Copies whatever dingdan_order currently shows. initViewData sets that to the
                // order number.
                DensityUtils.copyTextToSystem(MyOrderServiceDetailsActivity.this, dingdan_order.getText().toString());
                ToastUtils.INSTANCE.showToastBottom("已复制到剪切板");
                break;
        }

        // The single launch point for every intent built above. It always uses request code 1000.
        if (intent != null) {
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Shows the progress dialog and posts {order_id, token}. On a response it toasts the returned
     * code, parses the body and refreshes the list and views. The progress dialog is dismissed on
     * both the response and the failure path. On the response path the dismiss comes after the
     * try, so it still runs when parsing throws.
     */
    private void getOrderDetail() {
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(MyOrderServiceDetailsActivity.this, getGetApi().getCourseOrderDetail(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String body) {

                try {
                    ToastUtils.INSTANCE.showToastBottom(code);
                    Gson gson = new Gson();
                    orderDetailsBean = gson.fromJson(body, OrderServiceDetailsBean.class);

                    if (orderDetailsBean != null) {

                        List<OrderServiceDetailsBean.CourseList> mList = orderDetailsBean.getCourseList();
                        // An empty or missing course list leaves products and the adapter
                        // unchanged, but initViewData still runs below.
                        if (mList != null && mList.size() > 0) {
                            products.clear();
                            products.addAll(mList);

                            // Status 2 switches the adapter to "kaike" mode, and every other
                            // status clears the type. This replaces the type taken from the
                            // intent.
                            if (orderDetailsBean.getStatus() == 2) { //待开课
                                adapter.setType("kaike");
                            } else {
                                adapter.setType("");
                            }
                            adapter.notifyDataSetChanged();
                        }
                        initViewData();

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String body) {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Builds the detail request body from orderId and the current token. JSONException is rethrown
     * unchecked.
     */
    private JSONObject initResult1() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", orderId);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Posts orderSn and token. Any response returns 1001, so the caller refreshes, and closes this
     * screen.
     */
    private void getOrderDelete() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultDelete().toString());

        Constants.callBackInit(MyOrderServiceDetailsActivity.this, getGetApi().getOrderDelete(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String body) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(code);
                    setResult(1001);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String body) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Needs orderDetailsBean to be non-null. The delete buttons only reach here after onUClick's
     * null check.
     */
    private JSONObject initResultDelete() {
        try {
            JSONObject object = new JSONObject();
            object.put("orderSn", orderDetailsBean.getOrderSn());
            object.put("token", MyApplicationMain.getInstance().getToken());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Closes the dialog first and then cancels the order with the chosen reason id. The reason
     * text is not sent.
     */
    CancelReasonDialog.OnSelectedResultCallBack callBack = new CancelReasonDialog.OnSelectedResultCallBack() {
        @Override
        public void onResult(String cancelText, int cancelId) {
            reasonDialog.dismiss();
            getCancelOrder(cancelId);
        }
    };

    /**
     * Like getOrderDelete, but it shows progress first and sends the chosen cancel reason id. It
     * also returns 1001 and closes on any response.
     */
    private void getCancelOrder(int id) {

        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultCancel(id).toString());

        Constants.callBackInit(MyOrderServiceDetailsActivity.this, getGetApi().getCancelOrder(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String body) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(code);
                    setResult(1001);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String body) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Body fields are orderSn, token and cancelReason, the numeric id picked in the dialog.
     */
    private JSONObject initResultCancel(int cancelReason) {
        try {
            JSONObject object = new JSONObject();
            object.put("orderSn", orderDetailsBean.getOrderSn());
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("cancelReason", cancelReason);
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Keeps the reason list for the cancel dialog, replacing any earlier list.
     */
    CallBackReasons callBackReasons = new CallBackReasons() {
        @Override
        public void getEntity(List<LogisticsBean.ReasonsBean> mList) {
            reasonList = mList;
        }
    };

    /**
     * Sets the payment fields, then runs the per-status branch, then fills the fields that every
     * status shares. Any exception is printed and ends the method, so the fields after the failing
     * line keep their old text.
     */
    public void initViewData() {

        //初始付款状态
        try {
            fukuang_moshi.setText("实付款");
            String payment_method = orderDetailsBean.getPayment_method();
            if (payment_method != null) {
                // Maps the code to a label: "0" gives an empty label, "2" gives 余额, and any code
                // not listed, such as "9", falls through to 银行卡.
                zhifu_fangshi.setText(payment_method.equals("0") ? "" : payment_method.equals("1") ? "微信" : payment_method.equals("2") ? "余额" : payment_method.equals("3") ? "积分兑换" : payment_method.equals("4") ? "支付宝" : "银行卡");
            } else {
                zhifu_fangshi.setText("");
            }
            String pay_time = orderDetailsBean.getPayDate();
            if (pay_time != null) {
                zhifu_time.setText(pay_time + "");
            } else {
                zhifu_time.setText("");
            }


            /**
             * 1 待付款  2 待开课  3 开课中  5 已完成  7 已取消  9 退款成功  14 待评价
             */
            switch (orderDetailsBean.getStatus()) {
                case 1:  //去支付
                    // Status 1 hides the invoice, course-code and pay-time rows, and its labels
                    // replace the payment method text set above.
                    initVi();
                    imagetype.setImageResource(R.mipmap.order_details_dfk);
                    fukuang_moshi.setText("需付款");
                    text1.setText("待付款");
                    zhifu_fangshi.setText("在线支付");
                    bottom_linear.setVisibility(View.VISIBLE);
                    // The total is shown with two decimals, so a total of 12.5 becomes 需付款：¥12.50.
                    fukuan_price.setText("需付款：¥" + String.format("%.2f", orderDetailsBean.getTotal()));
                    xufukuan.setText("¥" + String.format("%.2f", orderDetailsBean.getTotal()));
                    // A server value of 0 means a full 30 minutes, i.e. 1,800,000 ms. Otherwise
                    // the server's milliseconds are used, and the countdown ticks once per second
                    // from that value.
                    if (orderDetailsBean.getRemainingTime() == 0) {
                        Applica.remainingTime = 30 * 60 * 1000;
                    } else {
                        Applica.remainingTime = orderDetailsBean.getRemainingTime();
                    }
                    // Cancelling first keeps a single countdown writing to shengyu_time when the
                    // order is reloaded.
                    if (time != null) time.cancel();
                    time = new TimeCount(Applica.remainingTime, 1000);
                    time.start();
                    break;
                // Status 2 shows waiting text and hides the bottom bar and all three buttons.
                case 2:
                    imagetype.setImageResource(R.mipmap.order_details_dfk); //图片
                    text1.setText("待开课"); //状态文字
                    shengyu_time.setText("还未到开课时间"); //提示
                    fukuan_price.setText("请耐心等候");
                    bottom_linear.setVisibility(View.GONE);
                    labs01.setVisibility(View.GONE);
                    labs02.setVisibility(View.GONE);
                    labs03.setVisibility(View.GONE);
                    break;
                case 3: //开课中
                    imagetype.setImageResource(R.mipmap.incoursees); //图片
                    text1.setText("开课中"); //状态文字
                    shengyu_time.setText("当前课程"); //提示
                    fukuan_price.setText("已开课");
                    bottom_linear.setVisibility(View.GONE);
                    labs01.setVisibility(View.GONE);
                    labs02.setVisibility(View.GONE);
                    labs03.setVisibility(View.GONE);
                    break;
                case 5: //完成
                    imagetype.setImageResource(R.mipmap.order_details_ywc);
                    text1.setText("已完成");
                    shengyu_time.setVisibility(View.GONE);
                    fukuan_price.setVisibility(View.GONE);
                    // Status 5 leaves only labs02 (buy again) in the bottom bar. labs03 gets its
                    // delete text but stays hidden.
                    labs02.setText("再次购买");
                    bottom_linear.setVisibility(View.VISIBLE);
                    labs01.setVisibility(View.GONE);
                    labs03.setVisibility(View.GONE);
                    labs03.setText("删除订单");
                    break;
                case 7:
                    // Status 7 shows the close reason and a delete button, and hides the invoice
                    // and hint rows.
                    initVi();
                    imagetype.setImageResource(R.mipmap.order_details_yqx);
                    zhifu_fangshi.setText("在线支付");
                    fukuang_moshi.setText("应付款");
                    text1.setText("已取消");
                    shengyu_time.setVisibility(View.GONE);
                    fukuan_price.setVisibility(View.GONE);
                    quxiao_yuanyin.setVisibility(View.VISIBLE);
                    // A null reason shows only the 关闭原因： prefix.
                    quxiao_yuanyin.setText("关闭原因：" + (orderDetailsBean.getCancelReason() == null ? "" : orderDetailsBean.getCancelReason()));
                    labs02.setText("再次购买");
                    labs02.setVisibility(View.GONE);
                    labs01.setVisibility(View.GONE);
                    labs03.setVisibility(View.VISIBLE);
                    labs03.setText("删除订单");
                    fapiao_taitou_linear.setVisibility(View.GONE);
                    fapiao_neirong_lienar.setVisibility(View.GONE);
                    shibie_hao_linear.setVisibility(View.GONE);
                    tishi.setVisibility(View.GONE);

                    break;
                case 9: //退款成功
                    imagetype.setVisibility(View.GONE);
                    text1.setText("退款成功");
                    shengyu_time.setText("退款时间");
                    // If getReturnDetail() is null, this throws and ends initViewData, so the
                    // shared fields below stay unset.
                    fukuan_price.setText(orderDetailsBean.getReturnDetail().getDate_added() + "");
                    labs03.setText("退款详情");
                    labs01.setText("删除订单");
                    bottom_linear.setVisibility(View.VISIBLE);
                    labs01.setVisibility(View.VISIBLE);
                    labs02.setVisibility(View.GONE);
                    labs03.setVisibility(View.VISIBLE);

                    // Also overwritten by the shared total line near the end of this method.
                    xufukuan.setText("¥" + String.format("%.2f", orderDetailsBean.getTotal()));


                    break;

                case 14:   //待评价
                    // Status 14 shows only labs02, labelled 评价, which onUClick turns into the
                    // evaluation screen.
                    imagetype.setImageResource(R.mipmap.order_details_dpj);
                    text1.setText("待评价");
                    shengyu_time.setText("交易成功");
                    fukuan_price.setText("发表一下您的购物体验吧~");
                    labs02.setText("评价");
                    labs01.setVisibility(View.GONE);
                    labs02.setVisibility(View.VISIBLE);
                    labs03.setVisibility(View.GONE);
                    bottom_linear.setVisibility(View.VISIBLE);
                    break;
            }


            // Joins receiver and phone with six spaces. The "" + value form shows "null" for a
            // missing value.
            name_phone_text.setText(orderDetailsBean.getReceiver() + "      " + orderDetailsBean.getPhone()); //收货人
            shouhuo_address.setText("" + orderDetailsBean.getAddress()); //收货地址

            dingdan_order.setText("" + orderDetailsBean.getOrderSn()); //订单编号
            xiadan_time.setText("" + orderDetailsBean.getDate_added()); //下单时间
            // This nested catch lets a missing course or course-number list leave kecheng_order
            // unchanged without ending initViewData.
            try {
                kecheng_order.setText("" + orderDetailsBean.getCourseList().get(0).getCustomerCourseSnArray().get(0).getCustomerCourseSn());   //课程编号
            } catch (Exception e) {
            }


            String shipping_method = orderDetailsBean.getShipping_method();  //配送方式

            String invoice_type = orderDetailsBean.getInvoice_type();

            fapiaoleixing.setText("不开发票");


            // A null invoice prefix shows 无.
            fapiao_taitou.setText(orderDetailsBean.getInvoice_prefix() == null ? "无" : orderDetailsBean.getInvoice_prefix());
            String comtentType = orderDetailsBean.getComtentType();
            if (comtentType != null && !comtentType.equals("")) {
                // "0" maps to 不开票, "1" to 商品明细 and any other code to 无. A null or empty value
                // shows an empty label.
                fapiao_neirong.setText(comtentType.equals("0") ? "不开票" : comtentType.equals("1") ? "商品明细" : "无");
            } else {
                fapiao_neirong.setText("");
            }
            shibie_hao.setText(orderDetailsBean.getCode());

            goods_price.setText("¥" + String.format("%.2f", orderDetailsBean.getTotal())); //商品总价;

            // Runs for every status, so it replaces any xufukuan text a status branch set.
            xufukuan.setText("¥" + String.format("%.2f", orderDetailsBean.getTotal()));

            // Reveals the container once the data is filled in.
            linear_linear.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        try {
            // Stops the payment countdown so its onTick cannot write to views after the screen is
            // gone.
            if (time != null) time.cancel();
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {

        /**
         * Sets the countdown's total length and tick interval in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDown) {
            super(millisInFuture, countDown);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Lowers the shared remaining time by 1000 on each tick, separately from the timer's
            // own count. The label uses millisUntilFinished.
            Applica.remainingTime = Applica.remainingTime - 1000;
            long m = millisUntilFinished;
            // For example, 125,000 ms left shows 支付剩余时间：00:02:05.
            shengyu_time.setText("支付剩余时间：" + generateTime(m));

        }

        /**
         * Does nothing at zero, so the label keeps the text from the last tick.
         */
        @Override
        public void onFinish() {

        }
    }

    /**
     * 完成订单倒计时
     */
    class TimeCount1 extends CountDownTimer {

        public TimeCount1(long millisInFuture, long countDown) {
            super(millisInFuture, countDown);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long m = millisUntilFinished;
            // Shows the remaining time followed by 自动确认 in fukuan_price on each tick.
            fukuan_price.setText("还剩：" + generateTime(m) + "自动确认");

        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * 时间转指定格式
     */
    public static String generateTime(long time) {
        // Formats a millisecond count as HH:mm:ss in UTC, so the count reads as a duration:
        // 3,725,000 ms gives 01:02:05. HH is the hour of the day, so 25 hours (90,000,000 ms)
        // wraps to 01:00:00.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(time);
    }

    /**
     * Hides the invoice, course-code and pay-time rows. initViewData calls it for statuses 1 and
     * 7.
     */
    private void initVi() {
        fapiao_linear.setVisibility(View.GONE);
        kechengcode_linear.setVisibility(View.GONE);
        zhifu_time_linear.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1001 counts, whatever the request code. It reloads this order and remembers
        // that the list behind this screen needs a refresh.
        if (resultCode == 1001) {
            isOperation = true;
            getOrderDetail();
        }
    }

    @Override
    public void clickBackIcon() {
        if (isOperation) {
            // 如果操作过订单，则返回列表进行更新.
            this.setResult(1001);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Handles only the back key's down event, with the same result rule as clickBackIcon.
            // Returning true consumes the key, and all other keys go to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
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

/*
 * Shows one order's details and the actions allowed for its status. initData, or onNewIntent for a
 * reused instance, reads orderSn and type from the intent, wires the goods list adapter, requests
 * the order detail and fetches the cancel reasons. The parsed OrderDetailsBean is kept in a field
 * and drives initViewData, which fills every view and sets the label and visibility of the three
 * bottom buttons by order status. onUClick then reads the same bean to pick the action for each
 * button. Actions that change the order either finish with result 1001 or set isOperation, so that
 * back also returns 1001; child screens started with request 1000 that return 1001 trigger a
 * reload. Two countdown timers write the payment and auto-receipt countdowns and keep their
 * remaining time in static fields of Applica.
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

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.LogisticsBean;
import com.quaderix.zjyxC.Bean.OrderDetailsBean;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.SettingPayPasswordNewActivity;
import com.quaderix.zjyxC.adapter.OrderDetailsAdapter;
import com.quaderix.zjyxC.area.CancelReasonDialog;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.KeyboardDialog;
import com.quaderix.zjyxC.diaglog.MyDialogPass;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.healthMarket.HealthNewMainActivity;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.CallBackReasons;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedActivity;
import com.quaderix.zjyxC.util.ConvertTimeutils;
import com.quaderix.zjyxC.util.DensityUtils;
import com.quaderix.zjyxC.util.MyCartUtils;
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
 * The view fields are package-private because the generated ViewBinder assigns them directly;
 * making them private would break binding.
 */
public class MyOrderDetailsActivity extends MyBaseTitleActivity {
    /**
     * labs01, labs02 and labs03 are the bottom action buttons. initViewData gives them different
     * text per status, and onUClick maps each status to a matching action.
     */
    TextView labs02;
    TextView labs01;
    TextView labs03;
    TextView fukuan_price;
    TextView text1;
    TextView shengyu_time;
    TextView quxiao_yuanyin;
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
    TextView beizhu;
    TextView songda_time;
    TextView peisong_fuwu;
    TextView shibie_hao;
    TextView goods_price;
    TextView yunfei;
    TextView youhuijiage;
    TextView xufukuan;

    TextView fukuang_moshi;
    LinearLayout songda_time_linear;
    LinearLayout fapiao_taitou_linear;
    LinearLayout fapiao_neirong_lienar;
    LinearLayout shibie_hao_linear;
    LinearLayout tishi;
    LinearLayout youhuiquan_linear;
    TextView lianxi_kefu;
    RoundTextView fuzhi_round;


    LinearLayout xiadan_time_linear;
    LinearLayout duihuan_time_linear;
    LinearLayout fapiao_linear_item;
    TextView duihuan_time;

    TextView shangpin_jine;
    LinearLayout linear_linear;
    TextView time_title;


    /**
     * Created fresh each time the cancel button is tapped on a status-1 order, and dismissed from
     * callBack.
     */
    private CancelReasonDialog reasonDialog;
    /**
     * Taken from the intent. It is used for the detail, remind and cancel requests, while
     * confirm-receipt and delete send the order_sn of the loaded bean instead.
     */
    private String orderSn;

    /**
     * The one list instance handed to every adapter; getOrderDetail refills it in place so the
     * adapter sees new items without being replaced.
     */
    private List<Produces> products;
    private OrderDetailsAdapter adapter;
    /**
     * Null until the first detail response parses. Every button branch in onUClick checks it
     * before use.
     */
    private OrderDetailsBean orderDetailsBean;
    private MyDialogRemind mMyDialog;
    private KeyboardDialog keyboardDialog;
    private MyDialogPass dialogPass;
    private MyCartUtils myCartUtils;
    /**
     * Only the first value passed to the adapter; after a load, getOrderDetail overrides the
     * adapter's type string from the order status.
     */
    private String type;
    /**
     * Set when an order-changing action succeeds here or a child screen reports 1001. Back and the
     * toolbar back icon then return 1001 to the caller.
     */
    private boolean isOperation;

    /**
     * Filled asynchronously by callBackReasons and handed to CancelReasonDialog when a status-1
     * order is cancelled.
     */
    List<LogisticsBean.ReasonsBean> reasonList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // required view in the content view and fails if it is not there.
        setContentView(R.layout.activity_my_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Created here and held for the activity's lifetime.
        myCartUtils = new MyCartUtils(this);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, SystemBarUtil.INSTANCE.getStatusBarHeight(this));
        setTitleCenter("订单详情", R.color.tb_text_black, R.dimen.x30);
        try {
            products = new ArrayList<>();
            Intent intent = getIntent();
            // A missing extra gives null. Android's JSONObject.put drops a key whose value is
            // null, so the detail request would then go out without an orderSn field.
            orderSn = intent.getStringExtra("orderSn");
            type = intent.getStringExtra("type");
            adapter = new OrderDetailsAdapter(this, products);
            // Sets the adapter's initial type string, which holds until the first successful load
            // replaces it.
            adapter.setTypeStr(type);

            adapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
            // The goods list scrolls inside its own RecyclerView.
            linearLayoutManager.setScrollEnabled(true);
            goods_recycler.setLayoutManager(linearLayoutManager);
            goods_recycler.setAdapter(adapter);
            // Both requests are asynchronous, so the reasons may arrive before or after the
            // detail; the cancel button reads reasonList only when tapped.
            getOrderDetail();

            Constants.getBasicData(this, getGetApi(), callBackReasons);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * parent is the index of the product in the loaded order, used against
     * orderDetailsBean.getProducts(); position is not read here.
     */
    OrderDetailsAdapter.OnRecyclerItemClickListener clickListener = new OrderDetailsAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int parent, int position) {
            // A returnable product opens the after-sale application with the whole bean and the
            // product index. Otherwise the existing return record is opened by its return_id.
            if (orderDetailsBean.getProducts().get(parent).isReturn_able()) {
                Intent intent1 = new Intent(MyOrderDetailsActivity.this, ApplyForAfterSaleActivity.class);
                Bundle bundle5 = new Bundle();
                bundle5.putSerializable("orderDetailsBean", orderDetailsBean);
                bundle5.putInt("position", parent);
                intent1.putExtras(bundle5);
                // Request 1000 means a 1001 result from that screen reloads this order in
                // onActivityResult.
                startActivityForResult(intent1, 1000);
            } else {
                startActivityForResult(new Intent(MyOrderDetailsActivity.this, MyOrderSaleDetailsActivity.class)
                        .putExtra("return_id", orderDetailsBean.getProducts().get(parent).getReturn_id()), 1000);
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // setIntent makes later getIntent calls return this new intent rather than the one
            // that first created the activity.
            setIntent(intent);
            orderSn = intent.getStringExtra("orderSn");
            type = intent.getStringExtra("type");
            // A new adapter is built over the same products list, so the previous order's items
            // stay visible until the new response replaces them.
            adapter = new OrderDetailsAdapter(this, products);
            adapter.setTypeStr(type);

            adapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
            linearLayoutManager.setScrollEnabled(true);
            goods_recycler.setLayoutManager(linearLayoutManager);
            goods_recycler.setAdapter(adapter);
            getOrderDetail();

            Constants.getBasicData(this, getGetApi(), callBackReasons);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the five clickable ids bound by the ViewBinder. Branches that navigate only fill
     * intent, and the shared block at the end starts it with request 1000.
     */
    public void onUClick(View view) {

        Intent intent = null;
        switch (view.getId()) {
            case R.id.fuzhi_round://复制订单号
                // Copies whatever dingdan_order currently displays, which is the order_sn after a
                // load and the layout default before one.
                DensityUtils.copyTextToSystem(this, dingdan_order.getText().toString());
                ToastUtils.INSTANCE.showToastBottom("已复制到剪切板");
                break;
            case R.id.lianxi_kefu://联系客服

                // The dialog only opens after the order has loaded and hasText passes for the
                // service phone. Otherwise the tap does nothing.
                if (orderDetailsBean != null && TextUtilNull.hasText(orderDetailsBean.getServicePhone())) {

                    View dialogRemind = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                    mMyDialog = new MyDialogRemind(this, 0, 0, dialogRemind, R.style.DialogTheme
                            , "确定拨打？", orderDetailsBean.getServicePhone(), new CallBackOkCancel() {
                        @Override
                        public void getOkCancel(boolean isOk) {
                            if (isOk) {
                                // Confirming places the call through Constants.callPhone;
                                // cancelling just closes the dialog.
                                Constants.callPhone(MyOrderDetailsActivity.this, orderDetailsBean.getServicePhone());

                            } else {
                                mMyDialog.dismiss();
                            }
                        }
                    });
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
                }

                break;
            case R.id.labs01://申请售后   查看物流    提醒发货   删除订单
                if (orderDetailsBean == null) {
                    return;
                } else {
                    // labs01 action by status: 3 or 4 open logistics with the bean, order_sn and
                    // shipping method; 5 opens after-sale; 1 opens the cancel reason dialog; 2
                    // sends a shipping reminder; 9 asks before deleting. Other statuses do
                    // nothing.
                    if (orderDetailsBean.getOrder_status() == 3 || orderDetailsBean.getOrder_status() == 4) {
                        intent = new Intent(this, ExamineLogisticsActivity.class);//查看物流
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderDetailsBean", orderDetailsBean);
                        intent.putExtras(bundle);
                        intent.putExtra("orderSn", orderDetailsBean.getOrder_sn());
                        intent.putExtra("method", orderDetailsBean.getShipping_method());
                    } else if (orderDetailsBean.getOrder_status() == 5) {
                        intent = new Intent(this, ApplyForAfterSaleActivity.class);//申请售后
                    } else if (orderDetailsBean.getOrder_status() == 1) {//取消订单
                        // The dialog lists reasonList; the position picked there reaches
                        // getCancelOrder through callBack.
                        reasonDialog = new CancelReasonDialog(this, reasonList);
                        reasonDialog.setResultCallBack(callBack);
                        reasonDialog.show();
                    } else if (orderDetailsBean.getOrder_status() == 2) {
                        // No intent is built here; the reminder is only a request and its toast.
                        getRemindDeliver();
                    } else if (orderDetailsBean.getOrder_status() == 9) {//删除退款订单
                        View dialogRemind = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                        mMyDialog = new MyDialogRemind(this, 0, 0, dialogRemind, R.style.DialogTheme
                                , "确定要删除当前订单吗？", new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean isOk) {
                                if (isOk) {
                                    getOrderDelete();
                                } else {
                                    mMyDialog.dismiss();
                                }
                            }
                        });
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                    }

                }

                break;
            case R.id.labs02://立即支付   确认收货    评价        再次购买
                // labs02 action by status: 1 pays; 5 or 13 or 7 either review or leave to the main
                // screen; 3 or 4 confirm receipt.
                if (orderDetailsBean == null) return;
                if (orderDetailsBean.getOrder_status() == 1) {//待付款
                    intent = new Intent(this, PayActivity.class);
                    intent.putExtra("orderSn", orderDetailsBean.getOrder_sn());
                    intent.putExtra("orderMon", orderDetailsBean.getTotal());
                    // Type 1 orders go to payment as "goodss", and every other type as "integral".
                    if (orderDetailsBean.getType() == 1) {
                        intent.putExtra("type", "goodss");
                    } else {
                        intent.putExtra("type", "integral");
                    }
                    // A remaining time of 0 from the server falls back to 1,800,000 ms, which is
                    // 30 minutes. The value goes into the shared static field before payment
                    // opens.
                    Applica.remainingTime = orderDetailsBean.getRemainingTime() == 0 ? 1800000 : orderDetailsBean.getRemainingTime();//毫秒
                } else if (orderDetailsBean.getOrder_status() == 5 || orderDetailsBean.getOrder_status() == 13 || orderDetailsBean.getOrder_status() == 7) {
                    // Because && binds tighter than ||, this reads as (status 5 and reviewed) or
                    // status 7. A cancelled order leaves here whatever its reviewed flag, and an
                    // unreviewed status-5 order falls through to review.
                    if (orderDetailsBean.getOrder_status() == 5 && orderDetailsBean.isReviewed() || orderDetailsBean.getOrder_status() == 7) {
                        startActivity(new Intent(this, HealthNewMainActivity.class).putExtra("id", 0));
                        // Result 11111 is set before finish, so the caller gets a result code
                        // distinct from the 1001 used for order changes.
                        setResult(11111);
                        finish();
                        return;
                    }
                    // Reached for status 13 and for status 5 orders not yet reviewed; the
                    // evaluation screen gets the order_sn and the whole bean.
                    intent = new Intent(this, GoodsEvaluateActivity.class);
                    intent.putExtra("order_sn", orderDetailsBean.getOrder_sn());
                    // 把数据封装进Bundle中
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("productss", orderDetailsBean);
                    intent.putExtras(bundle);
                } else if (orderDetailsBean.getOrder_status() == 3 || orderDetailsBean.getOrder_status() == 4) {
                    // Confirming receipt needs the payment code. Users who have set one enter it
                    // in the keyboard dialog; others are first sent to set one.
                    if (MyApplicationMain.getInstance().getIsSetSafeCode()) {
                        keyboardDialog = new KeyboardDialog(MyOrderDetailsActivity.this, 1000,
                                new KeyboardDialog.CallBackClickListener() {
                                    @Override
                                    public void onItemClick(String typeID) {
                                        // The entered code goes straight into the confirm-receipt
                                        // request as safeCode.
                                        getComfirmReceived(typeID);
                                    }
                                });
                        keyboardDialog.show();
                    } else {
                        dialogPass = new MyDialogPass(this, R.style.DialogTheme,
                                new CallBackOkCancel() {
                                    @Override
                                    public void getOkCancel(boolean isOk) {

                                        // isOk is not checked, so either button closes the dialog
                                        // and opens the password setup screen.
                                        dialogPass.dismiss();
                                        // 去设置支付密码
                                        startActivity(new Intent(MyOrderDetailsActivity.this, SettingPayPasswordNewActivity.class));
                                    }

                                });
                        dialogPass.setCancelable(true);
                        dialogPass.show();
                    }
                }

                break;
            case R.id.labs03://申请退款  删除订单  退款详情
                if (orderDetailsBean == null) {
                    return;
                } else {
                    // labs03 action by status: 2 opens the refund application with the bean; 9
                    // opens refund details by order_sn; 7 or 5 asks before deleting.
                    if (orderDetailsBean.getOrder_status() == 2) {
                        intent = new Intent(this, ApplyForRefundActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderDetailsBean", orderDetailsBean);
                        intent.putExtras(bundle);
                    } else if (orderDetailsBean.getOrder_status() == 9) {
                        intent = new Intent(this, MyOrderRefundDetailsActivity.class);
                        intent.putExtra("order_sn", orderDetailsBean.getOrder_sn());
                    } else if (orderDetailsBean.getOrder_status() == 7 || orderDetailsBean.getOrder_status() == 5) {
                        View dialogRemind = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                        mMyDialog = new MyDialogRemind(this, 0, 0, dialogRemind, R.style.DialogTheme
                                , "确定要删除当前订单吗？", new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean isOk) {
                                if (isOk) {
                                    getOrderDelete();
                                } else {
                                    mMyDialog.dismiss();
                                }
                            }
                        });
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                    }

                }

                break;
        }
        // Only branches that built an intent get here with a non-null value. Dialogs and requests
        // started above have already run.
        if (intent != null) {
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * The dialog's selected position, not the reason text, is sent to the server as the cancel
     * reason.
     */
    CancelReasonDialog.OnSelectedResultCallBack callBack = new CancelReasonDialog.OnSelectedResultCallBack() {
        @Override
        public void onResult(String reason, int pos) {
            reasonDialog.dismiss();
            getCancelOrder(pos);
        }
    };
    /**
     * Stores the list handed over by Constants.getBasicData; no copy is made here.
     */
    CallBackReasons callBackReasons = new CallBackReasons() {
        @Override
        public void getEntity(List<LogisticsBean.ReasonsBean> beans) {
            reasonList = beans;
        }
    };


    /**
     * @获取订单详情
     */
    private void getOrderDetail() {
        // The progress dialog is dismissed in both the response and the failure callback.
        showProgressDialog("");
        // The body is the JSON from initResult1, sent as UTF-8 application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(this, getGetApi().getOrderDetail((body)), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String data, String bundle) {
                try {
                    // data is a message shown to the user; bundle carries the order JSON parsed
                    // below.
                    ToastUtils.INSTANCE.showToastBottom(data);
                    Gson gson = new Gson();
                    orderDetailsBean = gson.fromJson(bundle, OrderDetailsBean.class);
                    if (orderDetailsBean != null) {
                        List<Produces> produces = orderDetailsBean.getProducts();
                        // A null or empty product list leaves the current items and adapter
                        // settings as they were. Only a non-empty one replaces the list.
                        if (produces != null && produces.size() > 0) {
                            products.clear();
                            products.addAll(produces);
                            // Status 5 sets "wancheng", status 13 sets "pingjia", and all others
                            // set an empty string, replacing the type from the intent.
                            if (orderDetailsBean.getOrder_status() == 5) {
                                adapter.setTypeStr("wancheng");
                            } else if (orderDetailsBean.getOrder_status() == 13) {
                                adapter.setTypeStr("pingjia");
                            } else {
                                adapter.setTypeStr("");
                            }
                            adapter.setType(orderDetailsBean.getType());
                            adapter.notifyDataSetChanged();
                        }
                        //去渲染页面
                        initViewData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try block so the progress dialog closes even when parsing or
                // rendering throws.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String data, String bundle) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the detail request from the intent's orderSn and the app's token. The checked
     * JSONException is rethrown unchecked, so callers need no handler.
     */
    private JSONObject initResult1() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderSn", orderSn);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * @确认收货
     */
    private void getComfirmReceived(String safeCode) {
        // Confirms receipt using the order from the loaded bean, so it needs a successful detail
        // load first.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultReceived(safeCode).toString());
        Constants.callBackInit(this, getGetApi().getComfirmReceived((body)), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String data, String bundle) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(data);

                    // On success it opens the success page in "orderOk" mode with the order_sn,
                    // type and whole bean, and sets isOperation so a later back returns 1001.
                    Intent intent = new Intent(MyOrderDetailsActivity.this, PaySucceedActivity.class);//进入支付成功页
                    intent.putExtra("order_sn", orderDetailsBean.getOrder_sn());
                    intent.putExtra("type", "orderOk");
                    intent.putExtra("getType", orderDetailsBean.getType());
                    // 把数据封装进Bundle中
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("productss", orderDetailsBean);
                    intent.putExtras(bundle1);
                    startActivityForResult(intent, 1000);
                    isOperation = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String data, String bundle) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Unlike initResult1, the order number comes from the bean rather than the intent, along with
     * the token and the entered safe code.
     */
    private JSONObject initResultReceived(String safeCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderSn", orderDetailsBean.getOrder_sn());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("safeCode", safeCode);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @删除订单
     */
    private void getOrderDelete() {
        // On success the screen finishes at once with 1001, so the caller learns the order is
        // gone; a failure keeps the screen open.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultDelete().toString());
        Constants.callBackInit(this, getGetApi().getOrderDelete((body)), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String data, String bundle) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(data);
                    setResult(1001);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String data, String bundle) {
                dismissProgressDialog();
            }
        });
    }

    private JSONObject initResultDelete() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderSn", orderDetailsBean.getOrder_sn());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @提醒发货
     */
    private void getRemindDeliver() {
        showProgressDialog("");
        // The reminder only produces a toast; the order is not reloaded.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultRemind().toString());
        Constants.callBackInit(this, getGetApi().getRemindDeliver((body)), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String data, String bundle) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String data, String bundle) {
                dismissProgressDialog();
            }
        });
    }

    private JSONObject initResultRemind() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderSn", orderSn);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @取消订单
     */
    private void getCancelOrder(int cancelType) {
        // A successful cancel finishes this screen with 1001 rather than reloading it.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultCancel(cancelType).toString());
        Constants.callBackInit(this, getGetApi().getCancelOrder((body)), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String data, String bundle) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(data);
                    setResult(1001);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String data, String bundle) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * cancelReason is the index picked in CancelReasonDialog, and initViewData later maps the
     * stored value to a label.
     */
    private JSONObject initResultCancel(int cancelReason) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderSn", orderSn);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("cancelReason", cancelReason);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Rebuilds every view from orderDetailsBean. Any exception inside is caught and printed, so
     * the method never actually throws to getOrderDetail.
     */
    public void initViewData() throws Exception {
        try {
            // Timers from an earlier load are cancelled first. A reload after onActivityResult
            // would otherwise leave two timers writing the same text views.
            if (time != null) {
                time.cancel();
            }
            if (timeCount1 != null) {
                timeCount1.cancel();
            }
            String zhifu = orderDetailsBean.getPayment_method();
            if (TextUtilNull.hasText(orderDetailsBean.getArrivedName())) {
                songda_time_linear.setVisibility(View.VISIBLE);
                songda_time.setText(orderDetailsBean.getArrivedName());
            } else {
                songda_time_linear.setVisibility(View.GONE);
            }
            // 支付方式
            if (zhifu != null) {
                // Payment code mapping: "0" gives an empty label, "1" to "4" each get a fixed
                // label, and any other non-null code, such as "7", gets the last label.
                zhifu_fangshi.setText(zhifu.equals("0") ? "" : zhifu.equals("1") ? "微信" : zhifu.equals("2") ? "空" : zhifu.equals("3") ? "积分兑换" : zhifu.equals("4") ? "支付宝" : "银行卡");
            } else {
                // With no payment method the label reads "空".
                zhifu_fangshi.setText("空");
            }

            // This runs after the arrivedName check, so shipping method 2 hides the arrival row
            // even when arrivedName has text.
            if (orderDetailsBean.getShipping_method() == 2) {
                songda_time_linear.setVisibility(View.GONE);
            }
            // A default that statuses 1 and 7 and points orders (type 2) replace below.
            fukuang_moshi.setText("实付款");

            // Statuses without a case here, such as 6, keep whatever labels and visibilities the
            // views already had, from the layout or an earlier load.
            switch (orderDetailsBean.getOrder_status()) {
                case 1://待付款
                    duihuan_time_linear.setVisibility(View.GONE);
                    imagetype.setImageResource(R.mipmap.order_details_dfk);
                    fukuang_moshi.setText("需付款");
                    zhifu_fangshi.setText("在线支付");
                    text1.setText("待付款");
                    // The total is formatted with two decimals, so 12.5 shows as "需付款：¥12.50".
                    fukuan_price.setText("需付款：¥" + String.format("%.2f", orderDetailsBean.getTotal()));
                    // Same 30-minute fallback as in onUClick. The value is stored in the static
                    // field and used as the countdown length.
                    if (orderDetailsBean.getRemainingTime() == 0) {
                        Applica.remainingTime = 1800000;
                    } else {
                        Applica.remainingTime = orderDetailsBean.getRemainingTime();
                    }
                    // Ticks every 1,000 ms. Each tick rewrites shengyu_time and takes 1,000 from
                    // Applica.remainingTime.
                    time = new TimeCount(Applica.remainingTime, 1000);
                    time.start();
                    break;
                case 2://待发货
                    duihuan_time_linear.setVisibility(View.VISIBLE);
                    imagetype.setImageResource(R.mipmap.order_details_dfh);
                    text1.setText("待发货");
                    shengyu_time.setText("示例商城正在为您准备商品");
                    fukuan_price.setText("请耐心等候");
                    labs01.setText("提醒发货");
                    labs02.setVisibility(View.GONE);
                    labs03.setVisibility(View.VISIBLE);
                    break;

                case 3://待收货
                case 4://待收货
                    duihuan_time_linear.setVisibility(View.VISIBLE);
                    imagetype.setImageResource(R.mipmap.order_details_dsh);
                    text1.setText("待收货");
                    shengyu_time.setText("示例商城已发货");
                    // A zero auto-confirm time also falls back to 1,800,000 ms before the second
                    // timer starts.
                    if (orderDetailsBean.getAutoDeliveryTime() == 0) {
                        Applica.getAutoDeliveryTime = 1800000;
                    } else {
                        Applica.getAutoDeliveryTime = orderDetailsBean.getAutoDeliveryTime();
                    }
                    timeCount1 = new TimeCount1(Applica.getAutoDeliveryTime, 1000);
                    timeCount1.start();
                    labs02.setText("确认收货");

                    labs03.setText("联系配送员");
                    if (orderDetailsBean.getShipping_method() != 2) {
                        labs01.setVisibility(View.GONE);
                    }
                    labs01.setText("查看物流");
                    labs01.setVisibility(View.VISIBLE);
                    labs02.setVisibility(View.VISIBLE);
                    labs03.setVisibility(View.GONE);
                    break;

                case 5://已完成
                    duihuan_time_linear.setVisibility(View.VISIBLE);
                    // A reviewed status-5 order shows as completed with a delete button; an
                    // unreviewed one is shown like status 13 with a review button.
                    if (orderDetailsBean.isReviewed()) {//已评价，显示已完成
                        imagetype.setImageResource(R.mipmap.order_details_ywc);
                        text1.setText("已完成");
                        shengyu_time.setVisibility(View.GONE);
                        fukuan_price.setVisibility(View.GONE);
                        labs02.setText("再次购买");
                        labs01.setText("申请售后");
                        labs01.setVisibility(View.GONE);
                        labs03.setVisibility(View.VISIBLE);
                        labs03.setText("删除订单");

                    } else {//显示待评价
                        imagetype.setImageResource(R.mipmap.order_details_dpj);
                        text1.setText("待评价");
                        shengyu_time.setText("交易成功");
                        fukuan_price.setText("发表一下您的购物体验吧~");
                        labs02.setText("评价");
                        labs01.setVisibility(View.GONE);
                        labs02.setVisibility(View.VISIBLE);
                        labs03.setVisibility(View.GONE);
                    }
                    break;
                case 13://待评价
                    duihuan_time_linear.setVisibility(View.VISIBLE);
                    imagetype.setImageResource(R.mipmap.order_details_dpj);
                    text1.setText("待评价");
                    shengyu_time.setText("交易成功");
                    fukuan_price.setText("发表一下您的购物体验吧~");
                    labs02.setText("评价");
                    labs01.setVisibility(View.GONE);
                    labs02.setVisibility(View.VISIBLE);
                    labs03.setVisibility(View.GONE);
                    break;
                case 7://已取消
                    duihuan_time_linear.setVisibility(View.GONE);
                    imagetype.setImageResource(R.mipmap.order_details_yqx);
                    zhifu_fangshi.setText("在线支付");
                    fukuang_moshi.setText("应付款");
                    text1.setText("已取消");
                    shengyu_time.setVisibility(View.GONE);
                    fukuan_price.setVisibility(View.GONE);
                    quxiao_yuanyin.setVisibility(View.VISIBLE);
                    int cancelReason = orderDetailsBean.getCancelReason();
                    // Cancel reason mapping: 0 gives an empty reason, 1 to 6 each get a fixed
                    // label, and any other value, such as 8 or -1, gets "超时取消".
                    quxiao_yuanyin.setText("取消原因：" + (cancelReason == 0 ? "" :
                            cancelReason == 1 ? "商品无货" :
                                    cancelReason == 2 ? "不想要了" :
                                            cancelReason == 3 ? "商品信息填写错误" :
                                                    cancelReason == 4 ? "地址信息填写错误" :
                                                            cancelReason == 5 ? "商品降价" :
                                                                    cancelReason == 6 ? "其他" : "超时取消"));
                    labs02.setText("再次购买");
                    labs02.setVisibility(View.GONE);
                    labs01.setVisibility(View.GONE);
                    labs03.setVisibility(View.VISIBLE);
                    labs03.setText("删除订单");
                    // The invoice steps after the switch run for every status, so a cancelled
                    // order whose bean has invoice text or a code has those rows and tishi shown
                    // again.
                    songda_time_linear.setVisibility(View.GONE);
                    fapiao_taitou_linear.setVisibility(View.GONE);
                    fapiao_neirong_lienar.setVisibility(View.GONE);
                    shibie_hao_linear.setVisibility(View.GONE);
                    tishi.setVisibility(View.GONE);
                    youhuiquan_linear.setVisibility(View.GONE);
                    break;
                case 9://退款成功
                    duihuan_time_linear.setVisibility(View.VISIBLE);
                    imagetype.setVisibility(View.GONE);
                    text1.setText("退款成功");
                    shengyu_time.setText("退款时间");
                    // For refunded orders the price line carries the return time string instead.
                    fukuan_price.setText(orderDetailsBean.getReturn_time());
                    labs03.setText("退款详情");
                    labs01.setText("删除订单");
                    labs01.setVisibility(View.VISIBLE);
                    labs02.setVisibility(View.GONE);
                    labs03.setVisibility(View.VISIBLE);
                    break;

            }
            // Receiver and phone share one line, separated by six spaces.
            name_phone_text.setText(orderDetailsBean.getReceiver() + "      " + orderDetailsBean.getPhone());
            shouhuo_address.setText(orderDetailsBean.getAddress());
            dingdan_order.setText(orderDetailsBean.getOrder_sn());
            //订单时间
            xiadan_time.setText(ConvertTimeutils.showTimesall(ConvertTimeutils.showTimedall("" + orderDetailsBean.getOrder_time())));
            // 配送方式
            int shipping_method = orderDetailsBean.getShipping_method();
            // Shipping method mapping: 1 to 7 each get a fixed label, and 0 or any value above 7
            // shows "无".
            peisong_fuwu.setText(shipping_method == 1 ? "配送商" : shipping_method == 2 ? "商家配送" : shipping_method == 3 ? "配送员" : shipping_method == 4 ? "混合" : shipping_method == 5 ? "上门自提" : shipping_method == 6 ? "异地到付" : shipping_method == 7 ? "异地包邮" : "无");
            songda_time.setText(orderDetailsBean.getEst_receive_time());
            if (TextUtilNull.hasText(orderDetailsBean.getComment())) {
                beizhu.setText(orderDetailsBean.getComment());
            } else {
                beizhu.setText("无");
            }
            // 发票类型，0 为无
            int invoice_type = orderDetailsBean.getInvoice_type();
            // Only 0 means no invoice; every other type shows the paper-invoice label.
            fapiaoleixing.setText(invoice_type == 0 ? "无" : "纸质发票");
            // A prefix shows its row and the tishi hint; without one the row is hidden, while
            // tishi keeps its previous visibility.
            if (TextUtilNull.hasText(orderDetailsBean.getInvoice_prefix())) {
                fapiao_taitou_linear.setVisibility(View.VISIBLE);
                fapiao_taitou.setText(orderDetailsBean.getInvoice_prefix());
                tishi.setVisibility(View.VISIBLE);
            } else {
                fapiao_taitou_linear.setVisibility(View.GONE);
            }
            if (TextUtilNull.hasText(orderDetailsBean.getComtentType())) {
                fapiao_neirong_lienar.setVisibility(View.VISIBLE);
                fapiao_neirong.setText(orderDetailsBean.getComtentType().equals("0") ? "不开票" : "商品详情");
            }
            if (TextUtilNull.hasText(orderDetailsBean.getCode())) {
                shibie_hao_linear.setVisibility(View.VISIBLE);
                shibie_hao.setText(orderDetailsBean.getCode());
                tishi.setVisibility(View.VISIBLE);
            }

            if (orderDetailsBean.getInvoice_prefix() != null) {
                fapiao_taitou.setText("" + orderDetailsBean.getInvoice_prefix());
            }
            // This second pass sets the final content label: "0" gives "不开票", "1" gives "商品明细",
            // and anything else gives "无", replacing the text set at the earlier check.
            String comtentType = orderDetailsBean.getComtentType();//0不开发票   1商品明细
            if (comtentType != null) {
                fapiao_neirong.setText(comtentType.equals("0") ? "不开票" : comtentType.equals("1") ? "商品明细" : "无");
            }
            shibie_hao.setText(orderDetailsBean.getCode());
            goods_price.setText("¥" + String.format("%.2f", orderDetailsBean.getTotal()));
            yunfei.setText("¥" + String.format("%.2f", orderDetailsBean.getExpress_fee()));
            // The coupon discount is joined as is with ".00" appended, with no formatting like the
            // other amounts.
            youhuijiage.setText("¥" + orderDetailsBean.getCoupon_discount() + ".00");
            xufukuan.setText("¥" + String.format("%.2f", orderDetailsBean.getReal_pay()));
            duihuan_time.setText(orderDetailsBean.getPay_time());

            // Points orders (type 2) replace the money layout: the payment time replaces the order
            // time and amounts show as whole points. These overrides run last, so they win over
            // anything the status switch set.
            if (orderDetailsBean.getType() == 2) {//积分商品
                xiadan_time_linear.setVisibility(View.GONE);
                duihuan_time_linear.setVisibility(View.VISIBLE);
                time_title.setText("兑换时间：");
                duihuan_time.setText(ConvertTimeutils.showTimesall(ConvertTimeutils.showTimedall("" + orderDetailsBean.getPay_time())));
                songda_time_linear.setVisibility(View.GONE);
                fapiao_linear_item.setVisibility(View.GONE);
                shangpin_jine.setText("商品积分");
                // The cast to int truncates, so a total of 99.9 shows as "99分".
                goods_price.setText("" + (int) orderDetailsBean.getTotal() + "分");
                youhuiquan_linear.setVisibility(View.GONE);
                fukuang_moshi.setText("实付积分：");
                xufukuan.setText("" + (int) orderDetailsBean.getTotal() + "分");
                labs03.setVisibility(View.GONE);
            }

            // Shown only after every step above succeeds; an exception jumps to the catch and
            // skips this.
            linear_linear.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付剩余时间计时器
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
            // The shared static value drops by 1,000 per tick apart from millisUntilFinished; for
            // example 1,800,000 reads 1,799,000 after the first tick.
            Applica.remainingTime = Applica.remainingTime - 1000;
            // The label is built from millisUntilFinished, shown as HH:mm:ss by generateTime.
            shengyu_time.setText("支付剩余时间：" + generateTime(millisUntilFinished));
        }
    }

    /**
     * 自动确认收货计时器
     */
    class TimeCount1 extends CountDownTimer {
        public TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

        }

        @Override //millisUntilFinished  毫秒
        public void onTick(long millisUntilFinished) {
            // Keeps the auto-confirm time in the shared static field in step with the ticks.
            Applica.getAutoDeliveryTime = Applica.getAutoDeliveryTime - 1000;
            fukuan_price.setText("还剩：" + generateTime(millisUntilFinished) + "自动确认");
        }
    }

    /**
     * Null until an order with the matching status loads; cancelled before each rebuild and on
     * destroy.
     */
    TimeCount time;
    TimeCount1 timeCount1;

    /**
     * The millis are formatted as a time of day in UTC, so 1,800,000 gives "00:30:00" on any
     * device time zone. The hour field wraps at 24, so 90,000,000 ms shows as "01:00:00".
     */
    public static String generateTime(long time) {
        // A new formatter is built per call; SimpleDateFormat instances are not meant to be shared
        // across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // 获取 0 时区的时间对象（UTC）
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with result 1001 triggers a reload, and it also marks the order as
        // changed for the caller.
        if (requestCode == 1000 && resultCode == 1001) {
            isOperation = true;
            getOrderDetail();
        }
    }

    @Override
    public void clickBackIcon() {
        // Toolbar back returns 1001 only if something changed the order while this screen was
        // open.
        if (isOperation) {
            setResult(1001);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The physical back key follows the same result rule as the toolbar icon; returning
            // true consumes the event, so the default back handling does not run as well.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isOperation) {
                    setResult(1001);
                }
                finish();
                return true;//只执行自己的 finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keys other than back, and back events that are not ACTION_DOWN, go to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops ticks from writing to this activity's views after it is
        // destroyed. super.onDestroy sits inside the same try, after the cancels.
        try {
            if (time != null) {
                time.cancel();
            }
            if (timeCount1 != null) {
                timeCount1.cancel();
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

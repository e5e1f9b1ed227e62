/*
 * Shows a paged list of the user's orders, optionally filtered by status, loaded from the server
 * with pull-to-refresh and load-more. Row and button taps open detail, logistics, payment, review
 * or receipt-confirmation screens, or send remind-delivery and delete requests. orderListBeans is
 * created once and shared with the adapter, and every adapter position indexes into it. A refresh
 * resets page to 1 and clears the list, load-more increments page and appends, and a result with
 * request code 1000 and result code 1001 reloads from page 1. onAttach restores status from the
 * arguments before onCreateView binds the views and initData issues the first request.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.OrderListBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.activity.SettingPayPasswordNewActivity;
import com.quaderix.zjyxC.adapter.MyOrderPutongListAdapter;
import com.quaderix.zjyxC.diaglog.KeyboardDialog;
import com.quaderix.zjyxC.diaglog.MyDialogPass;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.healthMarket.HealthNewMainActivity;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.packagePay.PaySucceedActivity;
import com.quaderix.zjyxC.util.MyCartUtils;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MyOrderPutongListFragment extends BaseFragment {
    RecyclerView smartRecyclerView;
    SmartRefreshLayout mainRefresh;
    LinearLayout linear_null;
    private MyOrderPutongListAdapter smartAdapter;
    private MyCartUtils myCartUtils;
    private List<OrderListBean.Orders> orderListBeans;
    private OrderListBean orderListBean;
    /**
     * Order status filter: 0 means all orders, and initResult1 then leaves it out of the request.
     */
    private int status = 0;
    private MyDialogRemind mMyDialog;
    private MyDialogPass dialogPass;
    private KeyboardDialog keyboardDialog;

    /**
     * Used by newInstance; status stays 0 unless the arguments carry a "status" value for onAttach
     * to read.
     */
    public MyOrderPutongListFragment() {

    }

    /**
     * A status of 4 is shifted to 5, so new MyOrderPutongListFragment(4) stores 5 in both the
     * field and the "status" argument. Writing it to the arguments lets onAttach restore the same
     * value.
     */
    public MyOrderPutongListFragment(int status) {
        if (status == 4) {
            status = status + 1;
        }
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_order_putong_list_fragment, container, false);
        // Binding must come before initData, which uses mainRefresh, smartRecyclerView and
        // linear_null straight away.
        ButterKnife.bind(this, view);
        initData();

        return view;
    }

    @Override
    public void initData() {
        fActivity = getActivity();
        // initApi runs before getOrderList makes any request through getGetApi.
        initApi();
        this.myCartUtils = new MyCartUtils(getActivity());
        // The list is created once and handed to the adapter; later code only mutates it in place
        // (addAll, clear) and calls notifyDataSetChanged, so replacing the reference would leave
        // the adapter showing a stale list.
        orderListBeans = new ArrayList<>();
        initSmartRefresh(mainRefresh, true, true, false, new ClassicsHeader(fActivity), new ClassicsFooter(fActivity), R.color.line_background, R.color.line_background, R.color.tb_text_black);
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        // Any exception while building the adapter or starting the first load is caught and
        // dropped, leaving an empty list with no message.
        try {
            smartAdapter = new MyOrderPutongListAdapter(getActivity(), orderListBeans, status);
            smartAdapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
            manager.setScrollEnabled(true);
            smartRecyclerView.setLayoutManager(manager);
            smartRecyclerView.setAdapter(smartAdapter);
            page = 1;
            // An empty type finishes neither the refresh nor the load-more indicator, and an empty
            // first result leaves linear_null's visibility as the layout set it.
            getOrderList("");
        } catch (Exception e) {

        }
    }

    /**
     * Positions passed to these callbacks index into orderListBeans, which the adapter shares, so
     * each lookup assumes the list has not shrunk since the row was drawn.
     */
    MyOrderPutongListAdapter.OnRecyclerItemClickListener clickListener = new MyOrderPutongListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, int status) {
            Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
            intent.putExtra("orderSn", orderListBeans.get(position).getOrder_sn());
            // The status parameter comes from the adapter for the tapped row and shadows the
            // fragment's filter field. Codes with no case (for example 6 or 8) open the detail
            // screen without a "type" extra, and 3 and 4 both map to "shouhuo".
            switch (status) {
                case 1:
                    intent.putExtra("type", "fukuan");
                    break;
                case 2:
                    intent.putExtra("type", "fahuo");
                    break;
                case 3:
                case 4:
                    intent.putExtra("type", "shouhuo");
                    break;
                case 5:
                    intent.putExtra("type", "wancheng");
                    break;
                case 7:
                    intent.putExtra("type", "quxiao");
                    break;
                case 9:
                    intent.putExtra("type", "tuikuancg");
                    break;
                case 13:
                    intent.putExtra("type", "yifukuan");
                    break;
                case 14:
                    intent.putExtra("type", "pingjia");
                    break;
            }
            // Request code 1000 lets onActivityResult reload the list when the detail screen
            // returns result 1001.
            startActivityForResult(intent, 1000);
        }

        @Override
        public void onLabsClick(int Position, int type) {
            Intent intent=null;
            switch (type) {
                case 0:
                case 1:
                    break;
                case 2:
                    getRemindDeliver(Position);
                    break;
                case 3:
                case 4:
                    intent = new Intent(getActivity(), ExamineLogisticsActivity.class);
                    intent.putExtra("orderSn", orderListBeans.get(Position).getOrder_sn());
                    intent.putExtra("method", orderListBeans.get(Position).getShipping_method());
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("orderListBeans",orderListBeans.get(Position));
                    intent.putExtras(bundle);
                    break;
                case 5:
                case 7:
                case 9:
                    View view = getActivity().getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                    // Both buttons dismiss the dialog; only OK calls getOrderDelete for the
                    // captured position.
                    mMyDialog = new MyDialogRemind(getActivity(), 0, 0, view, R.style.DialogTheme, "确定要删除当前订单吗？", new CallBackOkCancel() {
                        @Override
                        public void getOkCancel(boolean ok) {
                            if (ok) {
                                getOrderDelete(Position);
                                mMyDialog.dismiss();
                            } else {
                                mMyDialog.dismiss();
                            }
                        }
                    });
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
            }
            if (intent != null) {
                startActivityForResult(intent, 1000);
            }
        }

        @Override
        public void onPayClick(int Position, int type) {
            Intent intent = null;
            // Types 2, 6, 8 and any code without a case leave intent null, so nothing is started.
            switch (type) {
                case 1:
                    intent = new Intent(getActivity(), PayActivity.class);
                    intent.putExtra("orderSn", orderListBeans.get(Position).getOrder_sn());
                    intent.putExtra("orderMon", orderListBeans.get(Position).getTotal());
                    // Order type 1 pays as "goodss"; every other order type goes to payment as
                    // "integral".
                    if (orderListBeans.get(Position).getType() == 1) {
                        intent.putExtra("type", "goodss");
                    } else {
                        intent.putExtra("type", "integral");
                    }
                    // 1800000 ms is 30 minutes, written to a shared static before the payment
                    // screen opens.
                    Applica.remainingTime = 1800000L;
                    break;
                case 2:
                case 6:
                case 8:
                    break;
                case 3:
                case 4:
                    // With a safe code already set, the keyboard dialog collects it and
                    // getComfirmReceived sends it. Otherwise the dialog's callback ignores isOk,
                    // so either button dismisses it and opens the pay-password settings screen.
                    if (MyApplicationMain.getInstance().getIsSetSafeCode()) {
                        keyboardDialog = new KeyboardDialog(getActivity(), 1000, new KeyboardDialog.CallBackClickListener() {
                            @Override
                            public void onItemClick(String positions) {
                                getComfirmReceived(Position, positions);
                            }
                        });
                        keyboardDialog.show();
                    } else {
                        dialogPass = new MyDialogPass(getActivity(), R.style.DialogTheme, new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean isOk) {
                                dialogPass.dismiss();
                                startActivity(new Intent(getActivity(), SettingPayPasswordNewActivity.class));
                            }
                        });
                        dialogPass.setCancelable(true);
                        dialogPass.show();
                    }
                    break;
                case 5:
                case 7:
                    // Type 7, or type 5 on an already reviewed order, opens the main screen with
                    // id 0 and finishes the host activity. Only type 5 on an unreviewed order
                    // opens the review screen; for example type 5 with isReviewed() false sets
                    // intent to GoodsEvaluateActivity.
                    if (type != 5 || orderListBeans.get(Position).isReviewed()) {
                        Intent intent1 = new Intent(getActivity(), HealthNewMainActivity.class).putExtra("id", 0);
                        startActivity(intent1);
                        getActivity().finish();
                    } else {
                        intent = new Intent(getActivity(), GoodsEvaluateActivity.class);
                        intent.putExtra("order_sn", orderListBeans.get(Position).getOrder_sn());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("products", orderListBeans.get(Position));
                        intent.putExtras(bundle);
                    }

                    break;
                // Type 14 always opens the review screen, whatever isReviewed returns.
                case 14:
                    intent = new Intent(getActivity(), GoodsEvaluateActivity.class);
                    intent.putExtra("order_sn", orderListBeans.get(Position).getOrder_sn());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("products", orderListBeans.get(Position));
                    intent.putExtras(bundle);
                    break;
            }
            if (intent!=null) {
                startActivityForResult(intent,1000);
            }
        }
    };

    /**
     * 1-based page index sent as "pageIndex"; onRefresh and each reload reset it to 1, and
     * onLoadMore increments it.
     */
    private int page = 1;

    /**
     * type is "refresh", "loadMore" or "" and decides which indicator is finished and how an empty
     * page affects the empty view. Results are always appended, so callers that want a fresh list
     * clear orderListBeans first.
     */
    private void getOrderList(final String type) {
        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Call<ResponseBody> call = getGetApi().getMyOrders(requestBody);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String result) {
                try {
                    orderListBean = new Gson().fromJson(result, OrderListBean.class);
                    if (orderListBean != null) {
                        ArrayList<OrderListBean.Orders> orders = orderListBean.getOrders();
                        // A non-empty page hides the empty view and is appended. An empty page
                        // shows it on refresh, hides it on load-more so earlier pages stay
                        // visible, and leaves it unchanged for "".
                        if (orders != null && orders.size() > 0) {
                            linear_null.setVisibility(View.GONE);
                            orderListBeans.addAll(orders);
                            smartAdapter.notifyDataSetChanged();
                        } else {
                            smartAdapter.notifyDataSetChanged();
                            if (type.equals("refresh")) {
                                linear_null.setVisibility(View.VISIBLE);
                            } else if (type.equals("loadMore")) {
                                linear_null.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try block, so the indicator stops even when parsing throws.
                if (type.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (type.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String t) {
                // Any failure shows the empty view, including on load-more when earlier pages are
                // already listed.
                linear_null.setVisibility(View.VISIBLE);
                if (type.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (type.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }
                dismissProgressDialog();
            }
        });
    }

    private void getRemindDeliver(int Positions) {
        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultRemind(Positions).toString());
        Call<ResponseBody> call = getGetApi().getRemindDeliver(requestBody);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String result) {
                try {
                    // "ok" shows a fixed toast; any other message from the server is shown as it
                    // is.
                    if (msg.equals("ok")) {
                        ToastUtils.INSTANCE.showToastBottom("已提醒发货");
                    } else {
                        ToastUtils.INSTANCE.showToastBottom(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds {orderSn, token} for the order at that position; a JSONException is rethrown
     * unchecked, as in the other builders.
     */
    private JSONObject initResultRemind(int Positions) {
        try {
            JSONObject object = new JSONObject();
            object.put("orderSn", orderListBeans.get(Positions).getOrder_sn());
            object.put("token", MyApplicationMain.getInstance().getToken());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Any server response, without checking msg, toasts the message and reloads the list from page
     * 1 with type "".
     */
    private void getOrderDelete(int Positions) {
        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultDelete(Positions).toString());
        Call<ResponseBody> call = getGetApi().getOrderDelete(requestBody);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String result) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    page =1;
                    orderListBeans.clear();
                    getOrderList("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String t) {
                dismissProgressDialog();
            }
        });
    }

    private JSONObject initResultDelete(int Positions) {
        try {
            JSONObject object = new JSONObject();
            object.put("orderSn", orderListBeans.get(Positions).getOrder_sn());
            object.put("token", MyApplicationMain.getInstance().getToken());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * JSONObject.put with a null value removes the key, so status 0 sends no "status" field. For
     * example status 5 on page 2 gives {"status":5,"pageIndex":2,"token":...}.
     */
    private JSONObject initResult1() {
        try {
            JSONObject object = new JSONObject();
            object.put("status", status == 0 ? null : status);
            object.put("pageIndex", page);
            object.put("token", MyApplicationMain.getInstance().getToken());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * On any server response, whatever msg says, it opens the success screen with type "orderOk"
     * and the order serialized, using request code 1000 so a 1001 result reloads the list.
     */
    private void getComfirmReceived(int postion, String safeCode) {
        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultReceived(postion, safeCode).toString());
        Call<ResponseBody> call = getGetApi().getComfirmReceived(requestBody);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String result) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    Intent intent = new Intent(getActivity(), PaySucceedActivity.class);
                    intent.putExtra("type", "orderOk");
                    intent.putExtra("order_sn", orderListBeans.get(postion).getOrder_sn());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("products", orderListBeans.get(postion));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Like the other builders, but adds the code entered in the keyboard dialog as "safeCode".
     */
    private JSONObject initResultReceived(int Positions, String safeCode) {
        try {
            JSONObject object = new JSONObject();
            object.put("orderSn", orderListBeans.get(Positions).getOrder_sn());
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("safeCode", safeCode);
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reset and clear must come before the request, because getOrderList appends to
        // whatever the list holds.
        page = 1;
        orderListBeans.clear();
        getOrderList("refresh");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is appended without clearing the list.
        page = page + 1;
        getOrderList("loadMore");
    }

    @Override
    public void lazy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1001 for request code 1000 reloads from page 1. Otherwise, result 11111
        // finishes the host activity whatever the request code was.
        if (requestCode == 1000 && resultCode == 1001) {
            page = 1;
            orderListBeans.clear();
            getOrderList("");
        }else {
            if(resultCode == 11111){
                getActivity().finish();
            }
        }
    }

    /**
     * Set from the "ATYPE" argument in onAttach.
     */
    private int fType = 0;

    /**
     * Uses the no-arg constructor and stores no "status" key, so onAttach sets status to 0 and the
     * list shows all orders.
     */
    public static Fragment newInstance(int type, Boolean IsT) {
        Fragment fragment = new MyOrderPutongListFragment();
        Bundle args = new Bundle();
        args.putInt("ATYPE", type);
        args.putBoolean("IST", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            fType = args.getInt("ATYPE", 0);
            status = args.getInt("status");
        }
    }
}

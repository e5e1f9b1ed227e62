/*
 * Shows a paged list of orders filtered by a status derived from the "type" argument, with
 * pull-to-refresh and load-more. onCreateView restores the arguments, binds the views and runs
 * initData, which sets up the refresh layout and an adapter over the shared serviceOrders list and
 * then fetches page 1. getCourseOrderList posts status, page and token as JSON, appends the
 * returned orders and switches between the list, an empty state and an error state. Refresh,
 * delete and a 1001 result from a child screen all reset page to 1 and clear the list before
 * fetching again. Load-more instead advances page and appends. Item, label and pay clicks are
 * routed by order status to the details, delete, payment or evaluation flows.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.ServiceListBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.activity.KeepHealth.HealthServiceActivity;
import com.quaderix.zjyxC.adapter.MyOrderServiceListAdapter;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.entity.CurriculumDetailsEntity;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MyOrderServiceListFragment extends BaseFragment {

    /**
     * Sent as "status" in the list request. It stays "" unless type is 1 to 4.
     */
    private String status = "";
    /**
     * The 1-based page index sent as "pageIndex". Every reload sets it back to 1, and each
     * load-more increments it.
     */
    private int page = 1;
    private String typeStr;
    private int type;

    RecyclerView smartRecyclerView;
    SmartRefreshLayout mainRefresh;
    LinearLayout linear_null;
    ImageView linear_null_image;
    TextView linear_null_text;


    private MyOrderServiceListAdapter smartAdapter;
    private ServiceListBean serviceListBean;
    /**
     * The adapter is given this same list instance, so addAll or clear followed by
     * notifyDataSetChanged changes the rows shown. The click handlers read orders from it by
     * position.
     */
    private List<ServiceListBean.Orders> serviceOrders;
    private MyDialogRemind mMyDialog;
    private CurriculumDetailsEntity.CourseInfo courseInfo;

    public MyOrderServiceListFragment() {
    }

    /**
     * The values are also stored in a Bundle so they survive when the system recreates the
     * fragment through the no-argument constructor. onCreateView reads them back from there.
     */
    public MyOrderServiceListFragment(String typeStr, int type) {
        this.typeStr = typeStr;
        this.type = type;
        Bundle args = new Bundle();
        args.putString("typeStr", typeStr);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            typeStr = getArguments().getString("typeStr");
            type = getArguments().getInt("type");
        }
        View inflate = inflater.inflate(R.layout.my_order_putong_list_fragment, container, false);
        // Binding has to come before initData, because initData uses mainRefresh and
        // smartRecyclerView straight away.
        ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    @Override
    public void initData() {
        fActivity = getActivity();
        initApi();
        serviceOrders = new ArrayList<>();
        initSmartRefresh(mainRefresh, true, true, false, new ClassicsHeader(fActivity), new ClassicsFooter(fActivity), R.color.line_background, R.color.line_background, R.color.tb_text_black);
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);

        try {
            // Maps type to the server status. For example, type 2 gives "2", while type 4 gives
            // "14", the code that the click handlers treat as awaiting evaluation.
            if (type == 1 || type == 2 || type == 3) {
                status = type + "";
            } else if (type == 4) {
                status = "14";
            }

            smartAdapter = new MyOrderServiceListAdapter(getActivity(), serviceOrders, typeStr, type);
            smartAdapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
            layoutManager.setScrollEnabled(true);
            smartRecyclerView.setLayoutManager(layoutManager);
            smartRecyclerView.setAdapter(smartAdapter);
            page = 1;
            // Passing "" means neither refresh indicator is finished once the response arrives.
            // Only the progress dialog is dismissed.
            getCourseOrderList("");
        } catch (Exception e) {

        }
    }


    //获取课程订单列表
    private void getCourseOrderList(final String loadType) {
        // loadType selects which indicator to stop when the response arrives: "refresh" stops the
        // header, "loadMore" stops the footer, and any other value stops neither.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Call<ResponseBody> courseOrderList = getGetApi().getCourseOrderList(body);
        Constants.callBackInit(getActivity(), courseOrderList, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String resultContent) {
                try {
                    Gson gson = new Gson();
                    serviceListBean = gson.fromJson(resultContent, ServiceListBean.class);
                    if (serviceListBean != null) {
                        smartRecyclerView.setVisibility(View.VISIBLE);
                        linear_null.setVisibility(View.GONE);
                        List<ServiceListBean.Orders> lists = serviceListBean.getOrderList();
                        // A non-empty page is appended. An empty page shows the empty state only
                        // when nothing has been loaded yet. Otherwise it just toasts that
                        // everything has loaded, for example when page 3 returns nothing after two
                        // full pages.
                        if (lists != null && lists.size() > 0) {
                            serviceOrders.addAll(lists);
                            smartAdapter.notifyDataSetChanged();
                        } else {
                            if (serviceOrders != null && serviceOrders.size() == 0) {
                                linear_null_image.setImageResource(R.drawable.empty);
                                linear_null_text.setText("暂无数据");
                                smartRecyclerView.setVisibility(View.GONE);
                                linear_null.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs outside the try block, so the indicator is stopped even if parsing or
                // updating the views throws.
                if (loadType.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (loadType.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String resultContent) {
                // On failure the whole list is hidden behind the network-error view, even when
                // earlier pages are already loaded.
                smartRecyclerView.setVisibility(View.GONE);
                linear_null.setVisibility(View.VISIBLE);
                linear_null_image.setImageResource(R.drawable.network_error);
                linear_null_text.setText("网络错误");
                if (loadType.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (loadType.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }
                dismissProgressDialog();
            }
        });
    }


    /**
     * Builds a request body such as {"status":"2","pageIndex":1,"token":…}. A JSONException is
     * rethrown unchecked.
     */
    private JSONObject initResult1() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", status);
            jsonObject.put("pageIndex", page);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }


    @Override
    public void lazy() {

    }

    /**
     * In each callback, position indexes into serviceOrders and orderStatus is the status code the
     * adapter reports for that row.
     */
    MyOrderServiceListAdapter.OnRecyclerItemClickListener clickListener = new MyOrderServiceListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, int orderStatus) {
            Intent intent = new Intent(getActivity(), MyOrderServiceDetailsActivity.class);
            intent.putExtra("orderId", serviceOrders.get(position).getOrder_id());
            intent.putExtra("orderSn", serviceOrders.get(position).getOrder_sn());
            // The numeric status picks the "type" extra for the details screen. Codes not listed,
            // such as 8, open it with no "type" extra.
            switch (orderStatus) {
                //已取消
                case 7:
                    intent.putExtra("type", "quxiao");
                    break;
                //未付款
                case 1:
                    intent.putExtra("type", "fukuan");
                    break;
                //已付款
                case 2:
                    intent.putExtra("type", "kaike");
                    break;
                //开课中
                case 3:
                case 4:
                    intent.putExtra("type", "kaikezhong");
                    break;
                //已完成
                case 5:
                    intent.putExtra("type", "wancheng");
                    break;
                //退款中
                case 6:
                    intent.putExtra("type", "tuikuan");
                    break;
                //已退款
                case 9:
                    intent.putExtra("type", "tuikuancg");
                    break;
                //评价
                case 14:
                    intent.putExtra("type", "pingjia");
                    break;
            }

            // Request code 1000 is used. A child that returns result code 1001 triggers a reload
            // in onActivityResult.
            startActivityForResult(intent, 1000);
        }

        @Override
        public void onLabsClick(int position, int orderStatus) {
            // Only cancelled (7) and refunded (9) orders react to the label click. They ask for
            // confirmation before deleting. Every other status does nothing.
            switch (orderStatus) {
                //未付款
                case 1:
                //已付款
                case 2:
                //开课中
                case 3:
                case 4:
                //已完成
                case 5:
                    break;
                //已取消
                case 7:
                //已退款
                case 9:
                    View mMyView = getActivity().getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                    mMyDialog = new MyDialogRemind(getActivity(), 0, 0, mMyView, R.style.DialogTheme, "确定要删除当前订单吗？", new CallBackOkCancel() {
                        @Override
                        public void getOkCancel(boolean b) {
                            // b is true only on confirmation. The dialog is dismissed in either
                            // case.
                            if (b) {
                                getOrderDelete(position);
                            }
                            mMyDialog.dismiss();
                        }
                    });
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
                    break;
            }
        }

        @Override
        public void onPayClick(int position, int orderStatus) {
            // intent stays null for statuses that launch nothing, or that start an activity
            // without expecting a result.
            Intent intent = null;
            switch (orderStatus) {
                //未付款
                case 1:
                    courseInfo = new CurriculumDetailsEntity.CourseInfo();
                    intent = new Intent(getActivity(), PayActivity.class);
                    intent.putExtra("orderSn", serviceOrders.get(position).getOrder_sn());
                    intent.putExtra("orderMon", serviceOrders.get(position).getTotal());
                    intent.putExtra("type", "course");
                    // A remaining time of 0 is replaced by 30 minutes in milliseconds (30*60*1000
                    // = 1,800,000).
                    Applica.remainingTime = serviceOrders.get(position).getRemainingTime() == 0 ? 30 * 60 * 1000L : serviceOrders.get(position).getRemainingTime();
                    break;
                //已付款
                case 2:
                    //开课中
                case 3:
                case 4:
                    break;
                //已完成
                case 5:
                    //已取消
                case 7:
                    // Finished or cancelled orders open HealthServiceActivity and close the host
                    // activity, so no result comes back to this fragment.
                    startActivity(new Intent(getActivity(), HealthServiceActivity.class));
                    getActivity().finish();
                    break;
                //评价
                case 14:
                    intent = new Intent(getActivity(), CourseEvaluateActivity.class);
                    intent.putExtra("order_sn", serviceOrders.get(position).getOrder_sn());
                    // Reads the first course of the order, so this branch needs a non-empty course
                    // list.
                    intent.putExtra("courseId", serviceOrders.get(position).getCourseList().get(0).getCourse_id());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CourseList", (Serializable) serviceOrders.get(position).getCourseList());
                    intent.putExtras(bundle);
                    break;
            }
            if (intent != null) {
                startActivityForResult(intent, 1000);
            }
        }


    };


    /**
     * Deletes the order at position. On success it toasts the server message and reloads from page
     * 1. On failure it only dismisses the progress dialog, and the list is left as it was.
     */
    private void getOrderDelete(final int position) {
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultDelete(position).toString());
        Call<ResponseBody> orderDelete = getGetApi().getOrderDelete(body);
        Constants.callBackInit(getActivity(), orderDelete, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String resultContent) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    page = 1;
                    serviceOrders.clear();
                    getCourseOrderList("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String resultContent) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Reads the order number at position, so it must run before serviceOrders is cleared or
     * changed.
     */
    private JSONObject initResultDelete(int position) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderSn", serviceOrders.get(position).getOrder_sn());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before the request is sent, so the new first page replaces the old
        // rows instead of being appended after them.
        page = 1;
        serviceOrders.clear();
        getCourseOrderList("refresh");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, so the request asks for the next page.
        page = page + 1;
        getCourseOrderList("loadMore");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1001 is checked first and triggers a reload from page 1. Only when it is
        // absent does request code 11111 close the host activity.
        if (resultCode == 1001) {
            page = 1;
            serviceOrders.clear();
            getCourseOrderList("");
        } else if (requestCode == 11111) {
            getActivity().finish();
        }
    }

}

/*
 * Shows one status tab of the user's customization orders as a paged list with pull-to-refresh and
 * load-more. onCreateView restores the tab code from the arguments, binds the views and calls
 * initData, which maps the code to a server status filter, wires the adapter and fetches page 1.
 * getMyOrder posts the status, page and token as JSON and appends the returned customizations to
 * serviceOrders, or shows the empty view or an all-loaded toast when nothing comes back. Adapter
 * buttons open detail, pay, logistics or review screens, or send cancel, delete, remind and
 * confirm requests. Successful cancel, delete and confirm replies, and every activity result,
 * clear the list and reload from page 1.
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
import com.quaderix.zjyxC.Bean.CustomizedOrderBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.SettingPayPasswordNewActivity;
import com.quaderix.zjyxC.adapter.MyOrderCustomListAdapter;
import com.quaderix.zjyxC.diaglog.KeyboardDialog;
import com.quaderix.zjyxC.diaglog.MyDialogPass;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.packagePay.CustomizedPayActivity;
import com.quaderix.zjyxC.packagePay.CustomizedTailPayActivity;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 我的定制列表页面
 */
public class MyOrderCustomizationListFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView; package-private so the generated ViewBinder in
     * the same package can set them.
     */
    RecyclerView smartRecyclerView;
    SmartRefreshLayout mainRefresh;

    /**
     * Empty-state view, made visible when a reply has no customizations while the list is still
     * empty; its image and text are set at that moment.
     */
    LinearLayout linear_null;
    ImageView linear_null_image;
    TextView linear_null_text;

    /**
     * Tab label and numeric tab code, passed on to the adapter; set by the two-argument
     * constructor and read again from the arguments in onCreateView, because a fragment rebuilt by
     * the system goes through the empty constructor.
     */
    private String typeStr;
    private int type;
    /**
     * Status filter sent with every list request, derived from type in initData; it stays the
     * empty string for type 0 and for any code outside 0 to 4.
     */
    private String status = "";


    /**
     * Held in fields so the callbacks given to these dialogs can dismiss the same instance.
     */
    private MyDialogPass dialogPass;
    private KeyboardDialog keyboardDialog;

    /**
     * Used when the system recreates the fragment; the tab values then come only from the
     * arguments bundle.
     */
    public MyOrderCustomizationListFragment() {
    }

    /**
     * Stores the values directly and also in the arguments, so onCreateView finds them again after
     * re-creation.
     */
    public MyOrderCustomizationListFragment(String typeStr, int type) {
        this.typeStr = typeStr;
        this.type = type;
        Bundle args = new Bundle();
        args.putString("typeStr", typeStr);
        args.putInt("type", type);
        setArguments(args);
    }


    private MyOrderCustomListAdapter smartAdapter;
    /**
     * List shown by the adapter; list replies are appended to it, and every reload path clears it
     * and sets page to 1 first, so rows from earlier pages are not repeated.
     */
    private List<CustomizedOrderBean.CustomizationsBean> serviceOrders;
    /**
     * Last parsed list reply; only its customizations are used.
     */
    private CustomizedOrderBean mCustomizedOrderBean;
    /**
     * Receives the adapter's callbacks; in each one, position indexes serviceOrders and type is
     * the adapter's action code, which shadows the fragment's type field.
     */
    MyOrderCustomListAdapter.OnRecyclerItemClickListener clickListener = new MyOrderCustomListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, int type) {
            //跳转到定制详情
            Intent intent = new Intent(getActivity(), MyOrderCustomDetailsActivity.class);
            intent.putExtra("orderSn", serviceOrders.get(position).getCustomization().getOrderSn());

            switch (type) {
                case 1:

                    break;
            }

            switch (type) {
                case 14:

                    break;
            }
            // Request code 1000 means that returning from the detail screen reaches
            // onActivityResult, which reloads the whole list.
            startActivityForResult(intent, 1000);
        }

        @Override
        public void onLabsClick(int position, int type) {

            // A fresh layout is inflated on every label click and handed to MyDialogRemind as its
            // content.
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.my_dialog_remind, null);

            // Only the logistics case sets this; the other cases act through dialogs or requests
            // and leave it null, so no screen is started for them.
            Intent intentCustom = null;
            switch (type) {
                case 1:
                    //取消定制
                    mMyDialog = new MyDialogRemind(getActivity(), 0, 0
                            , view, R.style.DialogTheme, "确定要取消当前定制订单吗？", new CallBackOkCancel() {
                        @Override
                        public void getOkCancel(boolean isDelete) {
                            if (isDelete) {
                                // The order number is read from serviceOrders when OK is pressed,
                                // not when the dialog was opened.
                                getCancelCustomization(serviceOrders.get(position).getCustomization().getOrderSn());
                                mMyDialog.dismiss();
                            } else {
                                mMyDialog.dismiss();
                            }
                        }
                    });
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
                    break;
                // The reminder is sent at once, without a confirmation dialog; success only shows
                // a toast and does not reload the list.
                case 4:
                    //提醒发货
                    getcustomRemindDeliver(serviceOrders.get(position).getCustomization().getOrderSn());
                    break;
                case 5:
                    //查看物流
                    intentCustom = new Intent(getActivity(), ExamineCustomLogisticsActivity.class);
                    intentCustom.putExtra("orderSn", serviceOrders.get(position).getCustomization().getOrderSn());
                    Bundle bundlePro = new Bundle();
                    // The order is passed as a Serializable extra, so its type must implement
                    // Serializable.
                    bundlePro.putSerializable("orderListBeans", serviceOrders.get(position).getOrder());
                    intentCustom.putExtras(bundlePro);
                    break;
                case 7:

                    // Code 7 has two meanings: a reviewed entry offers deletion, any other entry
                    // offers a call to the service phone.
                    if (serviceOrders.get(position).isReviewed()) {
                        //删除订单
                        mMyDialog = new MyDialogRemind(getActivity(), 0, 0, view, R.style.DialogTheme, "确定要删除当前订单吗？", new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean isDelete) {
                                if (isDelete) {
                                    getdeleteOrder(serviceOrders.get(position).getCustomization().getOrderSn());
                                    mMyDialog.dismiss();
                                } else {
                                    mMyDialog.dismiss();
                                }
                            }
                        });
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                    } else {
                        //联系商家 拨打电话
                        if (serviceOrders.get(position) != null) {
                            // The call dialog appears only for an existing entry whose service
                            // phone TextUtilNull.hasText accepts; otherwise the click does
                            // nothing.
                            if (TextUtilNull.hasText(serviceOrders.get(position).getServicePhone())) {
                                mMyDialog = new MyDialogRemind(getActivity(), 0, 0, view, R.style.DialogTheme, "确定拨打？", serviceOrders.get(position).getServicePhone(), new CallBackOkCancel() {
                                    @Override
                                    public void getOkCancel(boolean isDelete) {
                                        if (isDelete) {
                                            // OK places the call through Constants.callPhone with
                                            // the same number shown in the dialog.
                                            Constants.callPhone(getActivity(), serviceOrders.get(position).getServicePhone());
                                        } else {
                                            mMyDialog.dismiss();
                                        }
                                    }
                                });
                                mMyDialog.setCancelable(true);
                                mMyDialog.show();
                            }
                        }
                    }
                    break;
                case 8:
                    //删除订单
                    mMyDialog = new MyDialogRemind(getActivity(), 0, 0
                            , view, R.style.DialogTheme, "确定要删除当前订单吗？", new CallBackOkCancel() {
                        @Override
                        public void getOkCancel(boolean isDelete) {
                            if (isDelete) {
                                getdeleteOrder(serviceOrders.get(position).getCustomization().getOrderSn());
                                mMyDialog.dismiss();
                            } else {
                                mMyDialog.dismiss();
                            }
                        }
                    });
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();
                    break;
            }

            if (intentCustom != null) {
                startActivityForResult(intentCustom, 1000);
            }

        }

        // Routes payment buttons by action code: 1 opens CustomizedPayActivity with the payment
        // money, 3 the tail-payment screen with the order total, 5 confirms with the pay password
        // and 7 opens the review screen.
        @Override
        public void onPayClick(int position, int type) {
            Intent intent = null;
            switch (type) {
                case 1:
                    intent = new Intent(getActivity(), CustomizedPayActivity.class);
                    intent.putExtra("orderSn", serviceOrders.get(position).getCustomization().getOrderSn());
                    intent.putExtra("type", "customizationdetails");
                    // The amount goes through its string form and is parsed back to a float for
                    // the orderMon extra; for example, a payment money of 99.5 is sent as 99.5f.
                    intent.putExtra("orderMon", Float.parseFloat(serviceOrders.get(position).getCustomization().getPaymentMoney() + ""));
                    break;
                case 3:
                    //付尾款
                    Intent intentTail = new Intent(getActivity(), CustomizedTailPayActivity.class);
                    intentTail.putExtra("orderSn", serviceOrders.get(position).getCustomization().getOrderSn());
                    intentTail.putExtra("type", "tailmoney");
                    intentTail.putExtra("orderMon", Float.parseFloat(serviceOrders.get(position).getOrder().getTotal() + ""));
                    // This case starts its own screen instead of setting intent, so the shared
                    // start at the end sees null and launches nothing more.
                    startActivityForResult(intentTail, 1000);
                    break;
                case 5:
                    //已设置支付密码则输入密码确认，否则提示去设置支付密码
                    if (MyApplicationMain.getInstance().getIsSetSafeCode()) {
                        keyboardDialog = new KeyboardDialog(getActivity(), 1000, new KeyboardDialog.CallBackClickListener() {
                            @Override
                            public void onItemClick(String safeCode) {
                                // The code typed into the keyboard dialog is sent with the order
                                // number to getConfirm.
                                getConfirm(serviceOrders.get(position).getCustomization().getOrderSn(), safeCode);
                            }
                        });
                        keyboardDialog.show();
                    } else {
                        dialogPass = new MyDialogPass(getActivity(), R.style.DialogTheme, new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean isOk) {
                                // isOk is not checked: either choice closes the dialog and opens
                                // pay-password setup, which is started without a result, so no
                                // reload follows it.
                                dialogPass.dismiss();
                                startActivity(new Intent(getActivity(), SettingPayPasswordNewActivity.class));
                            }
                        });
                        dialogPass.setCancelable(true);
                        dialogPass.show();
                    }
                    break;
                case 7:
                    //跳转到定制评价
                    intent = new Intent(getActivity(), CustomEvaluateActivity.class);
                    intent.putExtra("order_sn", serviceOrders.get(position).getCustomization().getOrderSn());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("products", serviceOrders.get(position).getOrder());
                    intent.putExtras(bundle);
                    break;
            }
            // Cases 1 and 7 reach this start; case 3 has already started its screen and case 5
            // works through dialogs.
            if (intent != null) {
                startActivityForResult(intent, 1000);
            }

        }
    };

    /**
     * One field is shared by every confirmation dialog; each new dialog replaces it, and the
     * callbacks dismiss whatever it holds when pressed.
     */
    private MyDialogRemind mMyDialog;


    /**
     * 1-based page index sent as pageIndex; reset to 1 by every reload path and raised only by
     * onLoadMore.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments override the fields, which covers re-creation through the empty
        // constructor.
        if (getArguments() != null) {
            typeStr = getArguments().getString("typeStr");
            type = getArguments().getInt("type");
        }
        View view = inflater.inflate(R.layout.my_order_putong_list_fragment, container, false);
        // Binding has to happen before initData, which uses mainRefresh and smartRecyclerView
        // right away.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }


    @Override
    public void lazy() {
    }

    @Override
    public void initData() {
        // fActivity comes from BaseFragment and is passed to the header and footer built next.
        fActivity = getActivity();
        initApi();
        serviceOrders = new ArrayList<>();
        // The BaseFragment helper sets up mainRefresh with a classic header and footer and the
        // given colours.
        initSmartRefresh(mainRefresh, true, true
                , false, new ClassicsHeader(fActivity), new ClassicsFooter(fActivity)
                , R.color.line_background, R.color.line_background
                , R.color.tb_text_black);

        // The list content moves along with the header and footer while they are dragged.
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        try {

            //根据传递过来的类型确定列表的订单状态
            if (this.type == 1) {
                // Worked mapping: type 1 gives "1" from the number itself, type 2 gives "4", type
                // 3 gives "5", type 4 gives "7", and type 0 sends an empty status.
                status = type + "";
            } else if (this.type == 0) {
                status = "";
            } else if (this.type == 2) {
                status = "4";
            } else if (this.type == 3) {
                status = "5";
            } else if (this.type == 4) {
                status = "7";
            }
            // The adapter gets the same tab label and code, plus the list it displays.
            smartAdapter = new MyOrderCustomListAdapter(getActivity(), serviceOrders, this.typeStr, this.type);

            //设置点击事件
            smartAdapter.setRecyclerItemClickListener(clickListener);

            MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
            manager.setScrollEnabled(true);
            smartRecyclerView.setLayoutManager(manager);
            smartRecyclerView.setAdapter(smartAdapter);
            // The first load uses the empty mode, so afterwards only the progress dialog is
            // dismissed and no refresh or load-more indicator is finished.
            getMyOrder("");
        } catch (Exception e) {

        }


    }


    //我的定制的列表
    private void getMyOrder(String type) {
        // The parameter is the finish mode ("refresh", "loadMore" or "") and shadows the type
        // field; the request body takes status and page from fields, so callers set page before
        // calling.
        showProgressDialog("");

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody bodys = RequestBody.create(JSON, this.initResult1().toString());


        Call<ResponseBody> myOrder = getGetApi().getMyOrder(bodys);
        Constants.callBackInit(getActivity(), myOrder, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String object) {

                try {
                    System.out.println("我的订单界面的数据 ----------- " + object);
                    // The body string is parsed as CustomizedOrderBean; a parse error falls into
                    // the catch below, and the indicator and progress dialog are still closed
                    // after it.
                    mCustomizedOrderBean = new Gson().fromJson(object, CustomizedOrderBean.class);
                    if (mCustomizedOrderBean != null) {
                        List<CustomizedOrderBean.CustomizationsBean> customizations = mCustomizedOrderBean.getCustomizations();
                        if (customizations != null && customizations.size() > 0) {
                            // Replies are appended rather than replacing the list, so load-more
                            // pages add up; for example, page 1 with 10 items and then page 2 with
                            // 10 gives 20 rows.
                            serviceOrders.addAll(customizations);
                            smartAdapter.notifyDataSetChanged();
                        } else {
                            // An empty reply means either no orders at all (list still empty, show
                            // the empty view) or a page past the last one (show the all-loaded
                            // toast).
                            if (serviceOrders != null && serviceOrders.size() == 0) {
                                linear_null_image.setImageResource(R.drawable.empty);
                                linear_null_text.setText("暂无数据");
                                linear_null.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Closes the indicator that started this call; the empty mode matches neither
                // branch.
                if (type.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (type.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }

                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure adds nothing to the list but still ends the indicator and the progress
                // dialog.
                if (type.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (type.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Body of the list request: status, page and token. A JSONException from put is rethrown
     * unchecked, the same way as in the other body builders.
     */
    private JSONObject initResult1() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("status", status);
            object.put("pageIndex", page);
            object.put("token", MyApplicationMain.getInstance().getToken());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }


    private void getConfirm(String orderSn, String safeCode) {
        showProgressDialog("");

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody bodys = RequestBody.create(JSON, this.initConfirm(orderSn, safeCode).toString());
        Call<ResponseBody> confirm = getGetApi().getConfirm(bodys);
        Constants.callBackInit(getActivity(), confirm, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String object) {

                System.out.println("商品详情页面得到的接口 ----------- " + object);

                // A successful confirmation reloads from page 1 in refresh mode.
                page = 1;
                serviceOrders.clear();
                getMyOrder("refresh");

                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the list is left unchanged.
                dismissProgressDialog();
            }
        });

    }

    /**
     * Body of the confirm request: token, order number and the entered pay password.
     */
    private JSONObject initConfirm(String orderSn, String safeCode) {

        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("orderSn", orderSn);
            object.put("safeCode", safeCode);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }


    private void getcustomRemindDeliver(String orderSn) {
        showProgressDialog("");

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody bodys = RequestBody.create(JSON, this.initResultRemindDeliver(orderSn).toString());
        Call<ResponseBody> call = getGetApi().getcustomRemindDeliver(bodys);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String object) {

                try {
                    System.out.println("提醒发货 ----------- " + code);
                    ToastUtils.INSTANCE.showToastBottom("已提醒发货");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Body of the delivery reminder: token and order number only.
     */
    private JSONObject initResultRemindDeliver(String orderSn) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("orderSn", orderSn);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }

    //取消定制
    private void getCancelCustomization(String orderSn) {
        // The cancel request body is built by initResultCancel from the token and order number.
        showProgressDialog("");

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody bodys = RequestBody.create(JSON, this.initResultCancel(orderSn).toString());

        Call<ResponseBody> call = getGetApi().getCancelCustomization(bodys);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String object) {
                try {
                    System.out.println("取消定制 ----------- " + object);
                    // Resetting page to 1 and clearing the list make the reload replace every row
                    // instead of appending to them.
                    page = 1;
                    serviceOrders.clear();
                    getMyOrder("refresh");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Token and order number body for cancellation, built the same way as the reminder body.
     */
    private JSONObject initResultCancel(String orderSn) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("orderSn", orderSn);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }


    //删除定制订单
    private void getdeleteOrder(String orderSn) {
        // The delete request body is built by initResultdelete from the token and order number.
        showProgressDialog("");

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody bodys = RequestBody.create(JSON, this.initResultdelete(orderSn).toString());

        Call<ResponseBody> call = getGetApi().getdeleteOrder(bodys);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String object) {
                try {
                    System.out.println("删除定制订单 ----------- " + object);
                    // A successful deletion reloads from page 1, so the deleted order's row is
                    // rebuilt from the new reply.
                    page = 1;
                    serviceOrders.clear();
                    getMyOrder("refresh");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Token and order number body for deletion.
     */
    private JSONObject initResultdelete(String orderSn) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("orderSn", orderSn);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down starts over: page 1, an empty list, then a request in refresh mode.
        page = 1;
        serviceOrders.clear();
        getMyOrder("refresh");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; for example, after page 2 the next load asks for
        // pageIndex 3.
        page++;
        getMyOrder("loadMore");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 in the empty mode for any request and result code, including a
        // return where the other screen was just closed.
        super.onActivityResult(requestCode, resultCode, data);
        page = 1;
        serviceOrders.clear();
        getMyOrder("");
    }
}

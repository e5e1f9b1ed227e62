/*
 * Lists the user's refund orders and opens a details screen for a tapped one. onCreateView
 * restores the type string from the arguments and inflates and binds the layout. initData then
 * builds a fresh empty list, hands it to the adapter with the item click listener, and requests
 * page 1 of returning orders. The response callback appends the parsed entries to that shared
 * list, and the click listener reads back from it by position to get the return ID.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.RefundBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.MyOrderRefundListAdapter;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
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
 * 退款sublist页面
 */
public class MyOrderRefundListFragment extends BaseFragment {

    RecyclerView smartRecyclerView;
    private MyOrderRefundListAdapter smartAdapter;

    private String typeStr;

    /**
     * No-argument constructor lets the framework recreate the fragment; typeStr then comes back
     * from the saved arguments.
     */
    public MyOrderRefundListFragment() {
    }

    /**
     * The type is stored both in the field and in the arguments bundle, so a recreated instance
     * still sees it once onCreateView reads the bundle.
     */
    public MyOrderRefundListFragment(String type) {
        typeStr = type;
        Bundle args = new Bundle();
        args.putString("typeStr", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            typeStr = getArguments().getString("typeStr");
        }
        View smartView = inflater.inflate(R.layout.my_order_putong_list_fragment, container, false);
        ButterKnife.bind(this, smartView);
        initData();
        return smartView;
    }

    @Override
    public void initData() {
        fActivity = getActivity();
        initApi();
        // A new list each time, so a re-created view starts empty instead of repeating earlier
        // entries.
        refundBeans = new ArrayList<>();
        try {
            smartAdapter = new MyOrderRefundListAdapter(getActivity(), refundBeans, typeStr);
            smartAdapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
            manager.setScrollEnabled(true);
            smartRecyclerView.setLayoutManager(manager);
            smartRecyclerView.setAdapter(smartAdapter);

            getReturningOrderList();

        } catch (Exception e) {

        }
    }

    MyOrderRefundListAdapter.OnRecyclerItemClickListener clickListener = new MyOrderRefundListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int type, int status) {
            if (status == 7) {
                startActivity(new Intent(getActivity(), MyOrderRefundDetailsActivity.class).putExtra("return_id", refundBeans.get(type).getReturn_id()));
            } else {
                Intent intent = new Intent(getActivity(), MyOrderSaleDetailsActivity.class);
                intent.putExtra("return_id", refundBeans.get(type).getReturn_id());
                startActivity(intent);
            }
        }
    };

    private List<RefundBean> refundBeans;

    private void getReturningOrderList() {

        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Call<ResponseBody> getReturningOrderList = getGetApi().getReturningOrderList(requestBody);
        Constants.callBackInit(getActivity(), getReturningOrderList, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String response) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    // A reply without a returns field makes getString throw, which lands in the
                    // catch below and leaves the list unchanged.
                    JSONObject object = new JSONObject(response);
                    String returns = object.getString("returns");
                    List<RefundBean> store = new Gson().fromJson(returns, new TypeToken<List<RefundBean>>() {
                    }.getType());
                    // An empty or null result with nothing loaded yet shows a no-data toast; with
                    // entries already present it reports that everything is loaded.
                    if (store != null && store.size() > 0) {
                        refundBeans.addAll(store);
                        smartAdapter.notifyDataSetChanged();
                    } else {
                        if (refundBeans.size() == 0) {
                            ToastUtils.INSTANCE.showToastBottom("暂无数据");
                        } else {
                            ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String response) {
                ToastUtils.INSTANCE.showToastBottom(msg);
                dismissProgressDialog();
            }
        });
    }

    private JSONObject initResult1() {
        try {
            JSONObject result = new JSONObject();
            // Always page 1 with an empty status filter, so each load asks for the same first page
            // regardless of typeStr.
            result.put("pageIndex", 1);
            result.put("token", MyApplicationMain.getInstance().getToken());
            result.put("status", "");
            return result;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


}

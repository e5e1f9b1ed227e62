/*
 * Shows the after-sale order list as a paged RecyclerView inside a pull-to-refresh layout.
 * initData wires the adapter over refundBeans and loads the first page. onRefresh resets page and
 * clears the list, onLoadMore bumps page, and both call getReturningOrderList, whose request body
 * initResult1 builds from the current page. Each response appends parsed items and notifies the
 * adapter, and the type string decides which refresh-layout animation is finished. Tapping a row
 * opens one of two detail screens, and a returning result code of 1001 reloads from the first
 * page.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbAdapter.PageFragmentAdapter;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.RefundBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.MyOrderRefundListAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderAfterSaleActivity extends MyBaseTitleActivity implements OnTabSelectListener {

    CommonTabLayout mainBottomLayout;
    ViewPager viewPager;
    private ArrayList<CustomTabEntity> bottomEntity = new ArrayList<>();
    private ArrayList<String> bottomTexts = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyOrderRefundListFragment mainFragment01;
    private PageFragmentAdapter pagerAdapter;
    RecyclerView smartRecyclerView;
    /**
     * Accumulates every page loaded since the last reset. The click listener indexes it by adapter
     * position, so it must stay in step with the rows shown.
     */
    private List<RefundBean> refundBeans;
    private MyOrderRefundListAdapter smartAdapter;
    SmartRefreshLayout mainRefresh;

    /**
     * Key 7 opens the refund details screen with startActivity. Any other key opens the sale
     * details screen for a result with request code 1110. Both pass the tapped row's return_id.
     */
    MyOrderRefundListAdapter.OnRecyclerItemClickListener clickListener = new MyOrderRefundListAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position ,int key) {
            if (key==7){
                startActivity(new Intent(MyOrderAfterSaleActivity.this,MyOrderRefundDetailsActivity.class).putExtra("return_id",refundBeans.get(position).getReturn_id()));
            }else {
                startActivityForResult(new Intent(MyOrderAfterSaleActivity.this,MyOrderSaleDetailsActivity.class).putExtra("return_id",refundBeans.get(position).getReturn_id()),1110);
            }
        }
    };
    /**
     * One-based page index sent as pageIndex. It is changed before each request and restored by
     * onFailure when a load-more fails.
     */
    private int page=1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set and bound before super.onCreate, so the bound fields are ready
        // if the base class uses them during its own onCreate.
        setContentView(R.layout.my_order_after_sale_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("" ,R.mipmap.return_n ,R.color.tb_text_black ,R.color.tb_white ,R.style.toolbarTitleText ,0);
        setTitleCenter("售后/退换" ,R.color.tb_text_black ,R.dimen.x30);
        initSmartRefresh(mainRefresh ,true ,true ,false ,new ClassicsHeader(this) ,new ClassicsFooter(this) ,R.color.line_background ,R.color.line_background ,R.color.tb_text_black);
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        try {
            // The adapter is handed this list instance, and later responses append to it before
            // calling notifyDataSetChanged.
            refundBeans=new ArrayList<>();
            smartAdapter=new MyOrderRefundListAdapter(MyOrderAfterSaleActivity.this ,refundBeans ,"");
            smartAdapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
            linearLayoutManager.setScrollEnabled(true);
            smartRecyclerView.setLayoutManager(linearLayoutManager);
            smartRecyclerView.setAdapter(smartAdapter);
            // An empty type makes the handlers finish neither the refresh nor the load-more
            // animation; they only close the progress dialog.
            getReturningOrderList("");
        } catch (Exception e) {

        }
    }

    /**
     * type is "refresh", "loadMore" or empty, and it only selects which refresh-layout call ends
     * the request.
     */
    private void getReturningOrderList(final String type) {
        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(this, getGetApi().getReturningOrderList(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The returns field is read as a string and parsed again by Gson into
                    // RefundBean items. A missing field or bad JSON throws into the catch below.
                    String returnStr = jsonObject.getString("returns");
                    List<RefundBean> temp = new Gson().fromJson(returnStr, new TypeToken<List<RefundBean>>() {
                    }.getType());
                    // A non-empty page is appended. An empty or null page shows one toast while
                    // nothing is loaded yet and a different one once earlier pages exist, for
                    // example when page 3 comes back empty after two full pages.
                    if (temp!=null&&temp.size()>0) {
                        refundBeans.addAll(temp);
                        smartAdapter.notifyDataSetChanged();
                    }else {
                        if (refundBeans.size()==0){
                            ToastUtils.INSTANCE.showToastBottom("暂无数据");
                        }else {
                            ToastUtils.INSTANCE.showToastBottom("已经全部加载完毕");
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try block, so the animation ends and the dialog closes even
                // when parsing throws.
                if (type.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (type.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String en) {
                ToastUtils.INSTANCE.showToastBottom(code);
                if (type.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (type.equals("loadMore")) {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page. For example, page 2 fails, page goes back to 1, and the retry requests
                    // 2 again.
                    page--;
                    mainRefresh.finishLoadMore();
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the body from the current page and the application token, with status always sent
     * empty. A JSONException is rethrown unchecked.
     */
    private JSONObject initResult1() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageIndex" ,page);
            jsonObject.put("token" ,MyApplicationMain.getInstance().getToken());
            jsonObject.put("status" ,"");
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page and clearing the list before the request makes the response fill a fresh
        // list instead of adding to old rows.
        page=1;
        refundBeans.clear();
        getReturningOrderList("refresh");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment comes before the request because initResult1 reads page when it builds the
        // body.
        page++;
        getReturningOrderList("loadMore");
    }

    private void initFragment() {

    }

    private void initBottom() {
        bottomTexts.add("普通订单");
        bottomTexts.add("服务订单");
        for (int i = 0; i < bottomTexts.size(); i++) {
            int finalI = i;
            bottomEntity.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return bottomTexts.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        mainBottomLayout.setTabData(bottomEntity);
        mainBottomLayout.setOnTabSelectListener(this);

    }


    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        mainBottomLayout.setCurrentTab(position);
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode ,int resultCode ,@Nullable Intent data) {
        super.onActivityResult(requestCode ,resultCode ,data);
        // Only the result code is checked, not requestCode, so any screen returning 1001 reloads
        // the first page from scratch.
        if (resultCode==1001){
            page=1;
            refundBeans.clear();
            getReturningOrderList("");

        }
    }
}

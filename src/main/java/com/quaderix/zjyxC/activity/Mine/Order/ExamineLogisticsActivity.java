/*
 * Shows an order's products and their shipment tracking in a tabbed pager. initData reads the
 * order number, a method code and an order bean from the intent, and fills the product list. It
 * then posts the order number and session token as JSON to one of two endpoints, chosen by the
 * method code. The response becomes either a list of Logistics entries, with one page and tab for
 * each, or a single LogisticsPeisongBean shown on one page with the tab bar hidden.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.Logistics;
import com.quaderix.zjyxC.Bean.LogisticsPeisongBean;
import com.quaderix.zjyxC.Bean.OrderDetailsBean;
import com.quaderix.zjyxC.Bean.OrderListBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.adapter.ExamineLogisticsGoodsAdapter;
import com.quaderix.zjyxC.adapter.FragmentVPAdapter2;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.versionupate.util.GsonUtil;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamineLogisticsActivity extends MyBaseTitleActivity implements OnTabSelectListener {
    RecyclerView goods_recycler;
    TabLayout mainBottomLayout;
    ViewPager viewPager;
    /**
     * Tab titles, kept at the same indexes as fragments and handed to the pager adapter together
     * with them.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<Logistics> logistics;
    private String orderSn;
    private ExamineLogisticsGoodsAdapter adapter;
    private OrderDetailsBean orderDetailsBean;
    private OrderListBean.Orders orders;
    /**
     * Intent value that defaults to 0. A value of 1 or 3 loads delivery history, any other value
     * loads logistics, and the value is passed to every page fragment.
     */
    private int method;
    private LogisticsPeisongBean peisongBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the fields are
        // already assigned while super.onCreate runs.
        setContentView(R.layout.examine_logistics_activity);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

    }


    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText,
                SystemBarUtil.INSTANCE.getStatusBarHeight(this));
        setTitleCenter("查看物流", R.color.tb_text_black, R.dimen.x30);

        // Any exception while reading extras or starting a request is printed and swallowed, and
        // the screen keeps whatever was set up before it.
        try {
            orderSn = getIntent().getStringExtra("orderSn");
            method = getIntent().getIntExtra("method", 0);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                orderDetailsBean = (OrderDetailsBean) bundle.getSerializable("orderDetailsBean");
                orders = (OrderListBean.Orders) bundle.getSerializable("orderListBeans");
                // orderDetailsBean wins when both are present. If neither is present, adapter
                // stays null and the product list shows nothing.
                if (orderDetailsBean != null) {
                    adapter = new ExamineLogisticsGoodsAdapter(this, orderDetailsBean.getProducts());
                } else if (orders != null) {
                    adapter = new ExamineLogisticsGoodsAdapter(this, orders.getProducts());
                }
                MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
                linearLayoutManager.setScrollEnabled(true);
                goods_recycler.setLayoutManager(linearLayoutManager);
                goods_recycler.setAdapter(adapter);
            }
            // For example, method 3 calls getDliveryHistory, and method 0, the default when the
            // extra is absent, calls getLogistics.
            if (method == 1 || method == 3) {
                getDliveryHistory();
            } else {
                getLogistics();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getLogistics() {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initLogistics().toString());
        // On success the result is parsed as a list of Logistics and one tab is built per entry.
        // onFailure is empty, so a failed call leaves the pager without pages.
        Constants.callBackInit(this, getGetApi().getLogistics(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String message, String result) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(message);
                    // A parse error or a null list throws inside the try block and is only
                    // printed, so no pages are built.
                    logistics = (List) GsonUtil.jsonToBeanList(result, Logistics.class);
                    initBottom();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message, String result) {

            }
        });

    }

    private void getDliveryHistory() {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initLogistics().toString());
        Constants.callBackInit(this, getGetApi().getDliveryHistory(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String message, String result) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(message);
                    // Here the result is a single object rather than a list, so Gson maps it
                    // straight to one bean.
                    peisongBean = new Gson().fromJson(result, LogisticsPeisongBean.class);
                    initBottom2();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message, String result) {

            }
        });

    }


    private void initBottom() {

        // Titles are numbered from 1. With three entries the tabs read 物流信息1, 物流信息2 and 物流信息3, and
        // fragment i gets entry i.
        for (int i = 0; i < logistics.size(); i++) {
            titles.add("物流信息" + (i + 1));
            MyLogisticFragment fragment = new MyLogisticFragment(logistics.get(i), method);
            fragments.add(fragment);
        }

        FragmentVPAdapter2 adapter = new FragmentVPAdapter2(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter's titles, and the listener added
        // below also moves the pager to the tapped tab.
        mainBottomLayout.setupWithViewPager(viewPager);
        mainBottomLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The offscreen limit equals the number of pages, so every page is kept alive while the
        // user switches between tabs.
        viewPager.setOffscreenPageLimit(logistics.size());
        // The tab bar is shown only for two or more shipments. A single shipment shows just its
        // own page.
        if (logistics.size() > 1) {
            mainBottomLayout.setVisibility(View.VISIBLE);
        } else {
            mainBottomLayout.setVisibility(View.GONE);
        }
    }


    private void initBottom2() {
        // Only one page exists on this path, so the title carries no number and the tab bar is
        // always hidden.
        MyLogisticFragment fragment = new MyLogisticFragment(peisongBean, method);
        fragments.add(fragment);
        titles.add("物流信息");

        FragmentVPAdapter2 adapter = new FragmentVPAdapter2(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        mainBottomLayout.setupWithViewPager(viewPager);
        mainBottomLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setOffscreenPageLimit(1);
        mainBottomLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the request JSON shared by both endpoints from the order number and the current
     * session token. A null orderSn makes JSONObject leave that key out. A JSONException is
     * rethrown unchecked and ends up in initData's catch block.
     */
    private JSONObject initLogistics() {
        try {
            JSONObject json = new JSONObject();
            json.put("orderSn", orderSn);
            json.put("token", MyApplicationMain.getInstance().getToken());
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    public void onUClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // An exception thrown during the base class's teardown is printed instead of propagating.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback of the OnTabSelectListener interface: selecting a tab only moves the pager to that
     * position, and reselecting a tab does nothing.
     */
    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}

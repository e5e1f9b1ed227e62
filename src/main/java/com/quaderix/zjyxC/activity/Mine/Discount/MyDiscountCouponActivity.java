/*
 * Shows the user's coupon history, split into unused and expired tabs. getCouponHistorys fetches
 * both lists in one request, fills the shared couponsBeans list with whichever one biaoji selects,
 * and then builds the tab titles with counts through initTop; onTabSelect later swaps the
 * displayed list without another request. The button bound to onUClick opens
 * GetDiscountCouponActivity for a result. A 1001 result clears the lists, tabs and titles before
 * fetching again, because both loading and initTop append rather than replace.
 */
package com.quaderix.zjyxC.activity.Mine.Discount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CouponsBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.Stores.FindFoodInfoListActivity;
import com.quaderix.zjyxC.adapter.GetDiscountCouponAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDiscountCouponActivity extends MyBaseTitleActivity implements OnTabSelectListener {

    LinearLayout linear1;
    LinearLayout linear2;
    LinearLayout linear3;
    LinearLayout ll_root;
    LinearLayout linear4;
    CommonTabLayout mainBottomLayout;
    RecyclerView smartRecyclerView;
    /**
     * bottomEntity and bottomTexts grow on every initTop call, so they must be cleared before any
     * reload.
     */
    private ArrayList<CustomTabEntity> bottomEntity = new ArrayList<>();
    private ArrayList<String> bottomTexts = new ArrayList<>();
    private GetDiscountCouponAdapter couponAdapter;
    private List<CouponsBean> couponsBeans;
    /**
     * Holds the last fetched lists; each stays null until a response is parsed, and also whenever
     * Gson yields null for it.
     */
    private List<CouponsBean> unused;
    private List<CouponsBean> expired;
    /**
     * The selected tab, either "unused" or "expired"; it decides which list a fresh response puts
     * on screen.
     */
    private String biaoji = "unused";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding precedes super.onCreate, so ll_root, mainBottomLayout and the RecyclerView are
        // already set if the base class calls initData.
        setContentView(R.layout.my_discount_coupon_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        ll_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("优惠券", R.color.tb_text_black, R.dimen.x30);
        couponsBeans = new ArrayList<>();
        try {
            couponAdapter = new GetDiscountCouponAdapter(this, couponsBeans);
            couponAdapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
            linearLayoutManager.setScrollEnabled(true);
            smartRecyclerView.setLayoutManager(linearLayoutManager);
            smartRecyclerView.setAdapter(couponAdapter);
            getCouponHistorys();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    GetDiscountCouponAdapter.OnRecyclerItemClickListener clickListener = new GetDiscountCouponAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, String type) {
            // Fast repeated taps are dropped. Any accepted tap opens FindFoodInfoListActivity with
            // the same extra, regardless of which coupon or type was tapped.
            if (!Utils.isNotFastClick()) {
                return;
            }
            startActivity(new Intent(MyDiscountCouponActivity.this, FindFoodInfoListActivity.class).putExtra("TITLE", "onlin"));
        }
    };

    /**
     * A title includes the list size once that list is loaded, so three unused coupons give
     * "未使用(3)". The count is dropped when the list is null.
     */
    private void initTop() {
        if (unused != null) {
            bottomTexts.add("未使用(" + unused.size() + ")");
        } else {
            bottomTexts.add("未使用");
        }
        if (expired != null) {
            bottomTexts.add("已过期(" + expired.size() + ")");
        } else {
            bottomTexts.add("已过期");
        }

        // Exactly two tabs are created. Each entity reads bottomTexts.get(j) when asked, so title
        // j matches tab position j, and 0 is returned for both icons.
        for (int i = 0; i < 2; i++) {
            final int j = i;
            bottomEntity.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return bottomTexts.get(j);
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
        // The listener is registered here, so tab taps do nothing until the first successful load
        // reaches initTop.
        mainBottomLayout.setTabData(bottomEntity);
        mainBottomLayout.setOnTabSelectListener(this);

    }

    private void getCouponHistorys() {
        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initCoupon().toString());
        Constants.callBackInit(this, getGetApi().getCouponHistorys(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String code) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    // The code argument holds a JSON object whose "expired" and "unused" members
                    // are coupon arrays. A missing member throws, which skips the display and
                    // initTop, but the dialog still closes.
                    JSONObject jsonObject = new JSONObject(code);
                    expired = new Gson().fromJson(jsonObject.getString("expired"), new TypeToken<List<CouponsBean>>() {
                    }.getType());
                    unused = new Gson().fromJson(new JSONObject(code).getString("unused"), new TypeToken<List<CouponsBean>>() {
                    }.getType());
                    // Only the selected tab's list is copied into couponsBeans; both lists stay in
                    // fields for onTabSelect.
                    if (biaoji.equals("unused")) {
                        if (unused != null) {
                            couponsBeans.addAll(unused);
                            couponAdapter.setTypeStr("unused");
                            couponAdapter.notifyDataSetChanged();
                        } else {
                            // When unused is null, a toast is shown instead and nothing is added.
                            ToastUtils.INSTANCE.showToastBottom("请先领取优惠券");
                        }
                    } else {
                        if (expired != null) {
                            couponsBeans.addAll(expired);
                            couponAdapter.setTypeStr("expired");
                            couponAdapter.notifyDataSetChanged();
                        }
                    }

                    initTop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String failMeg, String code) {
                dismissProgressDialog();
            }
        });
    }

    private JSONObject initCoupon() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @Override
    public void onTabSelect(int position) {
        // Position 0 is the unused tab and any other position is the expired tab. The list is
        // cleared first so the two never mix, and a null list leaves the view empty.
        if (position == 0) {
            couponsBeans.clear();
            biaoji = "unused";
            if (unused != null) {
                couponsBeans.addAll(unused);
            }
            couponAdapter.setTypeStr("unused");
            couponAdapter.notifyDataSetChanged();
        } else {
            couponsBeans.clear();
            biaoji = "expired";
            if (expired != null) {
                couponsBeans.addAll(expired);
            }
            couponAdapter.setTypeStr("expired");
            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    public void onUClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.liji_baoming:
                intent = new Intent(this, GetDiscountCouponActivity.class);
                break;
        }
        // Request code 1000 is not checked on return; onActivityResult reacts to result code 1001
        // alone.
        startActivityForResult(intent, 1000);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is set by GetDiscountCouponActivity once a claim was attempted. Clearing the tabs,
        // titles and list first stops the reload from appending to the old contents.
        if (resultCode == 1001) {
            bottomEntity.clear();
            couponsBeans.clear();
            // Tells the adapter at once that its list is now empty, so the view does not keep
            // showing removed rows while the request runs.
            couponAdapter.notifyDataSetChanged();
            bottomTexts.clear();
            getCouponHistorys();
        }

    }
}

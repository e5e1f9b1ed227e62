/*
 * Shows the coupons available to claim. initData wires a RecyclerView to an adapter over the
 * shared couponsBeans list and requests that list once, and tapping an item posts a claim for that
 * coupon. Both network calls send a JSON body holding the user's token, show a progress dialog,
 * and dismiss it in the success and failure callbacks alike. The isOperation flag, set by any
 * claim, decides whether leaving the screen reports result code 1001, which
 * MyDiscountCouponActivity uses to reload its coupon history.
 */
package com.quaderix.zjyxC.activity.Mine.Discount;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CouponsBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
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

public class GetDiscountCouponActivity extends MyBaseTitleActivity {

    LinearLayout linear1;
    LinearLayout linear2;
    LinearLayout linear3;
    LinearLayout ll_root;
    RecyclerView smartRecyclerView;
    private GetDiscountCouponAdapter couponAdapter;
    private List<CouponsBean> couponsBeans;
    /**
     * Becomes true as soon as any claim request is sent, before its outcome is known, and is never
     * reset; it is read only when the screen closes.
     */
    private boolean isOperation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the fields are already set if the base class
        // reaches initData from there.
        setContentView(R.layout.get_discount_coupon_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("领券中心", R.color.tb_text_black, R.dimen.x30);
        // Top padding equal to the status-bar height keeps the content below the status bar.
        ll_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
        couponsBeans = new ArrayList<>();
        try {
            // The adapter holds couponsBeans itself, so later changes to that list only need
            // notifyDataSetChanged rather than a new adapter.
            couponAdapter = new GetDiscountCouponAdapter(this, couponsBeans);
            couponAdapter.setTypeStr("");
            couponAdapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
            linearLayoutManager.setScrollEnabled(true);
            smartRecyclerView.setLayoutManager(linearLayoutManager);
            smartRecyclerView.setAdapter(couponAdapter);
            // Loading starts only after the adapter is attached, so the response has a displayed
            // list to fill.
            getCoupons();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every item tap, whatever the type argument, triggers a claim for the tapped position.
     */
    GetDiscountCouponAdapter.OnRecyclerItemClickListener clickListener = new GetDiscountCouponAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, String type) {
            getClaimCoupon(position);
        }
    };


    /**
     * 获取优惠券
     */
    private void getClaimCoupon(int position) {
        showProgressDialog("");
        // Set before sending, so closing the screen asks the previous screen to reload even if
        // this claim then fails.
        isOperation = true;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initClaim(position).toString());
        Constants.callBackInit(this, getGetApi().getClaimCoupon(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String code) {
                try {
                    // On success the tapped item's isReceive is set to 0 in place and the whole
                    // list is redrawn. The position is the one captured at tap time, so it must
                    // still index the same coupon.
                    couponsBeans.get(position).setIsReceive(0);
                    couponAdapter.notifyDataSetChanged();

                    ToastUtils.INSTANCE.showToastBottom(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called after the try block, so the dialog closes even if updating the item
                // throws.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String failMeg, String code) {
                dismissProgressDialog();

            }
        });
    }


    /**
     * Builds {token, coupon_id} for the coupon at position. An out-of-range position throws from
     * couponsBeans.get, and a JSONException is rethrown unchecked.
     */
    private JSONObject initClaim(int position) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("coupon_id", couponsBeans.get(position).getCouponId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    /**
     * 优惠券列表获取
     */
    private JSONObject initCoupons() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            // The group value is sent as the string "1", not as a number.
            jsonObject.put("group", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }


    private void getCoupons() {
        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initCoupons().toString());
        Constants.callBackInit(this, getGetApi().getCoupons(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String code) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    // The code argument carries the payload here: a JSON array of coupons, parsed
                    // with Gson into CouponsBean objects.
                    List<CouponsBean> cs = new Gson().fromJson(code, new TypeToken<List<CouponsBean>>() {
                    }.getType());
                    // For a null or empty result, one toast is shown when nothing was loaded yet
                    // and a different one when coupons are already listed.
                    if (cs == null || cs.size() == 0) {
                        if (couponsBeans.size() == 0) {
                            ToastUtils.INSTANCE.showToastBottom("暂无优惠券数据");
                        } else {
                            ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                        }
                    } else {
                        // New coupons are appended, not swapped in; with the single call from
                        // initData, the list starts empty.
                        couponsBeans.addAll(cs);
                        couponAdapter.notifyDataSetChanged();
                    }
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


    @Override
    public void clickBackIcon() {
        // 1001 is the result code that MyDiscountCouponActivity.onActivityResult checks before
        // reloading its history.
        if (isOperation) {
            setResult(1001);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only the back key's ACTION_DOWN is handled here. It mirrors clickBackIcon and
            // returns true, so the default back handling does not also run.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isOperation) {
                    setResult(1001);
                }
                finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        try {
            // Exceptions from the base class teardown are printed and swallowed instead of leaving
            // onDestroy.
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

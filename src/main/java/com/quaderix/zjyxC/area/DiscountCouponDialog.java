/*
 * Shows a full-width bottom sheet listing coupons and reports the one the user picks. The
 * constructor inflates the layout and connects a RecyclerView adapter to the given list. If that
 * list is empty, it asks the server for the user's coupons, appends the "unused" ones to that same
 * list and refreshes the adapter. Tapping a row stores the coupon at that position in the
 * couponsBean field. The confirm button then hands the stored coupon to the caller's
 * OnCouponClickListener, or shows a toast if nothing is selected yet.
 */
package com.quaderix.zjyxC.area;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.CouponsBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.GetDiscountCouponDialogAdapter;
import com.quaderix.zjyxC.databinding.DiscountCouponDialogBinding;
import com.quaderix.zjyxC.interfaceApi.GetApi;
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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DiscountCouponDialog extends Dialog {
    private OnCouponClickListener couponClickListener;
    private DiscountCouponDialogBinding mDialogBinding;
    private GetDiscountCouponDialogAdapter couponAdapter;
    private List<CouponsBean> couponsBeans;
    private List<CouponsBean> unused;
    private CouponsBean couponsBean;
    private Context context;
    private float total;

    public DiscountCouponDialog(Context context, List<CouponsBean> couponsBeans, float total, OnCouponClickListener couponClickListener) {
        super(context, R.style.bottom_dialog);
        this.couponClickListener = couponClickListener;
        // A null list is replaced by an empty one, so the adapter, the row click handler and the
        // later addAll in the network callback all work on a non-null list.
        this.couponsBeans = couponsBeans != null ? couponsBeans : new ArrayList<CouponsBean>();
        this.context = context;
        this.total = total;
        // Java runs field initializers before the rest of the constructor body, so the
        // clickListener field is already set here and the adapter receives a non-null listener.
        init(context);
    }

    private void init(Context context) {
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.discount_coupon_dialog, null, false);
        setContentView(mDialogBinding.getRoot());

        Window window = getWindow();
        // Widening the window to MATCH_PARENT and pinning it to the bottom makes the themed dialog
        // a full-width bottom sheet.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        // Any exception while setting up the list or buttons is printed and swallowed, so the
        // dialog can still be shown with only the steps that completed.
        try {
            couponAdapter = new GetDiscountCouponDialogAdapter(context, couponsBeans);
            couponAdapter.setRecyclerItemClickListener(clickListener);
            couponAdapter.setTotal(total);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
            linearLayoutManager.setScrollEnabled(true);
            mDialogBinding.smartRecyclerView.setLayoutManager(linearLayoutManager);
            mDialogBinding.smartRecyclerView.setAdapter(couponAdapter);
            mDialogBinding.lingquHaoquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // couponsBean stays null until a row is tapped, so confirming first only shows
                    // a toast. A valid pick goes to the listener, and the dialog stays open for
                    // the caller to dismiss.
                    if (couponsBean == null) {
                        ToastUtils.INSTANCE.showToastBottom("请选择优惠券");
                    } else {
                        couponClickListener.onCouponClick(couponsBean);
                    }
                }
            });
            mDialogBinding.closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Only an empty starting list triggers the server request; a list the caller supplies
            // is shown as it is.
            if (couponsBeans == null || couponsBeans.size() == 0) {
                getCouponHistorys();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new Retrofit client on each call and posts the token body from initCoupon. The
     * reply is handled through Constants.callBackInit, whose callback receives a message and the
     * raw body string.
     */
    private void getCouponHistorys() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        GetApi GetApi = retrofit.create(GetApi.class);
        String json = initCoupon().toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ResponseBody> call = GetApi.getCouponHistorys(requestBody);
        Constants.callBackInit(context, call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String message, String body) {
                try {
                    // The server message is toasted on every response that reaches onResponse,
                    // before the body is parsed.
                    ToastUtils.INSTANCE.showToastBottom(message);
                    JSONObject jsonObject = new JSONObject(body);
                    Gson gson = new Gson();
                    // Only the "unused" array is read. A body without that key makes getString
                    // throw a JSONException, which the catch below prints, leaving the list
                    // unchanged.
                    unused = gson.fromJson(jsonObject.getString("unused"), new TypeToken<List<CouponsBean>>() {
                    }.getType());
                    if (unused != null) {
                        // Appends to the same list object that was passed to the adapter in init.
                        // setTypeStr passes the "unused" tag to the adapter before the refresh.
                        couponsBeans.addAll(unused);
                        couponAdapter.setTypeStr("unused");
                        couponAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.INSTANCE.showToastBottom("没有优惠券");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message, String body) {

            }
        });
    }

    /**
     * The request body has a single field, for example {"token":"<current token>"}. A
     * JSONException from put is rethrown unchecked, so getCouponHistorys needs no checked
     * handling.
     */
    private JSONObject initCoupon() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Row taps store the coupon at the tapped position, and a later tap replaces the earlier
     * choice. The name argument is ignored.
     */
    GetDiscountCouponDialogAdapter.OnRecyclerItemClickListener clickListener = new GetDiscountCouponDialogAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, String name) {
            couponsBean = couponsBeans.get(position);
        }
    };

    public interface OnCouponClickListener {
        void onCouponClick(CouponsBean couponsBean);
    }
}

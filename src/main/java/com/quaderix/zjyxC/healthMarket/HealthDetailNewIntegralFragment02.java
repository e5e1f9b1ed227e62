/*
 * Shows the review list for one item. onCreateView takes the id from the arguments, binds
 * rlv_evaluate and calls initData. initData gives the list a layout manager and sends the review
 * request. The reply is parsed with Gson and its data list is handed to a new EvaluateAdapter on
 * the list. Until a reply is parsed the list has no adapter and shows nothing.
 */
package com.quaderix.zjyxC.healthMarket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.GoodsDetailEvaluateBean;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.adapter.EvaluateAdapter;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.interfaceApi.GetApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HealthDetailNewIntegralFragment02 extends BaseFragment {
    RecyclerView rlv_evaluate;
    private List<String> mList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private GetApi getApi;
    private GoodsDetailEvaluateBean mGoodsDetailEvaluateBean;
    private HeadGoodsDetailBean mHeadGoodsDetailBean;
    private List<GoodsDetailEvaluateBean.DataBean> dataBeans;
    private EvaluateAdapter mEvaluateAdapter;
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        View view = inflater.inflate(R.layout.heatlth_detail_fragment02, container, false);
        // 绑定ButterKnife到Fragment
        ButterKnife.bind(this, view);

        initData();
        return view;
    }

    @Override
    public void initData() {
        initApi();
        for (int i = 0; i < 5; i++) {
            mList.add("" + i);
        }

        // The layout manager is set before the request goes out, so it is in place when the
        // callback sets the adapter.
        rlv_evaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 请求评论
        getReviewListDetail();
    }

    @Override
    public Activity getFActivity() {
        return getActivity();
    }

    public HealthDetailNewIntegralFragment02() {
    }

    /**
     * Keeps the id in the arguments so that a fragment rebuilt through the empty constructor still
     * finds it in onCreateView.
     */
    public HealthDetailNewIntegralFragment02(String id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    private void getReviewListDetail() {
        // Each call builds a fresh Retrofit client on Applica.baseUrl and keeps its service in
        // getApi. The Gson converter and the RxJava2 adapter are registered, though this request
        // uses a plain Call of ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory
                        .create())//添加了Gson作为解析库
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        getApi = retrofit.create(GetApi.class);
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), initResult().toString());
        Call<ResponseBody> call = getApi.getReviewListDetail(body);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for a non-2xx reply. Either a null body or bad JSON throws
                    // into the catch, which leaves the list without an adapter.
                    String json = response.body().string();
                    System.out.println("商品详情---评价-----------------------" + json);
                    // 解析json字符串
                    mGoodsDetailEvaluateBean = new Gson().fromJson(json, GoodsDetailEvaluateBean.class);
                    dataBeans = mGoodsDetailEvaluateBean.getData();
                    // 设置评论adapter
                    rlv_evaluate.setAdapter(new EvaluateAdapter(getActivity(), dataBeans));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    //商品详情参数
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Sends the item under the key id, as in {"id":"42","token":...}, where the detail
            // request in HealthDetailNewIntegralFragment01 uses productId.
            jsonObject.put("id", id);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}

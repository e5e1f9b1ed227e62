/*
 * Shows the customer reviews for one goods item in a pull-to-refresh list. The item bean comes in
 * through the constructor, is kept in the arguments bundle, and is read back in onCreateView.
 * initData then sets up the refresh layout and the list and calls getReviewListDetail. That method
 * posts the item id and token as JSON and, when the response arrives, parses it and switches
 * between the empty-state text and the list. A pull-to-refresh repeats the request, while
 * load-more only closes the footer.
 */
package com.quaderix.zjyxC.healthMarket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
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

public class HealthDetailNewFragment02 extends BaseFragment {
    /**
     * These three fields are filled by the view binder during ButterKnife.bind and are set back to
     * null on unbind.
     */
    SmartRefreshLayout mainRefresh;
    RecyclerView rlv_evaluate;
    TextView tv_evaluate;
    private HeadGoodsDetailBean mHeadGoodsDetailBean;

    public HealthDetailNewFragment02() {
    }

    /**
     * The bean goes into the arguments bundle as well as the field, because onCreateView reads it
     * from the bundle; a fragment rebuilt through the no-arg constructor still gets it that way.
     */
    public HealthDetailNewFragment02(HeadGoodsDetailBean headGoodsDetailBean) {
        this.mHeadGoodsDetailBean = headGoodsDetailBean;
        Bundle args = new Bundle();
        args.putSerializable("mHeadGoodsDetailBean", headGoodsDetailBean);
        setArguments(args);
    }

    private EvaluateAdapter mEvaluateAdapter;
    private List<String> mList = new ArrayList<>();
    private GetApi getApi;
    private GoodsDetailEvaluateBean mGoodsDetailEvaluateBean;
    private List<GoodsDetailEvaluateBean.DataBean> dataBeans;

    @Override
    public Activity getFActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            // This copy from the bundle is the only source of the bean after recreation, and
            // initResult needs it to be non-null.
            mHeadGoodsDetailBean = (HeadGoodsDetailBean) getArguments().getSerializable("mHeadGoodsDetailBean");
        }
        View view = inflater.inflate(R.layout.heatlth_detail_fragment02, container, false);
        // Binding must happen before initData, which uses mainRefresh, rlv_evaluate and
        // tv_evaluate right away.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        initApi();
        // fActivity must be set before the ClassicsHeader and ClassicsFooter below are built from
        // it.
        fActivity = getActivity();
        initSmartRefresh(mainRefresh, true, true, false, new ClassicsHeader(fActivity), new ClassicsFooter(fActivity),
                R.color.line_background, R.color.line_background, R.color.tb_text_black);
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        for (int i = 0; i < 5; i++) {
            mList.add(i + "");
        }

        rlv_evaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        // enqueue returns before any response arrives, so on the first call dataBeans is still
        // null here. The check below therefore shows the empty text until onResponse decides.
        getReviewListDetail();             
        if (dataBeans == null) {
            tv_evaluate.setVisibility(View.VISIBLE);
            rlv_evaluate.setVisibility(View.GONE);
        } else {
            tv_evaluate.setVisibility(View.GONE);
            rlv_evaluate.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 商品详情--评价
     */
    private void getReviewListDetail() {
        // A new Retrofit client and GetApi proxy are built on every call, including every refresh.
        getApi = new Retrofit.Builder().baseUrl(Applica.baseUrl).
                addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                build().create(GetApi.class);
        // The body is the JSON object from initResult, for example {"id":…,"token":…}, sent as
        // UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        // On Android, Retrofit delivers enqueue callbacks on the main thread, which is why the
        // view changes inside onResponse are allowed.
        getApi.getReviewListDetail(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for a non-2xx response. That error, and any parse error,
                    // lands in the catch below and is only printed, so the views keep their
                    // previous state.
                    String result = response.body().string();
                    System.out.println("商品详情---" + "评价" + "-----------------------" + result);
                    mGoodsDetailEvaluateBean = new Gson().fromJson(result, GoodsDetailEvaluateBean.class);
                    dataBeans = mGoodsDetailEvaluateBean.getData();

                    // An empty data list shows tv_evaluate and hides the list. A null data field
                    // throws here and is handled by the catch.
                    if (dataBeans.size() == 0) {
                        tv_evaluate.setVisibility(View.VISIBLE);
                        rlv_evaluate.setVisibility(View.GONE);
                    } else {
                        tv_evaluate.setVisibility(View.GONE);
                        rlv_evaluate.setVisibility(View.VISIBLE);
                    }
                    //评价
                    EvaluateAdapter mEvaluateAdapter = new EvaluateAdapter(getActivity(), dataBeans);
                    rlv_evaluate.setAdapter(mEvaluateAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Builds the request body from the bean's id and the app token. A JSONException is rethrown
     * unchecked, and the method needs mHeadGoodsDetailBean to be non-null.
     */
    private JSONObject initResult() {
        final JSONObject json = new JSONObject();
        try {
            json.put("id", mHeadGoodsDetailBean.getId());
            json.put("token", MyApplicationMain.getInstance().getToken());
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {//刷新回调
        // The header is closed before the new request is sent, so it does not wait for fresh data.
        mainRefresh.finishRefresh();
        getReviewListDetail();          //商品详情---评价
        System.out.println("刷新 成功 --------------------------- ");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {//加载更多回调
        // The footer closes at once, and no further page is requested.
        mainRefresh.finishLoadMore();
    }
}

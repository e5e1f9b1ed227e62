/*
 * Shows one product category as a two-column grid with pull-to-refresh and load-more paging.
 * onCreateView reads name and id from the arguments and inflates the layout. initData then sets up
 * the refresh layout, builds the adapter over an empty productsBeans list and requests page 1.
 * Each reply is parsed with Gson. Its products are added to listDetail, which the item click sends
 * to HealthDetailNewActivity. On status 1 they are also added to productsBeans, which the grid
 * shows. Refresh resets page to 1 and empties both lists first; load more advances page and
 * appends.
 */
package com.quaderix.zjyxC.healthMarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.design.library.tbView.DividerGridItemDecoration;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.AntiShake;
import com.quaderix.zjyxC.Tool.IntentLogin;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.entity.HealthMainFragmentEntity;
import com.quaderix.zjyxC.fragment.BaseFragment;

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

public class HealthMainNewFragment extends BaseFragment {
    private MainRecycleAdapter goodsAdapter;
    private ArrayList<HealthMainFragmentEntity.data.RroductsBean> productsBeans;
    private RecyclerView healthMainRecycle; 
    private HealthMainFragmentEntity fragmentEntity;
    private SmartRefreshLayout healthMainRefresh;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                if(fragmentEntity!=null){

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Parallel to productsBeans by index, so the grid position of an item is also its index here;
     * both are emptied together in initAdapter and onRefresh.
     */
    public List<HeadGoodsDetailBean> listDetail = new ArrayList<>();
    /**
     * One-based page number sent as pageIndex; onRefresh resets it to 1 and onLoadMore raises it
     * before each request.
     */
    private int page=1;
    String name;
    int id;

    /**
     * Sets no arguments, so onCreateView finds getArguments() null and id stays 0, which
     * initResult sends as category "0".
     */
    public HealthMainNewFragment(String name) {
        this.name=name;
    }
    /**
     * The values also go into the arguments so onCreateView can read them back into the fields.
     */
    public HealthMainNewFragment(String name,int id) {
        this.name=name;
        this.id=id;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("id", id);
        setArguments(args);
    }
    /**
     * With no arguments both `name` and `id` keep their defaults (null and 0), unless the system
     * restores the fragment with the arguments the (name, id) constructor set.
     */
    public HealthMainNewFragment() {
    }
    @Override
    public Activity getFActivity() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments, when present, replace whatever the constructor stored in name and id.
        if (getArguments() != null) {
            name = getArguments().getString("name");
            id = getArguments().getInt("id");
        }
        View layout = inflater.inflate(R.layout.health_main_fragment, container, false);
        healthMainRefresh=layout.findViewById(R.id.health_main_refresh);
        healthMainRecycle=layout.findViewById(R.id.health_main_recycle);
        // Runs on every view creation, so each new view gets a fresh productsBeans, an emptied
        // listDetail and a first-page request.
        initData();
        return layout;
    }

    @Override
    public void initData() {
        initApi();
        initSmartRefresh(healthMainRefresh, true, true, false,
                new ClassicsHeader(getActivity()), new ClassicsFooter(getActivity()), R.color
                        .line_background, R.color.line_background, R.color.tb_text_black);
        try {
            healthMainRefresh.setEnableHeaderTranslationContent(true);
            healthMainRefresh.setEnableFooterTranslationContent(true);

            initAdapter();
            // An empty method string matches neither "refresh" nor "loadMore", so the first load
            // finishes no refresh or load-more animation.
            getData("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the initResult JSON for the current page. method picks which indicator to stop when
     * the call ends: "refresh", "loadMore", or neither for any other value.
     */
    private void getData(String method) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Call<ResponseBody> goodsList = getGetApi().getGoodsList(body);
        goodsList.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a reply with no body, body() is null and the exception lands in the
                    // catch below; the indicator is still finished because that step sits after
                    // the try.
                    String data = response.body().string();
                    System.out.println("后台获取到的数据2222222222++++++" + data);
                    Gson gson = new Gson();
                    fragmentEntity = gson.fromJson(data, HealthMainFragmentEntity.class);
                    if(fragmentEntity !=null){
                        // Each product gets a `HeadGoodsDetailBean` in the same order as
                        // `products`. The item click later reads `listDetail` by adapter position.
                        // A failed reply may carry no data or no products; it still reaches the
                        // status check below.
                        ArrayList<HealthMainFragmentEntity.data.RroductsBean> products = fragmentEntity.getData() == null ? null : fragmentEntity.getData().getProducts();
                        for (int i = 0; products != null && i < products.size(); i++) {
                            HealthMainFragmentEntity.data.RroductsBean products1 = products.get(i);
                            HeadGoodsDetailBean headGoodsDetailBean = new HeadGoodsDetailBean();
                            headGoodsDetailBean.setId(products1.getId());
                            headGoodsDetailBean.setCount(products1.getSale());
                            headGoodsDetailBean.setSpec_id(products1.getProduct_option_value_id());
                            headGoodsDetailBean.setImage_url(products1.getImage());
                            listDetail.add(headGoodsDetailBean);
                        }
                        // Status 1 means the page is usable; any other status opens login and
                        // finishes the host activity.
                        if(1==fragmentEntity.getStatus()){
                            // Example: page 3 comes back with no products while 40 are already
                            // shown, so a toast reports that all data has loaded; with nothing
                            // shown yet, the adapter is just notified so the empty grid is drawn.
                            if(fragmentEntity.getData().getProducts()!=null&&fragmentEntity.getData().getProducts().size()>0){
                                productsBeans.addAll(fragmentEntity.getData().getProducts());
                                goodsAdapter.notifyDataSetChanged();
                            }else {
                                if(productsBeans.size()==0){
                                    goodsAdapter.notifyDataSetChanged();
                                }else {
                                    ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                                }
                            }
                            handler.sendEmptyMessage(0);
                        }else {
                            IntentLogin.initIntent(getActivity());
                            getActivity().finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Kept outside the try so the spinner stops even when reading or parsing the reply
                // throws.
                if (method.equals("refresh")) {
                    healthMainRefresh.finishRefresh();
                } else if (method.equals("loadMore")) {
                    healthMainRefresh.finishLoadMore();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (method.equals("refresh")) {
                    healthMainRefresh.finishRefresh();
                } else if (method.equals("loadMore")) {
                    healthMainRefresh.finishLoadMore();
                }
            }
        });

    }

    /**
     * Creates the list the adapter is bound to; later code must mutate this same instance and
     * notify, not replace it, or the grid stops updating.
     */
    private void initAdapter() throws Exception {
        productsBeans = new ArrayList<>();
        listDetail.clear();
        goodsAdapter =new MainRecycleAdapter("HealthMainFragment",getActivity(), R.layout.item_main_health_goods,productsBeans);
        healthMainRecycle.setLayoutManager(new GridLayoutManager(fActivity, 2));
        healthMainRecycle.addItemDecoration(new DividerGridItemDecoration((int) getResources().getDimension(R.dimen.x40),(int) getResources().getDimension(R.dimen.x10), 0,false));
        healthMainRecycle.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When AntiShake.check reports this view id, the tap is dropped.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                Intent intent=new Intent(getActivity(), HealthDetailNewActivity.class);
                Bundle bundle=new Bundle();
                // Looked up by adapter position, which relies on listDetail holding the products
                // in the same order as productsBeans.
                HeadGoodsDetailBean goodsDetailBean = listDetail.get(position);
                bundle.putSerializable("products", goodsDetailBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Example: page 2 and id 15 give
     * {"keyword":"","sort":"DEFAULT","order":"","pageIndex":2,"category":"15"}; the category goes
     * out as a string. A JSONException is rethrown unchecked.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("keyword","");
            jsonObject.put("sort","DEFAULT");
            jsonObject.put("order","");
            jsonObject.put("pageIndex",page);
            jsonObject.put("category",""+id);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            // Lists are cleared and the grid notified before the request, so stale items vanish
            // right away and the reply refills from page 1.
            page=1;
            productsBeans.clear();
            listDetail.clear();
            goodsAdapter.notifyDataSetChanged();
            getData("refresh");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        try {
            // The page is raised before the request so initResult sends the next page number.
            page=page+1;
            getData("loadMore");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows one category of goods as a two-column grid, fetched page by page from the goods-list API,
 * with pull-to-refresh and load-more. The factory methods put the category id, parent category and
 * a search-bar flag into the arguments. onAttach reads them back; onCreateView binds the views and
 * calls initData, which builds the grid, wires item clicks to the detail screen and requests page
 * 1. initOkhttp posts a JSON body from initResults, and on a status-1 response appends products to
 * mDataRroduc and records the page in pageT. Refresh clears the list and restarts at page 1, while
 * load-more asks for pageT + 1.
 */
package com.quaderix.zjyxC.activity.Stores;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.design.library.tbView.DividerGridItemDecoration;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.Bean.NewGoodsDis;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.entity.HealthMainFragmentEntity;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;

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

public class OnLinGoodFragment extends BaseFragment {

    /**
     * Argument key for the category id, which is sent as the request's category field.
     */
    public static String ATYPE = "type";

    /**
     * Category id read in onAttach, or 0 when the argument is absent because Bundle.getInt
     * defaults to 0.
     */
    private int mFragmentType;

    SmartRefreshLayout mainRefresh;
    RelativeLayout rl_find_search;
    RecyclerView rlv_find;
    RelativeLayout find_relative;
    RelativeLayout top_srarchLayout;

    LinearLayout linear_null;
    /**
     * Empty string when the arguments lack the key, and null when there are no arguments at all.
     */
    private String parentCategory;

    /**
     * Page index, starting at 1. Refresh resets it to 1 and load-more requests the next page,
     * which becomes the current page once it loads.
     */
    private int pageT=1;
    private MainRecycleAdapter<HealthMainFragmentEntity.data.RroductsBean> goodsAdapter;
    List<HealthMainFragmentEntity.data.RroductsBean>mDataRroduc=new ArrayList<>();
    HealthMainFragmentEntity fragmentEntity;

    /**
     * Read from the IST argument in onAttach; true hides the top search bar in initData.
     */
    Boolean ist;
    /**
     * Runs from onCreateView after ButterKnife.bind, so every bound view field is already set.
     * onAttach has already filled the argument fields, as it comes earlier in the fragment
     * lifecycle.
     */
    @Override
    public void initData() {
        fActivity=getActivity();
         top_srarchLayout.setVisibility(ist?View.GONE:View.VISIBLE);
        initSmartRefresh(mainRefresh, true, true, false,
                new ClassicsHeader(getActivity()),new ClassicsFooter(getActivity()),
                R.color.line_background,R.color.line_background,R.color.tb_text_black);
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        goodsAdapter = new MainRecycleAdapter<HealthMainFragmentEntity.data.RroductsBean>("OnLinGoodFragment", fActivity, R.layout.item_main_health_goods, mDataRroduc);
        rlv_find.setLayoutManager(new GridLayoutManager(fActivity, 2));
        // Adds the divider only if the RecyclerView has none yet, so running initData again on the
        // same view does not stack a second divider.
        if (rlv_find.getItemDecorationCount()==0){
            rlv_find.addItemDecoration(new DividerGridItemDecoration((int)getResources().getDimension(R.dimen.x40),(int)getResources().getDimension(R.dimen.x10),0,false));
        }
        rlv_find.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops repeated taps that Utils.isNotFastClick rejects, so one quick double tap
                // does not open two detail screens.
                if (!Utils.isNotFastClick()) return;
                try {
                    Intent intent=new Intent(getActivity(), HealthDetailNewActivity.class);
                    Bundle bundle=new Bundle();
                    HeadGoodsDetailBean goodsDetailBean=new HeadGoodsDetailBean();
                    // The detail screen receives only the product id and its option value id,
                    // wrapped in a HeadGoodsDetailBean under the "products" key. An exception,
                    // such as a position outside the list, ends the click without navigating.
                    goodsDetailBean.setId(mDataRroduc.get(position).getId());
                    goodsDetailBean.setSpec_id(mDataRroduc.get(position).getProduct_option_value_id());
                    bundle.putSerializable("products",goodsDetailBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }catch (Exception e){}
            }
        });
        initApi();
        // Hides the empty view before the first request; the response shows it again only if page
        // 1 brings no products.
        onShowNullLayout(false);
        initOkhttp(1);
    }

    public void onShowNullLayout(Boolean indexP) {
        linear_null.setVisibility(indexP ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The cleared list is redrawn at once; the response then fills it again.
        mDataRroduc.clear();
        goodsAdapter.notifyDataSetChanged();
        pageT = 1;
        initOkhttp(pageT);
        mainRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer stops immediately; pageT advances only when that page loads.
        mainRefresh.finishLoadMore();
        initOkhttp(pageT + 1);
    }
    /**
     * Loads one page and merges it into mDataRroduc. Refresh and initData pass 1, and load-more
     * passes pageT + 1.
     */
    private void initOkhttp(int pageIndex) {
        // The dialog is dismissed in onFailure, in the catch, or after a response that parses to a
        // non-null entity.
        showProgressDialog("商品获取中");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResults(pageIndex).toString());
        getGetApi().getGoodsList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    System.out.println("后台获取到的数据2222222222++++++" + json);
                    fragmentEntity = new Gson().fromJson(json, HealthMainFragmentEntity.class);
                    if (fragmentEntity != null) {
                        onShowNullLayout(false);
                        if (fragmentEntity.getStatus()==1){
                            // Records the requested page whenever the status is 1, even if its
                            // product list is empty. For example, with pageT 3, load-more requests
                            // 4; a status-1 reply sets pageT to 4 whether or not it carries
                            // products.
                            pageT = pageIndex;
                            if (fragmentEntity.getData().getProducts()!=null&&fragmentEntity.getData().getProducts().size()>0){
                                mDataRroduc.addAll(fragmentEntity.getData().getProducts());
                                goodsAdapter.notifyDataSetChanged();
                            }else {
                                // No products on this page: if nothing has loaded at all, the
                                // empty view shows; otherwise the earlier pages stay and a toast
                                // reports the end of the data.
                                if (mDataRroduc.size() == 0) {
                                    onShowNullLayout(true);
                                    goodsAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                                }
                            }
                        }
                        mainRefresh.finishRefresh();
                        dismissProgressDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * Builds the request body: no keyword, default sort, the requested page, and the category from
     * the arguments. JSONObject.put with a null value removes the key, so a null parentCategory or
     * agentId is left out of the body.
     */
    private JSONObject initResults(int pageIndex) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("keyword", "");
            object.put("sort", "DEFAULT");
            object.put("order", "");
            object.put("pageIndex", pageIndex);
            object.put("category", mFragmentType);
            object.put("parentCategory", parentCategory);
            // A store id of 0 yields null, so the agentId key is omitted rather than sent as 0.
            object.put("agentId", MyApplicationMain.getInstance().getStoreId() ==0?null:MyApplicationMain.getInstance().getStoreId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }
    /**
     * Builds a single fragment for one category. The search-bar flag is stored as true unless ist
     * is exactly Boolean.FALSE, so passing null also hides the search bar.
     */
    public static Fragment newInstance(int alarmType, Boolean ist) {
        Fragment instance = new OnLinGoodFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ATYPE, alarmType);
        bundle.putBoolean("IST",!Boolean.FALSE.equals(ist));
        instance.setArguments(bundle);

        return instance;
    }

    /**
     * Builds one fragment per category, in list order, each with that category's id, the shared
     * parentCategory, and the search bar hidden. An empty list gives an empty result.
     */
    public static List<Fragment> newInstance2(ArrayList<NewGoodsDis.DataBean.TypeCategorysBean> typeCategorys, String parentCategory) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < typeCategorys.size(); i++) {
            Fragment instance = new OnLinGoodFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ATYPE, typeCategorys.get(i).getId());
            bundle.putString("parentCategory",parentCategory);
            bundle.putBoolean("IST", true);
            instance.setArguments(bundle);
            fragmentList.add(instance);
        }
        return fragmentList;
    }

    /**
     * Reads the arguments before onCreateView runs, so initData and initResults see the category,
     * flag and parent category. Without arguments, mFragmentType stays 0, and ist and
     * parentCategory stay null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFragmentType = bundle.getInt(ATYPE);
            ist = bundle.getBoolean("IST");
            parentCategory = bundle.getString("parentCategory","");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_main_find, container, false);
        ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }
}

/*
 * Shows the user's favourite products above a grid of recommended products. initData requests the
 * server favourites list with the user's token and also requests the recommendations. Each
 * response fills a RecyclerView plus a parallel list of HeadGoodsDetailBean, which the item click
 * listeners index by position to open the product detail screen. The favourites are fetched again
 * whenever the edit screen, started with request code 1000, returns. initViews builds the same
 * favourites view from locally stored cart rows instead of the server.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.CartBean;
import com.quaderix.zjyxC.Bean.CollectBean;
import com.quaderix.zjyxC.Bean.CollectListBean;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.Bean.RecommendBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.adapter.FoodCartRecommendAdapter;
import com.quaderix.zjyxC.adapter.MineCollectAdapter;
import com.quaderix.zjyxC.adapter.MineCollectNewAdapter;
import com.quaderix.zjyxC.adapter.ShoppingRecommendAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.CollectUtils;
import com.quaderix.zjyxC.view.MyGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MineCollectActivity extends MyBaseTitleActivity {
    private static final String TAG ="MineCollectActivity";
    private MineCollectAdapter mMineCollectAdapter;

    RelativeLayout rl_mine_collect_full_show;

    RelativeLayout rl_root;

    RelativeLayout rl_mine_collect_null_show;

    RecyclerView rlv_mine_collect_full;

    RecyclerView rlv_mine_collect;

    /**
     * Rebuilt by initViews from database rows. It is cleared first, so repeated calls do not
     * duplicate entries.
     */
    private List<CollectBean> mCollectBeanlist = new ArrayList<CollectBean>();
    public static List<CollectBean> listCollect = new ArrayList<CollectBean>();
    private List<CartBean> userList;

    private CollectUtils CollectUtils_2;
    TextView tv_mine_collect_edit;
    private MineCollectNewAdapter mMineCollectNewAdapter;
    private FoodCartRecommendAdapter mFoodCartRecommendAdapter;
    private RecommendBean mRecommendBean;
    private ShoppingRecommendAdapter mShoppingRecommendAdapter;
    /**
     * Holds the last parsed favourites response. The adapter receives this same list.
     */
    private List<CollectListBean> collectListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_collect);
        ButterKnife.bind(this);
        // Top padding equal to the status bar height keeps the content below the status bar.
        rl_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this),0,0);
        // The recommendation grid uses two columns, and scrolling is turned off in its grid
        // manager.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 2);
        gridLayoutManager.setScrollEnabled(false);
        rlv_mine_collect.setLayoutManager(gridLayoutManager);
        super.onCreate(savedInstanceState);
    }
    /**
     * Posts {"token": …} as a JSON body to the favourites endpoint. Constants.callBackInit passes
     * the message and data string to the callback.
     */
    private void getFavoriteList() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultCollect().toString());
        Constants.callBackInit(this, getGetApi().getFavoriteList(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String erroMsg, String data) {
                System.out.println("商品详情的数据 ------------ >>> "+ data);
                try {
                    ToastUtils.INSTANCE.showToastBottom(erroMsg);
                    Gson gson = new Gson();
                    collectListBeans = gson.fromJson(data, new TypeToken<List<CollectListBean>>() {
                    }.getType());
                    // Cleared before the empty check, so an empty result leaves no stale entries
                    // for item clicks.
                    listDetails.clear();
                    if (collectListBeans==null||collectListBeans.size()==0){
                        rl_mine_collect_null_show.setVisibility(View.VISIBLE);
                        rl_mine_collect_full_show.setVisibility(View.GONE);
                    }else {
                        for (int i = 0; i < collectListBeans.size(); i++) {
                            CollectListBean collectListBean = collectListBeans.get(i);
                            HeadGoodsDetailBean headGoodsDetailBean= new HeadGoodsDetailBean();
                            headGoodsDetailBean.setId(collectListBean.getProduct_id());
                            // A quantity of 0 is sent to the detail screen as 1. For example,
                            // quantity 0 gives count 1 and quantity 3 gives count 3.
                            if (collectListBean.getQuantity()==0){
                                headGoodsDetailBean.setCount(1);
                            }else {
                                headGoodsDetailBean.setCount(collectListBean.getQuantity());
                            }
                            headGoodsDetailBean.setSpec_id(collectListBean.getSpec_id());
                            listDetails.add(headGoodsDetailBean);
                        }
                        rl_mine_collect_null_show.setVisibility(View.GONE);
                        rl_mine_collect_full_show.setVisibility(View.VISIBLE);
                        // A new adapter and layout manager are made on every fetch, so returning
                        // from the edit screen replaces the list wholesale.
                        mMineCollectNewAdapter = new MineCollectNewAdapter(MineCollectActivity.this, 1);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MineCollectActivity.this);
                        rlv_mine_collect_full.setLayoutManager(layoutManager);
                        // The adapter shows collectListBeans while clicks index listDetails. Both
                        // come from the same loop in the same order, so positions match.
                        mMineCollectNewAdapter.setCollectBeanList(collectListBeans);
                        mMineCollectNewAdapter.setOnItemClickListener(onItemClickListener);
                        rlv_mine_collect_full.setAdapter(mMineCollectNewAdapter);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String str, String erroMsg) {
            }
        });
    }

    /**
     * Builds the request body {"token": <token>}. A JSONException is rethrown unchecked.
     */
    private JSONObject initResultCollect() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("token", MyApplicationMain.getInstance().getToken());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return json;
    }

    /**
     * Builds the favourites list from locally stored CartBean rows read through
     * CollectUtils.mDaoSession. Each row becomes a CollectBean for the adapter and a
     * HeadGoodsDetailBean for clicks, in the same order, so a click at position p opens row p.
     */
    public void initViews() {
       CollectUtils_2 = new CollectUtils(this);
        userList = CollectUtils.mDaoSession.getCartBeanDao().loadAll();
        System.out.println("数据库数组的长度：-------" + userList.size());
        mCollectBeanlist.clear();
        // Visibility depends on the row count: 0 shows the empty layout, and any other count shows
        // the list layout.
        if (userList.size()==0){
            rl_mine_collect_null_show.setVisibility(View.VISIBLE);
            rl_mine_collect_full_show.setVisibility(View.GONE);
        }else {
            rl_mine_collect_null_show.setVisibility(View.GONE);
            rl_mine_collect_full_show.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < userList.size(); i++) {
            CartBean resultData = userList.get(i);
            CollectBean cartBean = new CollectBean();
            cartBean.setId(resultData.getProduct_id());
            cartBean.setTitle(resultData.getName());
            cartBean.setPrice(resultData.getPrice());
            cartBean.setImage(resultData.getImage());
            cartBean.setCount(resultData.getQuantity());
            cartBean.setSpec_id(resultData.getSpec_id());
            mCollectBeanlist.add(cartBean);
        }
        listDetails.clear();
        for (int i = 0; i < mCollectBeanlist.size(); i++) {
            CollectBean collectBean = mCollectBeanlist.get(i);
            HeadGoodsDetailBean headGoodsDetailBean= new HeadGoodsDetailBean();
            headGoodsDetailBean.setId(collectBean.getId());
            // Counts are copied as stored, without the 0-to-1 change used for server data.
            headGoodsDetailBean.setCount(collectBean.getCount());
            headGoodsDetailBean.setSpec_id(collectBean.getSpec_id());
            listDetails.add(headGoodsDetailBean);
        }
        mMineCollectAdapter = new MineCollectAdapter(this, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlv_mine_collect_full.setLayoutManager(layoutManager);
        rlv_mine_collect_full.setAdapter(mMineCollectAdapter);
        //初始化收藏的数据
        mMineCollectAdapter.setmCollectBeanList(mCollectBeanlist);
        mMineCollectAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Used by both favourites adapters. The position indexes listDetails, so that list must be
     * filled in the same order as the adapter's data.
     */
    OnItemClickListener onItemClickListener=new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Returns early when Utils.isNotFastClick reports false, so a quick repeat tap does
            // not open the detail screen twice.
            if (!Utils.isNotFastClick()) return;
            Intent intent=new Intent(MineCollectActivity.this, HealthDetailNewActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("products", (Serializable) listDetails.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    /**
     * Works like the favourites listener but for the recommendation grid. It indexes listDetail,
     * which getDatafood fills.
     */
    OnItemClickListener likeonItemClickListener=new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (!Utils.isNotFastClick()) return;
            Intent intent=new Intent(MineCollectActivity.this, HealthDetailNewActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("products", (Serializable) listDetail.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }

    };

    /**
     * Request code 1000 is the value onActivityResult checks before fetching the favourites again.
     */
    public void ViewEdit(View v) {
        Intent intent = new Intent(MineCollectActivity.this, MineCollectEditActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fetches again whatever the resultCode, so even a cancelled edit reloads the list.
        if (requestCode == 1000) {
            getFavoriteList();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The requests finish in callbacks, so this try only catches errors raised while issuing
        // them.
        try {
            getFavoriteList();
            getDatafood();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * listDetails backs the favourites clicks, and listDetail backs the recommendation clicks.
     */
    private  List<HeadGoodsDetailBean> listDetails=new ArrayList<HeadGoodsDetailBean>();
    public List<HeadGoodsDetailBean> listDetail = new ArrayList<HeadGoodsDetailBean>();

    /**
     * Requests the recommendations and parses the body as RecommendBean. It fills listDetail with
     * id, count, spec and image for each item in order, then hands the raw data list to a new
     * adapter on the two-column grid.
     */
    private void getDatafood() {
        Applica.getApi.getRecommend().enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    Gson gson = new Gson();
                    mRecommendBean = gson.fromJson(string, RecommendBean.class);
                    System.out.println("购物车 --- 推荐商品里面  的数据-----------------------" + string);
                    List<RecommendBean.DataBean> data = mRecommendBean.getData();
                    // Entries are appended without clearing, so listDetail positions match the
                    // adapter only while this method has run once.
                    for (int i = 0; i < data.size(); i++) {
                        RecommendBean.DataBean dataBean = data.get(i);
                        HeadGoodsDetailBean headGoodsDetailBean = new HeadGoodsDetailBean();
                        headGoodsDetailBean.setId(dataBean.getProduct_id());
                        headGoodsDetailBean.setCount(dataBean.getCount());
                        headGoodsDetailBean.setSpec_id(dataBean.getSpec_id());
                        headGoodsDetailBean.setImage_url(dataBean.getImage());
                        listDetail.add(headGoodsDetailBean);
                    }
                    mFoodCartRecommendAdapter=new FoodCartRecommendAdapter(MineCollectActivity.this,data);
                    rlv_mine_collect.setAdapter(mFoodCartRecommendAdapter);
                    mFoodCartRecommendAdapter.setOnItemClickListener(likeonItemClickListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}

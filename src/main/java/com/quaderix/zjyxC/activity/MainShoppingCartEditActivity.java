/*
 * Shows the user's shopping cart in edit mode, where rows can be chosen, counted up or down,
 * collected as favorites or deleted. getCart posts the token, replaces the local CartBean table
 * with the server's products through MyCartUtils, and adapterutlis then rebuilds
 * shoppingCartBeanList from that table and binds it to a new ShoppingCartEditAdapter. The adapter
 * reports check, count, popup, collect and delete actions back through the interfaces this class
 * implements. Each handler edits shoppingCartBeanList in place, notifies the adapter and, for
 * counts, deletes and favorites, sends a JSON request carrying the token. Recommended goods are
 * fetched again on every onResume into a two-column grid, and listDetail is kept index-aligned
 * with that grid for opening a product's detail page.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.CartBean;
import com.quaderix.zjyxC.Bean.CartBeanDao;
import com.quaderix.zjyxC.Bean.DaoMaster;
import com.quaderix.zjyxC.Bean.DaoSession;
import com.quaderix.zjyxC.Bean.GetCartBean;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.Bean.RecommendBean;
import com.quaderix.zjyxC.Bean.ShoppingBean;
import com.quaderix.zjyxC.Bean.ShoppingCartBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.activity.Stores.FindFoodInfoListActivity;
import com.quaderix.zjyxC.adapter.FoodCartRecommendAdapter;
import com.quaderix.zjyxC.adapter.ShoppingCartEditAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.object.OnLongClickListener;
import com.quaderix.zjyxC.util.CollectUtils;
import com.quaderix.zjyxC.util.MyCartUtils;
import com.quaderix.zjyxC.view.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 购物车--编辑
 */
public class MainShoppingCartEditActivity extends MyBaseTitleActivity implements ShoppingCartEditAdapter.CheckInterface,
        ShoppingCartEditAdapter.ModifyCountInterface, ShoppingCartEditAdapter.VisibilityInterface {
    private static final String TAG = "MainShoppingCartEditActivity";
    /**
     * These view fields are package-visible and carry no annotations because
     * MainShoppingCartEditActivity$$ViewBinder assigns them directly in bind and clears them in
     * unbind.
     */
    SmartRefreshLayout mainRefresh;
    LinearLayout ll_editnull;
    LinearLayout ll_editdele;
    CheckBox ckAll;
    private FoodCartRecommendAdapter mFoodCartRecommendAdapter;
    private RecommendBean mRecommendBean;
    RecyclerView rlv_shopping_cart;
    RecyclerView rlv_recommend;
    private ShoppingCartEditAdapter mShoppingCartEditAdapter;
    /**
     * Rows shown by the edit adapter, rebuilt from the local cart table by adapterutlis; every
     * adapter callback below indexes into this list by adapter position.
     */
    private List<ShoppingCartBean> shoppingCartBeanList = new ArrayList<>();
    private ShoppingCartBean shoppingCartBean;
    /**
     * Product ids of the chosen rows, refilled by lementOnder just before a delete; there is one
     * entry per chosen row, so a product id can appear more than once.
     */
    private ArrayList<Integer> posid = new ArrayList<>();
    /**
     * Set only by statistics: totalCount counts chosen rows rather than units, and totalPrice sums
     * price times count over those rows.
     */
    private int totalCount = 0;
    private double totalPrice = 0.00;
    /**
     * Session and DAO over the shared cart database, opened in initData; adapterutlis reads rows
     * through the session and the delete branch removes rows through mCartdao.
     */
    private DaoSession mDaoSession;
    private List<CartBean> userList;
    private CartBeanDao mCartdao;
    private DaoMaster daoMaster;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and its views are bound before super.onCreate runs, so any base-class
        // code in that call that reaches mainRefresh or the lists finds them already assigned.
        setContentView(R.layout.activity_main_shopcart_edit);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initSmartRefresh(mainRefresh, true, true, false,
                new ClassicsHeader(this), new ClassicsFooter(this), R.color.line_background,
                R.color.line_background, R.color.tb_text_black);
        // 设置滑动渐变
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        // Top padding equal to the status-bar height keeps the refresh header and the lists below
        // the system bar.
        mainRefresh.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
        ll_editdele.setClickable(true);
        myCartUtils = new MyCartUtils(MainShoppingCartEditActivity.this);
        mCollectUtils = new CollectUtils(this);
        // Starts the cart download; its response replaces the local table and then rebuilds the
        // list through adapterutlis.
        getCart();
        // The userc.db helper that MyCartUtils has just opened is shared, so no database handle
        // is left open per visit.
        daoMaster = MyCartUtils.daoMaster;
        mDaoSession = daoMaster.newSession();
        mCartdao = mDaoSession.getCartBeanDao();

        // Two-column grid for the recommended goods; its adapter is attached later, in
        // getDatafood.
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(this, 2);
        myGridLayoutManager.setScrollEnabled(false);
        rlv_recommend.setLayoutManager(myGridLayoutManager);
    }

    /**
     * Rebuilds the edit list from every row of the local cart table and installs a fresh adapter,
     * so it has to run after the table has been refreshed; each call drops the previous adapter
     * and the previous list contents.
     */
    public void adapterutlis(){
        List<CartBean> userList = mDaoSession.getCartBeanDao().loadAll();
        shoppingCartBeanList.clear();
        // An empty table shows the empty-cart panel and hides the edit panel; any rows do the
        // reverse.
        if (userList.size() == 0){
            ll_editdele.setVisibility(View.GONE);
            ll_editnull.setVisibility(View.VISIBLE);
        }else {
            ll_editdele.setVisibility(View.VISIBLE);
            ll_editnull.setVisibility(View.GONE);
        }
        // Builds one ShoppingCartBean per table row, in table order, copying the ids needed later:
        // cart_id for the quantity and delete requests, and product id plus spec_id for favorites.
        // The stored image path is prefixed with Applica.imageUrl.
        for (int i = 0 ; i < userList.size() ; i++){
            CartBean cartBean = userList.get(i);
            shoppingCartBean = new ShoppingCartBean();
            shoppingCartBean.setShoppingName(cartBean.getName());
            shoppingCartBean.setDressSize(20);
            shoppingCartBean.setId(cartBean.getProduct_id());
            shoppingCartBean.setPrice(cartBean.getPrice());
            shoppingCartBean.setCount(cartBean.getQuantity());
            shoppingCartBean.setOption_id(cartBean.getOption_id());
            shoppingCartBean.setSpec_id(cartBean.getSpec_id());
            shoppingCartBean.setCart_id(cartBean.getCart_id());
            shoppingCartBean.setImageUrl(Applica.imageUrl + cartBean.getImage());
            shoppingCartBeanList.add(shoppingCartBean);
        }
        mShoppingCartEditAdapter = new ShoppingCartEditAdapter(this);//适配器
        mShoppingCartEditAdapter.setCheckInterface(this);//关键步骤1: 设置复选框监听接口
        mShoppingCartEditAdapter.setModifyCountInterface(this);//关键步骤2: 设置增减操作监听
        mShoppingCartEditAdapter.setVisibilityInterface(this);
        mShoppingCartEditAdapter.setMoveCollect(moveCollect);//移动到收藏
        // A per-row delete sends only that row's cart_id to the server, wrapped in a one-element
        // list.
        mShoppingCartEditAdapter.setDeleteGoods(new ShoppingCartEditAdapter.DeleteGoods() {//删除商品 -- 提交服务器
            @Override
            public void deletegoods(int cart, int position) {
                getDeleteCart(Collections.singletonList(cart));
            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rlv_shopping_cart.setLayoutManager(lm);
        mShoppingCartEditAdapter.setShoppingCartBeanList(shoppingCartBeanList);
        // Returning false leaves long presses unconsumed.
        mShoppingCartEditAdapter.setLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view, int position) {
                return false;
            }
        });
        // Tapping any row closes the popup edit state on every row, not only on the tapped one.
        mShoppingCartEditAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                    shoppingCartBeanList.get(i).setPopupedit(false);
                }
                mShoppingCartEditAdapter.notifyDataSetChanged();
            }
        });
        rlv_shopping_cart.setAdapter(mShoppingCartEditAdapter);

    }
    private MyCartUtils myCartUtils;
    private CollectUtils mCollectUtils;

    // 获取购物车里面的 数据
    private void getCart() {
        // Posts a JSON body holding only the current token.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultscart().toString());
        Constants.callBackInit(MainShoppingCartEditActivity.this, getGetApi().getCart(requestBody), new
                RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String code, String body) {
                        System.out.println("购物车里面的数据 ------------ >>> " + body);
                        GetCartBean getCartBean = new Gson().fromJson(body, GetCartBean.class);
                        // The server copy wins: mProduces and the whole local cart table are
                        // emptied before the response is written back, so rows no longer on the
                        // server disappear here too.
                        mProduces.clear();
                        MyCartUtils.mCart.deleteAll();
                        mProduces.addAll(getCartBean.getProducts());
                        System.out.println("数组的长度 ------------ >>> " + mProduces.size());
                        // Each product is stored together with the response's single agentId;
                        // adapterutlis then reloads the table to build the list.
                        for (int i = 0; i < mProduces.size(); i++) {
                            myCartUtils.AddData(mProduces.get(i).getImage(), mProduces.get(i).getName(),
                                    mProduces.get(i).getPrice(), mProduces.get(i).getQuantity(),
                                    mProduces.get(i).getCart_id(), mProduces.get(i).getProduct_id(),mProduces.get(i).getOption_id(),
                                    mProduces.get(i).getSpec_id(),getCartBean.getAgentId());
                        }
                        adapterutlis();
                    }

                    @Override
                    public void onFailure(String code, String message) {

                    }
                });
    }

    /**
     * Builds {"token": <current token>} for the cart request; a JSONException is rethrown
     * unchecked.
     */
    private JSONObject initResultscart() {
        try {
            JSONObject param = new JSONObject();
            param.put("token", MyApplicationMain.getInstance().getToken());
            return param;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Products from the latest cart response; the list is cleared and refilled on each response.
     */
    private List<Produces> mProduces = new ArrayList<>();


    // 删除 -- 购物车里面的商品 -- 并提交服务器
    private void getDeleteCart( List<Integer> cart_id) {
        // Sends one request for the whole batch; an empty list still sends a request, with an
        // empty data array.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultsdel(cart_id).toString());
        Constants.callBackInit(MainShoppingCartEditActivity.this, getGetApi().getDeleteCart(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String body) {
                System.out.println("删除购物车中的商品的数据 ------------ >>> " + body);
            }

            @Override
            public void onFailure(String code, String message) {

            }
        });
    }

    /**
     * Example: ids [7, 9] become a body with the token and "data": [{"cart_id": 7}, {"cart_id":
     * 9}].
     */
    private JSONObject initResultsdel(List<Integer> cart_id ) {
        try {
            JSONObject param = new JSONObject();
            param.put("token", MyApplicationMain.getInstance().getToken());

            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < cart_id.size(); i++) {
                JSONObject param1 = new JSONObject();
                param1.put("cart_id", cart_id.get(i));
                jsonArray.put(param1);
            }
            param.put("data", jsonArray);
            return param;
        } catch (JSONException E) {
            throw new RuntimeException(E);
        }
    }

    // 更新 -- 购物车里面的商品 数量 -- 并提交服务器
    private void  getChangeCartQuantity(int cart_id,int Quantity) {
        // Sends the new absolute quantity rather than a change, so the server's value follows the
        // last tap; the response is only logged.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultsNumber(cart_id,Quantity).toString());
        Constants.callBackInit(MainShoppingCartEditActivity.this, getGetApi().getChangeCartQuantity(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String body) {
                System.out.println("更新购物车中商品件数的数据 ------------ >>> " + body);
            }

            @Override
            public void onFailure(String code, String message) {

            }
        });
    }

    private JSONObject initResultsNumber(int cart_id, int quantity) {
        try {
            JSONObject param = new JSONObject();
            param.put("token", MyApplicationMain.getInstance().getToken());
            param.put("cart_id", cart_id);
            param.put("quantity", quantity);
            return param;
        } catch (JSONException E) {
            throw new RuntimeException(E);
        }
    }

    // 购物车里面的 商品进行收藏 -- 并提交服务器
    private void getFavorite(ShoppingCartBean shoppingCartBean, int finalI) {
        // finalI is the index of the row whose popup is closed once the server answers.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultCollect(shoppingCartBean).toString());
        Constants.callBackInit(MainShoppingCartEditActivity.this, getGetApi().getFavorite(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String body) {
                System.out.println("商品详情的数据 ------------ >>> " + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // The body has to be a JSON object with a boolean is_favorite. If it is not,
                    // getBoolean throws and the catch skips both the toast and the popup close.
                    boolean is_favorite = jsonObject.getBoolean("is_favorite");
                    // The toast shows the response code, not the favorite flag.
                    ToastUtils.INSTANCE.showToastBottom(code);
                    shoppingCartBeanList.get(finalI).setPopupedit(false);
                    mShoppingCartEditAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * Favorite requests identify the item by product id plus spec_id, not by cart_id.
     */
    private JSONObject initResultCollect(ShoppingCartBean shoppingCartBean) {
        try {
            JSONObject param = new JSONObject();
            param.put("id", shoppingCartBean.getId());
            param.put("token", MyApplicationMain.getInstance().getToken());
            param.put("spec_id",shoppingCartBean.getSpec_id());
            return param;
        } catch (JSONException E) {
            throw new RuntimeException(E);
        }
    }

    //推荐商品点击事件
    public void Healthfair(View v) {
        // Repeated fast taps return early, so only one list screen opens.
        if (!Utils.isNotFastClick()) {
            return;
        }
        Intent intent=new Intent(this,FindFoodInfoListActivity.class);
        intent.putExtra("TITLE", "onlin");
        startActivity(intent);
    }

    //查看订单点击事件
    public void Vieworder(View v) {
        Intent intent = new Intent(this, MyOrderMainActivity.class);
        intent.putExtra("type","putong");
        startActivity(intent);


    }

    /**
     * Single click handler for the select-all box and for the collect and delete actions,
     * dispatched by view id.
     */
    public void ShopCartEditonClick(View view) {
        switch (view.getId()) {
            case R.id.ck_cartall://全选
                // With no rows nothing is toggled, but statistics still runs and resets both
                // totals to zero.
                if (shoppingCartBeanList.size() == 0) {

                } else {
                    // The box's new checked state is copied to every row; for example, checking it
                    // with three rows marks all three as chosen.
                    if (ckAll.isChecked()) {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(true);
                        }
                        mShoppingCartEditAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(false);
                        }
                        mShoppingCartEditAdapter.notifyDataSetChanged();
                    }
                }
                statistics();
                break;
            case R.id.tv_collection:// 收藏商品
                Collection();
                break;
            case R.id.tv_dele:// 删除--- 删除完成之后 --且 删除本地数据的同时  删除购物车中的数据 （将数据提交服务器）
                // Refills posid with the product ids of the chosen rows before matching.
                lementOnder();//遍历出选中的商品的属性值
                List<Integer> listdel = new ArrayList<>();
                // Both loops run backwards, so removing row j never shifts a row not yet visited.
                // The Integer from posid is unboxed, so ids compare by value. If two chosen rows
                // share a product id, posid holds it twice: the first pass removes both rows and
                // the second finds nothing, so each row is deleted and reported once.
                for (int i = posid.size() - 1; i >= 0; i--) {
                    for (int j = shoppingCartBeanList.size() - 1; j >= 0; j--) {
                        ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(j);
                        // Matching is by product id, but only chosen rows are removed, and the
                        // local delete removes the table row with that row's Cart_id.
                        if (shoppingCartBean.getId() == posid.get(i) && shoppingCartBean.isChoosed()) {
                            shoppingCartBeanList.remove(shoppingCartBean);
                            try {
                               // A failed local delete is only logged, and its cart_id is left out
                               // of listdel, even though the row has already left the in-memory
                               // list.
                               mCartdao.queryBuilder().where(CartBeanDao.Properties.Cart_id.eq((shoppingCartBean.getCart_id())))
                                        .buildDelete().executeDeleteWithoutDetachingEntities();
                                listdel.add(shoppingCartBean.getCart_id());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                System.out.println("数组的长度-----------------------" + shoppingCartBeanList.size());
                // Panels switch on the in-memory rows that remain, the same way as in
                // adapterutlis.
                if (shoppingCartBeanList.size() == 0) {
                    ll_editdele.setVisibility(View.GONE);
                    ll_editnull.setVisibility(View.VISIBLE);
                } else {
                    ll_editdele.setVisibility(View.VISIBLE);
                    ll_editnull.setVisibility(View.GONE);
                }
                mShoppingCartEditAdapter.notifyDataSetChanged();
                // All removed cart_ids go to the server in one request, even when none were
                // removed.
                getDeleteCart(listdel);
                break;
            default:
                break;
        }
    }

    //Goback点击事件
    public void CarteditGoback(View v) {
        this.finish();
    }


    //收藏点击事件
    private void Collection() {
        // Sends one favorite request per chosen row, with that row's index in
        // shoppingCartBeanList, so the response can close its popup.
        for (ShoppingCartBean shoppingCartBean : shoppingCartBeanList) {
            boolean isChoosed = shoppingCartBean.isChoosed();
            if (isChoosed) {
                getFavorite(shoppingCartBean, shoppingCartBeanList.indexOf(shoppingCartBean));
            }
        }
    }


    //收集选中商品的 id
    private void lementOnder() {
        // Only posid feeds the delete; the other values read below go to the debug log only.
        posid.clear();
        for (ShoppingCartBean shoppingCartBean : shoppingCartBeanList) {
            boolean isChoosed = shoppingCartBean.isChoosed();
            if (isChoosed) {
                String shoppingName = shoppingCartBean.getShoppingName();
                int count = shoppingCartBean.getCount();
                double price = shoppingCartBean.getPrice();
                int dressSize = shoppingCartBean.getDressSize();
                String attribute = shoppingCartBean.getAttribute();
                int id = shoppingCartBean.getId();
                Log.d("购物车界面所选中的数据------->>>", id +"----id---"+shoppingName + "---" + count
                        + "---" + price + "--size----"
                        + dressSize + "--attr---" + attribute);
                posid.add(id);
            }
        }
        System.out.println("数组里面的数据----------------------" + posid);
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        // Marks one row and keeps the select-all box in step: the box turns on only when every row
        // is chosen, so choosing the last unchosen row of three checks it.
        shoppingCartBeanList.get(position).setChoosed(isChecked);
        if (isAllCheck())
            ckAll.setChecked(true);
        else
            ckAll.setChecked(false);
        mShoppingCartEditAdapter.notifyDataSetChanged();
        statistics();
    }


    /**
     * Returns true for an empty list, since no row fails the check.
     */
    private boolean isAllCheck() {
        for (ShoppingCartBean cartData : shoppingCartBeanList) {
            if (!cartData.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 统计操作
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作
     */
    public void statistics() {
        // Example: chosen rows priced 2.5 with count 2 and 10.0 with count 1 give totalCount 2 and
        // totalPrice 15.0.
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
            ShoppingCartBean cartData = shoppingCartBeanList.get(i);
            if (cartData.isChoosed() == true) {
                totalCount++;
                totalPrice += cartData.getPrice() * cartData.getCount();
            }
        }
    }

    // 添加件数
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        // Updates the shown count view at once, then the model, then sends the new total to the
        // server; no upper bound is applied here.
        ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);
        int currentCount = shoppingCartBean.getCount();
        currentCount++;
        shoppingCartBean.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        mShoppingCartEditAdapter.notifyDataSetChanged();
        getChangeCartQuantity(shoppingCartBeanList.get(position).getCart_id(),currentCount);
        statistics();
    }

    // 减少件数
    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);
        int currentCount = shoppingCartBean.getCount();
        // A count never goes below 1: at 1 the tap returns before any change to the view, the
        // model or the server.
        if (currentCount == 1) {
            return;
        }
        currentCount--;
        shoppingCartBean.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        mShoppingCartEditAdapter.notifyDataSetChanged();
        getChangeCartQuantity(shoppingCartBeanList.get(position).getCart_id(),currentCount);
        statistics();
    }

    @Override
    public void childDelete(int position) {
        // Removes the row from the in-memory list only; this handler sends no server request and
        // leaves the local table as it is.
        shoppingCartBeanList.remove(position);
        mShoppingCartEditAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * Collect taps from a row's popup go through the same favorite request as the bulk collect
     * action, using that row's position.
     */
    private ShoppingCartEditAdapter.MoveCollect moveCollect = new ShoppingCartEditAdapter.MoveCollect() {
        @Override
        public void collect(ShoppingCartBean cartBean, int postion) {
            getFavorite(cartBean, postion);
        }
    };

    //初始化购物车里面的数据
    private void getData() {
        // Appends one row per product of a goods-list query, each with count 1, without clearing
        // the rows already present; a parse failure or a null body is caught and logged.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        getGetApi().getGoodsList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    ShoppingBean shoppingBean = new Gson().fromJson(json, ShoppingBean.class);
                    List<ShoppingBean.DataBean.ProductsBean> products = shoppingBean.getData().getProducts();
                    for (int i = 0; i < products.size(); i++) {
                        ShoppingBean.DataBean.ProductsBean shopbean = products.get(i);
                        ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
                        shoppingCartBean.setShoppingName(shopbean.getName());
                        shoppingCartBean.setDressSize(20);
                        shoppingCartBean.setId(shopbean.getId());
                        shoppingCartBean.setPrice(shopbean.getPrice());
                        shoppingCartBean.setCount(1);
                        shoppingCartBean.setImageUrl(Applica.imageUrl + shopbean.getImage());
                        shoppingCartBeanList.add(shoppingCartBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private JSONObject initResult() {
        try {
            JSONObject param = new JSONObject();
            param.put("keyword", "");
            param.put("sort", "DEFAULT");
            param.put("order", "");
            param.put("pageIndex", 1);
            param.put("category", "6");
            return param;
        } catch (JSONException E) {
            throw new RuntimeException(E);
        }
    }

    // 获取推荐商品的数据
    private void getDatafood() {
        // Reloads the recommended goods on each call and replaces the grid's adapter with a new
        // one over the fresh data.
        getGetApi().getRecommend().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    mRecommendBean = new Gson().fromJson(json, RecommendBean.class);
                    System.out.println("购物车 --- 编辑 --- 推荐商品里面  的数据-----------------------" + json);
                    List<RecommendBean.DataBean> data = mRecommendBean.getData();
                    // 与推荐列表的位置保持一致
                    listDetail.clear();
                    // For example, tapping grid position 2 opens the detail page for
                    // listDetail.get(2).
                    for (int i = 0; i < data.size(); i++) {
                        RecommendBean.DataBean dataBean = data.get(i);
                        HeadGoodsDetailBean headGoodsDetailBean = new HeadGoodsDetailBean();
                        headGoodsDetailBean.setId(dataBean.getProduct_id());
                        headGoodsDetailBean.setCount(dataBean.getCount());
                        headGoodsDetailBean.setSpec_id(dataBean.getSpec_id());
                        headGoodsDetailBean.setImage_url(dataBean.getImage());
                        listDetail.add(headGoodsDetailBean);
                    }
                    mFoodCartRecommendAdapter = new FoodCartRecommendAdapter(MainShoppingCartEditActivity.this, data);
                    rlv_recommend.setAdapter(mFoodCartRecommendAdapter);
                    mFoodCartRecommendAdapter.setOnItemClickListener(onItemClickListener);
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

    /**
     * Opens the detail page for the tapped recommended item, passing its HeadGoodsDetailBean as a
     * Serializable extra under "products"; fast repeat taps are dropped.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (!Utils.isNotFastClick()) {
                return;
            }
            Intent intent = new Intent(MainShoppingCartEditActivity.this, HealthDetailNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("products", listDetail.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    public List<HeadGoodsDetailBean> listDetail = new ArrayList<>();

    @Override
    public void visibilityInterface(int position, boolean isVisibility) {
        // Shows or hides the popup edit state of one row without touching the others.
        shoppingCartBeanList.get(position).setPopupedit(isVisibility);
        mShoppingCartEditAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Recommended goods are fetched again each time the screen returns to the foreground.
        getDatafood();
        super.onResume();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is closed straight away rather than when getCart's response comes
        // back; getCart then rebuilds the list.
        mainRefresh.finishRefresh();
        getCart();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more fetches nothing here; it only ends the indicator.
        mainRefresh.finishLoadMore();
    }

}

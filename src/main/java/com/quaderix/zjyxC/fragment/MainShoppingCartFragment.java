/*
 * Shows the signed-in user's shopping cart, lets the user select rows, change quantities, delete
 * or favourite items, and check out, with a grid of recommended products below. The server cart is
 * fetched, written into the local cart table through MyCartUtils, and then read back from that
 * table into the list the adapter draws. Selection, totals and popups all live in
 * shoppingCartBeanList, which the adapter reports changes to through the interface callbacks
 * implemented here. statistics recomputes the selected row count, unit count and price from that
 * list, and checkout relies on those totals being current. The root view is inflated once and
 * reused, so binding and event registration run only once per fragment instance.
 */
package com.quaderix.zjyxC.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.CartBean;
import com.quaderix.zjyxC.Bean.CartBeanDao;
import com.quaderix.zjyxC.Bean.CollectBean;
import com.quaderix.zjyxC.Bean.DaoMaster;
import com.quaderix.zjyxC.Bean.DaoSession;
import com.quaderix.zjyxC.Bean.GetCartBean;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.Bean.LoginEvent;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.Bean.RecommendBean;
import com.quaderix.zjyxC.Bean.ShoppingCartBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.MainShoppingCartEditActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.activity.Stores.FindFoodInfoListActivity;
import com.quaderix.zjyxC.activity.SureNewOrderActivity;
import com.quaderix.zjyxC.adapter.FoodCartRecommendAdapter;
import com.quaderix.zjyxC.adapter.ShoppingCartEditAdapter;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.CollectUtils;
import com.quaderix.zjyxC.util.MyCartUtils;
import com.quaderix.zjyxC.util.ToastUtil;
import com.quaderix.zjyxC.view.MyGridLayoutManager;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainShoppingCartFragment extends BaseFragment implements ShoppingCartEditAdapter.CheckInterface,
        ShoppingCartEditAdapter.ModifyCountInterface, ShoppingCartEditAdapter.VisibilityInterface {
    /**
     * Assigned by the generated view binder, which is why these fields are package-visible and
     * carry no initialiser.
     */
    SmartRefreshLayout mainRefresh;
    TextView tv_shopcart_edit;//编辑按钮
    RecyclerView rlv_shopping_carts;
    RecyclerView rlv_shopcart_recommend;
    NestedScrollView mScrollView;
    LinearLayout shop_relative;
    RelativeLayout rl_bottom_show;
    CheckBox ckAll;
    TextView tvShowPrice;//价格
    TextView tvSettlement;//结算
    LinearLayout ll_mycart_null;
    private DaoSession mDaoSession;
    private CartBeanDao mCartdao;
    private RecommendBean mRecommendBean;
    private FoodCartRecommendAdapter mFoodCartRecommendAdapter;
    private GetApi getApi;
    private MyCartUtils myCartUtils;
    private ShoppingCartEditAdapter mShoppingCartEditAdapter;
    private CollectUtils mCollectUtils;
    private DaoMaster daoMaster;
    private HealthDetailEntity healthDetailEntity;
    private static final String TAG = "MainShoppingCart";
    /**
     * Static, so every instance of this fragment shares one favourites list.
     */
    private List<String> mDatas = new ArrayList<>();
    private boolean flag = false;
    private ShoppingCartBean shoppingCartBean;
    private List<ShoppingCartBean> shoppingCartBeanList = new ArrayList<>();
    /**
     * Recomputed from scratch by each statistics call; it only holds the checked rows' price times
     * count.
     */
    private double totalPrice = 0.00;// 购买的商品总价
    /**
     * Counts selected rows, not units; the unit total is shown on the settle button instead, and
     * checkout is refused while this is zero.
     */
    private int totalCount = 0;// 购买的商品总数量
    public static List<CollectBean> listCollect = new ArrayList<>();
    /**
     * Kept across view recreation so the same inflated tree, its bindings and adapters are
     * returned instead of built again.
     */
    private View FragmentView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to the container from its last display, and a view
        // can have only one parent, so it is detached before being returned.
        if (FragmentView != null) {
            ViewGroup parent = (ViewGroup) FragmentView.getParent();
            if (parent != null) {
                parent.removeView(FragmentView);
            }
        } else {
            FragmentView = inflater.inflate(R.layout.fragment_main_shopcart, container, false);
            FragmentInit(FragmentView);
        }
        return FragmentView;
    }

    /**
     * Runs once per instance; registering with EventBus here pairs with the unregister in
     * onDestroy rather than with any view callback.
     */
    private void FragmentInit(View view) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);//注册自定义事件;
        mCollectUtils = new CollectUtils(getActivity());
        myCartUtils = new MyCartUtils(getActivity());
        // The recommendation request starts before initData sets up the grid's layout manager, so
        // its response may reach a recycler that already has its layout manager set.
        getDatafood();
        initData();
    }

    @Override
    public void initData() {
        // Stored on the base class for the refresh setup and other base helpers that need an
        // activity.
        fActivity = getActivity();

        initApi();
        initSmartRefresh(mainRefresh, true, true, false, new ClassicsHeader(fActivity),
                new ClassicsFooter(fActivity), R.color.line_background,
                R.color.line_background, R.color.tb_text_black);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        shop_relative.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(getActivity()), 0, 0);
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        // The cart request is asynchronous, so the DAO setup below finishes before its response
        // handler runs and calls adapterutlis.
        getCart();
        //实例化数据库
        // The userc.db helper that MyCartUtils has just opened is shared, so the rows the cart
        // sync writes are the ones read here, and no database handle is left open per screen.
        daoMaster = MyCartUtils.daoMaster;
        //获取Dao对象管理者
        mDaoSession = daoMaster.newSession();
        //获取CartBeanDao对象的操作权限
        mCartdao = mDaoSession.getCartBeanDao();
        // Two columns, with scrolling disabled so the outer NestedScrollView moves the
        // recommendation grid together with the cart list.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 2);
        gridLayoutManager.setScrollEnabled(false);
        rlv_shopcart_recommend.setLayoutManager(gridLayoutManager);
    }

    /**
     * Rebuilds the on-screen cart from the local table, not from the network, so it reflects
     * whatever getCart or another screen last stored there. For example, with three stored rows it
     * shows the list, edit button and bottom bar, hides the empty view, and creates three fresh
     * rows. A new adapter is created and attached each time, so row state such as selection and
     * open popups is rebuilt from the new objects.
     */
    public void adapterutlis() {
        // Cleared first so repeated calls from onResume and getCart do not append duplicate rows.
        shoppingCartBeanList.clear();
        List<CartBean> info = mDaoSession.getCartBeanDao().loadAll();
        myCartUtils.checkData();
        if (info.size() == 0) {
            rlv_shopping_carts.setVisibility(View.GONE);
            tv_shopcart_edit.setVisibility(View.GONE);
            rl_bottom_show.setVisibility(View.GONE);
            ll_mycart_null.setVisibility(View.VISIBLE);
        } else {
            rlv_shopping_carts.setVisibility(View.VISIBLE);
            tv_shopcart_edit.setVisibility(View.VISIBLE);
            rl_bottom_show.setVisibility(View.VISIBLE);
            ll_mycart_null.setVisibility(View.GONE);
        }
        for (int i = 0; i < info.size(); i++) {
            CartBean cartBean = info.get(i);
            shoppingCartBean = new ShoppingCartBean();
            shoppingCartBean.setShoppingName(cartBean.getName());
            // Every row gets the fixed size 20; checkout later sends this value on as the item's
            // value string.
            shoppingCartBean.setDressSize(20);
            // The row id is the product id, while the cart id is kept separately for the quantity
            // and delete requests.
            shoppingCartBean.setId(cartBean.getProduct_id());
            shoppingCartBean.setPrice(cartBean.getPrice());
            shoppingCartBean.setCount(cartBean.getQuantity());
            shoppingCartBean.setOption_id(cartBean.getOption_id());
            shoppingCartBean.setSpec_id(cartBean.getSpec_id());
            shoppingCartBean.setCart_id(cartBean.getCart_id());
            shoppingCartBean.setAgentId(cartBean.getStoreId() + "");
            // Stored image names are relative, so the application's image base address is prefixed
            // here.
            shoppingCartBean.setImageUrl(Applica.imageUrl + cartBean.getImage());
            shoppingCartBeanList.add(shoppingCartBean);
        }
        mShoppingCartEditAdapter = new ShoppingCartEditAdapter(getActivity());
        mShoppingCartEditAdapter.setCheckInterface(this);// 关键步骤1,设置复选框接口
        mShoppingCartEditAdapter.setModifyCountInterface(this);// 关键步骤2,设置数量增减接口
        mShoppingCartEditAdapter.setVisibilityInterface(this);// 关键步骤3,设置删除、收藏x项布局显示接口
        mShoppingCartEditAdapter.setMoveCollect(moveCollect);// 关键步骤4,点击移入收藏接口
        mShoppingCartEditAdapter.setDeleteGoods(mDeleteGoods);// 关键步骤5,点击删除商品的接口
        // Tapping any row closes every open edit popup, not only the tapped row's.
        mShoppingCartEditAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                    shoppingCartBeanList.get(i).setPopupedit(false);
                }
                mShoppingCartEditAdapter.notifyDataSetChanged();
            }
        });
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity());
        //不让滑动RecyclerView
        linearLayoutManager.setScrollEnabled(false);
        rlv_shopping_carts.setLayoutManager(linearLayoutManager);
        mShoppingCartEditAdapter.setShoppingCartBeanList(shoppingCartBeanList);
        rlv_shopping_carts.setAdapter(mShoppingCartEditAdapter);
    }

    /**
     * 显示购物车中的数据
     */
    private void getCart() {
        // The request body is only the user's token, and the server answers with that user's whole
        // cart.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultscart().toString());
        Call<ResponseBody> call = getGetApi().getCart(body);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String json) {
                System.out.println("购物车里面的数据 ------------ >>> " + json);
                GetCartBean getCartBean = new Gson().fromJson(json, GetCartBean.class);
                // The local table is wiped and refilled from the response so it mirrors the
                // server, and adapterutlis then redraws from it. A failed request leaves both the
                // table and the screen as they were.
                mProduces.clear();
                myCartUtils.mCart.deleteAll();
                mProduces.addAll(getCartBean.getProducts());
                for (int i = 0; i < mProduces.size(); i++) {
                    myCartUtils.AddData(mProduces.get(i).getImage(),
                            mProduces.get(i).getName(), mProduces.get(i).getPrice(),
                            mProduces.get(i).getQuantity(), mProduces.get(i).getCart_id(),
                            mProduces.get(i).getProduct_id(), mProduces.get(i).getOption_id(),
                            mProduces.get(i).getSpec_id(), getCartBean.getAgentId());
                }
                adapterutlis();
            }

            @Override
            public void onFailure(String err, String msg) {

            }
        });
    }

    /**
     * JSON errors are rethrown as unchecked exceptions, so a failure here stops the request before
     * any call is made.
     */
    private JSONObject initResultscart() {
        JSONObject jsonArray = new JSONObject();
        try {
            jsonArray.put("token", MyApplicationMain.getInstance().getToken());
            return jsonArray;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 删除购物车中的数据
     */
    private void getDeleteCart(int getDeletecartshow) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultsdel(getDeletecartshow).toString());
        Call<ResponseBody> call = getGetApi().getDeleteCart(body);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String json) {
                System.out.println("删除购物车中的商品的数据 ------------ >>> " + json);
            }

            @Override
            public void onFailure(String err, String msg) {

            }
        });
    }

    /**
     * Builds a token plus a one-element data array, e.g. cart id 42 gives
     * {"token":…,"data":[{"cart_id":42}]}.
     */
    private JSONObject initResultsdel(int getDeletecartshow) {
        JSONObject jsonArray = new JSONObject();
        try {
            jsonArray.put("token", MyApplicationMain.getInstance().getToken());
            JSONArray jsonArray1 = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cart_id", getDeletecartshow);
            jsonArray1.put(jsonObject);
            jsonArray.put("data", jsonArray1);
            return jsonArray;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 更新购物车中的商品件数
     */
    private void getChangeCartQuantity(final int getchangcartid, int getchangecartQuantity) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultsNumber(getchangcartid, getchangecartQuantity).toString());
        Call<ResponseBody> call = getGetApi().getChangeCartQuantity(body);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String json) {
                System.out.println("更新购物车中商品件数的数据 ------------ >>> " + json);
            }

            @Override
            public void onFailure(String err, String msg) {
                // Reload the cart so the shown counts match the server again.
                getCart();
            }
        });
    }

    /**
     * Unlike the delete body, the cart id and quantity sit at the top level, e.g.
     * {"token":…,"cart_id":42,"quantity":3}.
     */
    private JSONObject initResultsNumber(int getchangcartid, int getchangecartQuantity) {
        JSONObject jsonArray = new JSONObject();
        try {
            jsonArray.put("token", MyApplicationMain.getInstance().getToken());
            jsonArray.put("cart_id", getchangcartid);
            jsonArray.put("quantity", getchangecartQuantity);
            return jsonArray;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 购物车=》移入收藏（商品中的心接口）
     */
    private void getFavorite(ShoppingCartBean shoppingCartBean,int pos) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultCollect(shoppingCartBean).toString());
        Call<ResponseBody> call = getGetApi().getFavorite(body);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String json) {
                System.out.println("商品详情的数据 ------------ >>> " + json);
                JSONObject mJsonArray = null;
                try {
                    mJsonArray = new JSONObject(json);
                    // A response without this key throws, which skips the toast and the popup
                    // close and only prints the stack trace.
                    boolean is_favorite = mJsonArray.getBoolean("is_favorite");
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    shoppingCartBeanList.get(pos).setPopupedit(false);
                    mShoppingCartEditAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String err, String msg) {

            }
        });
    }

    /**
     * The server identifies the item by product id and spec id, not by cart id.
     */
    private JSONObject initResultCollect(ShoppingCartBean shoppingCartBean) {
        JSONObject jsonArray = new JSONObject();
        try {
            jsonArray.put("id", shoppingCartBean.getId());
            jsonArray.put("token", MyApplicationMain.getInstance().getToken());
            jsonArray.put("spec_id", shoppingCartBean.getSpec_id());
            return jsonArray;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Entry point for every bound click; the generated binder passes the tapped view, and each
     * branch is chosen by its id.
     */
    public void CartOnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shopcart_edit:
                startActivity(new Intent(getActivity(), MainShoppingCartEditActivity.class));
                // startActivity returns at once, so this redraw happens before the edit screen has
                // changed anything; onResume rebuilds the list when the user comes back.
                mShoppingCartEditAdapter.notifyDataSetChanged();
                break;
            case R.id.ck_all:
                if (shoppingCartBeanList.size() != 0) {
                    // The click has already toggled the box, so its current state is the target
                    // state for every row.
                    if (ckAll.isChecked()) {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(true);
                        }
                        mShoppingCartEditAdapter.notifyDataSetChanged();// 通知点击了全选,每个item数据变化了
                    } else {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(false);
                        }
                        mShoppingCartEditAdapter.notifyDataSetChanged();// 通知点击了全选,每个item数据变化了
                    }
                }
                // Runs even for an empty list so the totals and labels are reset.
                statistics();
                break;
            case R.id.tv_settlement:
                lementOnder();
                break;
            case R.id.tv_cart_healthfair:
                // A second tap within the debounce window opens nothing.
                if (Utils.isNotFastClick()) {
                    startActivity(new Intent(getActivity(), FindFoodInfoListActivity.class).
                            putExtra("TITLE", "onlin"));
                } else {
                    return;
                }
                break;
            case R.id.rl_guess_like:
                for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                    shoppingCartBeanList.get(i).setPopupedit(false);
                }
                mShoppingCartEditAdapter.notifyDataSetChanged();
                break;
            case R.id.rdtv_cart_vieworder:
                Intent intent = new Intent(getActivity(), MyOrderMainActivity.class);
                intent.putExtra("type", "putong");
                startActivity(intent);
                break;
        }
    }

    /**
     * 所点结算的商品
     */
    private ArrayList<HealthDetailEntity> healthDetailEntitys = new ArrayList<HealthDetailEntity>();
    /**
     * Copies each selected row into an order entity and opens the order confirmation screen with
     * them. The totalCount check uses the value from the last statistics call, so it is only
     * accurate if every selection change went through statistics.
     */
    private void lementOnder() {
        healthDetailEntitys.clear();
        for (ShoppingCartBean order : shoppingCartBeanList) {
            if (order.isChoosed()) {
                String goodspic;
                String goodsname;
                int goodcount;
                double goodsprice;
                String goodsvalue;
                int cart_id;
                int option_id;
                int spec_id;
                goodsname = order.getShoppingName();
                goodcount = order.getCount();
                goodsprice = order.getPrice();
                goodsvalue = String.valueOf(order.getDressSize());
                goodspic = order.getImageUrl();
                // This local named cart_id receives getId(), which adapterutlis filled with the
                // product id; the real cart id goes in through setCartId below.
                cart_id = order.getId();
                option_id = order.getOption_id();
                spec_id = order.getSpec_id();
                System.out.println("打印出来的数据------商品id-----" + cart_id
                        + "--图片路径---" + goodspic + "---名称---"
                        + goodsname + "---数量---" + goodcount + "---价格---"
                        + goodsprice + "--商品选项----" + option_id + "--商品规格----" + spec_id);
                // The entity expects an image list, so the single row image is wrapped in a
                // one-element list.
                ArrayList<HealthDetailEntity.Images> images = new ArrayList<HealthDetailEntity.Images>();
                HealthDetailEntity.Images images0 = new HealthDetailEntity.Images();
                images0.setImage(goodspic);
                images.add(images0);

                healthDetailEntity = new HealthDetailEntity();
                healthDetailEntity.setId(cart_id);
                healthDetailEntity.setOptionId(option_id);
                healthDetailEntity.setSpecId(spec_id);
                healthDetailEntity.setImages(images);
                healthDetailEntity.setName(goodsname);
                // The price is narrowed from double to float for the entity, which can drop
                // precision on large values.
                healthDetailEntity.setPrice((float) goodsprice);
                healthDetailEntity.setQuantity(goodcount);
                healthDetailEntity.setAgentId(order.getAgentId());
                healthDetailEntity.setCartId(order.getCart_id() + "");

                healthDetailEntitys.add(healthDetailEntity);
            }
        }
        if (totalCount == 0) {
            ToastUtil.showS(getActivity(), "请选择要结算的商品");
        } else {
            Intent intent = new Intent(getActivity(), SureNewOrderActivity.class);
            Bundle bundle = new Bundle();
            // The reused list is passed as a Serializable, so the receiving screen gets the rows
            // selected at this moment.
            bundle.putSerializable("data", healthDetailEntitys);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 组条目的回调--检查当前组是否全选了
     *
     * @param groupPosition 组的位置
     * @param isChecked     是否被选中了
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Called by the adapter when a row's box changes; the select-all box is then kept in step
        // with the rows.
        shoppingCartBeanList.get(groupPosition).setChoosed(isChecked);// 改变状态
        if (isAllCheck())
            ckAll.setChecked(true);// 全选
        else
            ckAll.setChecked(false);// 反选
        statistics();// 统计商品总价和数量
    }

    /**
     * 检查是否全选
     *
     * @return 返回全选结果
     */
    private boolean isAllCheck() {
        // Returns true for an empty list, because no row fails the check.
        for (ShoppingCartBean item : shoppingCartBeanList) {
            if (!item.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 统计操作
     * <p>
     * 1.先清空全局计数器<br>
     * 2.遍历所有商品，统计选中商品的数量和总价 <br>
     * 3.重置textView
     * <p>
     */
    public void statistics() {
        // Example: rows of price 3.5 × 2 and 10 × 1 both checked give totalCount 2, totalPrice
        // 17.0, counttext 3, so the labels read ¥17.00 and 结算(3).
        totalCount = 0;
        totalPrice = 0.00;

        int counttext = 0;
        for (int j = 0; j < shoppingCartBeanList.size(); j++) {
            ShoppingCartBean group = shoppingCartBeanList.get(j);
            if (group.isChoosed()) {//判断这个item的条目是否被选中(商品)
                totalCount++;//商品加一
                totalPrice += group.getPrice() * group.getCount();
                counttext = counttext + group.getCount();
            }
        }
        // Quantities are written back to the local table before the labels change, so the table
        // tracks counts even when the request fails.
        stalementOnder();
        tvShowPrice.setText("¥" + String.format("%.2f", totalPrice));
        tvSettlement.setText("结算(" + counttext + ")");
    }

    /**
     * 同步购物车商品的数量
     */
    private void stalementOnder() {
        // Every row is synced, checked or not, and changeData is called with the product name
        // rather than an id.
        for (ShoppingCartBean order : shoppingCartBeanList) {
            boolean choosed = order.isChoosed();
            String goodsname = order.getShoppingName();
            int goodcount = order.getCount();

            myCartUtils.changeData(goodsname, goodcount);
        }
    }

    /**
     * 增加操作
     */
    @Override
    public void doIncrease(int groupPosition, View showCountView, boolean isChecked) {
        // No upper limit is applied here; each tap adds one and sends the new count to the server
        // right away.
        int count = shoppingCartBeanList.get(groupPosition).getCount();
        count++;
        shoppingCartBeanList.get(groupPosition).setCount(count);
        ((TextView) showCountView).setText(count + "");
        mShoppingCartEditAdapter.notifyDataSetChanged();// 须重新绘制声明界面
        getChangeCartQuantity(shoppingCartBeanList.get(groupPosition).getCart_id(),
                count);
        statistics();// 增减了商品数量就要重新计算钱
    }

    /**
     * 删减操作
     */
    @Override
    public void doDecrease(int groupPosition, View showCountView, boolean isChecked) {
        int count = shoppingCartBeanList.get(groupPosition).getCount();
        // The count never drops below 1 through this path; removing an item goes through delete
        // instead.
        if (count == 1) return;
        count--;
        shoppingCartBeanList.get(groupPosition).setCount(count);
        ((TextView) showCountView).setText(count + "");
        mShoppingCartEditAdapter.notifyDataSetChanged();// 须重新绘制声明界面
        getChangeCartQuantity(shoppingCartBeanList.get(groupPosition).getCart_id(),
                count);
        statistics();// 增减了商品数量就要重新计算钱
    }

    /**
     * 删除操作
     */
    @Override
    public void childDelete(int groupPosition) {
        // Removes the row by adapter position from the list only; the local table and the server
        // are not touched here.
        shoppingCartBeanList.remove(groupPosition);
        mShoppingCartEditAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * Builds its own Retrofit client from the application base address, separate from the
     * getGetApi client used by the cart requests.
     */
    private void getDatafood() {
        getApi = new Retrofit.Builder()
                .baseUrl(Applica.baseUrl)//设置网络请求的Url地址
                .addConverterFactory(GsonConverterFactory.create())//设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(GetApi.class);
        Call<ResponseBody> call = getApi.getRecommend();//传入我们请求的接口方法
        //onResponse--请求成功回调 onFailure--请求失败回调
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws inside the try, so a failed HTTP status ends in a printed
                    // stack trace and no grid.
                    String mRecommend = response.body().string();
                    mRecommendBean = new Gson().fromJson(mRecommend, RecommendBean.class);
                    System.out.println("购物车 --- 推荐商品里面  的数据-----------------------" + mRecommend);
                    final List<RecommendBean.DataBean> data = mRecommendBean.getData();
                    // listDetail is rebuilt in the same order as data, so a grid position also
                    // indexes the matching detail bean when an item is tapped.
                    if (listDetail != null) {
                        listDetail.clear();
                    }
                    for (int i = 0; i < data.size(); i++) {
                        HeadGoodsDetailBean headGoodsDetailBean = new HeadGoodsDetailBean();
                        RecommendBean.DataBean mDataBean = data.get(i);
                        headGoodsDetailBean.setId(mDataBean.getProduct_id());
                        headGoodsDetailBean.setCount(mDataBean.getCount());
                        headGoodsDetailBean.setSpec_id(mDataBean.getSpec_id());
                        headGoodsDetailBean.setImage_url(mDataBean.getImage());
                        listDetail.add(headGoodsDetailBean);
                    }
                    mFoodCartRecommendAdapter = new FoodCartRecommendAdapter(getActivity(), data);
                    rlv_shopcart_recommend.setAdapter(mFoodCartRecommendAdapter);
                    mFoodCartRecommendAdapter.setOnItemClickListener(onItemClickListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach here; the toast has empty text.
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }

    @Override
    public void onResume() {
        // Returning from another screen clears the selection state and totals, and adapterutlis
        // then redraws the list from the local table.
        totalCount = 0;
        ckAll.setChecked(false);
        tvSettlement.setText("结算(" + totalCount + ")");
        tvShowPrice.setText(totalCount + ".00");
        adapterutlis();//购物车适配器
        super.onResume();
    }

    private List<Produces> mProduces = new ArrayList<>();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The cart request is asynchronous, so the refresh indicator is closed right away instead
        // of waiting for the new data.
        getCart();
        if (MyApplicationMain.getInstance().getToken() != null) {
            Constants.getCustomerInfoShow(getActivity(), getGetApi(), callBackOkCancel);
        }
        mainRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pulling up only refreshes customer info for a signed-in user; the cart list has no
        // further pages to load.
        if (MyApplicationMain.getInstance().getToken() != null) {
            Constants.getCustomerInfoShow(getActivity(), getGetApi(), callBackOkCancel);
        }
        mainRefresh.finishLoadMore();
    }

    /**
     * The customer-info call needs a callback, and this one does nothing with the result.
     */
    CallBackOkCancel callBackOkCancel = new CallBackOkCancel() {
        @Override
        public void getOkCancel(boolean canel) {
        }
    };

    /**
     * 可见度的回调
     *
     * @param position 组的位置
     * @param isVisible        是否可见
     */
    @Override
    public void visibilityInterface(int position, boolean isVisible) {
        // Opens or closes the delete-and-favourite popup for the row at this position.
        shoppingCartBeanList.get(position).setPopupedit(isVisible);
        mShoppingCartEditAdapter.notifyDataSetChanged();
    }

    /**
     * 点击推荐商品后进入商品详情
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // A tap inside the debounce window is ignored.
            if (!Utils.isNotFastClick()) {
                return;
            }
            Intent intent = new Intent(getActivity(), HealthDetailNewActivity.class);
            Bundle bundle = new Bundle();
            // Relies on listDetail having been filled in the same order as the adapter's data in
            // getDatafood.
            bundle.putSerializable("products", listDetail.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    /**
     * 购物车=》移入收藏
     */
    private ShoppingCartEditAdapter.MoveCollect moveCollect = new ShoppingCartEditAdapter.MoveCollect() {
        @Override
        public void collect(ShoppingCartBean shoppingCartBean,int pos) {
            // Forwards to getFavorite, which closes the popup at pos once the server answers.
            getFavorite(shoppingCartBean,pos);
        }
    };

    /**
     * 购物车=》删除商品
     */
    private ShoppingCartEditAdapter.DeleteGoods mDeleteGoods = new ShoppingCartEditAdapter.DeleteGoods() {
        @Override
        public void deletegoods(int deleteshowcartid,int pos) {
            // The server delete is asynchronous, so the empty check below reads the local table as
            // it stands before the server answers.
            getDeleteCart(deleteshowcartid);
            if (mDaoSession.getCartBeanDao().loadAll().size() == 0) {
                rlv_shopping_carts.setVisibility(View.GONE);
                tv_shopcart_edit.setVisibility(View.GONE);
                rl_bottom_show.setVisibility(View.GONE);
                ll_mycart_null.setVisibility(View.VISIBLE);
            } else {
                rlv_shopping_carts.setVisibility(View.VISIBLE);
                tv_shopcart_edit.setVisibility(View.VISIBLE);
                rl_bottom_show.setVisibility(View.VISIBLE);
                ll_mycart_null.setVisibility(View.GONE);
            }
            mShoppingCartEditAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Indexed by grid position when a recommendation is tapped, so it must stay aligned with the
     * adapter's data.
     */
    public List<HeadGoodsDetailBean> listDetail = new ArrayList<>();
    public List<HealthDetailEntity> healthDetailEntities = new ArrayList<>();

    /**
     * 监听登录事件，在主线程中刷新购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LoginEvent event) {
        //登录成功需要做的事
        getCart();
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the single registration in FragmentInit, so the login
        // subscriber lives as long as the fragment, not as long as its view.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the user's shopping cart, keeps it mirrored in a local greenDAO table, and lets the user
 * select, re-count, favourite, delete and check out items. getCart fetches the cart from the
 * server, replaces every local row, and then calls adapterutlis. adapterutlis rebuilds
 * shoppingCartBeanList from the table and attaches a new ShoppingCartEditAdapter. The adapter
 * calls back into this activity through the check, count, visibility, delete and collect
 * interfaces. Each selection or count change reruns statistics, which recomputes the totals and
 * the footer and writes every row's count back through MyCartUtils. A separate recommendation grid
 * is loaded once from its own Retrofit client, with a parallel listDetail used for item taps.
 */
package com.quaderix.zjyxC.activity.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.quaderix.zjyxC.Bean.DaoMaster;
import com.quaderix.zjyxC.Bean.DaoSession;
import com.quaderix.zjyxC.Bean.GetCartBean;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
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
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.MyCartUtils;
import com.quaderix.zjyxC.util.ToastUtil;
import com.quaderix.zjyxC.view.MyGridLayoutManager;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the adapter's callback target for checkbox changes, plus/minus buttons, edit-popup
 * visibility and in-list deletes. All of these mutate shoppingCartBeanList in place.
 */
public class MyCartActivity extends MyBaseTitleActivity implements ShoppingCartEditAdapter.CheckInterface, ShoppingCartEditAdapter.ModifyCountInterface, ShoppingCartEditAdapter.VisibilityInterface {

    private static final String TAG = "MyCartActivity";
    NestedScrollView mScrollView;
    RelativeLayout rl_root;
    TextView tv_shopcart_edit;
    SmartRefreshLayout mainRefresh;

    CheckBox ckAll;// 全选
    TextView tvShowPrice;// 合计
    TextView tvSettlement;// 去结算所有选中的商品，显示
    LinearLayout ll_mycart_null;

    RecyclerView rlv_shopping_carts;
    RecyclerView rlv_shopcart_recommend;
    /**
     * Rows shown in the cart list. The list is cleared and refilled from the local table by
     * adapterutlis, and the same instance is handed to each new adapter.
     */
    private List<ShoppingCartBean> shoppingCartBeanList = new ArrayList<>();// 数据源
    private ShoppingCartEditAdapter mShoppingCartEditAdapter;
    private ShoppingCartBean shoppingCartBean;

    /**
     * Sum of price times count over the selected rows, recomputed from scratch by statistics.
     */
    private double totalPrice = 0.00;// 购买的商品总价
    /**
     * Number of selected rows, not of units. lementOnder uses it as the "anything selected" test.
     */
    private int totalCount = 0;// 购买的商品总数量
    private GetApi getApi;
    private RecommendBean mRecommendBean;
    private FoodCartRecommendAdapter mFoodCartRecommendAdapter;
    /**
     * Filled only by getDatafood, in the same order as the recommendation adapter's data, so a
     * grid position indexes both.
     */
    public List<HeadGoodsDetailBean> listDetail = new ArrayList<>();
    private CartBeanDao mCartdao;
    private DaoMaster daoMaster;
    private DaoSession mDaoSession;
    private MyCartUtils myCartUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and its views bound before super.onCreate, so the bound fields
        // are already set when base-class setup runs.
        setContentView(R.layout.activity_mycart);
        ButterKnife.bind(this);
        myCartUtils = new MyCartUtils(MyCartActivity.this);
        // The recommendation request is started here, so it runs once per activity instance rather
        // than on every resume or refresh.
        getDatafood();
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        super.initData();


        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);

        rl_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);


        initSmartRefresh(mainRefresh, true, true, false, new ClassicsHeader(this), new ClassicsFooter(this), R.color.line_background, R.color.line_background, R.color.tb_text_black);
        mainRefresh.setEnableHeaderTranslationContent(true);
        mainRefresh.setEnableFooterTranslationContent(true);
        // getCart is asynchronous. The mDaoSession assignment below runs before its response
        // arrives, and adapterutlis in that response depends on it.
        getCart();

        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes,
        // so local cart rows do not survive such an upgrade; getCart refills them from the server.
        // The helper opened once by MyCartUtils is shared, so no database handle is left open per
        // visit.
        daoMaster = MyCartUtils.daoMaster;

        // Every adapterutlis and deletegoods read goes through this session. adapterutlis must not
        // run before initData has set it.
        mDaoSession = daoMaster.newSession();
        mCartdao = mDaoSession.getCartBeanDao();


        MyGridLayoutManager mGridLayoutManager = new MyGridLayoutManager(this, 2);
        // Scrolling is turned off on the grid so the surrounding NestedScrollView handles all
        // scrolling.
        mGridLayoutManager.setScrollEnabled(false);
        rlv_shopcart_recommend.setLayoutManager(mGridLayoutManager);//防止滚动不流畅

    }

    /**
     * Rebuilds the visible cart from the local table, not from the last server reply. It is called
     * from onResume and after each successful getCart. Each call builds fresh ShoppingCartBean
     * objects and a new adapter, so selection and edit-popup flags from before the call are not
     * carried over.
     */
    public void adapterutlis() {
        shoppingCartBeanList.clear();
        List<CartBean> list = mDaoSession.getCartBeanDao().loadAll();
        System.out.println("获取到的数据库内容 ------------------" + list);
        // checkData runs on MyCartUtils before the empty/non-empty views are toggled. The list
        // itself comes from the loadAll call above.
        myCartUtils.checkData();
        // An empty table hides the list and shows the empty-cart layout. Any rows show the list
        // instead.
        if (list.size() == 0) {
            rlv_shopping_carts.setVisibility(View.GONE);
            ll_mycart_null.setVisibility(View.VISIBLE);
        } else {
            rlv_shopping_carts.setVisibility(View.VISIBLE);
            ll_mycart_null.setVisibility(View.GONE);
        }
        for (int i = 0; i < list.size(); i++) {
            CartBean data = list.get(i);

            shoppingCartBean = new ShoppingCartBean();

            shoppingCartBean.setShoppingName(data.getName());
            // A constant 20 is stored for every row. lementOnder reads it back but does not pass
            // it on.
            shoppingCartBean.setDressSize(20);
            shoppingCartBean.setId(data.getProduct_id());
            shoppingCartBean.setPrice(data.getPrice());
            shoppingCartBean.setCount(data.getQuantity());
            shoppingCartBean.setOption_id(data.getOption_id());
            shoppingCartBean.setSpec_id(data.getSpec_id());
            // The numeric store id is turned into a string by concatenating it with an empty
            // string.
            shoppingCartBean.setAgentId("" + data.getStoreId());
            shoppingCartBean.setCart_id(data.getCart_id());
            // Only a relative image path is stored locally. The full URL is formed here by
            // prefixing Applica.imageUrl.
            shoppingCartBean.setImageUrl(Applica.imageUrl + data.getImage());
            shoppingCartBeanList.add(shoppingCartBean);//填充list
        }
        mShoppingCartEditAdapter = new ShoppingCartEditAdapter(this);
        mShoppingCartEditAdapter.setCheckInterface(this);// 关键步骤1：设置复选框的接口
        mShoppingCartEditAdapter.setModifyCountInterface(this);// 关键步骤2:设置数量增减的接口
        mShoppingCartEditAdapter.setVisibilityInterface(this);//设置编辑的显示与隐藏
        mShoppingCartEditAdapter.setMoveCollect(moveCollect);//设置移动去收藏

        mShoppingCartEditAdapter.setDeleteGoods(mDeleteGoods);//删除商品

        mShoppingCartEditAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//点击空白处编辑取消
                for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                    shoppingCartBeanList.get(i).setPopupedit(false);
                }
            }
        });
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(this);
        mLinearLayoutManager.setScrollEnabled(false);
        rlv_shopping_carts.setLayoutManager(mLinearLayoutManager);//防止滚动不流畅
        mShoppingCartEditAdapter.setShoppingCartBeanList(shoppingCartBeanList);// 关键步骤3:设置数据源
        rlv_shopping_carts.setAdapter(mShoppingCartEditAdapter);// 关键步骤4:设置Adapter
    }


    /**
     * 购物车中的商品
     */
    private List<Produces> mProduces = new ArrayList<>();

    /**
     * 请求购物车数据
     */
    private void getCart() {

        // The body is the JSON from initResultscart sent as a UTF-8 JSON string. The other request
        // methods below build their bodies the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(initResultscart()));
        Constants.callBackInit(this, getGetApi().getCart(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String state, String t) {
                // The local table is replaced only once a response arrives. onFailure does
                // nothing, so the table and list keep their previous contents.
                GetCartBean getCartBean = new Gson().fromJson(t, GetCartBean.class);
                //先删除本地数据库的全部数据
                mProduces.clear();
                // Every local row is deleted before re-adding, so the table ends up holding
                // exactly the server's products, with none left from earlier loads.
                MyCartUtils.mCart.deleteAll();
                mProduces.addAll(getCartBean.getProducts());

                for (int i = 0; i < mProduces.size(); i++) {
                    // Every row gets the response-level agent id rather than a per-product value.
                    myCartUtils.AddData(mProduces.get(i).getImage(), mProduces.get(i).getName(), mProduces.get(i).getPrice(), mProduces.get(i).getQuantity(), mProduces.get(i).getCart_id(), mProduces.get(i).getProduct_id(), mProduces.get(i).getOption_id(), mProduces.get(i).getSpec_id(), getCartBean.getAgentId());
                }
                // Rebuilding the list this way resets all selections, but the footer totals are
                // not recomputed here.
                adapterutlis();
            }

            @Override
            public void onFailure(String state, String t) {
            }
        });

    }

    /**
     * 请求购物车数据的参数
     */
    private JSONObject initResultscart() {
        // A JSONException from put is rethrown unchecked. The other JSON builders below follow the
        // same pattern.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 删除购物车中的商品
     */
    private void getDeleteCart(int cartid) {
        // On success the rows and the local table are reloaded from the server through getCart.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(initResultsdel(cartid)));
        Constants.callBackInit(this, getGetApi().getDeleteCart(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String state, String t) {
                System.out.println("删除购物车中的商品的数据 ------------ >>> " + t);
                getCart();
            }

            @Override
            public void onFailure(String state, String t) {
            }
        });

    }

    /**
     * 删除商品的参数
     */
    private JSONObject initResultsdel(int cartid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            JSONArray mJsonArray = new JSONArray();
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("cart_id", cartid);
            mJsonArray.put(mJsonObject);
            jsonObject.put("data", mJsonArray);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 修改购物车中商品的件数
     */
    private void getChangeCartQuantity(int cart_id, int quantity) {
        // The caller has already changed the local count and the totals before sending this.
        // Neither callback touches the list or the table.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(initResultsNumber(cart_id, quantity)));
        Constants.callBackInit(this, getGetApi().getChangeCartQuantity(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String state, String t) {
                System.out.println("更新购物车中商品件数的数据 ------------ >>> " + t);
            }

            @Override
            public void onFailure(String state, String t) {
            }
        });

    }

    /**
     * 修改件数的参数
     */
    private JSONObject initResultsNumber(int cart_id, int quantity) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("cart_id", cart_id);
            jsonObject.put("quantity", quantity);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 购物车中的商品进行收藏
     */
    private void getFavorite(ShoppingCartBean shcd, int position) {
        // position is an index into shoppingCartBeanList. It is used only in the response to close
        // that row's edit popup.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(initResultCollect(shcd)));
        Constants.callBackInit(this, getGetApi().getFavorite(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String state, String t) {
                System.out.println("商品详情的数据 ------------ >>> " + t);
                try {
                    JSONObject mJsonObject = new JSONObject(t);
                    // 缺少 is_favorite 时抛出异常，不再更新界面
                    mJsonObject.getBoolean("is_favorite");
                    // The toast shows the state string from the callback rather than the
                    // is_favorite value.
                    ToastUtils.INSTANCE.showToastBottom(state);
                    // If the list was rebuilt while the request was pending, position refers to
                    // whatever row now sits there. An index past the end is caught below.
                    shoppingCartBeanList.get(position).setPopupedit(false);
                    mShoppingCartEditAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String state, String t) {
            }
        });

    }

    /**
     * 收藏商品的参数
     */
    private JSONObject initResultCollect(ShoppingCartBean shcd) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", shcd.getId());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("spec_id", shcd.getSpec_id());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Handles taps on every view that MyCartActivity$$ViewBinder wires to this method.
     */
    public void CartOnClick(View view) {
        // Taps refused by Utils.isNotFastClick are dropped, except on the select-all box, on top
        // of ButterKnife's own debouncing.
        if (!Utils.isNotFastClick() && view.getId() != R.id.ck_all) {
            return;
        }
        switch (view.getId()) {

            // The box's own state is already toggled when this runs, so isChecked reflects the new
            // choice.
            case R.id.ck_all:
                if (shoppingCartBeanList.size() != 0) {
                    if (ckAll.isChecked()) {//全选按钮状态
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(true);

                        }
                        mShoppingCartEditAdapter.notifyDataSetChanged();
                    } else {//全不选
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(false);


                        }
                        mShoppingCartEditAdapter.notifyDataSetChanged();
                    }

                }
                // statistics runs even for an empty cart, which sets the footer to ¥0.00 and
                // 结算(0).
                statistics();
                break;

            case R.id.tv_shopcart_edit://编辑并且清除删除的状态
                Intent mIntent = new Intent(this, MainShoppingCartEditActivity.class);
                startActivity(mIntent);
                // This refreshes the old list before the edit screen appears. The list is only
                // rebuilt from the table when onResume runs on return.
                mShoppingCartEditAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_cart_healthfair://健康市集

                startActivity(new Intent(this, FindFoodInfoListActivity.class).putExtra("TITLE", "onlin"));
                break;

            case R.id.rdtv_cart_vieworder://全部订单
                Intent mIntent3 = new Intent(this, MyOrderMainActivity.class);
                // The order screen receives a fixed "type" extra.
                mIntent3.putExtra("type", "putong" );
                startActivity(mIntent3);
                break;

            case R.id.rl_guess_like://猜你喜欢

                for (int i = 0; i < shoppingCartBeanList.size(); i++) {//关闭编辑状态
                    shoppingCartBeanList.get(i).setPopupedit(false);
                }
                mShoppingCartEditAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_settlement://结算选中的商品
                lementOnder();
                break;
        }
    }

    /**
     * Collects the selected rows into healthDetailEntitys and opens order confirmation. The guard
     * uses totalCount from the last statistics run, not the size of the list just built. For
     * example, two rows checked with no statistics since the last reset would still show the
     * toast.
     */
    private void lementOnder() {//结算选中的商品
        // The shared list is cleared so each checkout sends only the current selection.
        healthDetailEntitys.clear();
        for (ShoppingCartBean sData : shoppingCartBeanList) {
            if (sData.isChoosed()) {//只结算勾选的商品
                String shoppingName = sData.getShoppingName();
                int count = sData.getCount();
                double price = sData.getPrice();
                int dressSize = sData.getDressSize();
                String imageUrl = sData.getImageUrl();
                int id = sData.getId();
                int option_id = sData.getOption_id();
                int spec_id = sData.getSpec_id();
                System.out.println("打印出来的数据------商品id-----" + id + "--图片路径---" + imageUrl + "---名称---" + shoppingName + "---数量---" + count + "---价格---" + price + "--商品选项----" + option_id + "--商品规格----" + spec_id);
                //在这里将数据添加到集合
                ArrayList<HealthDetailEntity.Images> list = new ArrayList<>();
                HealthDetailEntity.Images imag = new HealthDetailEntity.Images();
                imag.setImage(imageUrl);
                list.add(imag);
                healthDetailEntity = new HealthDetailEntity();
                healthDetailEntity.setId(id);
                healthDetailEntity.setOptionId(option_id);
                healthDetailEntity.setSpecId(spec_id);
                healthDetailEntity.setImages(list);
                healthDetailEntity.setName(shoppingName);
                // The price is narrowed from double to float for the entity.
                healthDetailEntity.setPrice((float) price);
                healthDetailEntity.setQuantity(count);
                healthDetailEntity.setAgentId(sData.getAgentId());
                healthDetailEntity.setCartId(sData.getCart_id() + "");
                healthDetailEntitys.add(healthDetailEntity);
            }
        }
        if (totalCount == 0) {
            ToastUtil.showS(MyCartActivity.this, "请选择要结算的商品");
        } else {

            Intent intent = new Intent(this, SureNewOrderActivity.class);
            Bundle bundle = new Bundle();
            // The whole ArrayList is passed as one Serializable under the key "data".
            bundle.putSerializable("data", healthDetailEntitys);

            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    @Override

    public void checkGroup(int position, boolean isChecked) {
        shoppingCartBeanList.get(position).setChoosed(isChecked);
        if (isAllCheck())
            ckAll.setChecked(true);
        else
            ckAll.setChecked(false);
        statistics();
    }

    /**
     * 遍历list集合
     * 如果都全部勾选，则设置全选按钮为true
     */

    private boolean isAllCheck() {

        // Returns true for an empty list, because the loop never runs.
        for (ShoppingCartBean group : shoppingCartBeanList) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 统计操作: 1.先清空全局计数器<br>
     * 2.遍历所有子元素,只要是被选中状态的,就进行相关的计算操作<br>
     * 3.给底部的textView进行数据填充
     */
    public void statistics() {
        // The totals are reset before the loop, so repeated calls never accumulate.
        totalCount = 0;
        totalPrice = 0.00;
        int counts = 0;
        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
            ShoppingCartBean shops = shoppingCartBeanList.get(i);

            if (shops.isChoosed()) {
                totalCount++;
                // For example, with two selected rows at 3.5 × 2 and 10 × 1, this gives totalCount
                // 2, totalPrice 17.0, and counts 3.
                totalPrice += shops.getPrice() * shops.getCount();
                counts += shops.getCount();
            }
        }
        // Every row's count is written to the local table on each recount, whether the row is
        // selected or not.
        stalementOnder();
        // The example above shows "¥17.00" and "结算(3)". The button counts units, while totalCount
        // counts rows.
        tvShowPrice.setText("¥" + String.format("%.2f", totalPrice));//合计显示
        tvSettlement.setText("结算(" + counts + ")");//结算按钮
    }

    /**
     * 将购物车中所有商品的名称和件数同步到数据库
     */

    private void stalementOnder() {
        for (ShoppingCartBean sData : shoppingCartBeanList) {
            sData.isChoosed();
            String name = sData.getShoppingName();//名字
            int Quantity = sData.getCount();//数量
            // Rows are matched by name when written back, so all rows sharing a name receive the
            // same quantity call.
            myCartUtils.changeData(name, Quantity);
        }
    }

    /**
     * 购物车数据加减号
     *
     * @param position
     * @param showCountView
     * @param isChecked
     */
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        ShoppingCartBean good = shoppingCartBeanList.get(position);
        int count = good.getCount() + 1;
        good.setCount(count);
        ((TextView) showCountView).setText(count + "");
        mShoppingCartEditAdapter.notifyDataSetChanged();
        getChangeCartQuantity(shoppingCartBeanList.get(position).getCart_id(), count);
        statistics();

    }

    /**
     * 购物车数据加减号
     *
     * @param position      组元素的位置(下标)
     * @param showCountView 用于展示变化后数量的View
     * @param isChecked     子对应在CheckBox是否在勾选状态，则对应的勾选状态也为true
     */
    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        ShoppingCartBean good = shoppingCartBeanList.get(position);
        // The count never goes below 1. At 1 the method returns before any view change or request.
        // For example, 3 becomes 2 and is then sent.
        int count = good.getCount();
        if (count == 1) {
            return;
        }
        good.setCount(--count);
        ((TextView) showCountView).setText(count + "");
        mShoppingCartEditAdapter.notifyDataSetChanged();
        getChangeCartQuantity(shoppingCartBeanList.get(position).getCart_id(), count);
        statistics();

    }

    /**
     * 这个方法主要是删除
     *
     * @param position
     */
    @Override
    public void childDelete(int position) {
        // Removes the row from the in-memory list only. Neither the server nor the local table is
        // told here.
        shoppingCartBeanList.remove(position);
        mShoppingCartEditAdapter.notifyDataSetChanged();
        statistics();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is finished at once, before the asynchronous getCart reply has arrived.
        getCart();
        mainRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more has no paging behind it, so it just ends the footer animation.
        mainRefresh.finishLoadMore();
    }

    @Override
    public void visibilityInterface(int arg0, boolean arg1) {//item点击编辑
        // arg0 indexes shoppingCartBeanList and arg1 is the new popup flag for that row.
        shoppingCartBeanList.get(arg0).setPopupedit(arg1);
        mShoppingCartEditAdapter.notifyDataSetChanged();
    }

    private ShoppingCartEditAdapter.DeleteGoods mDeleteGoods = new ShoppingCartEditAdapter.DeleteGoods() {
        @Override
        public void deletegoods(int position, int position_up) {
            // The first argument is sent as the cart_id of the delete request.
            getDeleteCart(position);
            // The empty/non-empty toggle is computed from the local table as it stands when the
            // request is sent. A successful delete later reruns getCart, which rebuilds the table
            // and the list.
            List<CartBean> list = mDaoSession.getCartBeanDao().loadAll();
            if (list.size() == 0) {
                rlv_shopping_carts.setVisibility(View.GONE);
                ll_mycart_null.setVisibility(View.VISIBLE);
            } else {
                rlv_shopping_carts.setVisibility(View.VISIBLE);
                ll_mycart_null.setVisibility(View.GONE);
            }
            mShoppingCartEditAdapter.notifyDataSetChanged();
        }
    };

    private ShoppingCartEditAdapter.MoveCollect moveCollect = new ShoppingCartEditAdapter.MoveCollect() {
        @Override
        public void collect(ShoppingCartBean shscData, int position_up) {
            // position_up is passed through as the row index that getFavorite uses to close the
            // popup.
            getFavorite(shscData, position_up);
        }
    };


    private void getDatafood() {

        // Builds its own Retrofit client into getApi, used here for the recommendation call. The
        // cart requests go through getGetApi() instead.
        getApi = new Retrofit.Builder()
                .baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(GetApi.class);


        retrofit2.Call<ResponseBody> recommendprice = getApi.getRecommend();
        recommendprice.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> res) {
                try {
                    Gson gson1 = new Gson();
                    // A null body or a malformed reply throws inside this try. It is then only
                    // printed, leaving the grid empty.
                    String string = res.body().string();
                    mRecommendBean = gson1.fromJson(string, RecommendBean.class);
                    System.out.println("购物车 --- 推荐商品里面  的数据-----------------------" + string);
                    final List<RecommendBean.DataBean> data = mRecommendBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        RecommendBean.DataBean dataBean = data.get(i);
                        HeadGoodsDetailBean dataDetail = new HeadGoodsDetailBean();
                        dataDetail.setId(dataBean.getProduct_id());
                        dataDetail.setCount(dataBean.getCount());
                        dataDetail.setSpec_id(dataBean.getSpec_id());
                        dataDetail.setImage_url(dataBean.getImage());
                        // listDetail is appended to without being cleared, which relies on this
                        // method running once per instance.
                        listDetail.add(dataDetail);
                    }
                    mFoodCartRecommendAdapter = new FoodCartRecommendAdapter(MyCartActivity.this, data);
                    rlv_shopcart_recommend.setAdapter(mFoodCartRecommendAdapter);
                    mFoodCartRecommendAdapter.setOnItemClickListener(onItemClickListener);// 关键步骤6:设置Item点击监听
                    // This also ends a pull-to-refresh spinner, although the refresh handler
                    // already finishes it.
                    mainRefresh.finishRefresh();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });

    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Rapid repeat taps on the grid are ignored, using the same check as CartOnClick.
            if (!Utils.isNotFastClick()) {
                return;
            }
            Intent intentNew = new Intent(MyCartActivity.this, HealthDetailNewActivity.class);
            Bundle mBundle = new Bundle();
            // The position from the grid indexes listDetail, which was built in the same order as
            // the adapter's data.
            mBundle.putSerializable("products", (HeadGoodsDetailBean) listDetail.get(position));
            intentNew.putExtras(mBundle);
            startActivity(intentNew);


        }
    };

    @Override
    public void onResume() {


        // The totals are reset and the new list loses its selections, so clearing select-all keeps
        // the box consistent. totalPrice is left as is until the next statistics run.
        totalCount = 0;
        ckAll.setChecked(false);
        tvShowPrice.setText("¥0.00");//合计显示
        tvSettlement.setText("结算(" + totalCount + ")");//结算按钮
        // The list is reloaded from the local table on every return, picking up changes made in
        // the edit screen.
        adapterutlis();

        super.onResume();
    }

    /**
     * Holds the last entity built by lementOnder.
     */
    private HealthDetailEntity healthDetailEntity;
    /**
     * Reused across checkouts and cleared at the start of each lementOnder call.
     */
    private ArrayList<HealthDetailEntity> healthDetailEntitys = new ArrayList<>();
}

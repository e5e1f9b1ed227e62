/*
 * Shows the result screen after a payment, a points exchange or a completed order, with buttons on
 * to home, the order list or goods evaluation. initData chooses the wording from the "type" extra
 * and falls back to the amount held in PayActivity's static fields. It then fills a two-column
 * grid of recommended goods, which Constants.getDatafood delivers through callBackRecommendData
 * into mDataBean. The toolbar back icon, the back key, the return from the evaluation screen and
 * labs02 in "order" mode all finish with result code 1001.
 */
package com.quaderix.zjyxC.packagePay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.Bean.OrderDetailsBean;
import com.quaderix.zjyxC.Bean.OrderListBean;
import com.quaderix.zjyxC.Bean.RecommendBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.Mine.Order.GoodsEvaluateActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.adapter.FoodCartRecommendAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.interfacePack.CallBackRecommendData;
import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.StatusBarUtil;
import com.quaderix.zjyxC.view.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PaySucceedActivity extends MyBaseTitleActivity {
    TextView zong_zichan;
    TextView tijiao_type;
    RoundTextView labs02;
    RoundTextView labs03;
    Toolbar tb_toolbar;
    RecyclerView rlv_shopcart_recommend;
    private FoodCartRecommendAdapter foodCartRecommendAdapter;
    /**
     * The adapter is built on this same list, so the callback fills it in place and notifies the
     * adapter instead of handing over a new list.
     */
    private List<RecommendBean.DataBean> mDataBean = new ArrayList<>();
    private OrderListBean.Orders orders;
    private OrderDetailsBean orderDetailsBean;
    /**
     * Holds the raw "type" extra, not only "integral": initData also matches "orderOk" on it, and
     * onUClick matches "order".
     */
    private String integral;
    private String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs before super.onCreate, so the fields are already set when anything in the
        // base class's onCreate reaches them.
        setContentView(R.layout.pay_succeed_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        //初始化ToolBar（标题，返回按钮图片，标题颜色，背景颜色,标题字体样式）
        initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, 0);
        tb_toolbar.setPadding(0, com.quaderix.zjyxC.Tool.SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
        // listener is a field initializer, so it already exists here; it moves the grid's bottom
        // padding to follow the navigation bar.
        StatusBarUtil.isNavigationBarExist(this, listener);
        try {
            integral = getIntent().getStringExtra("type");
            int type = getIntent().getIntExtra("getType", 0);
            // Example: type "integral" with orderMon "200" shows 积分：200分 and 兑换成功, and orderSn is
            // read from the "orderSn" key.
            if (TextUtilNull.hasText(integral) && integral.equals("integral")) {
                zong_zichan.setText("积分：" + getIntent().getStringExtra("orderMon") + "分");
                orderSn = getIntent().getStringExtra("orderSn");
                tijiao_type.setText("兑换成功");
            } else if (TextUtilNull.hasText(integral) && integral.equals("orderOk")) {
                labs02.setVisibility(View.GONE);
                labs03.setVisibility(View.VISIBLE);
                zong_zichan.setText("发表一下购物体验吧~~");
                orderSn = getIntent().getStringExtra("order_sn");
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    orders = (OrderListBean.Orders) bundle.getSerializable("products");
                    orderDetailsBean = (OrderDetailsBean) bundle.getSerializable("productss");
                }
                tijiao_type.setText("交易成功");
            } else {
                // Example: a PayActivity.mon of "12.5" formats with %.2f to 实付：¥12.50; this branch
                // leaves tijiao_type unchanged.
                zong_zichan.setText("实付：¥" + String.format("%.2f", Float.valueOf(PayActivity.mon)));
            }
            // getType defaults to 0 when absent, and only 2 hides labs03. Because this runs after
            // the mode branches, it also overrides the VISIBLE set for "orderOk".
            if (type == 2) {
                labs03.setVisibility(View.GONE);
            }
            MyGridLayoutManager manager = new MyGridLayoutManager(this, 2);
            manager.setScrollEnabled(false);
            rlv_shopcart_recommend.setLayoutManager(manager);
            foodCartRecommendAdapter = new FoodCartRecommendAdapter(this, mDataBean);
            rlv_shopcart_recommend.setAdapter(foodCartRecommendAdapter);
            foodCartRecommendAdapter.setOnItemClickListener(onItemClickListener);
            Constants.getDatafood(getGetApi(), callBackRecommendData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the navigation bar shows, bottom padding equal to its height keeps the last grid items
     * clear of it; when it hides, the padding returns to 0.
     */
    private OnNavigationStateListener listener = new OnNavigationStateListener() {
        @Override
        public void onNavigationState(boolean isShown, int height) {
            if (isShown) {
                rlv_shopcart_recommend.setPadding(0, 0, 0, height);
            } else {
                rlv_shopcart_recommend.setPadding(0, 0, 0, 0);
            }
        }
    };
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Taps for which Utils.isNotFastClick() is false are dropped without opening anything.
            if (!Utils.isNotFastClick()) {
                return;
            }
            Intent intent = new Intent(PaySucceedActivity.this, HealthDetailNewActivity.class);
            Bundle bundle = new Bundle();
            // Only the product id, count and spec id of the tapped recommendation are copied into
            // a new bean, which the detail screen receives under "products". position indexes
            // mDataBean, the list the adapter displays.
            HeadGoodsDetailBean headGoodsDetailBean = new HeadGoodsDetailBean();
            headGoodsDetailBean.setId(mDataBean.get(position).getProduct_id());
            headGoodsDetailBean.setCount(mDataBean.get(position).getCount());
            headGoodsDetailBean.setSpec_id(mDataBean.get(position).getSpec_id());
            bundle.putSerializable("products", headGoodsDetailBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    CallBackRecommendData callBackRecommendData = new CallBackRecommendData() {
        @Override
        public void getEntity(RecommendBean entity) {
            // A null entity or null data list leaves the grid as it is; otherwise items are
            // appended, not replaced.
            if (entity != null) {
                List<RecommendBean.DataBean> dataBeanList = entity.getData();
                if (dataBeanList != null) {
                    mDataBean.addAll(dataBeanList);
                    foodCartRecommendAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    public void onUClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.labs01:
                intent = new Intent(this, MainNewActivity.class);
                break;
            case R.id.labs02:
                // "order" is a third "type" value: initData treats it as a plain payment, while
                // here labs02 returns result 1001 to the caller instead of opening the order list.
                if ("order".equals(integral)) {
                    setResult(1001);
                    finish();
                } else {
                    intent = new Intent(this, MyOrderMainActivity.class);
                    // Uses this screen's orderSn when TextUtilNull.hasText(orderSn) holds, and
                    // PayActivity.orderSn otherwise.
                    if (TextUtilNull.hasText(orderSn)) {
                        intent.putExtra("orderSn", orderSn);
                    } else {
                        intent.putExtra("orderSn", PayActivity.orderSn);
                    }
                    intent.putExtra("type", "");
                }
                break;
            case R.id.labs03:
                // The evaluation screen gets the list-item order under "products" when there is
                // one, else the details bean under "productss"; with neither it gets an empty
                // bundle and no "order_sn".
                Intent intent1 = new Intent(this, GoodsEvaluateActivity.class);
                Bundle bundle = new Bundle();
                if (null != orders) {
                    intent1.putExtra("order_sn", orders.getOrder_sn());
                    bundle.putSerializable("products", orders);
                } else {
                    if (null != orderDetailsBean) {
                        intent1.putExtra("order_sn", orderDetailsBean.getOrder_sn());
                        bundle.putSerializable("productss", orderDetailsBean);
                    }
                }
                intent1.putExtras(bundle);
                // The return skips the startActivity at the end, and onActivityResult closes this
                // screen once evaluation comes back.
                startActivityForResult(intent1, 1000);
                return;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    //重写Toolbar中默认返回方法
    @Override
    public void clickBackIcon() {
        setResult(1001);
        finish();
    }

    //重写返回按钮或者手势返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // 按下的如果是BACK
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                setResult(1001);
                finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any result that comes back ends this
        // screen with 1001.
        setResult(1001);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

/*
 * Success screen after a customized-order payment. It shows the amount paid, two buttons that lead
 * home or to the order list, and a two-column grid of recommended products loaded asynchronously.
 * The "type" extra picks which static amount is shown: 1 reads CustomizedPayActivity.mon, and any
 * other value reads CustomizedTailPayActivity.mon. Leaving by the back key, the toolbar back icon
 * or an incoming activity result sets result 1001 and finishes. Recommendations arrive through
 * callBackRecommendData into mDataBean, the list the adapter already holds.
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

import com.tb.design.library.tbUtil.SystemBarUtil;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.Bean.RecommendBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.adapter.FoodCartRecommendAdapter;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.interfacePack.CallBackRecommendData;
import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.StatusBarUtil;
import com.quaderix.zjyxC.view.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PaySucceedCustomActivity extends com.quaderix.zjyxC.base.MyBaseTitleActivity {

    TextView zong_zichan;
    Toolbar tb_toolbar;
    RecyclerView rlv_shopcart_recommend;
    /**
     * Holds the "type" extra that initData reads.
     */
    private int statuscode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind run before super.onCreate, so the bound fields
        // already exist when the base class's onCreate runs.
        setContentView(R.layout.pay_succeed_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
//        初始化系统状态栏
        SystemBarUtil.INSTANCE.setSystemBarMode(this,
                R.color.tb_transparent,
                R.color.tb_transparent,
                false,
                false,
                false);

        // Lets the layout extend under the navigation bar. The navigation listener below pads the
        // list by the bar's height to make up for it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, 0);
        // Top padding equal to the status bar height keeps the toolbar below the transparent
        // status bar.
        tb_toolbar.setPadding(0, com.quaderix.zjyxC.Tool.SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);

        try {
            Bundle extras = getIntent().getExtras();
            // getInt returns 0 when "type" is absent, which takes the else branch. If there are no
            // extras at all, getInt throws; the exception is caught and the amount text stays
            // unset.
            statuscode = extras.getInt("type");
            if (statuscode == 1) {
                zong_zichan.setText("实付：¥" + CustomizedPayActivity.mon);
            }else {
                zong_zichan.setText("实付：¥" + CustomizedTailPayActivity.mon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is called with whether a navigation bar is shown and its height.
        StatusBarUtil.isNavigationBarExist(this, listener);    //获取是否存在NavigationBar
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 2);
        gridLayoutManager.setScrollEnabled(false);
        rlv_shopcart_recommend.setLayoutManager(gridLayoutManager);
        // The adapter is given the mDataBean instance itself, so entries later appended by the
        // callback show up after notifyDataSetChanged.
        foodCartRecommendAdapter = new FoodCartRecommendAdapter(this, mDataBean);
        rlv_shopcart_recommend.setAdapter(foodCartRecommendAdapter);
        foodCartRecommendAdapter.setOnItemClickListener(onItemClickListener);
        Constants.getDatafood(getGetApi(), callBackRecommendData);
    }

    private OnNavigationStateListener listener = new OnNavigationStateListener() {
        @Override
        public void onNavigationState(boolean isShow, int height) {
            if (isShow) {
                rlv_shopcart_recommend.setPadding(0, 0, 0, height);
            } else {
                rlv_shopcart_recommend.setPadding(0, 0, 0, 0);
            }
        }
    };
    /**
     * Bound to labs01 and labs02 by the view binder. Any other id leaves intent null and starts
     * nothing. This screen stays open after either navigation.
     */
    public void onUClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.labs01:    //首页
                intent = new Intent(PaySucceedCustomActivity.this, MainNewActivity.class);
                break;
            case R.id.labs02:    //查看订单
                intent = new Intent(PaySucceedCustomActivity.this, MyOrderMainActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
    @Override
    public void clickBackIcon() {
        // The back icon, the back key and onActivityResult all close the screen with the same
        // result code, 1001.
        setResult(1001);
        PaySucceedCustomActivity.this.finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only the ACTION_DOWN of the back key is consumed here; other keys and actions go to
            // super.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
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
        // Any incoming result, whatever its request or result code, closes this screen with 1001.
        setResult(1001);
        PaySucceedCustomActivity.this.finish();
    }

    /**
     * 购物车推荐商品
     **/
    private List<RecommendBean.DataBean> mDataBean = new ArrayList<>();
    private FoodCartRecommendAdapter foodCartRecommendAdapter;
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // When isNotFastClick returns false, a rapid repeat tap is ignored.
            if (!Utils.isNotFastClick()) {
                return;
            }
            Intent intent = new Intent(PaySucceedCustomActivity.this, HealthDetailNewActivity.class);
            Bundle bundle = new Bundle();
            // The detail request is built from the tapped item's product id, count and spec id.
            // position indexes mDataBean, the list the adapter displays.
            HeadGoodsDetailBean bean = new HeadGoodsDetailBean();
            bean.setId(mDataBean.get(position).getProduct_id());
            bean.setCount(mDataBean.get(position).getCount());
            bean.setSpec_id(mDataBean.get(position).getSpec_id());
            bundle.putSerializable("products", bean);
            intent.putExtras(bundle);
            PaySucceedCustomActivity.this.startActivity(intent);
        }
    };
    CallBackRecommendData callBackRecommendData = new CallBackRecommendData() {
        @Override
        public void getEntity(RecommendBean recommendBean) {
            // A null bean or null data leaves the list unchanged. Each non-null delivery appends,
            // so repeated callbacks add more items.
            if (recommendBean != null) {
                List<RecommendBean.DataBean> dataBeans = recommendBean.getData();
                if (dataBeans != null) {
                    mDataBean.addAll(dataBeans);
                    foodCartRecommendAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }
}

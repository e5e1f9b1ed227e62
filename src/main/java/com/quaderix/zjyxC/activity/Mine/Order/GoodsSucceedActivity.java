/*
 * Shows the screen after a review is submitted. It reuses the pay-success layout, changes its
 * texts, and fills a two-column grid with recommended products. onCreate binds the views before
 * calling super.onCreate, so the fields are set before that call runs. initData sets up the bars
 * and the adapter, then starts the recommendation request. Its callback appends results to
 * mDataBean, the list that both the adapter and the item click listener read; tapping an item
 * opens a product detail, and labs01 goes back to the main screen.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.Bean.RecommendBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.MainNewActivity;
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

/**
 * 点评成功页面
 */
public class GoodsSucceedActivity extends MyBaseTitleActivity {
    TextView zong_zichan;
    Toolbar tb_toolbar;
    RoundTextView labs02;
    TextView tijiao_type;
    RecyclerView rlv_shopcart_recommend;

    /**
     * Entries are only appended, so a position from the adapter always indexes the same item here.
     */
    private List<RecommendBean.DataBean> mDataBean = new ArrayList<>();
    private FoodCartRecommendAdapter foodCartRecommendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.pay_succeed_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        SystemBarUtil.INSTANCE.setSystemBarMode(GoodsSucceedActivity.this, R.color.tb_transparent, R.color.tb_transparent, false,
                false, false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        //初始化ToolBar
        initToolBar("", R.mipmap.return_w,
                R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, 0);
        // Moves the toolbar content below the status bar, because the bars were made transparent
        // and the layout extends under them.
        tb_toolbar.setPadding(0, com.quaderix.zjyxC.Tool.SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
        // Gives the grid bottom padding through the listener below when a navigation bar is
        // present.
        StatusBarUtil.isNavigationBarExist(this, listener);
        // Any exception during view setup or the request is printed and ignored, which can leave
        // the screen partly set up.
        try {
            labs02.setVisibility(View.GONE);
            tijiao_type.setText("评价成功");
            zong_zichan.setText("感谢您的点评");
            // Uses two columns and turns off the grid's own scrolling.
            MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(GoodsSucceedActivity.this, 2);
            myGridLayoutManager.setScrollEnabled(false);
            rlv_shopcart_recommend.setLayoutManager(myGridLayoutManager);
            foodCartRecommendAdapter = new FoodCartRecommendAdapter(GoodsSucceedActivity.this, mDataBean);
            rlv_shopcart_recommend.setAdapter(foodCartRecommendAdapter);
            foodCartRecommendAdapter.setOnItemClickListener(onItemClickListener);
            // The list stays empty until callBackRecommendData receives the results.
            Constants.getDatafood(getGetApi(), callBackRecommendData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnNavigationStateListener listener = new OnNavigationStateListener() {
        @Override
        public void onNavigationState(boolean isVisible, int height) {
            if (isVisible) {
                // height is the navigation bar's height, so a 48 px bar gives 48 px of bottom
                // padding and keeps the last row above it.
                rlv_shopcart_recommend.setPadding(0, 0, 0,
                        height);
            } else {
                rlv_shopcart_recommend.setPadding(0, 0, 0,
                        0);
            }
        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Drops a tap that comes too soon after the previous one, as judged by
            // Utils.isNotFastClick.
            if (!Utils.isNotFastClick())
                return;
            Intent intent = new Intent(GoodsSucceedActivity.this, HealthDetailNewActivity.class);
            Bundle bundle = new Bundle();
            // Only the product id, count and spec id are copied into the bean, which the detail
            // screen receives under "products".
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
        public void getEntity(RecommendBean recommendBean) {
            // A null response or null data list leaves the grid unchanged.
            if (recommendBean == null)
                return;
            List<RecommendBean.DataBean> data = recommendBean.getData();
            if (data == null)
                return;
            // Appends rather than replaces, so a second callback would add its items after the
            // first set.
            mDataBean.addAll(data);
            foodCartRecommendAdapter.notifyDataSetChanged();
        }
    };

    public void onUClick(View view) {
        if (!Utils.isNotFastClick())
            return;
        switch (view.getId()) {
            case R.id.labs01: // 返回首页
                getWindow().setFlags(2048, 2048);
                Intent intent = new Intent(this, MainNewActivity.class);
                startActivity(intent);
                finish();
                break;
            // Any other view id only closes this screen.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

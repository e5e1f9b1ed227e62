/*
 * Product detail screen with three tabs: a SlidingTabLayout drives a ViewPager holding three
 * fragments. It also has a toolbar with two icon menu entries and a centred title, plus a buy
 * button that opens SureNewOrderActivity. initData finds the views, builds the toolbar, menu and
 * tabs, and then wires the click.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.healthMarket.HealthDetailFragment02;
import com.quaderix.zjyxC.healthMarket.HealthDetailFragment03;
import com.quaderix.zjyxC.healthMarket.TestFragment;

import java.util.ArrayList;

public class TestActivity extends MyBaseTitleActivity {
    private SlidingTabLayout slidingTab;
    private ViewPager viewPager;
    private TextView buy;
    private ArrayList<CharSequence> arrayList = new ArrayList<>();
    private ArrayList<Integer> arrayListOf = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment goodsFragment, evaluateFragment, detailFragment;
    /**
     * Tab labels; index i names the fragment added at the same position in fragments.
     */
    private String[] tabLabs = new String[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.health_detail_activity);
        super.onCreate(savedInstanceState);
    }

    private void muClick() {
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext comes from the base class, since this class does not declare it.
                startActivity(new Intent(mContext, SureNewOrderActivity.class));
            }
        });
    }

    /**
     * Fills labels and fragments at matching indices, 0 to 2, and hands both to the tab layout.
     * Calling it twice would add the fragments to the list again.
     */
    private void initTab() {
        tabLabs[0] = "商品";
        tabLabs[1] = "评价";
        tabLabs[2] = "详情";
        goodsFragment = new TestFragment();
        evaluateFragment = new HealthDetailFragment02();
        detailFragment = new HealthDetailFragment03();
        fragments.add(goodsFragment);
        fragments.add(evaluateFragment);
        fragments.add(detailFragment);
        slidingTab.setViewPager(viewPager, tabLabs, this, fragments);

    }

    /**
     * Menu clicks do nothing here and return false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        item.getItemId();
        return false;
    }

    @Override
    public void initData() {
        slidingTab = findViewById(R.id.slidingTab);
        viewPager = findViewById(R.id.viewPager);
        buy = findViewById(R.id.buy);
        initToolBar("", R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        // Two menu entries, each with the icon_pay drawable and an empty title; the lists are
        // parallel by index.
        arrayListOf.add(R.drawable.icon_pay);
        arrayListOf.add(R.drawable.icon_pay);
        arrayList.add("");
        arrayList.add("");
        setTitleCenter("商品详情", R.color.tb_text_black, R.dimen.x30);
        initMenu(arrayList, arrayListOf);
        initStatusBar();
        initTab();
        muClick();
    }

    @Override
    protected void onDestroy() {
        // An exception thrown by the base onDestroy is printed and not passed on.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

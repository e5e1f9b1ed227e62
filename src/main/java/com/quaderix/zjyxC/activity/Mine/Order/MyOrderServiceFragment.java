/*
 * Shows a five-tab service order screen: a tab bar above a ViewPager whose pages are list
 * fragments, one per tab. The view is inflated and initialized once per fragment instance.
 * initBottom then builds the tab entries from three parallel lists, and initFragment creates the
 * matching pages. onTabSelect moves the pager and onPageSelected moves the tab bar, keeping both
 * on the same index.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tb.design.library.tbAdapter.PageFragmentAdapter;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.entity.HealthMainFragmentEntity;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.interfacePack.EntityData;

import java.util.ArrayList;

/**
 * 我的服务
 */
public class MyOrderServiceFragment extends BaseFragment implements EntityData, OnTabSelectListener {

    /**
     * Cached root view; it is returned as is on later calls, so binding and initialization run
     * only once.
     */
    private View view;
    CommonTabLayout mainBottomLayout;
    ViewPager viewPager;

    private PageFragmentAdapter pagerAdapter;
    private ArrayList<CustomTabEntity> bottomEntity = new ArrayList<>();
    /**
     * bottomTexts, bottomIocns and bottomUnIocns are parallel: entry j of each describes tab j.
     */
    private ArrayList<String> bottomTexts = new ArrayList<>();
    private ArrayList<Integer> bottomIocns = new ArrayList<>();
    private ArrayList<Integer> bottomUnIocns = new ArrayList<>();
    private MyOrderServiceListFragment mainFragment01;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private HealthDetailEntity healthDetailEntity;
    private HealthMainFragmentEntity.data.RroductsBean rroductsBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.my_order_putong_fragment, container, false);
            ButterKnife.bind(this, view);
            initData();
        }
        return view;
    }

    @Override
    public void initData() {
        fActivity = getActivity();
        initApi();
        initBottom();
        initFragment();
    }


    @Override
    public void getEntity(HealthDetailEntity healthDetailEntity) {
        this.healthDetailEntity = healthDetailEntity;
    }


    /**
     * 初始化导航标签
     */
    private void initBottom() {
        bottomIocns.add(R.mipmap.all);
        bottomIocns.add(R.mipmap.obligations);
        bottomIocns.add(R.mipmap.waiting_classes);
        bottomIocns.add(R.mipmap.incourse);
        bottomIocns.add(R.mipmap.evaluateds);
        bottomUnIocns.add(R.mipmap.alls);
        bottomUnIocns.add(R.mipmap.obligation);
        bottomUnIocns.add(R.mipmap.waiting_class);
        bottomUnIocns.add(R.mipmap.incoursess);
        bottomUnIocns.add(R.mipmap.evaluated);

        bottomTexts.add("全部");
        bottomTexts.add("待付款");
        bottomTexts.add("待开课");
        bottomTexts.add("开课中");
        bottomTexts.add("待评价");

        // The loop bound of 5 must match the size of all three lists, or a getter throws when the
        // tab layout asks for a missing index. Copying i into the final j lets each anonymous
        // entry keep its own index.
        for (int i = 0; i < 5; i++) {
            final int j = i;
            bottomEntity.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return bottomTexts.get(j);
                }

                @Override
                public int getTabSelectedIcon() {
                    return bottomIocns.get(j);
                }

                @Override
                public int getTabUnselectedIcon() {
                    return bottomUnIocns.get(j);
                }
            });
        }
        mainBottomLayout.setTabData(bottomEntity);
        mainBottomLayout.setOnTabSelectListener(this);
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {

        // Page order must follow tab order, since the tab position is used directly as the pager
        // index; types 0 to 4 line up with 全部 through 待评价.
        for (int type = 0; type < 5; type++) {
            mainFragment01 = new MyOrderServiceListFragment("service", type);
            fragments.add(mainFragment01);
        }

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        pagerAdapter = new PageFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onPageSelected(int position) {
        mainBottomLayout.setCurrentTab(position);
    }
}

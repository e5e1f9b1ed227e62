/*
 * Fragment with five order-status tabs above a ViewPager that holds one
 * MyOrderCustomizationListFragment page per tab. onCreateView inflates and binds the view once.
 * initData then sets up the API, builds the tab entities from three parallel lists and creates the
 * pages. Tab taps move the pager, and page changes move the tab.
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

public class MyOrderCustomizationFragment extends BaseFragment implements EntityData, OnTabSelectListener {

    CommonTabLayout mainBottomLayout;
    ViewPager viewPager;
    private ArrayList<CustomTabEntity> bottomEntity = new ArrayList<>();
    private ArrayList<String> bottomTexts = new ArrayList<>();
    private ArrayList<Integer> bottomIocns = new ArrayList<>();
    private ArrayList<Integer> bottomUnIocns = new ArrayList<>();
    private HealthDetailEntity healthDetailEntity;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyOrderCustomizationListFragment mainFragment01;
    private HealthMainFragmentEntity.data.RroductsBean rroductsBean;
    private PageFragmentAdapter pagerAdapter;

    /**
     * Cached root view, which onCreateView reuses so that binding and initData run only on the
     * first call.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater ,ViewGroup container ,Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.my_order_putong_fragment ,container ,false);
            ButterKnife.bind(this ,view);
            initData();
        }
        return view;
    }

    @Override
    public void initData() {
        // initBottom must run before initFragment, because the page count comes from bottomIocns
        // and only initBottom fills that list. In the reverse order no pages would be created.
        fActivity = getActivity();
        initApi();
        initBottom();
        initFragment();
    }


    @Override
    public void getEntity(HealthDetailEntity healthDetailEntity) {
        this.healthDetailEntity = healthDetailEntity;
    }

    private void initBottom() {
        // Selected icons, unselected icons and titles are parallel lists read with the same index
        // finalI. All three need the same length and order.
        bottomIocns.add(R.mipmap.all);
        bottomIocns.add(R.mipmap.obligations);
        bottomIocns.add(R.mipmap.consignments);
        bottomIocns.add(R.mipmap.take_deliverys);
        bottomIocns.add(R.mipmap.evaluateds);

        bottomUnIocns.add(R.mipmap.alls);
        bottomUnIocns.add(R.mipmap.obligation);
        bottomUnIocns.add(R.mipmap.consignment);
        bottomUnIocns.add(R.mipmap.take_delivery);
        bottomUnIocns.add(R.mipmap.evaluated);

        bottomTexts.add("全部");
        bottomTexts.add("待付款");
        bottomTexts.add("待发货");
        bottomTexts.add("待收货");
        bottomTexts.add("待评价");
        for (int i = 0; i < bottomTexts.size(); i++) {
            // finalI captures the loop index for the anonymous tab entity, which reads the lists
            // only when the tab layout asks for a title or icon.
            int finalI = i;
            bottomEntity.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return bottomTexts.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return bottomIocns.get(finalI);
                }

                @Override
                public int getTabUnselectedIcon() {
                    return bottomUnIocns.get(finalI);
                }
            });
        }
        mainBottomLayout.setTabData(bottomEntity);
        mainBottomLayout.setOnTabSelectListener(this);
    }

    private void initFragment() {

        for (int i = 0; i < bottomIocns.size(); i++) {
            // Each page gets its tab index i, from 0 to 4, with the "customiza" tag. After the
            // loop, mainFragment01 holds only the last page.
            mainFragment01 = new MyOrderCustomizationListFragment("customiza", i);
            fragments.add(mainFragment01);
        }
        // getChildFragmentManager is used because these pages are nested inside this fragment.
        pagerAdapter = new PageFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);

    }

    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        mainBottomLayout.setCurrentTab(position);
    }

}

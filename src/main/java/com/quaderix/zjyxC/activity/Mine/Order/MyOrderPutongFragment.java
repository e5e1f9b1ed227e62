/*
 * Builds a five-tab order screen with one list fragment per status title, shown in a ViewPager and
 * paired with a CommonTabLayout. onCreateView inflates the layout once, binds the views and runs
 * initData. initData calls initApi and then initBottom, which fills the titles, pages and tab
 * entries. Tab and pager are kept in step both ways: picking a tab moves the pager, and a page
 * swipe selects the matching tab.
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
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.adapter.FragmentVPAdapter;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.entity.HealthMainFragmentEntity;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.interfacePack.EntityData;

import java.util.ArrayList;

public class MyOrderPutongFragment extends BaseFragment implements EntityData, OnTabSelectListener {

    private View view;

    private HealthDetailEntity healthDetailEntity;
    CommonTabLayout mainBottomLayout;
    ViewPager viewPager;
    private ArrayList<CustomTabEntity> bottomEntity = new ArrayList<>();
    private ArrayList<String> bottomTexts = new ArrayList<>();
    private MyOrderPutongListFragment mainFragment01;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentVPAdapter pagerAdapter;

    private HealthMainFragmentEntity.data.RroductsBean rroductsBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so later onCreateView calls skip binding and initBottom;
        // running initBottom again would append five more titles and pages to the existing lists.
        if (view == null) {
            view = inflater.inflate(R.layout.my_order_putong_fragment,container,false);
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
    }

    @Override
    public void getEntity(HealthDetailEntity healthDetailEntity) {
        this.healthDetailEntity = healthDetailEntity;
    }


    private void initBottom() {
        bottomTexts.add("全部");
        bottomTexts.add("待付款");
        bottomTexts.add("待发货");
        bottomTexts.add("待收货");
        bottomTexts.add("待评价");
        for (int i = 0; i < bottomTexts.size(); i++) {
            // Each page gets its tab index, from 0 for 全部 up to 4 for 待评价; after the loop this
            // field refers to the index-4 fragment.
            mainFragment01 = new MyOrderPutongListFragment(i);
            fragments.add(mainFragment01);

            // The copy is needed because the anonymous class can only capture a final variable;
            // getTabTitle reads the list when called, so tab 2 returns 待发货.
            final int finalI = i;
            bottomEntity.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return bottomTexts.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        //tab
        mainBottomLayout.setTabData(bottomEntity);
        mainBottomLayout.setOnTabSelectListener(this);

        pagerAdapter = new FragmentVPAdapter(getChildFragmentManager(), fragments);

        //viewpager滚动
        viewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of five keeps every page alive, since at most four pages lie on
        // either side of the current one.
        viewPager.setOffscreenPageLimit(bottomTexts.size());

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

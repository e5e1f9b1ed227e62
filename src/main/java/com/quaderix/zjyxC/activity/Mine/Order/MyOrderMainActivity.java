/*
 * Opens the my-orders screen and picks its pages from the Intent's type extra before any tab is
 * built. initData sets the toolbar and title and then calls initBottom. initBottom either hides
 * the tab strip and shows one page, or builds five tab entities and their
 * MyOrderPutongListFragment pages in one loop. Tab taps move the pager and the page listener moves
 * the tab, which keeps the two in step.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.adapter.FragmentVPAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

import java.util.ArrayList;

//我的订单
public class MyOrderMainActivity extends MyBaseTitleActivity implements OnTabSelectListener {
    /**
     * Five order-status tabs over a ViewPager of MyOrderPutongListFragment pages, reusing the
     * my_order_putong_fragment layout. The "type" extra "dingzhi" shows the consultation orders and
     * "service" the course orders instead, each fragment with its own tabs and pages.
     */
    CommonTabLayout mainBottomLayout;
    ViewPager viewPager;
    private ArrayList<CustomTabEntity> bottomEntity = new ArrayList<>();
    private ArrayList<String> bottomTexts = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding runs before super.onCreate, so the tab layout and pager are ready if the base
        // class calls initData from its onCreate.
        setContentView(R.layout.my_order_putong_fragment);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initToolBar("" ,R.mipmap.return_n ,R.color.tb_text_black ,R.color.tb_white ,R.style.toolbarTitleText ,SystemBarUtil.INSTANCE.getStatusBarHeight(this));
        setTitleCenter("我的订单" ,R.color.tb_text_black ,R.dimen.x30);
        initBottom();
    }


    private void initBottom() {
        String type = getIntent().getStringExtra("type");
        // equals is called on the literals, so a missing extra (null) needs no check. Any other
        // value falls through to the five status tabs.
        if ("dingzhi".equals(type) || "service".equals(type)) {
            mainBottomLayout.setVisibility(View.GONE);
            fragments.add("dingzhi".equals(type) ? new MyOrderCustomizationFragment() : new MyOrderServiceFragment());
            viewPager.setAdapter(new FragmentVPAdapter(getSupportFragmentManager(), fragments));
            // Returning here leaves bottomEntity empty and sets up no tab or page listener for the
            // single page.
            return;
        }
        bottomTexts.add("全部");
        bottomTexts.add("待付款");
        bottomTexts.add("待发货");
        bottomTexts.add("待收货");
        bottomTexts.add("待评价");
        for (int i = 0; i < bottomTexts.size(); i++) {
            // Each page is given its tab index i, from 0 to 4, matching the title at the same
            // position.
            MyOrderPutongListFragment mainFragment01 = new MyOrderPutongListFragment(i);
            fragments.add(mainFragment01);
            int finalI = i;
            bottomEntity.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return bottomTexts.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    // No icon resource ids are supplied for either state, unlike the customization
                    // fragment's tabs.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        mainBottomLayout.setTabData(bottomEntity);
        mainBottomLayout.setOnTabSelectListener(this);

        FragmentVPAdapter fragmentVPAdapter = new FragmentVPAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentVPAdapter);
        // The limit equals the page count, 5, so every page stays alive once created and swiping
        // back does not rebuild it.
        viewPager.setOffscreenPageLimit(bottomTexts.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i ,float v ,int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mainBottomLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        try {
            // Exceptions from the base teardown are printed instead of propagating.
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

}

/*
 * Shows the health assessment screen with three tabs and a header that cross-fades with the
 * toolbar title while the app bar collapses. initData sets up the toolbar, adds the tab labels,
 * then registers the offset listener that drives the alpha of both titles.
 */
package com.quaderix.zjyxC.activity.HealthAdmin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tb.design.library.tbUtil.DimensUtil;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.view.EnhanceTabLayout;

// 健康评估模块
public class HealthAssessActivity extends MyBaseTitleActivity  {

    AppBarLayout appBarLayout;

    TextView heathMainTile;

    TextView tb_toolbar_center_text;

    EnhanceTabLayout mEnhanceTabLayout;
    /**
     * Fixed at three entries; initTab fills them before adding tabs, so this length sets the tab
     * count.
     */
    private  String [] tabLabs=new String[3] ;


    private GetApi getApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.health_assess_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    public void initStatusBar1() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                int offset = i;
                // Alpha is the scrolled distance over the x60 dimension. At offset 0 the header
                // title is fully visible. An offset of -120 against a dimension of 60 gives 2,
                // which is clamped to 1, so the toolbar title shows and the header title is
                // hidden.
                float alpha =  Math.abs(offset/(DimensUtil.INSTANCE.getDimensValue(R.dimen.x60)));
                if (alpha >= 1) {
                    alpha = 1.0f;

                } else if(alpha <= 0) {
                    alpha = 0;
                }
                //根据上下滑动的距离赋值
                tb_toolbar_center_text.setAlpha(alpha);
                // The two alphas always sum to 1, so one title fades in as the other fades out.
                heathMainTile.setAlpha(1-alpha);
            }
        });
    }

    private void initTab() {

        tabLabs[0]="表一";
        tabLabs[1]="表二";
        tabLabs[2]="表三";

        // The selection callbacks are empty, so switching tabs has no further effect here.
        mEnhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected( TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Tabs are added in array order, so 表一 comes first.
        for (int i = 0; i < tabLabs.length; i++) {
            mEnhanceTabLayout.addTab(tabLabs[i]);
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initData() {
        initToolBar("",
                R.drawable.tb_back_block,
                R.color.tb_text_black,
                R.color.tb_white,
                R.style.toolbarTitleText,0);
        initTab();
        //标题透明度随滑动渐变
        initStatusBar1();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Binds the three view fields of ExamineLogisticsActivity from its layout and clears them again.
 * bind looks up each id through the finder as a required view and casts it to the field's type,
 * and unbind sets the same three fields to null.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quaderix.zjyxC.R;

public class ExamineLogisticsActivity$$ViewBinder<T extends ExamineLogisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is required: findRequiredView is given the field description as the text to
        // report for that field, and castView is given the field's type to check against.
        target.goods_recycler = (RecyclerView) finder.castView((View) finder
                .findRequiredView(source, R.id.goods_recycler, "field 'goods_recycler'"), R.id.goods_recycler, "field 'goods_recycler'");
        target.mainBottomLayout = (TabLayout) finder.castView((View) finder
                .findRequiredView(source, R.id.main_bottom_layout, "field 'mainBottomLayout'"), R.id.main_bottom_layout, "field 'mainBottomLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder
                .findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");


    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops the activity's references to the views once it is
        // unbound.
        target.goods_recycler = null;
        target.mainBottomLayout = null;
        target.viewPager = null;


    }
}

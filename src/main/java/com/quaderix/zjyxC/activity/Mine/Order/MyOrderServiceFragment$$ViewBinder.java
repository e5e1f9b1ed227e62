/*
 * Binds the service fragment's tab bar and ViewPager from the inflated layout by resource ID,
 * failing through the finder if either is missing. unbind nulls both fields so the fragment stops
 * holding the views after teardown.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.quaderix.zjyxC.R;

public class MyOrderServiceFragment$$ViewBinder<T extends MyOrderServiceFragment> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mainBottomLayout, "field 'mainBottomLayout'");
        target.mainBottomLayout = finder.castView(view, R.id.mainBottomLayout, "field 'mainBottomLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    public void unbind(T target) {
        target.mainBottomLayout = null;
        target.viewPager = null;
    }
}

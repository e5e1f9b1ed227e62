/*
 * ButterKnife binder for LogoFourActivity: bind looks up the required view_pager view and casts it
 * to CanotSlidingViewpager, failing if it is absent, and unbind clears the field again.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.CanotSlidingViewpager;

public class LogoFourActivity$$ViewBinder<T extends LogoFourActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.view_pager = (CanotSlidingViewpager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'");
    }

    public void unbind(T target) {
        target.view_pager = null;
    }
}

/*
 * Looks up the required view R.id.wv_layout_style in the source and stores it as the activity's
 * WebView field, so the activity can use it after binding.
 */
package com.quaderix.zjyxC.healthMarket;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.R;

public class HealthDanDaoActivity$$ViewBinder<T extends HealthDanDaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.wv_layout_style = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_layout_style, "field 'wv_layout_style'"), R.id.wv_layout_style, "field 'wv_layout_style'");
    }

    /**
     * Clearing the field drops the activity's reference to the bound view.
     */
    @Override
    public void unbind(T target) {
        target.wv_layout_style = null;
    }
}

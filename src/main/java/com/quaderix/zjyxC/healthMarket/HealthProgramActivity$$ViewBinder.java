/*
 * Binds the one WebView field of HealthProgramActivity and releases it. bind finds
 * R.id.wv_layout_style as a required view and casts it to WebView. unbind sets the field back to
 * null.
 */
package com.quaderix.zjyxC.healthMarket;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.R;

public class HealthProgramActivity$$ViewBinder<T extends HealthProgramActivity>  implements ButterKnife.ViewBinder<T> {
    public HealthProgramActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.wv_layout_style= (WebView) finder.castView((View)finder.findRequiredView(source, R.id.wv_layout_style, "field 'wv_layout_style'"), R.id.wv_layout_style, "field 'wv_layout_style'");
    }

    @Override
    public void unbind(T target) {
        target.wv_layout_style=null;
    }
}

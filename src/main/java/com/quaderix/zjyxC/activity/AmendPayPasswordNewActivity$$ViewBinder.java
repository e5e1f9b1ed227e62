/*
 * Binds the one view in AmendPayPasswordNewActivity that uses ButterKnife, the forgot-password
 * link, and sets it back to null on unbind.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;

import com.quaderix.zjyxC.R;

public class AmendPayPasswordNewActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.AmendPayPasswordNewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This throws if the layout has no such id.
        view = finder.findRequiredView(source, R.id.wangji_paypass, "field 'wangji_paypass'");
        target.wangji_paypass = finder.castView(view, R.id.wangji_paypass, "field 'wangji_paypass'");
    }

    @Override
    public void unbind(T target) {
        target.wangji_paypass = null;
    }
}

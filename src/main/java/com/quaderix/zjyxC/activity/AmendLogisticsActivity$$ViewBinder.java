/*
 * Binds the four views that AmendLogisticsActivity uses, looking each one up by id in the inflated
 * layout, casting it to the field's type and storing it on the target. unbind sets the same four
 * fields back to null so the activity stops holding the views.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;

import com.quaderix.zjyxC.R;

public class AmendLogisticsActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.AmendLogisticsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView throws when the id is missing from the layout, and the
        // quoted field name goes into that error message.
        view = finder.findRequiredView(source, R.id.pay_code, "field 'pay_code'");
        target.pay_code = finder.castView(view, R.id.pay_code, "field 'pay_code'");
        view = finder.findRequiredView(source, R.id.zhenshi_name, "field 'zhenshi_name'");
        target.zhenshi_name = finder.castView(view, R.id.zhenshi_name, "field 'zhenshi_name'");
        view = finder.findRequiredView(source, R.id.wuliu_linear, "field 'wuliu_linear'");
        target.wuliu_linear = finder.castView(view, R.id.wuliu_linear, "field 'wuliu_linear'");
        view = finder.findRequiredView(source, R.id.liji_baoming, "field 'liji_baoming'");
        target.liji_baoming = finder.castView(view, R.id.liji_baoming, "field 'liji_baoming'");
    }

    @Override
    public void unbind(T target) {
        target.pay_code = null;
        target.zhenshi_name = null;
        target.wuliu_linear = null;
        target.liji_baoming = null;
    }
}

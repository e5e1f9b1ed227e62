/*
 * Binds the seven views of MyIntegralActivity's layout into its fields and clears them again on
 * unbind. Each id is looked up in the source and cast to the type of the field it is assigned to.
 * No click listeners are attached, so the activity's onUClick is not wired to any view here.
 */
package com.quaderix.zjyxC.activity.Mine.Integral;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyIntegralActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Integral.MyIntegralActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id throws from findRequiredView with the field named in the message instead of
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.zong_integral, "field 'zong_integral'");
        target.zong_integral = finder.castView(view, R.id.zong_integral, "field 'zong_integral'");
        view = finder.findRequiredView(source, R.id.integral_recycler, "field 'integral_recycler'");
        target.integral_recycler = finder.castView(view, R.id.integral_recycler, "field 'integral_recycler'");
        view = finder.findRequiredView(source, R.id.head_image, "field 'head_image'");
        // The cast follows the field's declared type, so the layout view behind head_image must be
        // a CircleImageView.
        target.head_image = finder.castView(view, R.id.head_image, "field 'head_image'");
        view = finder.findRequiredView(source, R.id.name_text, "field 'name_text'");
        target.name_text = finder.castView(view, R.id.name_text, "field 'name_text'");
        view = finder.findRequiredView(source, R.id.huiyuan_chenghao, "field 'huiyuan_chenghao'");
        target.huiyuan_chenghao = finder.castView(view, R.id.huiyuan_chenghao, "field 'huiyuan_chenghao'");
        view = finder.findRequiredView(source, R.id.vip_src, "field 'vip_src'");
        target.vip_src = finder.castView(view, R.id.vip_src, "field 'vip_src'");
    }

    /**
     * Clears exactly the seven fields assigned in bind.
     */
    @Override
    public void unbind(T target) {
        target.phone = null;
        target.zong_integral = null;
        target.integral_recycler = null;
        target.head_image = null;
        target.name_text = null;
        target.huiyuan_chenghao = null;
        target.vip_src = null;
    }
}

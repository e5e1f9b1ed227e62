/*
 * Looks up six views of the shopping-cart edit screen in a given source and stores each one in the
 * matching field of the activity, then clears those fields again on unbind.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MainShoppingCartEditActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.MainShoppingCartEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair first finds the required view by id, failing with the quoted field description
        // if the layout lacks it, then casts it to the field's declared type; the check-box field
        // ckAll is filled from the id ck_cartall.
        view = finder.findRequiredView(source, com.quaderix.zjyxC.R.id.MainRefresh, "field 'mainRefresh'");
        target.mainRefresh = finder.castView(view, com.quaderix.zjyxC.R.id.MainRefresh, "field 'mainRefresh'");
        view = finder.findRequiredView(source, com.quaderix.zjyxC.R.id.ll_editnull, "field 'll_editnull'");
        target.ll_editnull = finder.castView(view, com.quaderix.zjyxC.R.id.ll_editnull, "field 'll_editnull'");
        view = finder.findRequiredView(source, com.quaderix.zjyxC.R.id.ll_editdele, "field 'll_editdele'");
        target.ll_editdele = finder.castView(view, com.quaderix.zjyxC.R.id.ll_editdele, "field 'll_editdele'");
        view = finder.findRequiredView(source, com.quaderix.zjyxC.R.id.ck_cartall, "field 'ckAll'");
        target.ckAll = finder.castView(view, com.quaderix.zjyxC.R.id.ck_cartall, "field 'ckAll'");
        view = finder.findRequiredView(source, com.quaderix.zjyxC.R.id.rlv_shopping_cart, "field 'rlv_shopping_cart'");
        target.rlv_shopping_cart = finder.castView(view, com.quaderix.zjyxC.R.id.rlv_shopping_cart, "field 'rlv_shopping_cart'");
        view = finder.findRequiredView(source, com.quaderix.zjyxC.R.id.rlv_recommend, "field 'rlv_recommend'");
        target.rlv_recommend = finder.castView(view, com.quaderix.zjyxC.R.id.rlv_recommend, "field 'rlv_recommend'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same six fields that bind set, so the activity keeps no view references after
        // unbinding.
        target.mainRefresh = null;
        target.ll_editnull = null;
        target.ll_editdele = null;
        target.ckAll = null;
        target.rlv_shopping_cart = null;
        target.rlv_recommend = null;
    }
}

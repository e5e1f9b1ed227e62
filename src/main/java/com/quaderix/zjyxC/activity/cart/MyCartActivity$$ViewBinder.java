/*
 * Binds the views of the cart screen to the fields of MyCartActivity and sends taps on six of them
 * to its CartOnClick handler. bind looks up each view by resource id and casts it to the field's
 * declared type. Views that have a click method get a DebouncingOnClickListener, which passes the
 * tapped view on so CartOnClick can switch on its id. unbind sets the ten fields back to null. The
 * listeners stay attached to their views.
 */
package com.quaderix.zjyxC.activity.cart;

import android.view.View;

import com.quaderix.zjyxC.R;

public class MyCartActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.cart.MyCartActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. After each field is set, the local is still needed
        // because the listener is attached to it rather than to the field.
        View view;
        // findRequiredView fails at bind time if the id is absent from the inflated layout. The
        // description string is what appears in that error.
        view = finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'");
        target.mainRefresh = finder.castView(view, R.id.mainRefresh, "field 'mainRefresh'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
        target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
        view = finder.findRequiredView(source, R.id.tv_shopcart_edit, "field 'tv_shopcart_edit' and method 'CartOnClick'");
        target.tv_shopcart_edit = finder.castView(view, R.id.tv_shopcart_edit, "field 'tv_shopcart_edit'");
        // ButterKnife's debouncing listener drops repeat taps that arrive close together.
        // CartOnClick adds its own fast-click check on top of this.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.CartOnClick(p0);
            }
        });
        // The select-all box is bound both as a field and as a click source, so CartOnClick can
        // read its checked state right after the tap.
        view = finder.findRequiredView(source, R.id.ck_all, "field 'ckAll' and method 'CartOnClick'");
        target.ckAll = finder.castView(view, R.id.ck_all, "field 'ckAll'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.CartOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_show_price, "field 'tvShowPrice'");
        target.tvShowPrice = finder.castView(view, R.id.tv_show_price, "field 'tvShowPrice'");
        view = finder.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'CartOnClick'");
        target.tvSettlement = finder.castView(view, R.id.tv_settlement, "field 'tvSettlement'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.CartOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mycart_null, "field 'll_mycart_null'");
        target.ll_mycart_null = finder.castView(view, R.id.ll_mycart_null, "field 'll_mycart_null'");
        view = finder.findRequiredView(source, R.id.rlv_shopping_carts, "field 'rlv_shopping_carts'");
        target.rlv_shopping_carts = finder.castView(view, R.id.rlv_shopping_carts, "field 'rlv_shopping_carts'");
        view = finder.findRequiredView(source, R.id.rlv_shopcart_recommend, "field 'rlv_shopcart_recommend'");
        target.rlv_shopcart_recommend = finder.castView(view, R.id.rlv_shopcart_recommend, "field 'rlv_shopcart_recommend'");
        // The field name differs from the id here, so lookups by id and by field name do not match
        // up.
        view = finder.findRequiredView(source, R.id.sl_shopcart, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.sl_shopcart, "field 'mScrollView'");
        // This view and the next two are bound only for clicks. No field holds them, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_guess_like, "method 'CartOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.CartOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cart_healthfair, "method 'CartOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.CartOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rdtv_cart_vieworder, "method 'CartOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.CartOnClick(p0);
            }
        });
    }

    /**
     * Only fields are cleared. The listeners set in bind still refer to the target until the views
     * themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.mainRefresh = null;
        target.rl_root = null;
        target.tv_shopcart_edit = null;
        target.ckAll = null;
        target.tvShowPrice = null;
        target.tvSettlement = null;
        target.ll_mycart_null = null;
        target.rlv_shopping_carts = null;
        target.rlv_shopcart_recommend = null;
        target.mScrollView = null;
    }
}

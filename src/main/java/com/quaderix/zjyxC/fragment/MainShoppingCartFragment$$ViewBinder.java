/*
 * Binds the cart fragment's layout views to its fields and routes every clickable control to the
 * fragment's single CartOnClick handler. bind looks up each required view in the given source,
 * casts it to the field's widget type and, for clickable ids, attaches a debouncing listener that
 * forwards the clicked view. unbind clears every field that bind assigned so the fragment stops
 * holding the views. The fragment must call bind before touching any field, and its click handler
 * tells the controls apart by view id.
 */
package com.quaderix.zjyxC.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

/**
 * The type parameter lets one binder serve the cart fragment and any subclass, writing straight to
 * their package-visible fields.
 */
public class MainShoppingCartFragment$$ViewBinder<T extends MainShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error when the id is missing from the layout, and the
        // quoted text only names the field in that error. castView then checks the widget type, so
        // a layout change that swaps the widget class fails here rather than later.
        target.mainRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_refresh, "field 'mainRefresh'"), R.id.main_refresh, "field 'mainRefresh'");
        View view;
        // One lookup serves both the field and the click listener, which is why the description
        // names the field and the method together.
        view = (View) finder.findRequiredView(source, R.id.tv_shopcart_edit, "field 'tv_shopcart_edit' and method 'CartOnClick'");
        target.tv_shopcart_edit = (TextView) finder.castView(view, R.id.tv_shopcart_edit, "field 'tv_shopcart_edit'");
        // Every listener forwards the same view to CartOnClick, so that method must branch on
        // v.getId() to know which control fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CartOnClick(p0);
            }
        });

        // These views get a field but no listener, so taps on them never reach CartOnClick.
        target.shop_relative = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.shop_relative, "field 'shop_relative'"), R.id.shop_relative, "field 'shop_relative'");
        target.rl_bottom_show = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom_show, "field 'rl_bottom_show'"), R.id.rl_bottom_show, "field 'rl_bottom_show'");
        // The select-all box uses a click listener rather than a checked-change listener, so
        // CartOnClick reads its state after the click has already toggled it.
        view = (View) finder.findRequiredView(source, R.id.ck_all, "field 'ckAll' and method 'CartOnClick'");
        target.ckAll = (CheckBox) finder.castView(view, R.id.ck_all, "field 'ckAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CartOnClick(p0);
            }
        });

        target.tvShowPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_show_price, "field 'tvShowPrice'"), R.id.tv_show_price, "field 'tvShowPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'CartOnClick'");
        target.tvSettlement = (TextView) finder.castView(view, R.id.tv_settlement, "field 'tvSettlement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CartOnClick(p0);
            }
        });

        target.ll_mycart_null = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_mycart_null, "field 'll_mycart_null'"), R.id.ll_mycart_null, "field 'll_mycart_null'");
        target.rlv_shopping_carts = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_shopping_carts, "field 'rlv_shopping_carts'"), R.id.rlv_shopping_carts, "field 'rlv_shopping_carts'");
        target.rlv_shopcart_recommend = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_shopcart_recommend, "field 'rlv_shopcart_recommend'"), R.id.rlv_shopcart_recommend, "field 'rlv_shopcart_recommend'");
        target.mScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sl_shopcart, "field 'mScrollView'"), R.id.sl_shopcart, "field 'mScrollView'");
        // The remaining three ids are bound only for their clicks; no field keeps them, so unbind
        // has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.rl_guess_like, "method 'CartOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CartOnClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_cart_healthfair, "method 'CartOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CartOnClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rdtv_cart_vieworder, "method 'CartOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CartOnClick(p0);
            }
        });

    }

    /**
     * Only the fields are set to null; the listeners stay on the views and still reference the
     * target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.mainRefresh = null;
        target.tv_shopcart_edit = null;
        target.shop_relative = null;
        target.rl_bottom_show = null;
        target.ckAll = null;
        target.tvShowPrice = null;
        target.tvSettlement = null;
        target.ll_mycart_null = null;
        target.rlv_shopping_carts = null;
        target.rlv_shopcart_recommend = null;
        target.mScrollView = null;
    }
}

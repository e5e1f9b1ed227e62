/*
 * Binds MainFindFragment's three view fields by resource id. For each field, bind looks up the
 * required view in the source, casts it to the field's type and assigns it to the target; unbind
 * sets the same three fields back to null. Each lookup and cast is given the field's name, so a
 * failure reports which field could not be bound.
 */
package com.quaderix.zjyxC.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

public class MainFindFragment$$ViewBinder<T extends MainFindFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.main_refresh, "field 'mainRefresh'");
        target.mainRefresh = (SmartRefreshLayout) finder.castView(view, R.id.main_refresh, "field 'mainRefresh'");
        view = (View) finder.findRequiredView(source, R.id.rlv_find, "field 'rlv_find'");
        target.rlv_find = (RecyclerView) finder.castView(view, R.id.rlv_find, "field 'rlv_find'");

        view = (View) finder.findRequiredView(source, R.id.find_relative, "field 'find_relative'");
        target.find_relative = (RelativeLayout) finder.castView(view, R.id.find_relative, "field 'find_relative'");
    }

    @Override
    public void unbind(T target) {
        // Cleared so the fragment stops holding views from a destroyed layout.
        target.mainRefresh = null;
        target.rlv_find = null;
        target.find_relative = null;
    }
}

/*
 * Sets the fragment's three view fields by looking each id up in the source view through
 * ButterKnife's Finder, and clears them again on unbind.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

public class MyOrderPutongListFragment$$ViewBinder<T extends MyOrderPutongListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and the quoted field name
        // appears in that error; castView then casts the found view to the field's type.
        target.smartRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'"), R.id.smartRecyclerView, "field 'smartRecyclerView'");
        target.mainRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'"), R.id.mainRefresh, "field 'mainRefresh'");
        target.linear_null = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'"), R.id.linear_null, "field 'linear_null'");
    }

    /**
     * Nulling the fields stops the fragment from keeping references to views after they are
     * released.
     */
    @Override
    public void unbind(T target) {
        target.smartRecyclerView = null;
        target.mainRefresh = null;
        target.linear_null = null;
    }
}

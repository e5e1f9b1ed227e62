/*
 * Binds the refund list fragment's single RecyclerView field from the inflated layout by ID in
 * bind, and nulls it in unbind so the fragment no longer holds the view.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyOrderRefundListFragment$$ViewBinder<T extends MyOrderRefundListFragment> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'");
        target.smartRecyclerView = finder.castView(view, R.id.smartRecyclerView, "field 'smartRecyclerView'");
    }

    public void unbind(T target) {
        target.smartRecyclerView = null;
    }
}

/*
 * Copies three required views from the fragment's inflated layout into its package-visible fields
 * on bind, then clears those fields on unbind so the fragment keeps no view references once its
 * view is gone.
 */
package com.quaderix.zjyxC.healthMarket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

public class HealthDetailNewFragment02$$ViewBinder<T extends com.quaderix.zjyxC.healthMarket.HealthDetailNewFragment02> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is absent from the layout, and
    // castView turns the found view into the field's declared type.
    view = finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'");
    target.mainRefresh = finder.castView(view, R.id.mainRefresh, "field 'mainRefresh'");
    view = finder.findRequiredView(source, R.id.rlv_evaluate, "field 'rlv_evaluate'");
    target.rlv_evaluate = finder.castView(view, R.id.rlv_evaluate, "field 'rlv_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate'");
    target.tv_evaluate = finder.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'");
  }

  @Override
  public void unbind(T target) {
    target.mainRefresh = null;
    target.rlv_evaluate = null;
    target.tv_evaluate = null;
  }
}

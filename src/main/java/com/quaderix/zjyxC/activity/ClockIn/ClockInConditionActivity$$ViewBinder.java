/*
 * Binds the clock-in list screen. The RecyclerView and SmartRefreshLayout fields are looked up by
 * id and cast to their declared types, and the bind fails if either view is absent. unbind nulls
 * both fields, so the activity stops referencing them.
 */
package com.quaderix.zjyxC.activity.ClockIn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

public class ClockInConditionActivity$$ViewBinder<T extends ClockInConditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.mainRefresh = (SmartRefreshLayout) finder.castView((View)finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'"), R.id.mainRefresh, "field 'mainRefresh'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mainRefresh = null;
  }
}

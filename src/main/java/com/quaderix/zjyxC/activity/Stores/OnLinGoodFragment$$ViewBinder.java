/*
 * Binds six views of an OnLinGoodFragment from an inflated source, and clears them again. bind
 * looks up each id with findRequiredView, casts it to the field's type and assigns it to the
 * target. unbind nulls the same six fields so the fragment no longer holds the views.
 */
package com.quaderix.zjyxC.activity.Stores;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

public class OnLinGoodFragment$$ViewBinder<T extends OnLinGoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is the text ButterKnife reports when the id is missing from the
    // source or the view cannot be cast to the field type.
    view = finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'");
      target.mainRefresh = finder.castView(view, R.id.mainRefresh, "field 'mainRefresh'");
      view = finder.findRequiredView(source, R.id.rl_find_search, "field 'rl_find_search'");
      target.rl_find_search = finder.castView(view, R.id.rl_find_search, "field 'rl_find_search'");
      view = finder.findRequiredView(source, R.id.rlv_find, "field 'rlv_find'");
      target.rlv_find = finder.castView(view, R.id.rlv_find, "field 'rlv_find'");
      view = finder.findRequiredView(source, R.id.find_relative, "field 'find_relative'");
      target.find_relative = finder.castView(view, R.id.find_relative, "field 'find_relative'");
      view = finder.findRequiredView(source, R.id.top_srarchLayout, "field 'top_srarchLayout'");
      target.top_srarchLayout = finder.castView(view, R.id.top_srarchLayout, "field 'top_srarchLayout'");
      view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
      target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigns, so a field added to bind needs a matching null
    // here.
    target.mainRefresh = null;
    target.rl_find_search = null;
    target.rlv_find = null;
    target.find_relative = null;
    target.top_srarchLayout = null;
      target.linear_null = null;
  }
}

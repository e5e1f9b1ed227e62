/*
 * Binds and unbinds the five views of MyOrderCustomizationListFragment for ButterKnife. bind looks
 * each view up by resource id in source, requires it to exist and casts it into the target's
 * package-private field. unbind sets the same five fields back to null so the fragment no longer
 * holds its views.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyOrderCustomizationListFragment$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Order.MyOrderCustomizationListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, with the quoted field name in the message, so
    // a layout lacking any of these ids fails at bind time rather than later through a null field.
    view = finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'");
    target.smartRecyclerView = finder.castView(view, R.id.smartRecyclerView, "field 'smartRecyclerView'");
    view = finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'");
    target.mainRefresh = finder.castView(view, R.id.mainRefresh, "field 'mainRefresh'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
    view = finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'");
    target.linear_null_image = finder.castView(view, R.id.linear_null_image, "field 'linear_null_image'");
    view = finder.findRequiredView(source, R.id.linear_null_text, "field 'linear_null_text'");
    target.linear_null_text = finder.castView(view, R.id.linear_null_text, "field 'linear_null_text'");
  }

  @Override
  public void unbind(T target) {
    target.smartRecyclerView = null;
    target.mainRefresh = null;
    target.linear_null = null;
    target.linear_null_image = null;
    target.linear_null_text = null;
  }
}

/*
 * Binds Agreement2Activity's web view field to the view with id wv_layout_style and clears that
 * field again on unbind.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class Agreement2Activity$$ViewBinder<T extends Agreement2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and names the field in its message.
    view = finder.findRequiredView(source, R.id.wv_layout_style, "field 'wv_layout_style'");
    target.wv_layout_style = finder.castView(view, R.id.wv_layout_style, "field 'wv_layout_style'");
  }

  @Override
  public void unbind(T target) {
    target.wv_layout_style = null;
  }
}

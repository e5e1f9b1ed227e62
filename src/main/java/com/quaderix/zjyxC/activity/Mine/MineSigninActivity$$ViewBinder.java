/*
 * Attaches the single WebView of MineSigninActivity to its wv_layout_style field, failing if the
 * id is missing from source, and clears that field again in unbind.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MineSigninActivity$$ViewBinder<T extends MineSigninActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_layout_style, "field 'wv_layout_style'");
    target.wv_layout_style = finder.castView(view, R.id.wv_layout_style, "field 'wv_layout_style'");
  }

  @Override
  public void unbind(T target) {
    target.wv_layout_style = null;
  }
}

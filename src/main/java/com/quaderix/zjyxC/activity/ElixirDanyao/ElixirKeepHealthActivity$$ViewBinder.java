/*
 * Binds the keep-health activity's web view by id into its field on bind and clears that field on
 * unbind; the lookup fails if the id is missing.
 */
package com.quaderix.zjyxC.activity.ElixirDanyao;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.R;

public class ElixirKeepHealthActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.ElixirDanyao.ElixirKeepHealthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView_elixir, "field 'webView_elixir'");
    target.webView_elixir = finder.castView(view, R.id.webView_elixir, "field 'webView_elixir'");
  }

  @Override
  public void unbind(T target) {
    target.webView_elixir = null;
  }
}

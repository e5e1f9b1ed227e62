/*
 * Connects the customization activity to its layout: bind looks up the web view and the root view
 * by id and stores them in the target's fields, and unbind clears both fields again.
 */
package com.quaderix.zjyxC.activity.Customization;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.R;

public class SelfdomCustomizationMainActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Customization.SelfdomCustomizationMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_selfdom_customization, "field 'wv_selfdom_customization'");
    target.wv_selfdom_customization = finder.castView(view, R.id.wv_selfdom_customization, "field 'wv_selfdom_customization'");
    // rl_root is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
    target.rl_root = view;
  }

  @Override
  public void unbind(T target) {
    target.wv_selfdom_customization = null;
    target.rl_root = null;
  }
}

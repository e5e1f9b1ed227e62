/*
 * Finds the required web view by id and stores it in the wv_layout_style field of
 * MineMemberActivity; unbind sets that field back to null so the activity drops its reference to
 * the view.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.R;

public class MineMemberActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.MineMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_layout_style, "field 'wv_layout_style'");
    target.wv_layout_style = finder.castView(view, R.id.wv_layout_style, "field 'wv_layout_style'");
  }

  @Override public void unbind(T target) {
    target.wv_layout_style = null;
  }
}

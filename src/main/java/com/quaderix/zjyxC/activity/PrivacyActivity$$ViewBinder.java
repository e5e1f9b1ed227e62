/*
 * Binds PrivacyActivity's web view and root layout fields to their views by id, and clears both
 * references on unbind.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.R;

public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field in
    // that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.wv_layout_style, "field 'wv_layout_style'");
    target.wv_layout_style = finder.castView(view, R.id.wv_layout_style, "field 'wv_layout_style'");
    view = finder.findRequiredView(source, R.id.root_ll, "field 'root_ll'");
    target.root_ll = finder.castView(view, R.id.root_ll, "field 'root_ll'");
  }

  @Override public void unbind(T target) {
    target.wv_layout_style = null;
    target.root_ll = null;
  }
}

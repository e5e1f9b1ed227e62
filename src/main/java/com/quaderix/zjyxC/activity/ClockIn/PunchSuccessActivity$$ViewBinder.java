/*
 * Binds the punch-success screen's four views, each looked up by id in the inflated source and
 * cast to its declared type; a missing view fails the bind. No click listeners are attached here.
 * unbind sets all four fields back to null, so the activity stops holding the views.
 */
package com.quaderix.zjyxC.activity.ClockIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.R;

public class PunchSuccessActivity$$ViewBinder<T extends PunchSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This is the smtt WebView class, not android.webkit.WebView, so the layout must declare that
    // type for the cast to succeed.
    target.wv_layout_style = (WebView) finder.castView((View)finder.findRequiredView(source, R.id.wv_layout_style, "field 'wv_layout_style'"), R.id.wv_layout_style, "field 'wv_layout_style'");
    target.iv_punch_success = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_punch_success, "field 'iv_punch_success'"), R.id.iv_punch_success, "field 'iv_punch_success'");
    target.iv_punch_success_clear = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_punch_success_clear, "field 'iv_punch_success_clear'"), R.id.iv_punch_success_clear, "field 'iv_punch_success_clear'");
    target.rl_punch_success_clear = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_punch_success_clear, "field 'rl_punch_success_clear'"), R.id.rl_punch_success_clear, "field 'rl_punch_success_clear'");
  }

  @Override public void unbind(T target) {
    target.wv_layout_style = null;
    target.iv_punch_success = null;
    target.iv_punch_success_clear = null;
    target.rl_punch_success_clear = null;
  }
}

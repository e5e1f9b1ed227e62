/*
 * Connects AboutGuotanActivity to its layout. It fills the erweima and banben_text fields with
 * their views, and it routes clicks on the toolbar OK view and on the update view to onUClick
 * through listeners that ignore rapid repeat clicks. unbind only clears the two fields; the click
 * listeners stay attached to their views.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class AboutGuotanActivity$$ViewBinder<T extends AboutGuotanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so binding must run after
    // the content view is set.
    target.erweima = finder.castView(finder.findRequiredView(source, R.id.erweima, "field 'erweima'"), R.id.erweima, "field 'erweima'");
    target.banben_text = finder.castView(finder.findRequiredView(source, R.id.banben_text, "field 'banben_text'"), R.id.banben_text, "field 'banben_text'");
    view = finder.findRequiredView(source, R.id.tb_toolbar_ok, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_update, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the views be released once the target no longer needs them.
   */
  @Override public void unbind(T target) {
    target.erweima = null;
    target.banben_text = null;
  }
}

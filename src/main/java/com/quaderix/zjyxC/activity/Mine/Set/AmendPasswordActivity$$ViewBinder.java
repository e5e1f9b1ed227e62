/*
 * Connects AmendPasswordActivity to its layout. It fills four fields with their views: the
 * new-password and confirm inputs, the show-password check box and the back image. Clicks on the
 * forgot-password view and on the toolbar OK view go to onUClick through listeners that ignore
 * rapid repeat clicks. unbind clears the four fields but leaves the listeners attached.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class AmendPasswordActivity$$ViewBinder<T extends AmendPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so the activity must set its
    // content view before binding.
    target.phoneCode = finder.castView(finder.findRequiredView(source, R.id.phoneCode, "field 'phoneCode'"), R.id.phoneCode, "field 'phoneCode'");
    target.ok_new_pass = finder.castView(finder.findRequiredView(source, R.id.ok_new_pass, "field 'ok_new_pass'"), R.id.ok_new_pass, "field 'ok_new_pass'");
    target.showPassword = finder.castView(finder.findRequiredView(source, R.id.showPassword, "field 'showPassword'"), R.id.showPassword, "field 'showPassword'");
    target.back_image = finder.castView(finder.findRequiredView(source, R.id.back_image, "field 'back_image'"), R.id.back_image, "field 'back_image'");
    // Both views call the same onUClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.wangji_pass, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_toolbar_ok, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * After this call the fields are null, so code that still uses them would throw.
   */
  @Override public void unbind(T target) {
    target.phoneCode = null;
    target.ok_new_pass = null;
    target.showPassword = null;
    target.back_image = null;
  }
}

/*
 * Binds the activity's isDefault switch and rl_root layout by id from the source, casting each to
 * its field type, and nulls both fields again on unbind.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class AddAddressNewActivity$$ViewBinder<T extends AddAddressNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws if the id is absent, so both views must exist in the
   * bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.isDefault, "field 'isDefault'");
    target.isDefault = (Switch) finder.castView(view, R.id.isDefault, "field 'isDefault'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
    target.rl_root = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'rl_root'");
  }

  @Override public void unbind(T target) {
    target.isDefault = null;
    target.rl_root = null;
  }
}

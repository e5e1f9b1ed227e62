/*
 * ButterKnife binder for SureNewOrderActivity: bind looks up the required R.id.rl_root view in the
 * source, casts it to RelativeLayout and stores it in the target's rl_root field, and unbind sets
 * that field back to null.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class SureNewOrderActivity$$ViewBinder<T extends SureNewOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.rl_root = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'"), R.id.rl_root, "field 'rl_root'");
  }

  @Override
  public void unbind(T target) {
    target.rl_root = null;
  }
}

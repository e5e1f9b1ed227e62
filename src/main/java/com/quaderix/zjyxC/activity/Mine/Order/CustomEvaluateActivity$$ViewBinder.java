/*
 * Connects the evaluation screen's views to its activity. bind looks up the container and the
 * toolbar confirm view by resource id, casts them into the target's fields and sends debounced
 * taps on the confirm view to onUClick; unbind clears both fields.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import com.quaderix.zjyxC.R;

public class CustomEvaluateActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Order.CustomEvaluateActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_linear, "field 'add_linear'");
    target.add_linear = finder.castView(view, R.id.add_linear, "field 'add_linear'");
    view = finder.findRequiredView(source, R.id.tb_toolbar_ok, "field 'tb_toolbar_ok' and method 'onUClick'");
    target.tb_toolbar_ok = finder.castView(view, R.id.tb_toolbar_ok, "field 'tb_toolbar_ok'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Nulls the bound fields so the activity stops holding the view references.
   */
  @Override public void unbind(T target) {
    target.add_linear = null;
    target.tb_toolbar_ok = null;
  }
}

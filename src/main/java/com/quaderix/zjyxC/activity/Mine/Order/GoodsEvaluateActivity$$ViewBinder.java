/*
 * Binds a GoodsEvaluateActivity to its layout by filling its add_linear and tb_toolbar_ok fields.
 * It also sends clicks on tb_toolbar_ok to the activity's onUClick. unbind clears both fields, so
 * the activity holds no view references after it.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class GoodsEvaluateActivity$$ViewBinder<T extends GoodsEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_linear, "field 'add_linear'");
    target.add_linear = finder.castView(view, R.id.add_linear, "field 'add_linear'");
    // Both the field and the click handler are bound, so this view is required. A layout without
    // tb_toolbar_ok makes findRequiredView fail when binding.
    view = finder.findRequiredView(source, R.id.tb_toolbar_ok, "field 'tb_toolbar_ok' and method 'onUClick'");
    target.tb_toolbar_ok = finder.castView(view, R.id.tb_toolbar_ok, "field 'tb_toolbar_ok'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps starts a single
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.add_linear = null;
    target.tb_toolbar_ok = null;
  }
}

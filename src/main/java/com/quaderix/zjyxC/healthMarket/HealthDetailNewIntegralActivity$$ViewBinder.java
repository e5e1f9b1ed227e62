/*
 * Binds the detail activity's views from the source. The collect icon and the toolbar share view
 * are looked up, cast where needed and stored on the target. Clicks on these two and on the back
 * icon all go to the target's onUClick through debounced listeners.
 */
package com.quaderix.zjyxC.healthMarket;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class HealthDetailNewIntegralActivity$$ViewBinder<T extends HealthDetailNewIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with this description when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.iv_collect_image, "field 'iv_collect_image' and method 'onUClick'");
    target.iv_collect_image = finder.<ImageView>castView(view, R.id.iv_collect_image, "field 'iv_collect_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_toolbar_ok, "field 'tb_toolbar_ok' and method 'onUClick'");
    target.tb_toolbar_ok = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The back icon only gets a listener and is not stored, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_back_image, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.iv_collect_image = null;
    target.tb_toolbar_ok = null;
  }
}

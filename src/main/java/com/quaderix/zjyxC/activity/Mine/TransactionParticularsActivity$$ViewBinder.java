/*
 * Wires the transaction particulars screen's views to its activity. bind finds five required text
 * views by id, casts them and stores them on the target. liji_baoming is not stored; it only gets
 * a debouncing listener that calls onUClick. unbind nulls the five stored fields and leaves that
 * listener in place.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class TransactionParticularsActivity$$ViewBinder<T extends TransactionParticularsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zong_zichan, "field 'zong_zichan'");
    target.zong_zichan = finder.castView(view, R.id.zong_zichan, "field 'zong_zichan'");
    view = finder.findRequiredView(source, R.id.tijiao_type, "field 'tijiao_type'");
    target.tijiao_type = finder.castView(view, R.id.tijiao_type, "field 'tijiao_type'");
    view = finder.findRequiredView(source, R.id.jiaoyi_time, "field 'jiaoyi_time'");
    target.jiaoyi_time = finder.castView(view, R.id.jiaoyi_time, "field 'jiaoyi_time'");
    view = finder.findRequiredView(source, R.id.liushui_code, "field 'liushui_code'");
    target.liushui_code = finder.castView(view, R.id.liushui_code, "field 'liushui_code'");
    view = finder.findRequiredView(source, R.id.order_code, "field 'order_code'");
    target.order_code = finder.castView(view, R.id.order_code, "field 'order_code'");
    // Only its clicks are routed. Since TransactionParticularsActivity.onUClick has no cases,
    // these clicks have no effect.
    view = finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Clears exactly the five fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.zong_zichan = null;
    target.tijiao_type = null;
    target.jiaoyi_time = null;
    target.liushui_code = null;
    target.order_code = null;
  }
}

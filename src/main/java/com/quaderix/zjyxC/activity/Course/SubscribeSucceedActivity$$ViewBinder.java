/*
 * Binds the seven view fields of SubscribeSucceedActivity to their layout views, routes clicks on
 * labs02 to the activity's onUClick, and clears all seven fields on unbind.
 */
package com.quaderix.zjyxC.activity.Course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class SubscribeSucceedActivity$$ViewBinder<T extends SubscribeSucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_code, "field 'order_code'");
    target.order_code = finder.castView(view, R.id.order_code, "field 'order_code'");
    view = finder.findRequiredView(source, R.id.pay_jine, "field 'pay_jine'");
    target.pay_jine = finder.castView(view, R.id.pay_jine, "field 'pay_jine'");
    view = finder.findRequiredView(source, R.id.pay_time, "field 'pay_time'");
    target.pay_time = finder.castView(view, R.id.pay_time, "field 'pay_time'");
    view = finder.findRequiredView(source, R.id.tishi_text, "field 'tishi_text'");
    target.tishi_text = finder.castView(view, R.id.tishi_text, "field 'tishi_text'");
    view = finder.findRequiredView(source, R.id.erweima, "field 'erweima'");
    target.erweima = finder.castView(view, R.id.erweima, "field 'erweima'");
    view = finder.findRequiredView(source, R.id.didian_linear, "field 'didian_linear'");
    target.didian_linear = finder.castView(view, R.id.didian_linear, "field 'didian_linear'");
    // The description names both the field and the click method, so a missing labs02 view reports
    // both bindings in the failure message.
    view = finder.findRequiredView(source, R.id.labs02, "field 'labs02' and method 'onUClick'");
    target.labs02 = finder.castView(view, R.id.labs02, "field 'labs02'");
    // The DebouncingOnClickListener wrapper filters rapid repeat clicks before passing the clicked
    // view to onUClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set on labs02 stays on the view.
    target.order_code = null;
    target.pay_jine = null;
    target.pay_time = null;
    target.tishi_text = null;
    target.erweima = null;
    target.didian_linear = null;
    target.labs02 = null;
  }
}

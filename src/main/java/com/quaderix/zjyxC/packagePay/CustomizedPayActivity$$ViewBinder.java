/*
 * Connects the payment page's layout to its activity. bind looks up each view by id, casts it and
 * stores it in the matching field of the target. For seven clickable ids it also installs a
 * listener that forwards the tapped view to target.onUClick, which then switches on the view's id.
 * unbind clears the same eleven fields. The activity's own code then runs against the views that
 * bind stored.
 */
package com.quaderix.zjyxC.packagePay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.MyListView;

public class CustomizedPayActivity$$ViewBinder<T extends CustomizedPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before the activity touches any of these fields, because they stay null until
   * assigned here; the activity calls it from onCreate through ButterKnife.bind(this).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so renaming or
    // removing a view in activity_pay breaks binding at startup. The quoted text only labels that
    // error message.
    view = finder.findRequiredView(source, R.id.payRoot, "field 'payRoot'");
    target.payRoot = finder.castView(view, R.id.payRoot, "field 'payRoot'");
    view = finder.findRequiredView(source, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
    target.tb_toolbar_center_text = finder.castView(view, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
    view = finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.myListView, "field 'myListView'");
    view = finder.findRequiredView(source, R.id.payType01, "field 'payType01'");
    target.payType01 = finder.castView(view, R.id.payType01, "field 'payType01'");
    view = finder.findRequiredView(source, R.id.payType02, "field 'payType02'");
    target.payType02 = finder.castView(view, R.id.payType02, "field 'payType02'");
    view = finder.findRequiredView(source, R.id.payType03, "field 'payType03'");
    target.payType03 = finder.castView(view, R.id.payType03, "field 'payType03'");
    view = finder.findRequiredView(source, R.id.order_mon, "field 'order_mon'");
    target.order_mon = finder.castView(view, R.id.order_mon, "field 'order_mon'");
    // tv_pay_goback and payType04L are both stored as fields and given a click handler; the other
    // clickable ids further down only get the handler.
    view = finder.findRequiredView(source, R.id.tv_pay_goback, "field 'tv_pay_goback' and method 'onUClick'");
    target.tv_pay_goback = finder.castView(view, R.id.tv_pay_goback, "field 'tv_pay_goback'");
    // ButterKnife's debouncing listener drops a tap that arrives right after another handled one,
    // so a fast double tap on the pay button starts one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shengyu_time, "field 'shengyu_time'");
    target.shengyu_time = finder.castView(view, R.id.shengyu_time, "field 'shengyu_time'");
    view = finder.findRequiredView(source, R.id.payType04L, "field 'payType04L' and method 'onUClick'");
    target.payType04L = finder.castView(view, R.id.payType04L, "field 'payType04L'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payType04, "field 'payType04'");
    target.payType04 = finder.castView(view, R.id.payType04, "field 'payType04'");
    // back_image, payType01L, payType02L, payType03L and pay are never read as fields, so they are
    // looked up only to attach the shared click forwarder.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payType01L, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payType02L, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.payType03L, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.payRoot = null;
    target.tb_toolbar_center_text = null;
    target.myListView = null;
    target.payType01 = null;
    target.payType02 = null;
    target.payType03 = null;
    target.order_mon = null;
    target.tv_pay_goback = null;
    target.shengyu_time = null;
    target.payType04L = null;
    target.payType04 = null;
  }
}

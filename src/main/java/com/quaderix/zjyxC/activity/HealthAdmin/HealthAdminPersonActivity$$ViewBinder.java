/*
 * Wires the personal health screen to its layout. bind fetches each view by id, stores eight of
 * them in the target's fields, and routes clicks on four rows to the target's onUClick; unbind
 * clears the eight fields. health_item is both a field and a click source, while chufang_item,
 * pinggu_item and everyday_item are looked up only to attach listeners.
 */
package com.quaderix.zjyxC.activity.HealthAdmin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class HealthAdminPersonActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.HealthAdmin.HealthAdminPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing view covers
    // both bindings.
    view = finder.findRequiredView(source, R.id.health_item, "field 'health_item' and method 'onUClick'");
    target.health_item = finder.castView(view, R.id.health_item, "field 'health_item'");
    // The debouncing listener drops rapid repeat clicks, so one tap opens a single screen; every
    // row forwards the clicked view so onUClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.renshu_text, "field 'renshu_text'");
    target.renshu_text = finder.castView(view, R.id.renshu_text, "field 'renshu_text'");
    view = finder.findRequiredView(source, R.id.chufnag_text, "field 'chufnag_text'");
    target.chufnag_text = finder.castView(view, R.id.chufnag_text, "field 'chufnag_text'");
    view = finder.findRequiredView(source, R.id.everyday_text, "field 'everyday_text'");
    target.everyday_text = finder.castView(view, R.id.everyday_text, "field 'everyday_text'");
    view = finder.findRequiredView(source, R.id.pinggu_text, "field 'pinggu_text'");
    target.pinggu_text = finder.castView(view, R.id.pinggu_text, "field 'pinggu_text'");
    view = finder.findRequiredView(source, R.id.rdtv_round_dot02, "field 'rdtv_round_dot02'");
    target.rdtv_round_dot02 = finder.castView(view, R.id.rdtv_round_dot02, "field 'rdtv_round_dot02'");
    view = finder.findRequiredView(source, R.id.rdtv_round_dot03, "field 'rdtv_round_dot03'");
    target.rdtv_round_dot03 = finder.castView(view, R.id.rdtv_round_dot03, "field 'rdtv_round_dot03'");
    view = finder.findRequiredView(source, R.id.rdtv_round_dot04, "field 'rdtv_round_dot04'");
    target.rdtv_round_dot04 = finder.castView(view, R.id.rdtv_round_dot04, "field 'rdtv_round_dot04'");
    // These three rows have no field; the view is fetched only to attach the same forwarding
    // listener.
    view = finder.findRequiredView(source, R.id.chufang_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.pinggu_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.everyday_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.health_item = null;
    target.renshu_text = null;
    target.chufnag_text = null;
    target.everyday_text = null;
    target.pinggu_text = null;
    target.rdtv_round_dot02 = null;
    target.rdtv_round_dot03 = null;
    target.rdtv_round_dot04 = null;
  }
}

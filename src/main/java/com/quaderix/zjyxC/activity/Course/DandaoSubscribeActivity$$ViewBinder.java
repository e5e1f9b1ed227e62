/*
 * Binds DandaoSubscribeActivity's view fields to the views with matching ids in the source, and
 * gives seven of those views a click listener that calls target.onUClick with the clicked view.
 * bind must run before the activity uses any bound field, and unbind nulls the fifteen stored
 * fields afterwards. The string passed with each lookup names the field or method that needs the
 * view; ButterKnife puts it in the error it throws when a required view is missing, so a layout
 * without one of these ids fails at bind time.
 */
package com.quaderix.zjyxC.activity.Course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class DandaoSubscribeActivity$$ViewBinder<T extends DandaoSubscribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and castView casts
    // the view to the declared field type, so a wrong widget type in the layout also fails here.
    view = finder.findRequiredView(source, R.id.linear_addview, "field 'linear_addview'");
    target.linear_addview = finder.castView(view, R.id.linear_addview, "field 'linear_addview'");
    view = finder.findRequiredView(source, R.id.kecheng_num, "field 'kecheng_num'");
    target.kecheng_num = finder.castView(view, R.id.kecheng_num, "field 'kecheng_num'");
    // The layout id smart_refresh is stored under the field name healthMainRefresh; the
    // description string uses the field name so a missing-view error points at the Java field.
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'healthMainRefresh'");
    target.healthMainRefresh = finder.castView(view, R.id.smart_refresh, "field 'healthMainRefresh'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
    view = finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'");
    target.linear_null_image = finder.castView(view, R.id.linear_null_image, "field 'linear_null_image'");
    view = finder.findRequiredView(source, R.id.linear_null_text, "field 'linear_null_text'");
    target.linear_null_text = finder.castView(view, R.id.linear_null_text, "field 'linear_null_text'");
    view = finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'");
    target.tb_toolbar = finder.castView(view, R.id.tb_toolbar, "field 'tb_toolbar'");
    view = finder.findRequiredView(source, R.id.addressRecyclerView, "field 'addressRecyclerView'");
    target.addressRecyclerView = finder.castView(view, R.id.addressRecyclerView, "field 'addressRecyclerView'");
    view = finder.findRequiredView(source, R.id.filtrate_teather, "field 'filtrate_teather'");
    target.filtrate_teather = finder.castView(view, R.id.filtrate_teather, "field 'filtrate_teather'");
    // Views whose description names both a field and 'onUClick' are stored and also given a
    // listener; every listener below calls the same onUClick, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.queding_text, "field 'queding_text' and method 'onUClick'");
    target.queding_text = finder.castView(view, R.id.queding_text, "field 'queding_text'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
    // finished, so a double tap on these buttons gives one onUClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chognzhi_text, "field 'chognzhi_text' and method 'onUClick'");
    target.chognzhi_text = finder.castView(view, R.id.chognzhi_text, "field 'chognzhi_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'onUClick'");
    target.start_time = finder.castView(view, R.id.start_time, "field 'start_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time, "field 'end_time' and method 'onUClick'");
    target.end_time = finder.castView(view, R.id.end_time, "field 'end_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.zhankai_text, "field 'zhankai_text' and method 'onUClick'");
    target.zhankai_text = finder.castView(view, R.id.zhankai_text, "field 'zhankai_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // liji_baoming and tb_toolbar_ok only get a click listener and are not kept in a field, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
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

  @Override
  public void unbind(T target) {
    // unbind clears only the fields set in bind, so the activity no longer holds these views; the
    // click listeners stay attached to the views themselves.
    target.linear_addview = null;
    target.kecheng_num = null;
    target.healthMainRefresh = null;
    target.linear_null = null;
    target.linear_null_image = null;
    target.linear_null_text = null;
    target.tb_toolbar = null;
    target.addressRecyclerView = null;
    target.filtrate_teather = null;
    target.queding_text = null;
    target.chognzhi_text = null;
    target.start_time = null;
    target.end_time = null;
    target.drawer_layout = null;
    target.zhankai_text = null;
  }
}

/*
 * Connects GongfaSubscribeActivity's view fields and click handling to its inflated layout through
 * ButterKnife. bind looks up each id with findRequiredView, which throws when the view is absent,
 * and casts the result into the matching field of the target. The description strings name the
 * field or method, and they appear in that error. Nine clickable views get a
 * DebouncingOnClickListener that passes the tapped view to target.onUClick, which tells them apart
 * by id. unbind clears the nineteen fields but leaves the click listeners attached to the views.
 */
package com.quaderix.zjyxC.activity.Course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

/**
 * The type bound lets the same binder fill the fields of GongfaSubscribeActivity or of any
 * subclass of it.
 */
public class GongfaSubscribeActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Course.GongfaSubscribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is attached to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.myExpandableListView, "field 'myExpandableListView'");
    target.myExpandableListView = finder.castView(view, R.id.myExpandableListView, "field 'myExpandableListView'");
    view = finder.findRequiredView(source, R.id.kecheng_num, "field 'kecheng_num'");
    target.kecheng_num = finder.castView(view, R.id.kecheng_num, "field 'kecheng_num'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
    view = finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'");
    target.linear_null_image = finder.castView(view, R.id.linear_null_image, "field 'linear_null_image'");
    view = finder.findRequiredView(source, R.id.linear_null_text, "field 'linear_null_text'");
    target.linear_null_text = finder.castView(view, R.id.linear_null_text, "field 'linear_null_text'");
    view = finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'");
    target.mainRefresh = finder.castView(view, R.id.mainRefresh, "field 'mainRefresh'");
    view = finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'");
    target.tb_toolbar = finder.castView(view, R.id.tb_toolbar, "field 'tb_toolbar'");
    view = finder.findRequiredView(source, R.id.addressRecyclerView, "field 'addressRecyclerView'");
    target.addressRecyclerView = finder.castView(view, R.id.addressRecyclerView, "field 'addressRecyclerView'");
    view = finder.findRequiredView(source, R.id.filtrate_teather, "field 'filtrate_teather'");
    target.filtrate_teather = finder.castView(view, R.id.filtrate_teather, "field 'filtrate_teather'");
    // A view that is both a field and a click target is looked up once, and that single result
    // serves both the cast and the listener.
    view = finder.findRequiredView(source, R.id.queding_text, "field 'queding_text' and method 'onUClick'");
    target.queding_text = finder.castView(view, R.id.queding_text, "field 'queding_text'");
    // ButterKnife's debouncing base class drops taps that arrive before it re-enables clicks with
    // a posted runnable, so a fast double tap reaches onUClick only once.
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
    view = finder.findRequiredView(source, R.id.shifen_start_time, "field 'shifen_start_time' and method 'onUClick'");
    target.shifen_start_time = finder.castView(view, R.id.shifen_start_time, "field 'shifen_start_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shifen_end_time, "field 'shifen_end_time' and method 'onUClick'");
    target.shifen_end_time = finder.castView(view, R.id.shifen_end_time, "field 'shifen_end_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shifen_linear, "field 'shifen_linear'");
    target.shifen_linear = finder.castView(view, R.id.shifen_linear, "field 'shifen_linear'");
    view = finder.findRequiredView(source, R.id.switch_kaiguan, "field 'switch_kaiguan'");
    target.switch_kaiguan = finder.castView(view, R.id.switch_kaiguan, "field 'switch_kaiguan'");
    // liji_baoming and tb_toolbar_ok get no field. They are looked up only to attach the listener,
    // but a missing view still makes binding fail.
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

  /**
   * Setting the fields to null drops the references to the views, so any activity code that runs
   * after this and reads them gets null.
   */
  @Override
  public void unbind(T target) {
    target.myExpandableListView = null;
    target.kecheng_num = null;
    target.linear_null = null;
    target.linear_null_image = null;
    target.linear_null_text = null;
    target.mainRefresh = null;
    target.tb_toolbar = null;
    target.addressRecyclerView = null;
    target.filtrate_teather = null;
    target.queding_text = null;
    target.chognzhi_text = null;
    target.start_time = null;
    target.end_time = null;
    target.drawer_layout = null;
    target.zhankai_text = null;
    target.shifen_start_time = null;
    target.shifen_end_time = null;
    target.shifen_linear = null;
    target.switch_kaiguan = null;
  }
}

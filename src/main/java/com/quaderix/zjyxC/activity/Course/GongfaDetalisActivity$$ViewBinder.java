/*
 * Connects the detail activity's view fields to the views of its layout and wires its two action
 * buttons to one click handler. bind looks up each id in source through the Finder, casts the view
 * to the field's type and stores it on the target; unbind sets the same fields back to null. bind
 * must run after the layout is set, because every lookup is required, and the activity may read
 * the fields only between the two calls.
 */
package com.quaderix.zjyxC.activity.Course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

/**
 * T is bounded to the activity, which lets bind and unbind write its package-private fields
 * directly from the same package.
 */
public class GongfaDetalisActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Course.GongfaDetalisActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view is
   * not of the field's type; the quoted text names the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.kecheng_name = finder.castView(finder.findRequiredView(source, R.id.kecheng_name, "field 'kecheng_name'"), R.id.kecheng_name, "field 'kecheng_name'");
    view = finder.findRequiredView(source, R.id.liji_baoming, "field 'liji_baoming' and method 'onUClick'");
    target.liji_baoming = finder.castView(view, R.id.liji_baoming, "field 'liji_baoming'");
    // Both buttons route to onUClick, which tells them apart by view id; the debouncing listener
    // drops further clicks until it re-arms on the next main-thread pass, so a quick double tap is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onUClick(view);
      }
    });
    target.shichang = finder.castView(finder.findRequiredView(source, R.id.shichang, "field 'shichang'"), R.id.shichang, "field 'shichang'");
    target.renshu_num = finder.castView(finder.findRequiredView(source, R.id.renshu_num, "field 'renshu_num'"), R.id.renshu_num, "field 'renshu_num'");
    target.kecheng_no = finder.castView(finder.findRequiredView(source, R.id.kecheng_no, "field 'kecheng_no'"), R.id.kecheng_no, "field 'kecheng_no'");
    target.shichang_num = finder.castView(finder.findRequiredView(source, R.id.shichang_num, "field 'shichang_num'"), R.id.shichang_num, "field 'shichang_num'");
    view = finder.findRequiredView(source, R.id.quxiao_yuyue, "field 'quxiao_yuyue' and method 'onUClick'");
    target.quxiao_yuyue = finder.castView(view, R.id.quxiao_yuyue, "field 'quxiao_yuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onUClick(view);
      }
    });
    target.myExpandableListView = finder.castView(finder.findRequiredView(source, R.id.myExpandableListView, "field 'myExpandableListView'"), R.id.myExpandableListView, "field 'myExpandableListView'");
    target.linear_baoming = finder.castView(finder.findRequiredView(source, R.id.linear_baoming, "field 'linear_baoming'"), R.id.linear_baoming, "field 'linear_baoming'");
    target.tb_toolbar = finder.castView(finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'"), R.id.tb_toolbar, "field 'tb_toolbar'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.linear_null = finder.castView(finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'"), R.id.linear_null, "field 'linear_null'");
    target.linear_null_image = finder.castView(finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'"), R.id.linear_null_image, "field 'linear_null_image'");
    target.linear_null_text = finder.castView(finder.findRequiredView(source, R.id.linear_null_text, "field 'linear_null_text'"), R.id.linear_null_text, "field 'linear_null_text'");
    target.image_bg = finder.castView(finder.findRequiredView(source, R.id.image_bg, "field 'image_bg'"), R.id.image_bg, "field 'image_bg'");
  }

  /**
   * Clears all fifteen view references so the activity holds no views after unbinding; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.kecheng_name = null;
    target.liji_baoming = null;
    target.shichang = null;
    target.renshu_num = null;
    target.kecheng_no = null;
    target.shichang_num = null;
    target.quxiao_yuyue = null;
    target.myExpandableListView = null;
    target.linear_baoming = null;
    target.tb_toolbar = null;
    target.scrollView = null;
    target.linear_null = null;
    target.linear_null_image = null;
    target.linear_null_text = null;
    target.image_bg = null;
  }
}

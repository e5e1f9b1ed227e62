/*
 * ButterKnife binder that fills the ten view fields of GongfaCancelSubscribeAdapter.ViewHolderS
 * from a row view and clears them again on unbind.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class GongfaCancelSubscribeAdapter$ViewHolderS$$ViewBinder<T extends GongfaCancelSubscribeAdapter.ViewHolderS> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id as required and cast to its field's declared type. The quoted
   * field name goes into ButterKnife's error if the layout lacks the id or the view has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
    target.item_text = finder.castView(view, R.id.item_text, "field 'item_text'");
    view = finder.findRequiredView(source, R.id.course_name, "field 'course_name'");
    target.course_name = finder.castView(view, R.id.course_name, "field 'course_name'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
    target.time_text = finder.castView(view, R.id.time_text, "field 'time_text'");
    view = finder.findRequiredView(source, R.id.renshu_text, "field 'renshu_text'");
    target.renshu_text = finder.castView(view, R.id.renshu_text, "field 'renshu_text'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'");
    target.teacher_name = finder.castView(view, R.id.teacher_name, "field 'teacher_name'");
    view = finder.findRequiredView(source, R.id.relative_chlid, "field 'relative_chlid'");
    target.relative_chlid = finder.castView(view, R.id.relative_chlid, "field 'relative_chlid'");
    view = finder.findRequiredView(source, R.id.check_relative, "field 'check_relative'");
    target.check_relative = finder.castView(view, R.id.check_relative, "field 'check_relative'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'image_head'");
    target.image_head = finder.castView(view, R.id.image_head, "field 'image_head'");
    view = finder.findRequiredView(source, R.id.yuanquan, "field 'yuanquan'");
    target.yuanquan = finder.castView(view, R.id.yuanquan, "field 'yuanquan'");
  }

  /**
   * Nulls the same ten fields that bind set, so the holder drops its references to the row's
   * views; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.item_text = null;
    target.course_name = null;
    target.time_text = null;
    target.renshu_text = null;
    target.teacher_name = null;
    target.relative_chlid = null;
    target.check_relative = null;
    target.checkbox = null;
    target.image_head = null;
    target.yuanquan = null;
  }
}

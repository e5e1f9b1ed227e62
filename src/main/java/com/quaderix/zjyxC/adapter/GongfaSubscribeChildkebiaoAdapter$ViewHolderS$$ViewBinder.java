package com.quaderix.zjyxC.adapter;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

/**
 * Fills the schedule child holder. Every id must exist in the kebiao item layout, and each view
 * must match its field type.
 */
public class GongfaSubscribeChildkebiaoAdapter$ViewHolderS$$ViewBinder<T extends GongfaSubscribeChildkebiaoAdapter.ViewHolderS> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.course_name = finder.castView(finder.findRequiredView(source, R.id.course_name, "field 'course_name'"), R.id.course_name, "field 'course_name'");
    target.time_text = finder.castView(finder.findRequiredView(source, R.id.time_text, "field 'time_text'"), R.id.time_text, "field 'time_text'");
    target.renshu_text = finder.castView(finder.findRequiredView(source, R.id.renshu_text, "field 'renshu_text'"), R.id.renshu_text, "field 'renshu_text'");
    target.teacher_name = finder.castView(finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'"), R.id.teacher_name, "field 'teacher_name'");
    target.check_relative = finder.castView(finder.findRequiredView(source, R.id.check_relative, "field 'check_relative'"), R.id.check_relative, "field 'check_relative'");
    target.image_head = finder.castView(finder.findRequiredView(source, R.id.image_head, "field 'image_head'"), R.id.image_head, "field 'image_head'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding, all fields are null, and any use of the holder throws.
    target.course_name = null;
    target.time_text = null;
    target.renshu_text = null;
    target.teacher_name = null;
    target.check_relative = null;
    target.image_head = null;
  }
}

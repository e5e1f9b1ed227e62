/*
 * Fills the seven view fields of GongfaSubscribeChildAdapter.ViewHolderS from the ids of the same
 * names in the inflated child row, and sets every one of them to null on unbind so the holder
 * drops its view references. Each lookup is required, so the row layout must contain all seven
 * ids.
 */
package com.quaderix.zjyxC.adapter;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class GongfaSubscribeChildAdapter$ViewHolderS$$ViewBinder<T extends GongfaSubscribeChildAdapter.ViewHolderS> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView casts to the field's declared type, so each id must belong to a view of that type,
    // for example checkbox to a CheckBox and image_head to a CircleImageView.
    target.checkbox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
    target.course_name = finder.castView(finder.findRequiredView(source, R.id.course_name, "field 'course_name'"), R.id.course_name, "field 'course_name'");
    target.time_text = finder.castView(finder.findRequiredView(source, R.id.time_text, "field 'time_text'"), R.id.time_text, "field 'time_text'");
    target.renshu_text = finder.castView(finder.findRequiredView(source, R.id.renshu_text, "field 'renshu_text'"), R.id.renshu_text, "field 'renshu_text'");
    target.teacher_name = finder.castView(finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'"), R.id.teacher_name, "field 'teacher_name'");
    target.check_relative = finder.castView(finder.findRequiredView(source, R.id.check_relative, "field 'check_relative'"), R.id.check_relative, "field 'check_relative'");
    target.image_head = finder.castView(finder.findRequiredView(source, R.id.image_head, "field 'image_head'"), R.id.image_head, "field 'image_head'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared here, and the order does not matter.
    target.checkbox = null;
    target.course_name = null;
    target.time_text = null;
    target.renshu_text = null;
    target.teacher_name = null;
    target.check_relative = null;
    target.image_head = null;
  }
}

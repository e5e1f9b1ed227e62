/*
 * Binds five view fields of TeamClockInActivity to their layout ids, and clears them again on
 * unbind.
 */
package com.quaderix.zjyxC.activity.ClockIn;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class TeamClockInActivity$$ViewBinder<T extends TeamClockInActivity> implements ButterKnife.ViewBinder<T> {

   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {

      // Each field is looked up as a required view, so a layout without that id fails at bind time
      // with the quoted field name in the message. castView then casts the view to the field's
      // declared type.
      target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
      target.title_course_name = finder.castView(finder.findRequiredView(source, R.id.title_course_name, "field 'title_course_name'"), R.id.title_course_name, "field 'title_course_name'");
      target.boo_daka = finder.castView(finder.findRequiredView(source, R.id.boo_daka, "field 'boo_daka'"), R.id.boo_daka, "field 'boo_daka'");
      target.yidaka_num = finder.castView(finder.findRequiredView(source, R.id.yidaka_num, "field 'yidaka_num'"), R.id.yidaka_num, "field 'yidaka_num'");
      target.shangke_renshu = finder.castView(finder.findRequiredView(source, R.id.shangke_renshu, "field 'shangke_renshu'"), R.id.shangke_renshu, "field 'shangke_renshu'");
   }

   @Override
   public void unbind(T target) {
      // Setting the fields to null drops the activity's references to the views once binding ends.
      target.recyclerView = null;
      target.title_course_name = null;
      target.boo_daka = null;
      target.yidaka_num = null;
      target.shangke_renshu = null;
   }
}

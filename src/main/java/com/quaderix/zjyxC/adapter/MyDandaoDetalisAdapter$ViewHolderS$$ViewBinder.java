/*
 * Attaches the eight view fields of MyDandaoDetalisAdapter.ViewHolderS to a child row by resource
 * id and clears them on unbind. Those fields are the course name, three labels, the round teacher
 * image, the teacher name and two containers. ButterKnife.bind in the holder's constructor runs
 * bind once for each newly inflated row.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDandaoDetalisAdapter$ViewHolderS$$ViewBinder<T extends MyDandaoDetalisAdapter.ViewHolderS> implements ButterKnife.ViewBinder<T> {
  /**
   * Ids are looked up in source one by one, and a missing id throws before later fields are set. A
   * row layout must therefore contain all eight ids, and each castView must match the declared
   * widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_name, "field 'course_name'");
    target.course_name = finder.castView(view, R.id.course_name, "field 'course_name'");
    view = finder.findRequiredView(source, R.id.labs01, "field 'labs01'");
    target.labs01 = finder.castView(view, R.id.labs01, "field 'labs01'");
    view = finder.findRequiredView(source, R.id.labs02, "field 'labs02'");
    target.labs02 = finder.castView(view, R.id.labs02, "field 'labs02'");
    view = finder.findRequiredView(source, R.id.labs03, "field 'labs03'");
    target.labs03 = finder.castView(view, R.id.labs03, "field 'labs03'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'image_head'");
    target.image_head = finder.castView(view, R.id.image_head, "field 'image_head'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'");
    target.teacher_name = finder.castView(view, R.id.teacher_name, "field 'teacher_name'");
    view = finder.findRequiredView(source, R.id.teacher_linear, "field 'teacher_linear'");
    target.teacher_linear = finder.castView(view, R.id.teacher_linear, "field 'teacher_linear'");
    view = finder.findRequiredView(source, R.id.linear_time_dizhi, "field 'linear_time_dizhi'");
    target.linear_time_dizhi = finder.castView(view, R.id.linear_time_dizhi, "field 'linear_time_dizhi'");
  }

  /**
   * After unbind the holder refers to no views and must be bound again before any adapter call
   * uses it.
   */
  @Override public void unbind(T target) {
    target.course_name = null;
    target.labs01 = null;
    target.labs02 = null;
    target.labs03 = null;
    target.image_head = null;
    target.teacher_name = null;
    target.teacher_linear = null;
    target.linear_time_dizhi = null;
  }
}

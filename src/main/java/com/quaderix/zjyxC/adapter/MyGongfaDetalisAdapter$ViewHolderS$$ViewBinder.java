/*
 * Links the nine view fields of MyGongfaDetalisAdapter.ViewHolderS to a child row by resource id
 * and clears them on unbind; the holder's constructor reaches bind through ButterKnife.bind.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyGongfaDetalisAdapter$ViewHolderS$$ViewBinder<T extends MyGongfaDetalisAdapter.ViewHolderS> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first missing id with an exception naming that
   * field. The row layout must therefore supply all nine ids, including the two RelativeLayout
   * containers, and each castView must match the declared widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_name, "field 'course_name'");
    target.course_name = finder.castView(view, R.id.course_name, "field 'course_name'");
    view = finder.findRequiredView(source, R.id.shangke_zhuangtai, "field 'shangke_zhuangtai'");
    target.shangke_zhuangtai = finder.castView(view, R.id.shangke_zhuangtai, "field 'shangke_zhuangtai'");
    view = finder.findRequiredView(source, R.id.labs01, "field 'labs01'");
    target.labs01 = finder.castView(view, R.id.labs01, "field 'labs01'");
    view = finder.findRequiredView(source, R.id.labs02, "field 'labs02'");
    target.labs02 = finder.castView(view, R.id.labs02, "field 'labs02'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'image_head'");
    target.image_head = finder.castView(view, R.id.image_head, "field 'image_head'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'");
    target.teacher_name = finder.castView(view, R.id.teacher_name, "field 'teacher_name'");
    view = finder.findRequiredView(source, R.id.teacher_linear, "field 'teacher_linear'");
    target.teacher_linear = finder.castView(view, R.id.teacher_linear, "field 'teacher_linear'");
    view = finder.findRequiredView(source, R.id.relative_line, "field 'relative_line'");
    target.relative_line = finder.castView(view, R.id.relative_line, "field 'relative_line'");
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
  }

  /**
   * Nulling every field releases the row's views; a holder used after unbind and before a new bind
   * would hit null fields.
   */
  @Override public void unbind(T target) {
    target.course_name = null;
    target.shangke_zhuangtai = null;
    target.labs01 = null;
    target.labs02 = null;
    target.image_head = null;
    target.teacher_name = null;
    target.teacher_linear = null;
    target.relative_line = null;
    target.relative = null;
  }
}

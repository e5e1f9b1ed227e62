/*
 * Binds the views of DandaoDetalisActivity from its layout into the activity's package-private
 * fields, and wires the booking button's clicks to the activity's onUClick. bind looks up each
 * view by its resource id in the given source and casts it to the field's declared type. Both
 * ButterKnife steps fail with the quoted field description when a view is missing or has the wrong
 * type. unbind reverses bind by clearing every field it set, so the binder needs bind before
 * unbind.
 */
package com.quaderix.zjyxC.activity.Course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.MyExpandableListView;
import com.quaderix.zjyxC.view.MyScrollView;

public class DandaoDetalisActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Course.DandaoDetalisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses the same two steps. findRequiredView fails when the layout lacks the id, and
    // castView checks the view against the field's type. A layout and class that drift apart
    // therefore fail here, at bind time, not later when the field is first used.
    view = finder.findRequiredView(source, R.id.kecheng_name, "field 'kecheng_name'");
    target.kecheng_name = (TextView) finder.castView(view, R.id.kecheng_name, "field 'kecheng_name'");
    view = finder.findRequiredView(source, R.id.labs01, "field 'labs01'");
    target.labs01 = (RoundTextView) finder.castView(view, R.id.labs01, "field 'labs01'");
    view = finder.findRequiredView(source, R.id.labs02, "field 'labs02'");
    target.labs02 = (RoundTextView) finder.castView(view, R.id.labs02, "field 'labs02'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (MyScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.kaike_time, "field 'kaike_time'");
    target.kaike_time = (TextView) finder.castView(view, R.id.kaike_time, "field 'kaike_time'");
    view = finder.findRequiredView(source, R.id.shichang_num, "field 'shichang_num'");
    target.shichang_num = (TextView) finder.castView(view, R.id.shichang_num, "field 'shichang_num'");
    view = finder.findRequiredView(source, R.id.renshu_num, "field 'renshu_num'");
    target.renshu_num = (TextView) finder.castView(view, R.id.renshu_num, "field 'renshu_num'");
    view = finder.findRequiredView(source, R.id.course_num, "field 'course_num'");
    target.course_num = (TextView) finder.castView(view, R.id.course_num, "field 'course_num'");
    // The description names both the field and onUClick because this single view serves both. The
    // listener below is attached to the same view object that was just stored in liji_baoming.
    view = finder.findRequiredView(source, R.id.liji_baoming, "field 'liji_baoming' and method 'onUClick'");
    target.liji_baoming = (TextView) finder.castView(view, R.id.liji_baoming, "field 'liji_baoming'");
    // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession. This
    // helps keep a double tap from opening two screens or two dialogs from onUClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'");
    target.tb_toolbar = (Toolbar) finder.castView(view, R.id.tb_toolbar, "field 'tb_toolbar'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (LinearLayout) finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'image_bg'");
    target.image_bg = (ImageView) finder.castView(view, R.id.image_bg, "field 'image_bg'");
    view = finder.findRequiredView(source, R.id.kebiao_text, "field 'kebiao_text'");
    target.kebiao_text = (TextView) finder.castView(view, R.id.kebiao_text, "field 'kebiao_text'");
    view = finder.findRequiredView(source, R.id.yuyue, "field 'yuyue'");
    target.yuyue = (TextView) finder.castView(view, R.id.yuyue, "field 'yuyue'");
    view = finder.findRequiredView(source, R.id.myExpandableListView, "field 'myExpandableListView'");
    target.myExpandableListView = (MyExpandableListView) finder.castView(view, R.id.myExpandableListView, "field 'myExpandableListView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind, in the same order, so the activity stops holding
    // the views. The click listener stays set on the button view itself.
    target.kecheng_name = null;
    target.labs01 = null;
    target.labs02 = null;
    target.scrollView = null;
    target.kaike_time = null;
    target.shichang_num = null;
    target.renshu_num = null;
    target.course_num = null;
    target.liji_baoming = null;
    target.tb_toolbar = null;
    target.linear = null;
    target.image_bg = null;
    target.kebiao_text = null;
    target.yuyue = null;
    target.myExpandableListView = null;
  }
}

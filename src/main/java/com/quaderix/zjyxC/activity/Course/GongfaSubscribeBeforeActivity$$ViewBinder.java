/*
 * Connects the intro screen's views to its fields by resource id. bind finds and casts the course
 * name text, the bottom container and the toolbar, and passes a click on the sign-up button to the
 * target's onUClick. findRequiredView makes bind fail when an id is missing from the layout.
 * unbind nulls the three fields again.
 */
package com.quaderix.zjyxC.activity.Course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class GongfaSubscribeBeforeActivity$$ViewBinder<T extends GongfaSubscribeBeforeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.kecheng_name, "field 'kecheng_name'");
    target.kecheng_name = (TextView) finder.castView(view, R.id.kecheng_name, "field 'kecheng_name'");
    view = (View) finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (LinearLayout) finder.castView(view, R.id.linear, "field 'linear'");
    view = (View) finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'");
    target.tb_toolbar = (Toolbar) finder.castView(view, R.id.tb_toolbar, "field 'tb_toolbar'");
    view = (View) finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
    // The debouncing listener ignores taps that follow one another too quickly, so a single press
    // starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.kecheng_name = null;
    target.linear = null;
    target.tb_toolbar = null;
  }
}

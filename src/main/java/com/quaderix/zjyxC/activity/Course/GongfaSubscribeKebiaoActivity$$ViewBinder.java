/*
 * Connects the schedule screen's views to its fields by resource id: the expandable course list,
 * the empty-state container with its image and text, and the toolbar. No click listener is
 * attached here. findRequiredView makes bind fail when any id is missing from the layout. unbind
 * sets all five fields back to null so they no longer point at the old views.
 */
package com.quaderix.zjyxC.activity.Course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.MyExpandableListView;

public class GongfaSubscribeKebiaoActivity$$ViewBinder<T extends GongfaSubscribeKebiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The view is cast to MyExpandableListView, so the layout must declare that type under this
    // id.
    view = (View) finder.findRequiredView(source, R.id.myExpandableListView, "field 'myExpandableListView'");
    target.myExpandableListView = (MyExpandableListView) finder.castView(view, R.id.myExpandableListView, "field 'myExpandableListView'");
    view = (View) finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = (LinearLayout) finder.castView(view, R.id.linear_null, "field 'linear_null'");
    view = (View) finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'");
    target.linear_null_image = (ImageView) finder.castView(view, R.id.linear_null_image, "field 'linear_null_image'");
    view = (View) finder.findRequiredView(source, R.id.linear_null_text, "field 'linear_null_text'");
    target.linear_null_text = (TextView) finder.castView(view, R.id.linear_null_text, "field 'linear_null_text'");
    view = (View) finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'");
    target.tb_toolbar = (Toolbar) finder.castView(view, R.id.tb_toolbar, "field 'tb_toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.myExpandableListView = null;
    target.linear_null = null;
    target.linear_null_image = null;
    target.linear_null_text = null;
    target.tb_toolbar = null;
  }
}

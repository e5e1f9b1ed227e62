/*
 * Wires the eight view fields of MyCourseListActivity to their views through ButterKnife and
 * clears them on unbind. bind runs when the activity calls ButterKnife.bind(this) right after
 * setContentView, so every id looked up here has to exist in activity_my_course_list.
 */
package com.quaderix.zjyxC.activity.Course;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyCourseListActivity$$ViewBinder<T extends MyCourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is bound in two steps. findRequiredView fails with the quoted field description
    // if the id is absent from the source. castView then converts the found view to the field's
    // declared type and fails with the same description on a type mismatch.
    view = finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'");
    target.smartRecyclerView = finder.castView(view, R.id.smartRecyclerView, "field 'smartRecyclerView'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
    target.tb_toolbar_center_text = finder.castView(view, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
    view = finder.findRequiredView(source, R.id.heathMainTile, "field 'heathMainTile'");
    target.heathMainTile = finder.castView(view, R.id.heathMainTile, "field 'heathMainTile'");
    view = finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'");
    target.mainRefresh = finder.castView(view, R.id.mainRefresh, "field 'mainRefresh'");
    view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
    target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
    view = finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'");
    target.linear_null_image = finder.castView(view, R.id.linear_null_image, "field 'linear_null_image'");
    view = finder.findRequiredView(source, R.id.linear_null_text, "field 'linear_null_text'");
    target.linear_null_text = finder.castView(view, R.id.linear_null_text, "field 'linear_null_text'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above, so the activity no longer holds its views after unbinding.
    // Any later use of these fields sees null.
    target.smartRecyclerView = null;
    target.appBarLayout = null;
    target.tb_toolbar_center_text = null;
    target.heathMainTile = null;
    target.mainRefresh = null;
    target.linear_null = null;
    target.linear_null_image = null;
    target.linear_null_text = null;
  }
}

/*
 * Binds the assessment screen's app bar, its two title texts and the tab layout by id into the
 * target's fields, failing on a missing id; unbind clears all four fields.
 */
package com.quaderix.zjyxC.activity.HealthAdmin;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class HealthAssessActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.HealthAdmin.HealthAssessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.heathMainTile, "field 'heathMainTile'");
    target.heathMainTile = finder.castView(view, R.id.heathMainTile, "field 'heathMainTile'");
    view = finder.findRequiredView(source, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
    target.tb_toolbar_center_text = finder.castView(view, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
    // The view id enhance_tab_layout differs from the field name, so the description names the
    // field.
    view = finder.findRequiredView(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'");
    target.mEnhanceTabLayout = finder.castView(view, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.appBarLayout = null;
    target.heathMainTile = null;
    target.tb_toolbar_center_text = null;
    target.mEnhanceTabLayout = null;
  }
}

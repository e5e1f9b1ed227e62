/*
 * Attaches the three views of MineReleaseActivity2 to its fields. bind looks up each view by id in
 * source, fails if the id is absent, and casts the view to the field's type. unbind sets the same
 * three fields back to null.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MineReleaseActivity2$$ViewBinder<T extends MineReleaseActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_show, "field 'iv_show'");
    target.iv_show = finder.castView(view, R.id.iv_show, "field 'iv_show'");
    view = finder.findRequiredView(source, R.id.tv_find_title, "field 'tv_find_title'");
    target.tv_find_title = finder.castView(view, R.id.tv_find_title, "field 'tv_find_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override
  public void unbind(T target) {
    target.iv_show = null;
    target.tv_find_title = null;
    target.tv_time = null;
  }
}

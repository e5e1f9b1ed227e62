/*
 * Binds ViewHolderP for ButterKnife. bind looks up each required id in source and assigns it to
 * the holder's field. yuanquan and item_text are cast to their field types, and the two dash views
 * are kept as plain View. unbind sets all four fields to null.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class ChakanKebiaoAdapter$ViewHolderP$$ViewBinder<T extends ChakanKebiaoAdapter.ViewHolderP> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that findRequiredView raises when the id is
    // missing from the view.
    view = finder.findRequiredView(source, R.id.yuanquan, "field 'yuanquan'");
    target.yuanquan = finder.castView(view, R.id.yuanquan, "field 'yuanquan'");
    view = finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
    target.item_text = finder.castView(view, R.id.item_text, "field 'item_text'");
    view = finder.findRequiredView(source, R.id.dash_view_below, "field 'dash_view_below'");
    target.dash_view_below = view;
    view = finder.findRequiredView(source, R.id.dash_view, "field 'dash_view'");
    target.dash_view = view;
  }

  /**
   * Clears every reference so the holder no longer keeps its views reachable.
   */
  @Override public void unbind(T target) {
    target.yuanquan = null;
    target.item_text = null;
    target.dash_view_below = null;
    target.dash_view = null;
  }
}

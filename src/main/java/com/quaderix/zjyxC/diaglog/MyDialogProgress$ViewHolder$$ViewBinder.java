/*
 * Binds MyDialogProgress.ViewHolder's image and loading-text fields by id from the given source
 * view, and unbind nulls both. Both lookups are required, so the source must contain both ids.
 */
package com.quaderix.zjyxC.diaglog;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyDialogProgress$ViewHolder$$ViewBinder<T extends MyDialogProgress.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialogImage, "field 'dialogImage'");
    target.dialogImage = finder.castView(view, R.id.dialogImage, "field 'dialogImage'");
    view = finder.findRequiredView(source, R.id.loadingText, "field 'loadingText'");
    target.loadingText = finder.castView(view, R.id.loadingText, "field 'loadingText'");
  }

  @Override
  public void unbind(T target) {
    target.dialogImage = null;
    target.loadingText = null;
  }
}

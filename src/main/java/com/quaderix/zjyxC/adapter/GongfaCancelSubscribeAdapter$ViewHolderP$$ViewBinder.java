/*
 * ButterKnife binder for GongfaCancelSubscribeAdapter.ViewHolderP. Its bind finds the required
 * item_text view in the source and casts it into the holder's field, and its unbind sets that
 * field back to null.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class GongfaCancelSubscribeAdapter$ViewHolderP$$ViewBinder<T extends GongfaCancelSubscribeAdapter.ViewHolderP> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
    target.item_text = finder.castView(view, R.id.item_text, "field 'item_text'");
  }

  @Override public void unbind(T target) {
    target.item_text = null;
  }
}

/*
 * ButterKnife binder for GongfaSubscribeAdapter.ViewHolderP. Its bind looks up the required
 * item_text view in the source and stores it in the holder, and its unbind clears that field to
 * null.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class GongfaSubscribeAdapter$ViewHolderP$$ViewBinder<T extends GongfaSubscribeAdapter.ViewHolderP> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
    target.item_text = finder.castView(view, R.id.item_text, "field 'item_text'");
  }

  @Override public void unbind(T target) {
    target.item_text = null;
  }
}

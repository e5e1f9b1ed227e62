/*
 * Binds the single item_text view of GongfaSubscribeKebiaoAdapter.ViewHolderP by id when bound and
 * sets it to null when unbound, so the parent row layout must contain that id.
 */
package com.quaderix.zjyxC.adapter;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class GongfaSubscribeKebiaoAdapter$ViewHolderP$$ViewBinder<T extends GongfaSubscribeKebiaoAdapter.ViewHolderP> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.item_text = finder.castView(finder.findRequiredView(source, R.id.item_text, "field 'item_text'"), R.id.item_text, "field 'item_text'");
  }

  @Override
  public void unbind(T target) {
    target.item_text = null;
  }
}

/*
 * Binds the two views of a GongfaSubscribeChildAdapter.ViewHolderP to the yuanquan and item_text
 * ids of the inflated group row when bound, and sets both to null when unbound.
 */
package com.quaderix.zjyxC.adapter;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class GongfaSubscribeChildAdapter$ViewHolderP$$ViewBinder<T extends GongfaSubscribeChildAdapter.ViewHolderP> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails instead of returning null when an id is absent, so the layout must
    // contain both ids.
    target.yuanquan = finder.castView(finder.findRequiredView(source, R.id.yuanquan, "field 'yuanquan'"), R.id.yuanquan, "field 'yuanquan'");
    target.item_text = finder.castView(finder.findRequiredView(source, R.id.item_text, "field 'item_text'"), R.id.item_text, "field 'item_text'");
  }

  @Override
  public void unbind(T target) {
    target.yuanquan = null;
    target.item_text = null;
  }
}

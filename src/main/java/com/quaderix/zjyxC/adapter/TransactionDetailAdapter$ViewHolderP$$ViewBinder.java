/*
 * Binds ViewHolderP's item_text field to the view with id item_text when ButterKnife.bind runs on
 * that holder, and clears it again in unbind.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class TransactionDetailAdapter$ViewHolderP$$ViewBinder<T extends TransactionDetailAdapter.ViewHolderP> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
    target.item_text = finder.castView(view, R.id.item_text, "field 'item_text'");
  }

  @Override
  public void unbind(T target) {
    target.item_text = null;
  }
}

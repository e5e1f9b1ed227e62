/*
 * Binds ViewHolderS for ButterKnife. The view with id item_text goes to the itemText field, and
 * the view with id item_time goes to item_time. Both are cast to TextView. unbind sets both fields
 * back to null.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class ChakanKebiaoAdapter$ViewHolderS$$ViewBinder<T extends ChakanKebiaoAdapter.ViewHolderS> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id item_text maps to the field named itemText. The quoted string is only the label for a
    // missing-view error.
    view = finder.findRequiredView(source, R.id.item_text, "field 'itemText'");
    target.itemText = finder.castView(view, R.id.item_text, "field 'itemText'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'item_time'");
    target.item_time = finder.castView(view, R.id.item_time, "field 'item_time'");
  }

  @Override public void unbind(T target) {
    target.itemText = null;
    target.item_time = null;
  }
}

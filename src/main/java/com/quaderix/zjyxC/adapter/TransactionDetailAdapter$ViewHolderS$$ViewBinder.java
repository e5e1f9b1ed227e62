/*
 * Fills ViewHolderS's four fields, time_text, mon_text, biaoti_text1 and linear_view, from the row
 * view when ButterKnife.bind runs on the holder. bind looks each id up as a required view and
 * casts it to the field's type. unbind sets all four back to null so the holder drops its view
 * references.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class TransactionDetailAdapter$ViewHolderS$$ViewBinder<T extends TransactionDetailAdapter.ViewHolderS> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if its id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
    target.time_text = finder.castView(view, R.id.time_text, "field 'time_text'");
    view = finder.findRequiredView(source, R.id.mon_text, "field 'mon_text'");
    target.mon_text = finder.castView(view, R.id.mon_text, "field 'mon_text'");
    view = finder.findRequiredView(source, R.id.biaoti_text1, "field 'biaoti_text1'");
    target.biaoti_text1 = finder.castView(view, R.id.biaoti_text1, "field 'biaoti_text1'");
    view = finder.findRequiredView(source, R.id.linear_view, "field 'linear_view'");
    target.linear_view = finder.castView(view, R.id.linear_view, "field 'linear_view'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind set them.
    target.time_text = null;
    target.mon_text = null;
    target.biaoti_text1 = null;
    target.linear_view = null;
  }
}

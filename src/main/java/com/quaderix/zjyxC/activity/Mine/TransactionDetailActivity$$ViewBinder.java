/*
 * Wires the transaction list screen's views and click handlers to its activity. bind looks up each
 * required view in source by id, casts it and stores it on the target, and gives clickable views a
 * debouncing listener that forwards to onUClick. unbind clears the stored view fields.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class TransactionDetailActivity$$ViewBinder<T extends TransactionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.balance_recycler, "field 'balance_recycler'");
    target.balance_recycler = finder.castView(view, R.id.balance_recycler, "field 'balance_recycler'");
    // The toolbar button is looked up once and used twice: it is stored as a field and also given
    // the click listener.
    view = finder.findRequiredView(source, R.id.tb_toolbar_ok, "field 'tb_toolbar_ok' and method 'onUClick'");
    target.tb_toolbar_ok = finder.castView(view, R.id.tb_toolbar_ok, "field 'tb_toolbar_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_transaction, "field 'linear_transaction'");
    target.linear_transaction = finder.castView(view, R.id.linear_transaction, "field 'linear_transaction'");
    // liji_baoming only gets a click listener and is never stored on the target, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only the three stored fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.balance_recycler = null;
    target.tb_toolbar_ok = null;
    target.linear_transaction = null;
  }
}

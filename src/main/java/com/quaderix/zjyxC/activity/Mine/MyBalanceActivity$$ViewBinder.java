/*
 * Binds MyBalanceActivity's views by id. liji_baoming, relative_title, zong_zichan and linear_text
 * are stored in fields, and clicks on liji_baoming and transaction_detail_linear both go to
 * onUClick through debouncing listeners. onUClick tells the two apart by view id. unbind nulls the
 * four fields only.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class MyBalanceActivity$$ViewBinder<T extends MyBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.liji_baoming, "field 'liji_baoming' and method 'onUClick'");
    target.liji_baoming = finder.castView(view, R.id.liji_baoming, "field 'liji_baoming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relative_title'");
    target.relative_title = finder.castView(view, R.id.relative_title, "field 'relative_title'");
    view = finder.findRequiredView(source, R.id.zong_zichan, "field 'zong_zichan'");
    target.zong_zichan = finder.castView(view, R.id.zong_zichan, "field 'zong_zichan'");
    view = finder.findRequiredView(source, R.id.linear_text, "field 'linear_text'");
    target.linear_text = finder.castView(view, R.id.linear_text, "field 'linear_text'");
    // transaction_detail_linear is looked up only to attach its click listener and has no field,
    // so unbind has nothing to clear for it. A missing view still fails the bind.
    view = finder.findRequiredView(source, R.id.transaction_detail_linear, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.liji_baoming = null;
    target.relative_title = null;
    target.zong_zichan = null;
    target.linear_text = null;
  }
}

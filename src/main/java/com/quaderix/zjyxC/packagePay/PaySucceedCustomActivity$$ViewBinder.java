/*
 * ButterKnife binder for PaySucceedCustomActivity. bind() finds the amount text, toolbar and
 * recommendation list by id in the source and assigns them to the target's fields. It also sends
 * clicks on both the labs01 and labs02 views to target.onUClick. unbind() clears the three fields.
 * findRequiredView fails when an id is missing from the inflated layout, so bind must run after
 * setContentView.
 */
package com.quaderix.zjyxC.packagePay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class PaySucceedCustomActivity$$ViewBinder<T extends PaySucceedCustomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zong_zichan, "field 'zong_zichan'");
    target.zong_zichan = finder.castView(view, R.id.zong_zichan, "field 'zong_zichan'");
    view = finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'");
    target.tb_toolbar = finder.castView(view, R.id.tb_toolbar, "field 'tb_toolbar'");
    view = finder.findRequiredView(source, R.id.rlv_shopcart_recommend, "field 'rlv_shopcart_recommend'");
    target.rlv_shopcart_recommend = finder.castView(view, R.id.rlv_shopcart_recommend, "field 'rlv_shopcart_recommend'");
    view = finder.findRequiredView(source, R.id.labs01, "method 'onUClick'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so rapid
    // taps reach onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.labs02, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached.
    target.zong_zichan = null;
    target.tb_toolbar = null;
    target.rlv_shopcart_recommend = null;
  }
}

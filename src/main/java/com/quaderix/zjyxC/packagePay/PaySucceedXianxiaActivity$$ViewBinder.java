/*
 * ButterKnife binder that finds zhifu_time in the source and assigns it to the activity's field,
 * then clears that field on unbind. findRequiredView fails if the id is missing.
 */
package com.quaderix.zjyxC.packagePay;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class PaySucceedXianxiaActivity$$ViewBinder<T extends PaySucceedXianxiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhifu_time, "field 'zhifu_time'");
    target.zhifu_time = finder.castView(view, R.id.zhifu_time, "field 'zhifu_time'");
  }

  @Override
  public void unbind(T target) {
    target.zhifu_time = null;
  }
}

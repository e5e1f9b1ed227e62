/*
 * Declares three text views of the withdraw dialog layout, payText, quxiaoText and wechatText, as
 * final non-null fields that a subclass constructor sets once from the inflated views.
 */
package com.quaderix.zjyxC.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WithdrawDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView quxiaoText;

  @NonNull
  public final TextView wechatText;

  protected WithdrawDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView payText, TextView quxiaoText, TextView wechatText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payText = payText;
    this.quxiaoText = quxiaoText;
    this.wechatText = wechatText;
  }
}

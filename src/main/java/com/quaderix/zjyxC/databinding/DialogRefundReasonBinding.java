/*
 * Holds the refund-reason dialog's root with four check boxes, a close image and a title text view
 * from its layout, each final and non-null.
 */
package com.quaderix.zjyxC.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRefundReasonBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final CheckBox check3;

  @NonNull
  public final CheckBox check4;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in the order check1 to check4, closeImage, title; the four check boxes share one
   * type, so swapping two of them binds them to the wrong fields without any error.
   */
  protected DialogRefundReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox check1, CheckBox check2, CheckBox check3, CheckBox check4, ImageView closeImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.closeImage = closeImage;
    this.title = title;
  }
}

/*
 * Holds the cancel-reason dialog's root together with three views from its layout: a linear
 * layout, a close image and a text view.
 */
package com.quaderix.zjyxC.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCancelReasonBinding extends ViewDataBinding {
  /**
   * All three fields are final and non-null, so the same views stay bound for the binding's life.
   */
  @NonNull
  public final LinearLayout addCheckLinear;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView quxiaoText;

  protected DialogCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addCheckLinear, ImageView closeImage, TextView quxiaoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCheckLinear = addCheckLinear;
    this.closeImage = closeImage;
    this.quxiaoText = quxiaoText;
  }
}

/*
 * Declares the view handles of the discount-coupon dialog layout (a close image, the lingquHaoquan
 * text and a RecyclerView) as final fields that a subclass fills once at construction from the
 * inflated views.
 */
package com.quaderix.zjyxC.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DiscountCouponDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView lingquHaoquan;

  @NonNull
  public final RecyclerView smartRecyclerView;

  /**
   * The local field count goes straight to ViewDataBinding; DiscountCouponDialogBindingImpl passes
   * 0 because it watches no observable fields.
   */
  protected DiscountCouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, TextView lingquHaoquan, RecyclerView smartRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.lingquHaoquan = lingquHaoquan;
    this.smartRecyclerView = smartRecyclerView;
  }
}

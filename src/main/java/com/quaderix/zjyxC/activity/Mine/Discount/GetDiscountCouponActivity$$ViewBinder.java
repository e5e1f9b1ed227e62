/*
 * ButterKnife view binder for the coupon-claim screen. bind looks up three LinearLayouts, the root
 * layout and the RecyclerView in the source and assigns them to the activity's package-private
 * fields, and unbind clears those same fields.
 */
package com.quaderix.zjyxC.activity.Mine.Discount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class GetDiscountCouponActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Discount.GetDiscountCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field when the id is absent, and castView
    // converts the view to the field's declared type, so the layout must contain all five ids.
    View view;
    view = finder.findRequiredView(source, R.id.linear1, "field 'linear1'");
    target.linear1 = finder.castView(view, R.id.linear1, "field 'linear1'");
    view = finder.findRequiredView(source, R.id.linear2, "field 'linear2'");
    target.linear2 = finder.castView(view, R.id.linear2, "field 'linear2'");
    view = finder.findRequiredView(source, R.id.linear3, "field 'linear3'");
    target.linear3 = finder.castView(view, R.id.linear3, "field 'linear3'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'");
    target.smartRecyclerView = finder.castView(view, R.id.smartRecyclerView, "field 'smartRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity holds no views after unbinding.
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.ll_root = null;
    target.smartRecyclerView = null;
  }
}

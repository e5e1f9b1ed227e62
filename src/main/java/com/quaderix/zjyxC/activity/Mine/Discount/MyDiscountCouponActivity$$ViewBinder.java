/*
 * ButterKnife view binder for the coupon history screen. It assigns seven views, including the
 * CommonTabLayout and the RecyclerView, to the activity's fields, and routes clicks on the
 * liji_baoming view to onUClick. Every lookup is required, so a layout missing any of these ids
 * fails at bind time. unbind clears the seven fields but leaves the click listener attached to its
 * view.
 */
package com.quaderix.zjyxC.activity.Mine.Discount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.quaderix.zjyxC.R;

public class MyDiscountCouponActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Discount.MyDiscountCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear1, "field 'linear1'");
    target.linear1 = finder.castView(view, R.id.linear1, "field 'linear1'");
    view = finder.findRequiredView(source, R.id.linear2, "field 'linear2'");
    target.linear2 = finder.castView(view, R.id.linear2, "field 'linear2'");
    view = finder.findRequiredView(source, R.id.linear3, "field 'linear3'");
    target.linear3 = finder.castView(view, R.id.linear3, "field 'linear3'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.linear4, "field 'linear4'");
    target.linear4 = finder.castView(view, R.id.linear4, "field 'linear4'");
    view = finder.findRequiredView(source, R.id.mainBottomLayout, "field 'mainBottomLayout'");
    target.mainBottomLayout = finder.castView(view, R.id.mainBottomLayout, "field 'mainBottomLayout'");
    view = finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'");
    target.smartRecyclerView = finder.castView(view, R.id.smartRecyclerView, "field 'smartRecyclerView'");
    // This view is used only for its listener and is not stored in a field.
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession after an
    // accepted one.
    view = finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // p0 is the clicked view, so onUClick can branch on its id.
          target.onUClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.ll_root = null;
    target.linear4 = null;
    target.mainBottomLayout = null;
    target.smartRecyclerView = null;
  }
}

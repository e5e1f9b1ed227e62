/*
 * Looks up the tab layout and the pager by id in the activity and casts each to its field type;
 * unbind nulls both fields.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.quaderix.zjyxC.R;

public class MyOrderMainActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Same two ids as the fragment binder, because the activity inflates the same
    // my_order_putong_fragment layout.
    target.mainBottomLayout = (CommonTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainBottomLayout, "field 'mainBottomLayout'"), R.id.mainBottomLayout, "field 'mainBottomLayout'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mainBottomLayout = null;
    target.viewPager = null;
  }
}

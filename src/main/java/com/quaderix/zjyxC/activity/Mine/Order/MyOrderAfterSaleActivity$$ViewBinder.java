/*
 * Binds the four view fields that MyOrderAfterSaleActivity reads. Each one is looked up by
 * resource id in the source and cast to the field's type, and unbind clears the same four fields.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

public class MyOrderAfterSaleActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Order.MyOrderAfterSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the id is absent, so the activity layout must contain all four
    // ids. The tab layout here uses order_mainBottomLayout, not the plain mainBottomLayout id.
    target.mainBottomLayout = (CommonTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_mainBottomLayout, "field 'mainBottomLayout'"), R.id.order_mainBottomLayout, "field 'mainBottomLayout'");
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.smartRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'"), R.id.smartRecyclerView, "field 'smartRecyclerView'");
    target.mainRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'"), R.id.mainRefresh, "field 'mainRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.mainBottomLayout = null;
    target.viewPager = null;
    target.smartRecyclerView = null;
    target.mainRefresh = null;
  }
}

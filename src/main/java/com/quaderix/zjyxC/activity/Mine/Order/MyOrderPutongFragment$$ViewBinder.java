/*
 * Connects MyOrderPutongFragment to its layout views: bind looks up each required view by resource
 * id in the source, casts it to the field type and stores it on the target, and unbind nulls both
 * fields again.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.quaderix.zjyxC.R;

public class MyOrderPutongFragment$$ViewBinder<T extends MyOrderPutongFragment>
  implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    //    相当于 target.mainBottomLayout =(CommonTabLayout) finder.findRequiredView(source, R.id.mainBottomLayout, "field 'mainBottomLayout'");
    target.mainBottomLayout = ((CommonTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainBottomLayout, "field 'mainBottomLayout'"),
      R.id.mainBottomLayout, "field 'mainBottomLayout'"));


    //    相当于 target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = ((ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"),
      R.id.viewPager, "field 'viewPager'"));
  }

  @Override
  public void unbind(T target)
  {
    target.mainBottomLayout = null;
    target.viewPager = null;
  }
}

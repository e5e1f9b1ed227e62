/*
 * Fills MyOrderPutongList1Fragment's RecyclerView field from the view with the matching id in the
 * source, cast to RecyclerView, and unbind nulls that field so the fragment stops holding the
 * view.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyOrderPutongList1Fragment$$ViewBinder<T extends MyOrderPutongList1Fragment>
  implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    //    相当于 target.smartRecyclerView =(RecyclerView) finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'");
    target.smartRecyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'"),
      R.id.smartRecyclerView, "field 'smartRecyclerView'"));
  }

  @Override
  public void unbind(T target)
  {
    target.smartRecyclerView = null;
  }
}

/*
 * Copies the refund details screen's views out of an inflated layout into the activity's
 * package-visible fields, and clears those fields again. bind resolves each resource ID through
 * the ButterKnife finder and casts the result to the field's declared type. unbind nulls the same
 * nine fields, so the two methods must list the same set.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

@SuppressWarnings("all")
public class MyOrderRefundDetailsActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Order.MyOrderRefundDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_recycler, "field 'goods_recycler'");
    target.goods_recycler = finder.castView(view, R.id.goods_recycler, "field 'goods_recycler'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.shengyu_time, "field 'shengyu_time'");
    target.shengyu_time = finder.castView(view, R.id.shengyu_time, "field 'shengyu_time'");
    view = finder.findRequiredView(source, R.id.fukuan_price, "field 'fukuan_price'");
    target.fukuan_price = finder.castView(view, R.id.fukuan_price, "field 'fukuan_price'");
    view = finder.findRequiredView(source, R.id.tuikuan_price, "field 'tuikuan_price'");
    target.tuikuan_price = finder.castView(view, R.id.tuikuan_price, "field 'tuikuan_price'");
    view = finder.findRequiredView(source, R.id.tuikuan_yuanyin, "field 'tuikuan_yuanyin'");
    target.tuikuan_yuanyin = finder.castView(view, R.id.tuikuan_yuanyin, "field 'tuikuan_yuanyin'");
    view = finder.findRequiredView(source, R.id.shenqing_time, "field 'shenqing_time'");
    target.shenqing_time = finder.castView(view, R.id.shenqing_time, "field 'shenqing_time'");
    view = finder.findRequiredView(source, R.id.shenqing_shuliang, "field 'shenqing_shuliang'");
    target.shenqing_shuliang = finder.castView(view, R.id.shenqing_shuliang, "field 'shenqing_shuliang'");
    view = finder.findRequiredView(source, R.id.tuikuan_code, "field 'tuikuan_code'");
    target.tuikuan_code = finder.castView(view, R.id.tuikuan_code, "field 'tuikuan_code'");
  }

  @Override
  public void unbind(T target) {
    target.goods_recycler = null;
    target.text1 = null;
    target.shengyu_time = null;
    target.fukuan_price = null;
    target.tuikuan_price = null;
    target.tuikuan_yuanyin = null;
    target.shenqing_time = null;
    target.shenqing_shuliang = null;
    target.tuikuan_code = null;
  }
}

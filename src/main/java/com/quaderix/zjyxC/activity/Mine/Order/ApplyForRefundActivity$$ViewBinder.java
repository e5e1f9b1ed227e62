/*
 * Binds the refund screen's views onto an ApplyForRefundActivity. bind looks up each required view
 * by id in the source, casts it into the matching target field, and attaches debouncing click
 * listeners that forward to the target's onUClick. unbind clears the four view fields afterwards.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class ApplyForRefundActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Order.ApplyForRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_recycler, "field 'goods_recycler'");
    target.goods_recycler = finder.castView(view, R.id.goods_recycler, "field 'goods_recycler'");
    // This view is both stored in a field and given a click listener, so one lookup serves both;
    // onUClick tells the two clickable views apart by id.
    view = finder.findRequiredView(source, R.id.yuanyin_dialog, "field 'yuanyin_dialog' and method 'onUClick'");
    target.yuanyin_dialog = finder.castView(view, R.id.yuanyin_dialog, "field 'yuanyin_dialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reason_text, "field 'reason_text'");
    target.reason_text = finder.castView(view, R.id.reason_text, "field 'reason_text'");
    view = finder.findRequiredView(source, R.id.tuikuan_jine, "field 'tuikuan_jine'");
    target.tuikuan_jine = finder.castView(view, R.id.tuikuan_jine, "field 'tuikuan_jine'");
    // The submit view only gets a listener and is not stored, which is why unbind does not touch
    // it.
    view = finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.goods_recycler = null;
    target.yuanyin_dialog = null;
    target.reason_text = null;
    target.tuikuan_jine = null;
  }
}

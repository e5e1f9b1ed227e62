/*
 * Binds the after-sale screen's views into the activity's package-visible fields and routes clicks
 * to it. bind looks up eight views by id, casts each to its field's type and stores it on the
 * target. It also attaches debounced click listeners that call target.onUClick for the reason row
 * and the submit button. unbind nulls the same eight fields but leaves the listeners in place.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class ApplyForAfterSaleActivity$$ViewBinder<T extends ApplyForAfterSaleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is "required": ButterKnife fails with an error naming the field if the layout
    // lacks the id, so the layout must contain every id used here.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.wenti_miaoshu = finder.castView(finder.findRequiredView(source, R.id.wenti_miaoshu, "field 'wenti_miaoshu'"), R.id.wenti_miaoshu, "field 'wenti_miaoshu'");
    // A single lookup serves both the field and the listener, so the reason row is stored on the
    // target and also opens the reason dialog when tapped.
    view = finder.findRequiredView(source, R.id.yuanyin_dialog, "field 'yuanyin_dialog' and method 'onUClick'");
    target.yuanyin_dialog = finder.castView(view, R.id.yuanyin_dialog, "field 'yuanyin_dialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.reason_text = finder.castView(finder.findRequiredView(source, R.id.reason_text, "field 'reason_text'"), R.id.reason_text, "field 'reason_text'");
    target.iv_show_pic = finder.castView(finder.findRequiredView(source, R.id.iv_show_pic, "field 'iv_show_pic'"), R.id.iv_show_pic, "field 'iv_show_pic'");
    target.tv_commodity_price = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_price, "field 'tv_commodity_price'"), R.id.tv_commodity_price, "field 'tv_commodity_price'");
    target.tv_commodity_name = finder.castView(finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tv_commodity_name'"), R.id.tv_commodity_name, "field 'tv_commodity_name'");
    target.buy_num = finder.castView(finder.findRequiredView(source, R.id.buy_num, "field 'buy_num'"), R.id.buy_num, "field 'buy_num'");
    // The submit button gets only a listener and no field, which is why unbind has no line for it.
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
    target.recyclerView = null;
    target.wenti_miaoshu = null;
    target.yuanyin_dialog = null;
    target.reason_text = null;
    target.iv_show_pic = null;
    target.tv_commodity_price = null;
    target.tv_commodity_name = null;
    target.buy_num = null;
  }
}

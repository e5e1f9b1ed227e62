/*
 * Connects the fields of MyOrderSaleDetailsActivity to views in its layout, and later releases
 * them. bind looks up each view by resource id through the finder, casts it to the field's
 * declared type and stores it on the target. The shenqing view also gets a click listener that
 * forwards to target.onUClick. unbind sets the same 22 fields back to null, so the activity holds
 * no views after unbinding. The views must already be present under the source passed to bind,
 * because each lookup is a required one.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over the activity type, so a subclass of MyOrderSaleDetailsActivity can reuse the same
 * binder and still reach the package-visible fields.
 */
public class MyOrderSaleDetailsActivity$$ViewBinder<T extends MyOrderSaleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field being bound. The finder uses it in its error when the id is
    // absent from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.yuanquan, "field 'yuanquan'");
    target.yuanquan = finder.castView(view, R.id.yuanquan, "field 'yuanquan'");
    view = finder.findRequiredView(source, R.id.yuanquan1, "field 'yuanquan1'");
    target.yuanquan1 = finder.castView(view, R.id.yuanquan1, "field 'yuanquan1'");
    view = finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
    target.item_text = finder.castView(view, R.id.item_text, "field 'item_text'");
    view = finder.findRequiredView(source, R.id.faqi_tongzhi, "field 'faqi_tongzhi'");
    target.faqi_tongzhi = finder.castView(view, R.id.faqi_tongzhi, "field 'faqi_tongzhi'");
    // The message names both the field and the click method, because this single view serves as a
    // bound field and as the onUClick trigger.
    view = finder.findRequiredView(source, R.id.shenqing, "field 'shenqing' and method 'onUClick'");
    target.shenqing = finder.castView(view, R.id.shenqing, "field 'shenqing'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          // DebouncingOnClickListener drops a click that arrives while an earlier one is still
          // being handled, so fast double taps reach onUClick once.
          @Override
          public void doClick(
            View clicked
          ) {
            // The clicked view is passed through unchanged, and onUClick switches on its id.
            target.onUClick(clicked
            );
          }
        });
    view = finder.findRequiredView(source, R.id.line_view, "field 'line_view'");
    // The field is declared as a plain View, so no cast is needed here.
    target.line_view = view;
    view = finder.findRequiredView(source, R.id.goods_recycler, "field 'goods_recycler'");
    target.goods_recycler = finder.castView(view, R.id.goods_recycler, "field 'goods_recycler'");
    view = finder.findRequiredView(source, R.id.shenqing_yuanyin, "field 'shenqing_yuanyin'");
    target.shenqing_yuanyin = finder.castView(view, R.id.shenqing_yuanyin, "field 'shenqing_yuanyin'");
    view = finder.findRequiredView(source, R.id.yuanyin2, "field 'yuanyin2'");
    target.yuanyin2 = finder.castView(view, R.id.yuanyin2, "field 'yuanyin2'");
    view = finder.findRequiredView(source, R.id.wancheng_time, "field 'wancheng_time'");
    target.wancheng_time = finder.castView(view, R.id.wancheng_time, "field 'wancheng_time'");
    view = finder.findRequiredView(source, R.id.faqi_time, "field 'faqi_time'");
    target.faqi_time = finder.castView(view, R.id.faqi_time, "field 'faqi_time'");
    view = finder.findRequiredView(source, R.id.head_iamge, "field 'head_iamge'");
    target.head_iamge = finder.castView(view, R.id.head_iamge, "field 'head_iamge'");
    view = finder.findRequiredView(source, R.id.shenqing_time, "field 'shenqing_time'");
    target.shenqing_time = finder.castView(view, R.id.shenqing_time, "field 'shenqing_time'");
    view = finder.findRequiredView(source, R.id.shouhou_code, "field 'shouhou_code'");
    target.shouhou_code = finder.castView(view, R.id.shouhou_code, "field 'shouhou_code'");
    view = finder.findRequiredView(source, R.id.image_linear, "field 'image_linear'");
    target.image_linear = finder.castView(view, R.id.image_linear, "field 'image_linear'");
    view = finder.findRequiredView(source, R.id.kehu_wentimiaoshu, "field 'kehu_wentimiaoshu'");
    target.kehu_wentimiaoshu = finder.castView(view, R.id.kehu_wentimiaoshu, "field 'kehu_wentimiaoshu'");
    view = finder.findRequiredView(source, R.id.linear_shenhe_guoc, "field 'linear_shenhe_guoc'");
    target.linear_shenhe_guoc = finder.castView(view, R.id.linear_shenhe_guoc, "field 'linear_shenhe_guoc'");
    view = finder.findRequiredView(source, R.id.linear_item_shwc, "field 'linear_item_shwc'");
    target.linear_item_shwc = finder.castView(view, R.id.linear_item_shwc, "field 'linear_item_shwc'");
    view = finder.findRequiredView(source, R.id.add_course_name, "field 'add_course_name'");
    target.add_course_name = finder.castView(view, R.id.add_course_name, "field 'add_course_name'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.linear_tongguo_top, "field 'linear_tongguo_top'");
    target.linear_tongguo_top = finder.castView(view, R.id.linear_tongguo_top, "field 'linear_tongguo_top'");
    view = finder.findRequiredView(source, R.id.linear_linear, "field 'linear_linear'");
    target.linear_linear = finder.castView(view, R.id.linear_linear, "field 'linear_linear'");
  }

  /**
   * Called to release the views. It clears every field that bind set and leaves other state on the
   * target as it is.
   */
  @Override
  public void unbind(T target) {
    target.yuanquan = null;
    target.yuanquan1 = null;
    target.item_text = null;
    target.faqi_tongzhi = null;
    target.shenqing = null;
    target.line_view = null;
    target.goods_recycler = null;
    target.shenqing_yuanyin = null;
    target.yuanyin2 = null;
    target.wancheng_time = null;
    target.faqi_time = null;
    target.head_iamge = null;
    target.shenqing_time = null;
    target.shouhou_code = null;
    target.image_linear = null;
    target.kehu_wentimiaoshu = null;
    target.linear_shenhe_guoc = null;
    target.linear_item_shwc = null;
    target.add_course_name = null;
    target.linear = null;
    target.linear_tongguo_top = null;
    target.linear_linear = null;
  }
}

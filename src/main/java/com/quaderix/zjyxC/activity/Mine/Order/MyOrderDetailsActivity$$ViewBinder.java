/*
 * Binds the order-details screen's views onto the activity. For each layout id, bind looks up the
 * view in source, casts it to the declared field type and stores it straight into the activity's
 * package-private field. Five ids (labs01, labs02, labs03, lianxi_kefu and fuzhi_round) also get a
 * click listener that forwards to the activity's onUClick, which switches on the view id. unbind
 * clears the same fields, so it belongs after bind, once the views are no longer needed.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.R;

/**
 * The type parameter is bounded by MyOrderDetailsActivity, so the binder works for that activity
 * or any subclass and can reach its fields without casts at the call site.
 */
public class MyOrderDetailsActivity$$ViewBinder<T extends MyOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view only when that view needs both a field assignment and a click
    // listener; plain field bindings below skip this variable and nest the lookup inside castView.
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent from
    // source. The description string names both the field and the method, so that error tells
    // which binding needed the view.
    view = (View) finder.findRequiredView(source, R.id.labs02, "field 'labs02' and method 'onUClick'");
    // castView checks the view against the field's type before the assignment. A layout that
    // changes labs02 to a different widget class fails here rather than later at use.
    target.labs02 = (TextView) finder.castView(view, R.id.labs02, "field 'labs02'");
    // The debouncing listener collapses rapid repeat taps into one doClick, so a double tap on a
    // payment or confirm button starts its action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All clickable ids share onUClick; the activity tells them apart by clicked.getId(), so
        // the view passed here must be the clicked view itself.
        target.onUClick(clicked);
      }
    });
    // Each single-line binding does lookup, type check and assignment in one step. None of these
    // views gets a listener, so taps on them go nowhere through this binder.
    target.shengyu_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shengyu_time, "field 'shengyu_time'"), R.id.shengyu_time, "field 'shengyu_time'");
    target.quxiao_yuanyin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.quxiao_yuanyin, "field 'quxiao_yuanyin'"), R.id.quxiao_yuanyin, "field 'quxiao_yuanyin'");
    target.fukuan_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fukuan_price, "field 'fukuan_price'"), R.id.fukuan_price, "field 'fukuan_price'");
    target.text1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
    view = (View) finder.findRequiredView(source, R.id.labs01, "field 'labs01' and method 'onUClick'");
    target.labs01 = (TextView) finder.castView(view, R.id.labs01, "field 'labs01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.labs03, "field 'labs03' and method 'onUClick'");
    target.labs03 = (TextView) finder.castView(view, R.id.labs03, "field 'labs03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    target.imagetype = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imagetype, "field 'imagetype'"), R.id.imagetype, "field 'imagetype'");
    target.name_phone_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_phone_text, "field 'name_phone_text'"), R.id.name_phone_text, "field 'name_phone_text'");
    target.shouhuo_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shouhuo_address, "field 'shouhuo_address'"), R.id.shouhuo_address, "field 'shouhuo_address'");
    // Bound as a RecyclerView; the activity later sets its layout manager and adapter on this
    // field.
    target.goods_recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.goods_recycler, "field 'goods_recycler'"), R.id.goods_recycler, "field 'goods_recycler'");
    target.dingdan_order = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dingdan_order, "field 'dingdan_order'"), R.id.dingdan_order, "field 'dingdan_order'");
    target.xiadan_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xiadan_time, "field 'xiadan_time'"), R.id.xiadan_time, "field 'xiadan_time'");
    target.zhifu_fangshi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zhifu_fangshi, "field 'zhifu_fangshi'"), R.id.zhifu_fangshi, "field 'zhifu_fangshi'");
    target.fapiao_neirong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fapiao_neirong, "field 'fapiao_neirong'"), R.id.fapiao_neirong, "field 'fapiao_neirong'");
    target.fapiao_taitou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fapiao_taitou, "field 'fapiao_taitou'"), R.id.fapiao_taitou, "field 'fapiao_taitou'");
    target.fapiaoleixing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fapiaoleixing, "field 'fapiaoleixing'"), R.id.fapiaoleixing, "field 'fapiaoleixing'");
    target.beizhu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'"), R.id.beizhu, "field 'beizhu'");
    target.songda_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.songda_time, "field 'songda_time'"), R.id.songda_time, "field 'songda_time'");
    target.peisong_fuwu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.peisong_fuwu, "field 'peisong_fuwu'"), R.id.peisong_fuwu, "field 'peisong_fuwu'");
    target.shibie_hao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shibie_hao, "field 'shibie_hao'"), R.id.shibie_hao, "field 'shibie_hao'");
    target.goods_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'"), R.id.goods_price, "field 'goods_price'");
    target.yunfei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.yunfei, "field 'yunfei'"), R.id.yunfei, "field 'yunfei'");
    target.youhuijiage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.youhuijiage, "field 'youhuijiage'"), R.id.youhuijiage, "field 'youhuijiage'");
    target.xufukuan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xufukuan, "field 'xufukuan'"), R.id.xufukuan, "field 'xufukuan'");
    target.fukuang_moshi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fukuang_moshi, "field 'fukuang_moshi'"), R.id.fukuang_moshi, "field 'fukuang_moshi'");
    target.songda_time_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.songda_time_linear, "field 'songda_time_linear'"), R.id.songda_time_linear, "field 'songda_time_linear'");
    target.fapiao_taitou_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fapiao_taitou_linear, "field 'fapiao_taitou_linear'"), R.id.fapiao_taitou_linear, "field 'fapiao_taitou_linear'");
    target.fapiao_neirong_lienar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fapiao_neirong_lienar, "field 'fapiao_neirong_lienar'"), R.id.fapiao_neirong_lienar, "field 'fapiao_neirong_lienar'");
    target.shibie_hao_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.shibie_hao_linear, "field 'shibie_hao_linear'"), R.id.shibie_hao_linear, "field 'shibie_hao_linear'");
    target.tishi = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tishi, "field 'tishi'"), R.id.tishi, "field 'tishi'");
    target.youhuiquan_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.youhuiquan_linear, "field 'youhuiquan_linear'"), R.id.youhuiquan_linear, "field 'youhuiquan_linear'");
    // lianxi_kefu gets the same onUClick routing as the three labs buttons; the activity only acts
    // on it once order data with a service phone has loaded.
    view = (View) finder.findRequiredView(source, R.id.lianxi_kefu, "field 'lianxi_kefu' and method 'onUClick'");
    target.lianxi_kefu = (TextView) finder.castView(view, R.id.lianxi_kefu, "field 'lianxi_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fuzhi_round, "field 'fuzhi_round' and method 'onUClick'");
    // fuzhi_round is cast to the library RoundTextView type, matching the activity's field; a
    // plain TextView in the layout would fail this cast.
    target.fuzhi_round = (RoundTextView) finder.castView(view, R.id.fuzhi_round, "field 'fuzhi_round'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    target.xiadan_time_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.xiadan_time_linear, "field 'xiadan_time_linear'"), R.id.xiadan_time_linear, "field 'xiadan_time_linear'");
    target.duihuan_time_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.duihuan_time_linear, "field 'duihuan_time_linear'"), R.id.duihuan_time_linear, "field 'duihuan_time_linear'");
    target.fapiao_linear_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fapiao_linear_item, "field 'fapiao_linear_item'"), R.id.fapiao_linear_item, "field 'fapiao_linear_item'");
    target.duihuan_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.duihuan_time, "field 'duihuan_time'"), R.id.duihuan_time, "field 'duihuan_time'");
    target.shangpin_jine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shangpin_jine, "field 'shangpin_jine'"), R.id.shangpin_jine, "field 'shangpin_jine'");
    target.linear_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_linear, "field 'linear_linear'"), R.id.linear_linear, "field 'linear_linear'");
    // Last binding; every field that unbind clears has been assigned by this point, provided no
    // lookup above failed.
    target.time_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_title, "field 'time_title'"), R.id.time_title, "field 'time_title'");
  }

  @Override
  public void unbind(T target) {
    target.labs02 = null;
    target.shengyu_time = null;
    target.quxiao_yuanyin = null;
    target.fukuan_price = null;
    target.text1 = null;
    target.labs01 = null;
    target.labs03 = null;
    target.imagetype = null;
    target.name_phone_text = null;
    target.shouhuo_address = null;
    target.goods_recycler = null;
    target.dingdan_order = null;
    target.xiadan_time = null;
    target.zhifu_fangshi = null;
    target.fapiao_neirong = null;
    target.fapiao_taitou = null;
    target.fapiaoleixing = null;
    target.beizhu = null;
    target.songda_time = null;
    target.peisong_fuwu = null;
    target.shibie_hao = null;
    target.goods_price = null;
    target.yunfei = null;
    target.youhuijiage = null;
    target.xufukuan = null;
    target.fukuang_moshi = null;
    target.songda_time_linear = null;
    target.fapiao_taitou_linear = null;
    target.fapiao_neirong_lienar = null;
    target.shibie_hao_linear = null;
    target.tishi = null;
    target.youhuiquan_linear = null;
    target.lianxi_kefu = null;
    target.fuzhi_round = null;
    target.xiadan_time_linear = null;
    target.duihuan_time_linear = null;
    target.fapiao_linear_item = null;
    target.duihuan_time = null;
    target.shangpin_jine = null;
    target.linear_linear = null;
    target.time_title = null;
  }
}

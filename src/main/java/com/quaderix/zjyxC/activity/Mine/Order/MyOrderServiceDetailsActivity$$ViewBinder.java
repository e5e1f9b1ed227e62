/*
 * Binds the order-detail activity's views to its fields. For each layout id, bind looks the view
 * up in source through the ButterKnife Finder, casts it to the field's declared type and stores it
 * in the target. Five views also get click listeners, and all of them forward to target.onUClick,
 * which tells them apart by view id. unbind clears the 36 stored fields but leaves the listeners
 * on the views. Binding only works after the layout holding these ids is in place, which is why
 * the activity calls setContentView before ButterKnife.bind.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class MyOrderServiceDetailsActivity$$ViewBinder<T extends MyOrderServiceDetailsActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. Each lookup goes through findRequiredView, which throws if the id is not
   * under source, so every id below must exist in the layout. The quoted description names the
   * field or method in that exception's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each value is only needed between its lookup and
    // its cast or listener setup.
    View view;
    // The description names both the field and the onUClick method because this view is stored and
    // also wired for clicks.
    view = (View) finder.findRequiredView(source, R.id.labs02, "field 'labs02' and method 'onUClick'");
    // castView checks the view against the field's type, so a layout element of another type fails
    // here with the field name in the message.
    target.labs02 = finder.castView(view, R.id.labs02, "field 'labs02'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled. This keeps a quick double tap from starting the same screen or request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onUClick's switch on view.getId()
        // decides the action. This listener, labs01 and labs03 all lead to status-dependent
        // actions.
        target.onUClick(p0);
      }
    });
    // The plain text and image views from here on are only stored. The activity changes their
    // text, images and visibility in initViewData after the order detail arrives.
    view = (View) finder.findRequiredView(source, R.id.shengyu_time, "field 'shengyu_time'");
    target.shengyu_time = finder.castView(view, R.id.shengyu_time, "field 'shengyu_time'");
    view = (View) finder.findRequiredView(source, R.id.quxiao_yuanyin, "field 'quxiao_yuanyin'");
    target.quxiao_yuanyin = finder.castView(view, R.id.quxiao_yuanyin, "field 'quxiao_yuanyin'");
    view = (View) finder.findRequiredView(source, R.id.fukuan_price, "field 'fukuan_price'");
    target.fukuan_price = finder.castView(view, R.id.fukuan_price, "field 'fukuan_price'");
    view = (View) finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    // labs01 is the second action button and gets the same debounced forwarding to onUClick as
    // labs02.
    view = (View) finder.findRequiredView(source, R.id.labs01, "field 'labs01' and method 'onUClick'");
    target.labs01 = finder.castView(view, R.id.labs01, "field 'labs01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // labs03 is the third action button. Like the other two, its meaning depends on the order
    // status that onUClick reads.
    view = (View) finder.findRequiredView(source, R.id.labs03, "field 'labs03' and method 'onUClick'");
    target.labs03 = finder.castView(view, R.id.labs03, "field 'labs03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imagetype, "field 'imagetype'");
    target.imagetype = finder.castView(view, R.id.imagetype, "field 'imagetype'");
    view = (View) finder.findRequiredView(source, R.id.name_phone_text, "field 'name_phone_text'");
    target.name_phone_text = finder.castView(view, R.id.name_phone_text, "field 'name_phone_text'");
    view = (View) finder.findRequiredView(source, R.id.shouhuo_address, "field 'shouhuo_address'");
    target.shouhuo_address = finder.castView(view, R.id.shouhuo_address, "field 'shouhuo_address'");
    // The course list RecyclerView. The activity attaches its layout manager and adapter once
    // binding is done.
    view = (View) finder.findRequiredView(source, R.id.goods_recycler, "field 'goods_recycler'");
    target.goods_recycler = finder.castView(view, R.id.goods_recycler, "field 'goods_recycler'");
    view = (View) finder.findRequiredView(source, R.id.dingdan_order, "field 'dingdan_order'");
    target.dingdan_order = finder.castView(view, R.id.dingdan_order, "field 'dingdan_order'");
    view = (View) finder.findRequiredView(source, R.id.xiadan_time, "field 'xiadan_time'");
    target.xiadan_time = finder.castView(view, R.id.xiadan_time, "field 'xiadan_time'");
    view = (View) finder.findRequiredView(source, R.id.zhifu_fangshi, "field 'zhifu_fangshi'");
    target.zhifu_fangshi = finder.castView(view, R.id.zhifu_fangshi, "field 'zhifu_fangshi'");
    view = (View) finder.findRequiredView(source, R.id.fapiao_neirong, "field 'fapiao_neirong'");
    target.fapiao_neirong = finder.castView(view, R.id.fapiao_neirong, "field 'fapiao_neirong'");
    view = (View) finder.findRequiredView(source, R.id.fapiao_taitou, "field 'fapiao_taitou'");
    target.fapiao_taitou = finder.castView(view, R.id.fapiao_taitou, "field 'fapiao_taitou'");
    view = (View) finder.findRequiredView(source, R.id.fapiaoleixing, "field 'fapiaoleixing'");
    target.fapiaoleixing = finder.castView(view, R.id.fapiaoleixing, "field 'fapiaoleixing'");
    view = (View) finder.findRequiredView(source, R.id.shibie_hao, "field 'shibie_hao'");
    target.shibie_hao = finder.castView(view, R.id.shibie_hao, "field 'shibie_hao'");
    view = (View) finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'");
    target.goods_price = finder.castView(view, R.id.goods_price, "field 'goods_price'");
    view = (View) finder.findRequiredView(source, R.id.yunfei, "field 'yunfei'");
    target.yunfei = finder.castView(view, R.id.yunfei, "field 'yunfei'");
    view = (View) finder.findRequiredView(source, R.id.kecheng_order, "field 'kecheng_order'");
    target.kecheng_order = finder.castView(view, R.id.kecheng_order, "field 'kecheng_order'");
    view = (View) finder.findRequiredView(source, R.id.youhuijiage, "field 'youhuijiage'");
    target.youhuijiage = finder.castView(view, R.id.youhuijiage, "field 'youhuijiage'");
    view = (View) finder.findRequiredView(source, R.id.xufukuan, "field 'xufukuan'");
    target.xufukuan = finder.castView(view, R.id.xufukuan, "field 'xufukuan'");
    view = (View) finder.findRequiredView(source, R.id.fukuang_moshi, "field 'fukuang_moshi'");
    target.fukuang_moshi = finder.castView(view, R.id.fukuang_moshi, "field 'fukuang_moshi'");
    // The LinearLayout rows from here on are row containers whose visibility the activity switches
    // per order status. fapiao_neirong_lienar is spelled as its layout id and field are.
    view = (View) finder.findRequiredView(source, R.id.fapiao_taitou_linear, "field 'fapiao_taitou_linear'");
    target.fapiao_taitou_linear = finder.castView(view, R.id.fapiao_taitou_linear, "field 'fapiao_taitou_linear'");
    view = (View) finder.findRequiredView(source, R.id.fapiao_neirong_lienar, "field 'fapiao_neirong_lienar'");
    target.fapiao_neirong_lienar = finder.castView(view, R.id.fapiao_neirong_lienar, "field 'fapiao_neirong_lienar'");
    view = (View) finder.findRequiredView(source, R.id.shibie_hao_linear, "field 'shibie_hao_linear'");
    target.shibie_hao_linear = finder.castView(view, R.id.shibie_hao_linear, "field 'shibie_hao_linear'");
    view = (View) finder.findRequiredView(source, R.id.bottom_linear, "field 'bottom_linear'");
    target.bottom_linear = finder.castView(view, R.id.bottom_linear, "field 'bottom_linear'");
    view = (View) finder.findRequiredView(source, R.id.tishi, "field 'tishi'");
    target.tishi = finder.castView(view, R.id.tishi, "field 'tishi'");
    view = (View) finder.findRequiredView(source, R.id.youhuiquan_linear, "field 'youhuiquan_linear'");
    target.youhuiquan_linear = finder.castView(view, R.id.youhuiquan_linear, "field 'youhuiquan_linear'");
    view = (View) finder.findRequiredView(source, R.id.yunfei_linear, "field 'yunfei_linear'");
    target.yunfei_linear = finder.castView(view, R.id.yunfei_linear, "field 'yunfei_linear'");
    view = (View) finder.findRequiredView(source, R.id.fapiao_linear, "field 'fapiao_linear'");
    target.fapiao_linear = finder.castView(view, R.id.fapiao_linear, "field 'fapiao_linear'");
    view = (View) finder.findRequiredView(source, R.id.kechengcode_linear, "field 'kechengcode_linear'");
    target.kechengcode_linear = finder.castView(view, R.id.kechengcode_linear, "field 'kechengcode_linear'");
    view = (View) finder.findRequiredView(source, R.id.zhifu_time_linear, "field 'zhifu_time_linear'");
    target.zhifu_time_linear = finder.castView(view, R.id.zhifu_time_linear, "field 'zhifu_time_linear'");
    view = (View) finder.findRequiredView(source, R.id.zhifu_time, "field 'zhifu_time'");
    target.zhifu_time = finder.castView(view, R.id.zhifu_time, "field 'zhifu_time'");
    view = (View) finder.findRequiredView(source, R.id.linear_linear, "field 'linear_linear'");
    target.linear_linear = finder.castView(view, R.id.linear_linear, "field 'linear_linear'");
    // fuzhi_round only gets a click listener and no field, so the activity holds no reference to
    // it and unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.fuzhi_round, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // lianxi_kefu is the second view wired only for clicks. onUClick handles it by offering to
    // call the order's service phone.
    view = (View) finder.findRequiredView(source, R.id.lianxi_kefu, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Nulls every stored field, so the activity no longer refers to the views after unbinding. The
   * click listeners stay on the views and still point at the target.
   */
  @Override public void unbind(T target) {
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
    target.shibie_hao = null;
    target.goods_price = null;
    target.yunfei = null;
    target.kecheng_order = null;
    target.youhuijiage = null;
    target.xufukuan = null;
    target.fukuang_moshi = null;
    target.fapiao_taitou_linear = null;
    target.fapiao_neirong_lienar = null;
    target.shibie_hao_linear = null;
    target.bottom_linear = null;
    target.tishi = null;
    target.youhuiquan_linear = null;
    target.yunfei_linear = null;
    target.fapiao_linear = null;
    target.kechengcode_linear = null;
    target.zhifu_time_linear = null;
    target.zhifu_time = null;
    target.linear_linear = null;
  }
}

/*
 * Connects the order-detail screen's views to fields of MyOrderCustomDetailsActivity and routes
 * taps to its onUClick. bind finds each view by resource id in the source through the ButterKnife
 * Finder, casts it to the field's declared type and stores it on the target. Five views also get a
 * click listener that forwards to target.onUClick. unbind nulls the same fields bind assigned, so
 * the target holds no view references after it. bind must run after the layout holding these ids
 * is in place, since every lookup is required.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

/**
 * The type bound T lets one binder serve MyOrderCustomDetailsActivity and any subclass. Each field
 * it writes must stay visible to this package, because the fields are assigned directly.
 */
public class MyOrderCustomDetailsActivity$$ViewBinder<T extends MyOrderCustomDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails at once with the quoted description if the id
   * is absent from the source. A layout missing any of these ids therefore stops binding at that
   * view instead of leaving a null field to crash later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners never read it; each receives the clicked
    // view as its own argument.
    View view;
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottom_linear'");
    // castView checks the found view against the field's type. If the layout declares a different
    // widget class for this id, the cast fails with a description that names the field.
    target.bottom_linear = finder.castView(view, R.id.bottom_linear, "field 'bottom_linear'");
    view = finder.findRequiredView(source, R.id.linear_linear, "field 'linear_linear'");
    target.linear_linear = finder.castView(view, R.id.linear_linear, "field 'linear_linear'");
    view = finder.findRequiredView(source, R.id.iv_imagetype, "field 'iv_imagetype'");
    target.iv_imagetype = finder.castView(view, R.id.iv_imagetype, "field 'iv_imagetype'");
    view = finder.findRequiredView(source, R.id.imagetype_top, "field 'imagetype_top'");
    target.imagetype_top = finder.castView(view, R.id.imagetype_top, "field 'imagetype_top'");
    // The description names both the field and the method because this one lookup serves two
    // purposes: storing labs01 and attaching its click handler.
    view = finder.findRequiredView(source, R.id.labs01, "field 'labs01' and method 'onUClick'");
    target.labs01 = finder.castView(view, R.id.labs01, "field 'labs01'");
    // ButterKnife's DebouncingOnClickListener ignores clicks until it re-enables itself by posting
    // to the view, so a fast double tap reaches onUClick once. That matters because onUClick can
    // open dialogs or start activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onUClick can branch on its id. labs01 and labs02
        // share one handler and are told apart there.
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.labs02, "field 'labs02' and method 'onUClick'");
    target.labs02 = finder.castView(view, R.id.labs02, "field 'labs02'");
    // Same forwarding as labs01; what a tap on labs02 does depends on state onUClick reads, not on
    // anything set here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The activity writes the text of these price and fee views after the order detail loads.
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'");
    target.goods_price = finder.castView(view, R.id.goods_price, "field 'goods_price'");
    view = finder.findRequiredView(source, R.id.tv_front_money, "field 'tv_front_money'");
    target.tv_front_money = finder.castView(view, R.id.tv_front_money, "field 'tv_front_money'");
    view = finder.findRequiredView(source, R.id.yunfei, "field 'yunfei'");
    target.yunfei = finder.castView(view, R.id.yunfei, "field 'yunfei'");
    view = finder.findRequiredView(source, R.id.xufukuan, "field 'xufukuan'");
    target.xufukuan = finder.castView(view, R.id.xufukuan, "field 'xufukuan'");
    view = finder.findRequiredView(source, R.id.dingdan_order, "field 'dingdan_order'");
    target.dingdan_order = finder.castView(view, R.id.dingdan_order, "field 'dingdan_order'");
    // rl_detail_top01 and rl_detail_top02 are the two header variants; the activity shows one and
    // hides the other depending on order status.
    view = finder.findRequiredView(source, R.id.rl_detail_top01, "field 'rl_detail_top01'");
    target.rl_detail_top01 = finder.castView(view, R.id.rl_detail_top01, "field 'rl_detail_top01'");
    view = finder.findRequiredView(source, R.id.rl_detail_top02, "field 'rl_detail_top02'");
    target.rl_detail_top02 = finder.castView(view, R.id.rl_detail_top02, "field 'rl_detail_top02'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.quxiao_yuanyin01, "field 'quxiao_yuanyin01'");
    target.quxiao_yuanyin01 = finder.castView(view, R.id.quxiao_yuanyin01, "field 'quxiao_yuanyin01'");
    view = finder.findRequiredView(source, R.id.shengyu_time01, "field 'shengyu_time01'");
    target.shengyu_time01 = finder.castView(view, R.id.shengyu_time01, "field 'shengyu_time01'");
    view = finder.findRequiredView(source, R.id.fukuan_price01, "field 'fukuan_price01'");
    target.fukuan_price01 = finder.castView(view, R.id.fukuan_price01, "field 'fukuan_price01'");
    view = finder.findRequiredView(source, R.id.xiadan_time, "field 'xiadan_time'");
    target.xiadan_time = finder.castView(view, R.id.xiadan_time, "field 'xiadan_time'");
    view = finder.findRequiredView(source, R.id.zhifu_fangshi, "field 'zhifu_fangshi'");
    target.zhifu_fangshi = finder.castView(view, R.id.zhifu_fangshi, "field 'zhifu_fangshi'");
    // These three containers are filled at runtime with inflated rows; only the container itself
    // is bound here, not its children.
    view = finder.findRequiredView(source, R.id.ll_dynamic_front, "field 'll_dynamic_front'");
    target.ll_dynamic_front = finder.castView(view, R.id.ll_dynamic_front, "field 'll_dynamic_front'");
    view = finder.findRequiredView(source, R.id.ll_details_front, "field 'll_details_front'");
    target.ll_details_front = finder.castView(view, R.id.ll_details_front, "field 'll_details_front'");
    view = finder.findRequiredView(source, R.id.ll_details_foods, "field 'll_details_foods'");
    target.ll_details_foods = finder.castView(view, R.id.ll_details_foods, "field 'll_details_foods'");
    view = finder.findRequiredView(source, R.id.tv_text_show01, "field 'tv_text_show01'");
    target.tv_text_show01 = finder.castView(view, R.id.tv_text_show01, "field 'tv_text_show01'");
    view = finder.findRequiredView(source, R.id.tv_text_show02, "field 'tv_text_show02'");
    target.tv_text_show02 = finder.castView(view, R.id.tv_text_show02, "field 'tv_text_show02'");
    view = finder.findRequiredView(source, R.id.tv_status02, "field 'tv_status02'");
    target.tv_status02 = finder.castView(view, R.id.tv_status02, "field 'tv_status02'");
    view = finder.findRequiredView(source, R.id.name_phone_text, "field 'name_phone_text'");
    target.name_phone_text = finder.castView(view, R.id.name_phone_text, "field 'name_phone_text'");
    view = finder.findRequiredView(source, R.id.shouhuo_address, "field 'shouhuo_address'");
    target.shouhuo_address = finder.castView(view, R.id.shouhuo_address, "field 'shouhuo_address'");
    view = finder.findRequiredView(source, R.id.zhifu_time_linear, "field 'zhifu_time_linear'");
    target.zhifu_time_linear = finder.castView(view, R.id.zhifu_time_linear, "field 'zhifu_time_linear'");
    view = finder.findRequiredView(source, R.id.fapiao_linear, "field 'fapiao_linear'");
    target.fapiao_linear = finder.castView(view, R.id.fapiao_linear, "field 'fapiao_linear'");
    view = finder.findRequiredView(source, R.id.ll_zhifu_weikuan, "field 'll_zhifu_weikuan'");
    target.ll_zhifu_weikuan = finder.castView(view, R.id.ll_zhifu_weikuan, "field 'll_zhifu_weikuan'");
    view = finder.findRequiredView(source, R.id.ll_shijian_weikuan, "field 'll_shijian_weikuan'");
    target.ll_shijian_weikuan = finder.castView(view, R.id.ll_shijian_weikuan, "field 'll_shijian_weikuan'");
    view = finder.findRequiredView(source, R.id.ll_front_money, "field 'll_front_money'");
    target.ll_front_money = finder.castView(view, R.id.ll_front_money, "field 'll_front_money'");
    view = finder.findRequiredView(source, R.id.fukuang_moshi, "field 'fukuang_moshi'");
    target.fukuang_moshi = finder.castView(view, R.id.fukuang_moshi, "field 'fukuang_moshi'");
    view = finder.findRequiredView(source, R.id.tv_zhifu_weikuan_fangshi, "field 'tv_zhifu_weikuan_fangshi'");
    target.tv_zhifu_weikuan_fangshi = finder.castView(view, R.id.tv_zhifu_weikuan_fangshi, "field 'tv_zhifu_weikuan_fangshi'");
    view = finder.findRequiredView(source, R.id.tv_shijian_weikuan_time, "field 'tv_shijian_weikuan_time'");
    target.tv_shijian_weikuan_time = finder.castView(view, R.id.tv_shijian_weikuan_time, "field 'tv_shijian_weikuan_time'");
    view = finder.findRequiredView(source, R.id.tv_zhifu_fangshi, "field 'tv_zhifu_fangshi'");
    target.tv_zhifu_fangshi = finder.castView(view, R.id.tv_zhifu_fangshi, "field 'tv_zhifu_fangshi'");
    view = finder.findRequiredView(source, R.id.zhifu_time, "field 'zhifu_time'");
    target.zhifu_time = finder.castView(view, R.id.zhifu_time, "field 'zhifu_time'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
    view = finder.findRequiredView(source, R.id.fapiaoleixing, "field 'fapiaoleixing'");
    target.fapiaoleixing = finder.castView(view, R.id.fapiaoleixing, "field 'fapiaoleixing'");
    view = finder.findRequiredView(source, R.id.fapiao_taitou, "field 'fapiao_taitou'");
    target.fapiao_taitou = finder.castView(view, R.id.fapiao_taitou, "field 'fapiao_taitou'");
    view = finder.findRequiredView(source, R.id.fapiao_neirong, "field 'fapiao_neirong'");
    target.fapiao_neirong = finder.castView(view, R.id.fapiao_neirong, "field 'fapiao_neirong'");
    view = finder.findRequiredView(source, R.id.shibie_hao, "field 'shibie_hao'");
    target.shibie_hao = finder.castView(view, R.id.shibie_hao, "field 'shibie_hao'");
    // The next three ids are bound for clicks only. No field is stored, so unbind has nothing to
    // clear for them, and their descriptions name only the method.
    view = finder.findRequiredView(source, R.id.fuzhi_round, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // lianxi_kefu01 and lianxi_kefu lead to the same branch in onUClick, so either one opens the
    // call dialog.
    view = finder.findRequiredView(source, R.id.lianxi_kefu01, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lianxi_kefu, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * unbind sets to null each of the 42 fields bind assigned, in the same order; the click
   * listeners are not removed here.
   */
  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so any later write to them, such as a detail response
    // reaching initViewData, must not run past this point.
    target.bottom_linear = null;
    target.linear_linear = null;
    target.iv_imagetype = null;
    target.imagetype_top = null;
    target.labs01 = null;
    target.labs02 = null;
    target.goods_price = null;
    target.tv_front_money = null;
    target.yunfei = null;
    target.xufukuan = null;
    target.dingdan_order = null;
    target.rl_detail_top01 = null;
    target.rl_detail_top02 = null;
    target.tv_status = null;
    target.quxiao_yuanyin01 = null;
    target.shengyu_time01 = null;
    target.fukuan_price01 = null;
    target.xiadan_time = null;
    target.zhifu_fangshi = null;
    target.ll_dynamic_front = null;
    target.ll_details_front = null;
    target.ll_details_foods = null;
    target.tv_text_show01 = null;
    target.tv_text_show02 = null;
    target.tv_status02 = null;
    target.name_phone_text = null;
    target.shouhuo_address = null;
    target.zhifu_time_linear = null;
    target.fapiao_linear = null;
    target.ll_zhifu_weikuan = null;
    target.ll_shijian_weikuan = null;
    target.ll_front_money = null;
    target.fukuang_moshi = null;
    target.tv_zhifu_weikuan_fangshi = null;
    target.tv_shijian_weikuan_time = null;
    target.tv_zhifu_fangshi = null;
    target.zhifu_time = null;
    target.tv_beizhu = null;
    target.fapiaoleixing = null;
    target.fapiao_taitou = null;
    target.fapiao_neirong = null;
    target.shibie_hao = null;
  }
}

/*
 * Connects CustomizationConsultActivity to its inflated layout through ButterKnife. bind looks up
 * each view by id in source, casts it to its field's type, stores it on the target, and wires the
 * action button's clicks to target.onUClick. unbind clears the same 25 fields, so bind must run
 * before any of them is read, and they read as null after unbind.
 */
package com.quaderix.zjyxC.activity.Customization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

/**
 * The fields it writes have no access modifier on CustomizationConsultActivity, so they are
 * reachable only from this package; the type parameter lets the same binder serve subclasses of
 * the activity.
 */
public class CustomizationConsultActivity$$ViewBinder<T extends CustomizationConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws an exception that names the description string when an id is not
    // found in source, so a layout lacking any of these ids stops binding there instead of leaving
    // a null field behind.
    View view;
    // Each pair first finds the view, then castView converts it to the field's declared type; the
    // quoted description is used only in error messages.
    view = finder.findRequiredView(source, R.id.shuru_linear, "field 'shuru_linear01'");
    target.shuru_linear01 = finder.castView(view, R.id.shuru_linear, "field 'shuru_linear01'");
    view = finder.findRequiredView(source, R.id.liangbu_linear, "field 'liangbu_linear02'");
    target.liangbu_linear02 = finder.castView(view, R.id.liangbu_linear, "field 'liangbu_linear02'");
    view = finder.findRequiredView(source, R.id.tailmoney_linear, "field 'tailmoney_linear03'");
    target.tailmoney_linear03 = finder.castView(view, R.id.tailmoney_linear, "field 'tailmoney_linear03'");
    view = finder.findRequiredView(source, R.id.success_linear, "field 'success_linear04'");
    target.success_linear04 = finder.castView(view, R.id.success_linear, "field 'success_linear04'");
    view = finder.findRequiredView(source, R.id.delivery_linear, "field 'delivery_linear05'");
    target.delivery_linear05 = finder.castView(view, R.id.delivery_linear, "field 'delivery_linear05'");
    view = finder.findRequiredView(source, R.id.complete_linear, "field 'complete_linear06'");
    target.complete_linear06 = finder.castView(view, R.id.complete_linear, "field 'complete_linear06'");
    // The description mentions both the field and onUClick because this one view serves both, so a
    // lookup error reports both uses.
    view = finder.findRequiredView(source, R.id.liji_baoming, "field 'liji_baoming' and method 'onUClick'");
    target.liji_baoming = finder.castView(view, R.id.liji_baoming, "field 'liji_baoming'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onUClick once and a submit or payment action
    // does not start twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relative_title'");
    target.relative_title = finder.castView(view, R.id.relative_title, "field 'relative_title'");
    view = finder.findRequiredView(source, R.id.edt_consult_name, "field 'edt_consult_name'");
    target.edt_consult_name = finder.castView(view, R.id.edt_consult_name, "field 'edt_consult_name'");
    view = finder.findRequiredView(source, R.id.edt_consult_phone, "field 'edt_consult_phone'");
    target.edt_consult_phone = finder.castView(view, R.id.edt_consult_phone, "field 'edt_consult_phone'");
    view = finder.findRequiredView(source, R.id.edt_consult_demand, "field 'edt_consult_demand'");
    target.edt_consult_demand = finder.castView(view, R.id.edt_consult_demand, "field 'edt_consult_demand'");
    view = finder.findRequiredView(source, R.id.linear_text, "field 'linear_text'");
    target.linear_text = finder.castView(view, R.id.linear_text, "field 'linear_text'");
    // linear_view1 and the three line_view fields are declared as plain View, so the found view is
    // stored without a cast.
    view = finder.findRequiredView(source, R.id.linear_view1, "field 'linear_view1'");
    target.linear_view1 = view;
    view = finder.findRequiredView(source, R.id.payment_image, "field 'payment_image'");
    target.payment_image = finder.castView(view, R.id.payment_image, "field 'payment_image'");
    view = finder.findRequiredView(source, R.id.line_view1, "field 'line_view1'");
    target.line_view1 = view;
    view = finder.findRequiredView(source, R.id.line_view2, "field 'line_view2'");
    target.line_view2 = view;
    view = finder.findRequiredView(source, R.id.line_view3, "field 'line_view3'");
    target.line_view3 = view;
    view = finder.findRequiredView(source, R.id.fahuo_image, "field 'fahuo_image'");
    target.fahuo_image = finder.castView(view, R.id.fahuo_image, "field 'fahuo_image'");
    view = finder.findRequiredView(source, R.id.shouhuo_image, "field 'shouhuo_image'");
    target.shouhuo_image = finder.castView(view, R.id.shouhuo_image, "field 'shouhuo_image'");
    view = finder.findRequiredView(source, R.id.wancheng_image, "field 'wancheng_image'");
    target.wancheng_image = finder.castView(view, R.id.wancheng_image, "field 'wancheng_image'");
    view = finder.findRequiredView(source, R.id.zong_zichan, "field 'zong_zichan'");
    target.zong_zichan = finder.castView(view, R.id.zong_zichan, "field 'zong_zichan'");
    view = finder.findRequiredView(source, R.id.tv_tips_text, "field 'tv_tips_text'");
    target.tv_tips_text = finder.castView(view, R.id.tv_tips_text, "field 'tv_tips_text'");
    view = finder.findRequiredView(source, R.id.tijiao_type, "field 'tijiao_type'");
    target.tijiao_type = finder.castView(view, R.id.tijiao_type, "field 'tijiao_type'");
    view = finder.findRequiredView(source, R.id.tv_paymentmoney, "field 'tv_paymentmoney'");
    target.tv_paymentmoney = finder.castView(view, R.id.tv_paymentmoney, "field 'tv_paymentmoney'");
    view = finder.findRequiredView(source, R.id.tv_tail_money, "field 'tv_tail_money'");
    target.tv_tail_money = finder.castView(view, R.id.tv_tail_money, "field 'tv_tail_money'");
  }

  @Override
  public void unbind(T target) {
    target.shuru_linear01 = null;
    target.liangbu_linear02 = null;
    target.tailmoney_linear03 = null;
    target.success_linear04 = null;
    target.delivery_linear05 = null;
    target.complete_linear06 = null;
    target.liji_baoming = null;
    target.relative_title = null;
    target.edt_consult_name = null;
    target.edt_consult_phone = null;
    target.edt_consult_demand = null;
    target.linear_text = null;
    target.linear_view1 = null;
    target.payment_image = null;
    target.line_view1 = null;
    target.line_view2 = null;
    target.line_view3 = null;
    target.fahuo_image = null;
    target.shouhuo_image = null;
    target.wancheng_image = null;
    target.zong_zichan = null;
    target.tv_tips_text = null;
    target.tijiao_type = null;
    target.tv_paymentmoney = null;
    target.tv_tail_money = null;
  }
}

/*
 * Connects the settings screen's layout to its activity. bind looks up five required views by id
 * and stores them in the target's TextView fields. It then attaches a click listener to twelve
 * other views, and each listener forwards to the target's single onUClick handler, which tells the
 * rows apart by view id. unbind clears only the five field references.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class PersonalSettingActivity$$ViewBinder<T extends PersonalSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in. findRequiredView fails with the given
   * description in its error message when the id is missing from the layout, so a removed or
   * renamed view stops binding at that point. castView casts the view to the field's declared
   * type, TextView here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup, so each assignment or listener must directly
    // follow its own findRequiredView call.
    view = finder.findRequiredView(source, R.id.personal_phone, "field 'personal_phone'");
    target.personal_phone = finder.castView(view, R.id.personal_phone, "field 'personal_phone'");
    view = finder.findRequiredView(source, R.id.jiaoyi_mima, "field 'jiaoyi_mima'");
    target.jiaoyi_mima = finder.castView(view, R.id.jiaoyi_mima, "field 'jiaoyi_mima'");
    view = finder.findRequiredView(source, R.id.shifou_renzheng, "field 'shifou_renzheng'");
    target.shifou_renzheng = finder.castView(view, R.id.shifou_renzheng, "field 'shifou_renzheng'");
    view = finder.findRequiredView(source, R.id.huancun_daxiao, "field 'huancun_daxiao'");
    target.huancun_daxiao = finder.castView(view, R.id.huancun_daxiao, "field 'huancun_daxiao'");
    view = finder.findRequiredView(source, R.id.id_bindwx, "field 'id_bindwx'");
    target.id_bindwx = finder.castView(view, R.id.id_bindwx, "field 'id_bindwx'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onUClick
    // once. onUClick then applies its own fast-click check on top of this.
    view = finder.findRequiredView(source, R.id.qingli_huancun, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transaction_detail_linear, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_jiaoyimima, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_pass, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.amend_phone_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shiming_renzheng, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_ysxy, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_zcxy, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_yjfk, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners stay on the views, so a click
   * delivered after unbind still reaches target.onUClick.
   */
  @Override public void unbind(T target) {
    target.personal_phone = null;
    target.jiaoyi_mima = null;
    target.shifou_renzheng = null;
    target.huancun_daxiao = null;
    target.id_bindwx = null;
  }
}

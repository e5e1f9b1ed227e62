/*
 * Wires the mine fragment's layout to its fields and click handling, following ButterKnife's
 * ViewBinder pattern. bind looks up each view by id under the given source and casts it into the
 * matching field on the target. For nineteen of the views, bind also installs a debouncing
 * listener that forwards every click to the target's onUClick, which tells the views apart by id.
 * unbind clears the same twenty-one fields again. bind must run after the fragment's layout has
 * been inflated, because every lookup is required and none of them tolerates an absent view.
 */
package com.quaderix.zjyxC.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.MyNestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets subclasses of MainMineFragment reuse this binder. Because the binder
 * writes the fields directly, they must stay non-private and reachable from this package.
 */
public class MainMineFragment$$ViewBinder<T extends com.quaderix.zjyxC.fragment.MainMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds each view that also gets a listener, so one lookup serves both the field cast and
    // setOnClickListener.
    View view;
    // findRequiredView fails with an error built from the description string when the id is absent
    // under source. A layout missing any of these ids therefore breaks binding instead of leaving
    // a null field. The description names both the field and the method, so the message points at
    // both uses.
    view = (View) finder.findRequiredView(source, R.id.my_course_item, "field 'my_course_item' and method 'onUClick'");
    // castView checks the view's class, so a view of another type under this id raises an error
    // that names the field.
    target.my_course_item = (RelativeLayout) finder.castView(view, R.id.my_course_item, "field 'my_course_item'");
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled in the same frame, so a quick double tap opens only one screen. target is final so
    // that the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, not the field, so onUClick switches on getId() and one
        // handler serves every entry.
        target.onUClick(p0);
      }
    });
    // mainRefresh only needs a field, so its lookup and cast are chained inline without touching
    // view.
    target.mainRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'"), R.id.mainRefresh, "field 'mainRefresh'");
    view = (View) finder.findRequiredView(source, R.id.clock_in_item, "field 'clock_in_item' and method 'onUClick'");
    target.clock_in_item = (RelativeLayout) finder.castView(view, R.id.clock_in_item, "field 'clock_in_item'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_mine_collect, "field 'll_mine_collect' and method 'onUClick'");
    target.ll_mine_collect = (LinearLayout) finder.castView(view, R.id.ll_mine_collect, "field 'll_mine_collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.health_admin_item, "field 'health_admin_item' and method 'onUClick'");
    target.health_admin_item = (RelativeLayout) finder.castView(view, R.id.health_admin_item, "field 'health_admin_item'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.putong_order, "field 'putong_order' and method 'onUClick'");
    target.putong_order = (RelativeLayout) finder.castView(view, R.id.putong_order, "field 'putong_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.service_order, "field 'service_order' and method 'onUClick'");
    target.service_order = (RelativeLayout) finder.castView(view, R.id.service_order, "field 'service_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.dingzhi_order, "field 'dingzhi_order' and method 'onUClick'");
    target.dingzhi_order = (RelativeLayout) finder.castView(view, R.id.dingzhi_order, "field 'dingzhi_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cliv_mine_userhead, "field 'cliv_mine_userhead' and method 'onUClick'");
    target.cliv_mine_userhead = (CircleImageView) finder.castView(view, R.id.cliv_mine_userhead, "field 'cliv_mine_userhead'");
    // The avatar field is a CircleImageView, so a view of any other class under this id would fail
    // castView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The display-only views from here down to rl_vip_src get fields but no listener; the
    // fragment's initViewDate writes text and visibility into several of them.
    target.name_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_text, "field 'name_text'"), R.id.name_text, "field 'name_text'");
    target.huiyuan_chenghao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.huiyuan_chenghao, "field 'huiyuan_chenghao'"), R.id.huiyuan_chenghao, "field 'huiyuan_chenghao'");
    target.vip_src = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vip_src, "field 'vip_src'"), R.id.vip_src, "field 'vip_src'");
    // The field yue_num is bound to the id yue_num_text. Because the names differ, renaming either
    // side means keeping this pairing in step by hand.
    target.yue_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.yue_num_text, "field 'yue_num'"), R.id.yue_num_text, "field 'yue_num'");
    target.my_integral = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_integral, "field 'my_integral'"), R.id.my_integral, "field 'my_integral'");
    target.my_discount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_discount, "field 'my_discount'"), R.id.my_discount, "field 'my_discount'");
    target.scrollView = (MyNestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.rdtv_round_dot02 = (RoundTextView) finder.castView((View) finder.findRequiredView(source, R.id.rdtv_round_dot02, "field 'rdtv_round_dot02'"), R.id.rdtv_round_dot02, "field 'rdtv_round_dot02'");
    target.rdtv_round_dot01 = (RoundTextView) finder.castView((View) finder.findRequiredView(source, R.id.rdtv_round_dot01, "field 'rdtv_round_dot01'"), R.id.rdtv_round_dot01, "field 'rdtv_round_dot01'");
    target.wode_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wode_text, "field 'wode_text'"), R.id.wode_text, "field 'wode_text'");
    target.rl_vip_src = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_vip_src, "field 'rl_vip_src'"), R.id.rl_vip_src, "field 'rl_vip_src'");
    view = (View) finder.findRequiredView(source, R.id.my_orderlinear, "field 'my_orderlinear' and method 'onUClick'");
    target.my_orderlinear = (LinearLayout) finder.castView(view, R.id.my_orderlinear, "field 'my_orderlinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // From here to the end, views are looked up only to attach the listener. They get no field, so
    // onUClick is their only link to the fragment and unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.discount_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personal_setting_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_sign_in, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_integral_mall, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_member_center, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.kfdh_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_balance_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_mine_release, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_integral_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // share_youli_item is the last entry wired. Its click makes onUClick forward the invitation
    // code held by the fragment.
    view = (View) finder.findRequiredView(source, R.id.share_youli_item, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Resets to null exactly the twenty-one fields that bind assigned, so the fragment keeps no
   * references to views of a released layout. The listeners installed in bind stay on those views
   * and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.my_course_item = null;
    target.mainRefresh = null;
    target.clock_in_item = null;
    target.ll_mine_collect = null;
    target.health_admin_item = null;
    target.putong_order = null;
    target.service_order = null;
    target.dingzhi_order = null;
    target.cliv_mine_userhead = null;
    target.name_text = null;
    target.huiyuan_chenghao = null;
    target.vip_src = null;
    target.yue_num = null;
    target.my_integral = null;
    target.my_discount = null;
    target.scrollView = null;
    target.rdtv_round_dot02 = null;
    target.rdtv_round_dot01 = null;
    target.wode_text = null;
    target.rl_vip_src = null;
    target.my_orderlinear = null;
  }
}

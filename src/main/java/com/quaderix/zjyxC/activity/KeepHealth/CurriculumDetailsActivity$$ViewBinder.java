/*
 * Connects CurriculumDetailsActivity to its layout. bind looks up every view the activity uses by
 * resource id, casts each one to its field type and stores it on the target. It also attaches
 * click listeners that all forward to the target's single onUClick handler, and unbind later
 * clears the same fields. The fields must be reachable from this class, so they cannot be private,
 * and bind must run after the content view is set because every lookup is required. The activity's
 * onUClick switch on view id is the other half of this contract: an id wired here with a listener
 * does nothing unless that switch has a case for it.
 */
package com.quaderix.zjyxC.activity.KeepHealth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.MyExpandableListView;
import com.quaderix.zjyxC.view.StickyScrollViewList;

/**
 * Generic over T, so the same binder also serves any subclass of the activity.
 */
public class CurriculumDetailsActivity$$ViewBinder<T extends CurriculumDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, and finder supplies how that search is done.
   * Each findRequiredView throws if the id is absent, and the quoted description string names the
   * field or method in that error. A layout missing any of these ids therefore fails at bind time
   * rather than with a null field later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so that view is looked up only
    // once and the field and the listener refer to the same instance.
    View view;
    // castView checks the found view against the field's type; a layout that uses a different
    // widget class for this id fails here, with the field name in the message.
    target.myExpandableListView = (MyExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.myExpandableListView, "field 'myExpandableListView'"), R.id.myExpandableListView, "field 'myExpandableListView'");
    target.scrollView = (StickyScrollViewList) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.pf_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pf_num, "field 'pf_num'"), R.id.pf_num, "field 'pf_num'");
    // view_line1 is stored as a plain View, so no cast is needed; besides serving as a scroll
    // marker, it also forwards clicks to onUClick.
    view = (View) finder.findRequiredView(source, R.id.view_line1, "field 'view_line1' and method 'onUClick'");
    target.view_line1 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast double
    // tap reaches onUClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // view_line2 and view_line3 are bound as fields only; the activity reads their positions for
    // scrolling, and no listener is set.
    target.view_line2 = (View) finder.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.view_line3 = (View) finder.findRequiredView(source, R.id.view_line3, "field 'view_line3'");
    target.serviceRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.serviceRecyclerView, "field 'serviceRecyclerView'"), R.id.serviceRecyclerView, "field 'serviceRecyclerView'");
    target.pingjiaRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.pingjiaRecyclerView, "field 'pingjiaRecyclerView'"), R.id.pingjiaRecyclerView, "field 'pingjiaRecyclerView'");
    target.view_line = (View) finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.smartRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'"), R.id.smartRecyclerView, "field 'smartRecyclerView'");
    target.kecheng_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kecheng_content, "field 'kecheng_content'"), R.id.kecheng_content, "field 'kecheng_content'");
    target.kecheng_content1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kecheng_content1, "field 'kecheng_content1'"), R.id.kecheng_content1, "field 'kecheng_content1'");
    // Same pattern as view_line1: one lookup, then the view is cast into the field and the click
    // forwarder is attached to that same view.
    view = (View) finder.findRequiredView(source, R.id.liji_baoming, "field 'liji_baoming' and method 'onUClick'");
    target.liji_baoming = (TextView) finder.castView(view, R.id.liji_baoming, "field 'liji_baoming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.chakan_more_evaluate, "field 'chakan_more_evaluate' and method 'onUClick'");
    target.chakan_more_evaluate = (TextView) finder.castView(view, R.id.chakan_more_evaluate, "field 'chakan_more_evaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The price, name and count views below have no listener; the activity writes course data into
    // them once the details reply arrives.
    target.yuan_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.yuan_price, "field 'yuan_price'"), R.id.yuan_price, "field 'yuan_price'");
    target.kecheng_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kecheng_price, "field 'kecheng_price'"), R.id.kecheng_price, "field 'kecheng_price'");
    target.kecheng_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kecheng_name, "field 'kecheng_name'"), R.id.kecheng_name, "field 'kecheng_name'");
    target.shichang_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shichang_num, "field 'shichang_num'"), R.id.shichang_num, "field 'shichang_num'");
    target.renshu_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.renshu_num, "field 'renshu_num'"), R.id.renshu_num, "field 'renshu_num'");
    view = (View) finder.findRequiredView(source, R.id.zhankai_text, "field 'zhankai_text' and method 'onUClick'");
    target.zhankai_text = (TextView) finder.castView(view, R.id.zhankai_text, "field 'zhankai_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.zhankai_text1, "field 'zhankai_text1' and method 'onUClick'");
    target.zhankai_text1 = (TextView) finder.castView(view, R.id.zhankai_text1, "field 'zhankai_text1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.qita_kecheng = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.qita_kecheng, "field 'qita_kecheng'"), R.id.qita_kecheng, "field 'qita_kecheng'");
    target.xueyuan_pingjia = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.xueyuan_pingjia, "field 'xueyuan_pingjia'"), R.id.xueyuan_pingjia, "field 'xueyuan_pingjia'");
    // The activity pads and restyles this toolbar on every scroll event, so its id must resolve to
    // an androidx Toolbar.
    target.tb_toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'"), R.id.tb_toolbar, "field 'tb_toolbar'");
    target.linear1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear1, "field 'linear1'"), R.id.linear1, "field 'linear1'");
    target.image_bg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'image_bg'"), R.id.image_bg, "field 'image_bg'");
    target.linear_liij = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_liij, "field 'linear_liij'"), R.id.linear_liij, "field 'linear_liij'");
    target.linear3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear3, "field 'linear3'"), R.id.linear3, "field 'linear3'");
    target.linear_hehe = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_hehe, "field 'linear_hehe'"), R.id.linear_hehe, "field 'linear_hehe'");
    target.zhanshi = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.zhanshi, "field 'zhanshi'"), R.id.zhanshi, "field 'zhanshi'");
    target.iv_imageshow01 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_imageshow01, "field 'iv_imageshow01'"), R.id.iv_imageshow01, "field 'iv_imageshow01'");
    target.iv_imageshow02 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_imageshow02, "field 'iv_imageshow02'"), R.id.iv_imageshow02, "field 'iv_imageshow02'");
    target.iv_imageshow03 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_imageshow03, "field 'iv_imageshow03'"), R.id.iv_imageshow03, "field 'iv_imageshow03'");
    target.tv_plan_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_plan_text, "field 'tv_plan_text'"), R.id.tv_plan_text, "field 'tv_plan_text'");
    target.tv_contents_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contents_text, "field 'tv_contents_text'"), R.id.tv_contents_text, "field 'tv_contents_text'");
    target.redio1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.redio1, "field 'redio1'"), R.id.redio1, "field 'redio1'");
    target.redio2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.redio2, "field 'redio2'"), R.id.redio2, "field 'redio2'");
    target.redio3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.redio3, "field 'redio3'"), R.id.redio3, "field 'redio3'");
    // The three tab containers are bound for clicks only and have no field on the activity;
    // onUClick tells them apart by their ids.
    view = (View) finder.findRequiredView(source, R.id.ll_contents, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_plan, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_evaluate, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null, so the activity no longer holds the views
   * after unbinding. It touches only the fields, not the listeners already attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.myExpandableListView = null;
    target.scrollView = null;
    target.pf_num = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.view_line3 = null;
    target.serviceRecyclerView = null;
    target.pingjiaRecyclerView = null;
    target.view_line = null;
    target.smartRecyclerView = null;
    target.kecheng_content = null;
    target.kecheng_content1 = null;
    target.liji_baoming = null;
    target.chakan_more_evaluate = null;
    target.yuan_price = null;
    target.kecheng_price = null;
    target.kecheng_name = null;
    target.shichang_num = null;
    target.renshu_num = null;
    target.zhankai_text = null;
    target.zhankai_text1 = null;
    target.qita_kecheng = null;
    target.xueyuan_pingjia = null;
    target.tb_toolbar = null;
    target.linear1 = null;
    target.image_bg = null;
    target.linear_liij = null;
    target.linear3 = null;
    target.linear_hehe = null;
    target.zhanshi = null;
    target.iv_imageshow01 = null;
    target.iv_imageshow02 = null;
    target.iv_imageshow03 = null;
    target.tv_plan_text = null;
    target.tv_contents_text = null;
    target.redio1 = null;
    target.redio2 = null;
    target.redio3 = null;
  }
}

/*
 * Fills the activity's five view fields from the inflated layout and wires the minus and plus
 * images to target.onUClick through debouncing click listeners. unbind clears the same five
 * fields, so the activity stops holding references to the views.
 */
package com.quaderix.zjyxC.activity.KeepHealth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class CourseBuyOrderActivity$$ViewBinder<T extends CourseBuyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every listed id
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.shangke_shichang, "field 'shangke_shichang'");
    target.shangke_shichang = (TextView) finder.castView(view, R.id.shangke_shichang, "field 'shangke_shichang'");
    view = finder.findRequiredView(source, R.id.shangke_renshu, "field 'shangke_renshu'");
    target.shangke_renshu = (TextView) finder.castView(view, R.id.shangke_renshu, "field 'shangke_renshu'");
    view = finder.findRequiredView(source, R.id.chioce_reduce, "field 'chioce_reduce' and method 'onUClick'");
    target.chioce_reduce = (ImageView) finder.castView(view, R.id.chioce_reduce, "field 'chioce_reduce'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a burst of taps
    // on minus or plus reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.chioce_add, "field 'chioce_add' and method 'onUClick'");
    target.chioce_add = (ImageView) finder.castView(view, R.id.chioce_add, "field 'chioce_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.chioce_num, "field 'chioce_num'");
    target.chioce_num = (TextView) finder.castView(view, R.id.chioce_num, "field 'chioce_num'");
  }

  /**
   * Setting the fields back to null lets the old views be garbage-collected while the activity
   * object lives on.
   */
  @Override public void unbind(T target) {
    target.shangke_shichang = null;
    target.shangke_renshu = null;
    target.chioce_reduce = null;
    target.chioce_add = null;
    target.chioce_num = null;
  }
}

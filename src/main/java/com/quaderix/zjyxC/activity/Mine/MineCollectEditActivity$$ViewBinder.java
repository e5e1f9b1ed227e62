/*
 * Looks up the seven views of the favourites edit screen by id, stores each one into the matching
 * package-visible field of the activity, and attaches debounced click handlers to the finish text,
 * the select-all checkbox and the delete text. unbind sets the same seven fields back to null so
 * the activity no longer holds the views. bind has to run before the activity reads any of these
 * fields.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class MineCollectEditActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.MineCollectEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_collect_edit_finish, "field 'tv_collect_edit_finish' and method 'ViewFinish'");
    target.tv_collect_edit_finish = finder.castView(view, R.id.tv_collect_edit_finish, "field 'tv_collect_edit_finish'");
    // The debouncing listener drops clicks that arrive too close together and passes the rest to
    // ViewFinish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ViewFinish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ckb_collect_cartall, "field 'ckb_collect_cartall' and method 'ViewCartall'");
    target.ckb_collect_cartall = finder.castView(view, R.id.ckb_collect_cartall, "field 'ckb_collect_cartall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ViewCartall(p0);
      }
    });
    // The list gets no click handler here; only its field is filled.
    view = finder.findRequiredView(source, R.id.rlv_collect_edit, "field 'rlv_collect_edit'");
    target.rlv_collect_edit = finder.castView(view, R.id.rlv_collect_edit, "field 'rlv_collect_edit'");
    // The delete text uses the same handler as the select-all checkbox, and ViewCartall tells the
    // two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_mine_collect_dele, "field 'tv_mine_collect_dele' and method 'ViewCartall'");
    target.tv_mine_collect_dele = finder.castView(view, R.id.tv_mine_collect_dele, "field 'tv_mine_collect_dele'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ViewCartall(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tips_data_no, "field 'rl_tips_data_no'");
    target.rl_tips_data_no = finder.castView(view, R.id.rl_tips_data_no, "field 'rl_tips_data_no'");
    view = finder.findRequiredView(source, R.id.rl_collect_edit_bottom, "field 'rl_collect_edit_bottom'");
    target.rl_collect_edit_bottom = finder.castView(view, R.id.rl_collect_edit_bottom, "field 'rl_collect_edit_bottom'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
    target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
  }

  /**
   * Nulls every field that bind set, in the same order; click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tv_collect_edit_finish = null;
    target.ckb_collect_cartall = null;
    target.rlv_collect_edit = null;
    target.tv_mine_collect_dele = null;
    target.rl_tips_data_no = null;
    target.rl_collect_edit_bottom = null;
    target.rl_root = null;
  }
}

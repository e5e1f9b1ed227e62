/*
 * Wires KeyboardDialog's views to its fields through ButterKnife. bind looks up each view by id in
 * the source and casts it into the matching field of the target. It also attaches click listeners
 * to the close icon, the zero key and the undo area, and all three forward to target.onClick.
 * unbind clears the same ten fields so the dialog stops holding the views. bind must run after the
 * dialog's content view is set, because every lookup is required.
 */
package com.quaderix.zjyxC.diaglog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class KeyboardDialog$$ViewBinder<T extends KeyboardDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, since only the three clickable views need the reference
    // beyond the cast.
    View view;
    // findRequiredView fails with an error quoting the description string if the id is absent, so
    // the layout must contain every id bound below.
    view = finder.findRequiredView(source, R.id.rv_keyboard, "field 'rvKeyboard'");
    target.rvKeyboard = finder.castView(view, R.id.rv_keyboard, "field 'rvKeyboard'");
    view = finder.findRequiredView(source, R.id.iv_close_key, "field 'ivCloseKey' and method 'onClick'");
    target.ivCloseKey = finder.castView(view, R.id.iv_close_key, "field 'ivCloseKey'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a fast double tap on a key counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zero, "field 'tvZero' and method 'onClick'");
    target.tvZero = finder.castView(view, R.id.tv_zero, "field 'tvZero'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_undo, "field 'rlUndo' and method 'onClick'");
    target.rlUndo = finder.castView(view, R.id.rl_undo, "field 'rlUndo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_first_num, "field 'tvFirstNum'");
    target.tvFirstNum = finder.castView(view, R.id.tv_first_num, "field 'tvFirstNum'");
    view = finder.findRequiredView(source, R.id.tv_second_num, "field 'tvSecondNum'");
    target.tvSecondNum = finder.castView(view, R.id.tv_second_num, "field 'tvSecondNum'");
    view = finder.findRequiredView(source, R.id.tv_third_num, "field 'tvThirdNum'");
    target.tvThirdNum = finder.castView(view, R.id.tv_third_num, "field 'tvThirdNum'");
    view = finder.findRequiredView(source, R.id.tv_fourth_num, "field 'tvFourthNum'");
    target.tvFourthNum = finder.castView(view, R.id.tv_fourth_num, "field 'tvFourthNum'");
    view = finder.findRequiredView(source, R.id.tv_fifth_num, "field 'tvFifthNum'");
    target.tvFifthNum = finder.castView(view, R.id.tv_fifth_num, "field 'tvFifthNum'");
    view = finder.findRequiredView(source, R.id.tv_sixth_num, "field 'tvSixthNum'");
    target.tvSixthNum = finder.castView(view, R.id.tv_sixth_num, "field 'tvSixthNum'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field, so any field added to bind must also be nulled here.
    target.rvKeyboard = null;
    target.ivCloseKey = null;
    target.tvZero = null;
    target.rlUndo = null;
    target.tvFirstNum = null;
    target.tvSecondNum = null;
    target.tvThirdNum = null;
    target.tvFourthNum = null;
    target.tvFifthNum = null;
    target.tvSixthNum = null;
  }
}

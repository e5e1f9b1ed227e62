/*
 * Connects the five view fields of MyDandaoDetalisAdapter.ViewHolderP to views in a row by
 * resource id, and nulls them on unbind; ButterKnife.bind in the holder's constructor reaches bind
 * here.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyDandaoDetalisAdapter$ViewHolderP$$ViewBinder<T extends MyDandaoDetalisAdapter.ViewHolderP> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when source holds no view with that id, quoting the field
   * label; castView converts to the field's declared type, whereas the two dash fields take the
   * plain View.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
    target.item_text = finder.castView(view, R.id.item_text, "field 'item_text'");
    view = finder.findRequiredView(source, R.id.dash_view_below, "field 'dash_view_below'");
    target.dash_view_below = view;
    view = finder.findRequiredView(source, R.id.dash_view, "field 'dash_view'");
    target.dash_view = view;
    view = finder.findRequiredView(source, R.id.shangke_zhuangtai, "field 'shangke_zhuangtai'");
    target.shangke_zhuangtai = finder.castView(view, R.id.shangke_zhuangtai, "field 'shangke_zhuangtai'");
    view = finder.findRequiredView(source, R.id.yuanquan, "field 'yuanquan'");
    target.yuanquan = finder.castView(view, R.id.yuanquan, "field 'yuanquan'");
  }

  /**
   * After this the holder refers to no views and must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.item_text = null;
    target.dash_view_below = null;
    target.dash_view = null;
    target.shangke_zhuangtai = null;
    target.yuanquan = null;
  }
}

/*
 * Links the three view fields of MyGongfaDetalisAdapter.ViewHolderP (the title text, the status
 * text and the marker image) to a row by resource id, and nulls them on unbind.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyGongfaDetalisAdapter$ViewHolderP$$ViewBinder<T extends MyGongfaDetalisAdapter.ViewHolderP> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the three ids is missing from source, findRequiredView throws, so every layout this
   * holder binds must carry all three.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
    target.item_text = finder.castView(view, R.id.item_text, "field 'item_text'");
    view = finder.findRequiredView(source, R.id.shangke_zhuangtai, "field 'shangke_zhuangtai'");
    target.shangke_zhuangtai = finder.castView(view, R.id.shangke_zhuangtai, "field 'shangke_zhuangtai'");
    view = finder.findRequiredView(source, R.id.yuanquan, "field 'yuanquan'");
    target.yuanquan = finder.castView(view, R.id.yuanquan, "field 'yuanquan'");
  }

  @Override public void unbind(T target) {
    target.item_text = null;
    target.shangke_zhuangtai = null;
    target.yuanquan = null;
  }
}

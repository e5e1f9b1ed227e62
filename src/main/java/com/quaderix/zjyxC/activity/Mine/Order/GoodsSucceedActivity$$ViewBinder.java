/*
 * Connects a GoodsSucceedActivity to its inflated layout. bind looks up five required views by
 * resource id, casts each to its field's type and stores it on the target, then sends clicks on
 * labs01 to the target's onUClick through a debouncing listener. unbind clears the same five
 * fields so the target stops holding the views.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.R;

public class GoodsSucceedActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Order.GoodsSucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView uses the quoted description to name the field when the id is missing from
    // the layout.
    target.zong_zichan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zong_zichan, "field 'zong_zichan'"), R.id.zong_zichan, "field 'zong_zichan'");
    target.tb_toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'"), R.id.tb_toolbar, "field 'tb_toolbar'");
    target.labs02 = (RoundTextView) finder.castView((View) finder.findRequiredView(source, R.id.labs02, "field 'labs02'"), R.id.labs02, "field 'labs02'");
    target.tijiao_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tijiao_type, "field 'tijiao_type'"), R.id.tijiao_type, "field 'tijiao_type'");
    target.rlv_shopcart_recommend = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_shopcart_recommend, "field 'rlv_shopcart_recommend'"), R.id.rlv_shopcart_recommend, "field 'rlv_shopcart_recommend'");
    // labs01 is not stored in a field and is only used to attach the listener, so unbind has
    // nothing to clear for it.
    View view = (View) finder.findRequiredView(source, R.id.labs01, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.zong_zichan = null;
    target.tb_toolbar = null;
    target.labs02 = null;
    target.tijiao_type = null;
    target.rlv_shopcart_recommend = null;
  }
}

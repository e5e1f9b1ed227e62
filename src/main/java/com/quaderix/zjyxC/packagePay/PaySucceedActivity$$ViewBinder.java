/*
 * Connects the views and click handling of PaySucceedActivity to its inflated layout. bind looks
 * up each required id in source, casts the view to the field's type and stores it on target.
 * labs01, labs02 and labs03 also get a debouncing listener that forwards to target.onUClick, and
 * labs01 is wired only for the click, with no field. unbind nulls the six fields again but leaves
 * the listeners on the views.
 */
package com.quaderix.zjyxC.packagePay;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.R;

public class PaySucceedActivity$$ViewBinder<T extends PaySucceedActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView and castView throw if the layout lacks the id or the view is not the
        // named widget type, and the quoted string only names the member in that error.
        target.zong_zichan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zong_zichan, "field 'zong_zichan'"), R.id.zong_zichan, "field 'zong_zichan'");
        target.tijiao_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tijiao_type, "field 'tijiao_type'"), R.id.tijiao_type, "field 'tijiao_type'");
        View view2 = (View) finder.findRequiredView(source, R.id.labs02, "field 'labs02' and method 'onUClick'");
        target.labs02 = (RoundTextView) finder.castView(view2, R.id.labs02, "field 'labs02'");
        // DebouncingOnClickListener ignores clicks that come in before it re-enables itself after
        // handling one, so a quick double tap reaches onUClick only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onUClick(v);
            }
        });

        View view3 = (View) finder.findRequiredView(source, R.id.labs03, "field 'labs03' and method 'onUClick'");
        target.labs03 = (RoundTextView) finder.castView(view3, R.id.labs03, "field 'labs03'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onUClick(v);
            }
        });
        target.tb_toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'"), R.id.tb_toolbar, "field 'tb_toolbar'");
        target.rlv_shopcart_recommend = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_shopcart_recommend, "field 'rlv_shopcart_recommend'"), R.id.rlv_shopcart_recommend, "field 'rlv_shopcart_recommend'");

        View view = (View) finder.findRequiredView(source, R.id.labs01, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onUClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.zong_zichan = null;
        target.tijiao_type = null;
        target.labs02 = null;
        target.labs03 = null;
        target.tb_toolbar = null;
        target.rlv_shopcart_recommend = null;
    }
}

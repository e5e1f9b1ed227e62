/*
 * Binds the views of ExchangeDetailsActivity's layout into its fields and routes clicks on one
 * view to the activity. bind looks up each id in the given source, casts it to the field's type
 * and assigns it, then attaches a click listener; unbind clears the same six fields. bind must run
 * before the activity touches any of these fields.
 */
package com.quaderix.zjyxC.activity.Mine.Integral;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class ExchangeDetailsActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Integral.ExchangeDetailsActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field if the id is absent from the
        // layout, so a missing view stops binding here rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.jifen_num, "field 'jifen_num'");
        // castView casts to the declared field type, so a layout view of a different class fails
        // at bind time with the field named in the message.
        target.jifen_num = finder.castView(view, R.id.jifen_num, "field 'jifen_num'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
        target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
        view = finder.findRequiredView(source, R.id.goods_num, "field 'goods_num'");
        target.goods_num = finder.castView(view, R.id.goods_num, "field 'goods_num'");
        view = finder.findRequiredView(source, R.id.duihuan_time, "field 'duihuan_time'");
        target.duihuan_time = finder.castView(view, R.id.duihuan_time, "field 'duihuan_time'");
        view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
        target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
        view = finder.findRequiredView(source, R.id.jifen_title, "field 'jifen_title'");
        target.jifen_title = finder.castView(view, R.id.jifen_title, "field 'jifen_title'");
        // This view gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls only the field references; the click listener set in bind stays on its view.
        target.jifen_num = null;
        target.goods_name = null;
        target.goods_num = null;
        target.duihuan_time = null;
        target.order_num = null;
        target.jifen_title = null;
    }
}

/*
 * Connects PayActivity to its layout. bind looks up each required view in source and casts it into
 * a matching PayActivity field. It also attaches click listeners that all forward to the single
 * handler onUClick, which tells the clicked view apart by id. unbind later clears the eleven view
 * fields so the activity no longer holds them, while the listeners set during bind stay on the
 * views.
 */
package com.quaderix.zjyxC.packagePay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.MyListView;

/**
 * T extends PayActivity, so the same binder also serves subclasses. The fields it writes are
 * package-private in PayActivity, which is why the binder sits in the same package.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field or method when an id is absent
     * from source. castView fails the same way when the view has a different type. A layout change
     * that drops or retypes any of these views therefore breaks here instead of surfacing later as
     * a null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.payRoot, "field 'payRoot'");
        target.payRoot = (RelativeLayout) finder.castView(view, R.id.payRoot, "field 'payRoot'");
        view = (View) finder.findRequiredView(source, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
        target.tb_toolbar_center_text = (TextView) finder.castView(view, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
        view = (View) finder.findRequiredView(source, R.id.myListView, "field 'myListView'");
        target.myListView = (MyListView) finder.castView(view, R.id.myListView, "field 'myListView'");
        view = (View) finder.findRequiredView(source, R.id.payType01, "field 'payType01'");
        target.payType01 = (CheckBox) finder.castView(view, R.id.payType01, "field 'payType01'");
        view = (View) finder.findRequiredView(source, R.id.payType02, "field 'payType02'");
        target.payType02 = (CheckBox) finder.castView(view, R.id.payType02, "field 'payType02'");
        view = (View) finder.findRequiredView(source, R.id.payType03, "field 'payType03'");
        target.payType03 = (CheckBox) finder.castView(view, R.id.payType03, "field 'payType03'");
        view = (View) finder.findRequiredView(source, R.id.order_mon, "field 'order_mon'");
        target.order_mon = (TextView) finder.castView(view, R.id.order_mon, "field 'order_mon'");
        // tv_pay_goback is both stored and made clickable. The same view reference is reused for
        // the listener, so the field and the listener target one view.
        view = (View) finder.findRequiredView(source, R.id.tv_pay_goback, "field 'tv_pay_goback' and method 'onUClick'");
        target.tv_pay_goback = (TextView) finder.castView(view, R.id.tv_pay_goback, "field 'tv_pay_goback'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.shengyu_time, "field 'shengyu_time'");
        target.shengyu_time = (TextView) finder.castView(view, R.id.shengyu_time, "field 'shengyu_time'");
        view = (View) finder.findRequiredView(source, R.id.payType04L, "field 'payType04L' and method 'onUClick'");
        target.payType04L = (LinearLayout) finder.castView(view, R.id.payType04L, "field 'payType04L'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.payType04, "field 'payType04'");
        target.payType04 = (CheckBox) finder.castView(view, R.id.payType04, "field 'payType04'");
        // back_image and the three row layouts below get only a listener and no field, so unbind
        // has nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.back_image, "method 'onUClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.payType01L, "method 'onUClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.payType02L, "method 'onUClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.payType03L, "method 'onUClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
        // pay is the button that starts a payment. Its click also goes through onUClick, which
        // branches on R.id.pay.
        view = (View) finder.findRequiredView(source, R.id.pay, "method 'onUClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
    }

    /**
     * Only fields are cleared. The views keep their listeners, which still hold target, until the
     * views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.payRoot = null;
        target.tb_toolbar_center_text = null;
        target.myListView = null;
        target.payType01 = null;
        target.payType02 = null;
        target.payType03 = null;
        target.order_mon = null;
        target.tv_pay_goback = null;
        target.shengyu_time = null;
        target.payType04L = null;
        target.payType04 = null;
    }
}

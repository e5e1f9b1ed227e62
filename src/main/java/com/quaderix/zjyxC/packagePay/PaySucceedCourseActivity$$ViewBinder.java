/*
 * Connects the six display fields of PaySucceedCourseActivity to its layout and routes labs01 and
 * labs02 to onUClick. Those two are wired only for clicks, with no field, and each goes through a
 * DebouncingOnClickListener. unbind clears the six fields but does not detach the listeners from
 * the views.
 */
package com.quaderix.zjyxC.packagePay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class PaySucceedCourseActivity$$ViewBinder<T extends PaySucceedCourseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup throws if the layout lacks the id or the view is not the cast type;
        // the quoted name only appears in that error message.
        target.order_code = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_code, "field 'order_code'"), R.id.order_code, "field 'order_code'");
        target.pay_jine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_jine, "field 'pay_jine'"), R.id.pay_jine, "field 'pay_jine'");
        target.pay_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_type, "field 'pay_type'"), R.id.pay_type, "field 'pay_type'");
        target.pay_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_time, "field 'pay_time'"), R.id.pay_time, "field 'pay_time'");
        target.text_linear = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.text_linear, "field 'text_linear'"), R.id.text_linear, "field 'text_linear'");
        target.tishi_text = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tishi_text, "field 'tishi_text'"), R.id.tishi_text, "field 'tishi_text'");

        // The activity's onUClick also checks Utils.isNotFastClick(), so a click passes both this
        // listener's debounce and that check.
        View view = (View) finder.findRequiredView(source, R.id.labs01, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onUClick(v);
            }
        });

        View view1 = (View) finder.findRequiredView(source, R.id.labs02, "method 'onUClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onUClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.order_code = null;
        target.pay_jine = null;
        target.pay_type = null;
        target.pay_time = null;
        target.text_linear = null;
        target.tishi_text = null;
    }
}

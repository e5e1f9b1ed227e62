/*
 * Binds the withdraw form's views into WithdrawDepositActivity's fields and sends clicks on three
 * views to its onUClick method. For each view, bind looks it up by id in source through the
 * finder, casts it to the field's widget type and stores it on the target. unbind later clears the
 * same fields. The activity calls ButterKnife.bind after setContentView, so every id looked up
 * here must exist in that layout.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class WithdrawDepositActivity$$ViewBinder<T extends WithdrawDepositActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the view is missing, findRequiredView fails with an error. The quoted description
        // only makes that error readable. The same view is reused for the field and its listener.
        view = (View) finder.findRequiredView(source, R.id.zhifu_chicoe, "field 'zhifu_chicoe' and method 'onUClick'");
        target.zhifu_chicoe = (LinearLayout) finder.castView(view, R.id.zhifu_chicoe, "field 'zhifu_chicoe'");
        // The debouncing listener filters rapid repeat clicks before doClick forwards the view.
        // onUClick then tells the three clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });


        // These five views are bound as fields only, with no click handling.
        target.pay_image = (ImageView) finder.castView((View) finder.findRequiredView(
                source, R.id.pay_image, "field 'pay_image'"), R.id.pay_image, "field 'pay_image'");
        target.pay_text = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.pay_text, "field 'pay_text'"), R.id.pay_text, "field 'pay_text'");
        target.pay_name = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.pay_name, "field 'pay_name'"), R.id.pay_name, "field 'pay_name'");
        target.pay_code = (EditText) finder.castView((View) finder.findRequiredView
                (source, R.id.pay_code, "field 'pay_code'"), R.id.pay_code, "field 'pay_code'");
        target.yue_num = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.yue_num, "field 'yue_num'"), R.id.yue_num, "field 'yue_num'");


        // all_tixian follows the same pattern as zhifu_chicoe: one lookup feeds both the field and
        // the listener.
        view = (View) finder.findRequiredView(source, R.id.all_tixian, "field 'all_tixian' and method 'onUClick'");
        target.all_tixian = (TextView) finder.castView(view, R.id.all_tixian, "field 'all_tixian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });


        target.tixian_mon = (EditText) finder.castView((View) finder.findRequiredView
                (source, R.id.tixian_mon, "field 'tixian_mon'"), R.id.tixian_mon, "field 'tixian_mon'");
        target.zhenshi_name = (EditText) finder.castView((View) finder.findRequiredView
                (source, R.id.zhenshi_name, "field 'zhenshi_name'"), R.id.zhenshi_name, "field 'zhenshi_name'");
        target.phone_text = (EditText) finder.castView((View) finder.findRequiredView
                (source, R.id.phone_text, "field 'phone_text'"), R.id.phone_text, "field 'phone_text'");

        // liji_baoming gets a listener but no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Exactly the ten fields set in bind are nulled here. Listeners stay on the views
        // themselves.
        target.zhifu_chicoe = null;
        target.pay_image = null;
        target.pay_text = null;
        target.pay_name = null;
        target.pay_code = null;
        target.yue_num = null;
        target.all_tixian = null;
        target.tixian_mon = null;
        target.zhenshi_name = null;
        target.phone_text = null;
    }
}

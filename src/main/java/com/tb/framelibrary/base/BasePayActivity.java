/*
 * Shows a payment-method screen with three radio options, each with a left icon, a right check
 * indicator, fixed text, size and colour. The layout is set before the superclass onCreate runs.
 * initData looks up the views into protected fields. initView then styles them, so initData must
 * run before initView or the fields are still null. Subclasses can supply another layout through
 * setLayoutId and reach the extra top and bottom containers through the fields.
 */
package com.tb.framelibrary.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.tb.framelibrary.R;
import com.tb.framelibrary.util.DimensUtil;
import com.tb.framelibrary.util.SystemBarUtil;

/**
 * Every view field is null until initData has run, and subclasses read them directly.
 */
public class BasePayActivity extends TitleBaseActivity {
    protected LinearLayout payRoot, extraLinearTop, extraLinearBottom;
    protected RadioButton payType01, payType02, payType03;
    protected RadioGroup payRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 实现沉浸式状态栏
        SystemBarUtil.alphaTopBar(R.color.colorPrimary, this);
        // Calls the overridable setLayoutId, so a subclass can swap the layout, but that layout
        // must still contain every id looked up in initData; findViewById returns null for a
        // missing id and initView would then dereference it.
        setContentView(setLayoutId());
        super.onCreate(savedInstanceState);
    }

    protected int setLayoutId() {
        return R.layout.frame_activity_pay;
    }

    @Override
    protected void initData() {
        // Runs the inherited setup first, then binds this screen's own views.
        super.initData();
        payRoot = (LinearLayout) findViewById(R.id.payRoot);
        payType01 = (RadioButton) findViewById(R.id.payType01);
        payType02 = (RadioButton) findViewById(R.id.payType02);
        payType03 = (RadioButton) findViewById(R.id.payType03);
        payRadioGroup = (RadioGroup) findViewById(R.id.payRadioGroup);
        extraLinearTop = (LinearLayout) findViewById(R.id.extraLinearTop);
        extraLinearBottom = (LinearLayout) findViewById(R.id.extraLinearBottom);
    }

    @Override
    protected void initView() {
        // Each button gets its own Drawable object, so each one can carry its own bounds and
        // checked state.
        Drawable payCheck01 = ContextCompat.getDrawable(this, R.drawable.select_pay_check);
        Drawable payCheck02 = ContextCompat.getDrawable(this, R.drawable.select_pay_check);
        Drawable payCheck03 = ContextCompat.getDrawable(this, R.drawable.select_pay_check);
        // setCompoundDrawables uses the bounds exactly as given, so without setBounds the
        // drawables would have zero size and not appear; minimum size is used here.
        payCheck01.setBounds(0, 0, payCheck01.getMinimumWidth(), payCheck01.getMinimumHeight());
        payCheck02.setBounds(0, 0, payCheck02.getMinimumWidth(), payCheck02.getMinimumHeight());
        payCheck03.setBounds(0, 0, payCheck03.getMinimumWidth(), payCheck03.getMinimumHeight());

        Drawable wxIcon = ContextCompat.getDrawable(this, R.drawable.icon_wx_pay);
        wxIcon.setBounds(0, 0, wxIcon.getMinimumWidth(), wxIcon.getMinimumHeight());
        Drawable zfbIcon = ContextCompat.getDrawable(this, R.drawable.icon_zfb);
        zfbIcon.setBounds(0, 0, zfbIcon.getMinimumWidth(), zfbIcon.getMinimumHeight());
        Drawable unionIcon = ContextCompat.getDrawable(this, R.drawable.icon_union_pay);
        unionIcon.setBounds(0, 0, unionIcon.getMinimumWidth(), unionIcon.getMinimumHeight());

        // Icon goes on the left and the check indicator on the right; top and bottom are left
        // empty.
        payType01.setCompoundDrawables(wxIcon, null, payCheck01, null);
        payType01.setText("微信");
        payType02.setText("支付宝");
        payType03.setText("银联");

        // The dimension is applied as raw pixels, so it is not scaled again by the platform.
        payType01.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DimensUtil.getDimensValue(R.dimen.text_size30));
        payType02.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DimensUtil.getDimensValue(R.dimen.text_size30));
        payType03.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DimensUtil.getDimensValue(R.dimen.text_size30));

        payType01.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
        payType02.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
        payType03.setTextColor(ContextCompat.getColor(context, R.color.blackColor));

        // Done after the text styling; the order relative to the text calls has no effect on the
        // result.
        payType02.setCompoundDrawables(zfbIcon, null, payCheck02, null);
        payType03.setCompoundDrawables(unionIcon, null, payCheck03, null);

    }
}

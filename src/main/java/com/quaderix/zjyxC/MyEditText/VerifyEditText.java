/*
 * Limits input to a number keyboard and at most six characters, and masks the input as dots by
 * default. setShowPassWord switches between masked and plain text, and getContent and cleanContent
 * read and clear the value.
 */
package com.quaderix.zjyxC.MyEditText;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6位数字密码输入框
 */
public class VerifyEditText extends AppCompatEditText {

    private static final int LENGTH = 6;

    /**
     * This is the only constructor, and it takes an AttributeSet, the form used when the view is
     * inflated from a layout.
     */
    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setShowPassWord(false);
    }

    /**
     * @param show true 显示明文，false 显示为圆点
     */
    public void setShowPassWord(boolean show) {
        setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the display mode changes; a null text
        // counts as length 0.
        setSelection(getText() == null ? 0 : getText().length());
    }

    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }

    public void cleanContent() {
        setText("");
    }
}

/*
 * Provides an empty check and a price text whose fractional part is drawn smaller.
 */
package com.quaderix.zjyxC.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

//字符串工具
public class StringUtil {

    /**
     * @return true 表示为 null 或空串
     */
    public static boolean isNull(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 价格：小数点及之后的文字缩小，如 ¥12.00
     */
    public static SpannableString getSpannableString(String price) {
        SpannableString spannableString = new SpannableString(price);
        // Only the first dot matters: in ¥12.00 the dot is at 3, so .00 from 3 to 6 is scaled to
        // 0.75. With no dot the text is unchanged, and a null price throws.
        int dot = price.indexOf('.');
        if (dot >= 0) {
            spannableString.setSpan(new RelativeSizeSpan(0.75f), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}

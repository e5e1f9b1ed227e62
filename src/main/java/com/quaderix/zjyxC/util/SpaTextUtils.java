/*
 * Shrinks the first character, and the part from the decimal point onward, to 60% size; e.g. in
 * "¥12.50" the "¥" and the ".50" show smaller.
 */
package com.quaderix.zjyxC.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

/**
 * 字符串
 */
public class SpaTextUtils {
    /**
     * 改变textview小数点后及首字符的字体大小
     * @param price
     * @return
     */
    public static SpannableString changTVsize(String price) {
        SpannableString ss = new SpannableString(price);

        // A price without a decimal point gets no spans, not even on its first character.
        if (price.contains(".")) {
            ss.setSpan(new RelativeSizeSpan(0.6f), price.indexOf("."), price.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(0.6f), 0, 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}

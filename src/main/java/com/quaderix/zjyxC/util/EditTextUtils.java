/*
 * Text helpers for input fields and prices. One shows a clear button only while the field holds
 * text, one colours every occurrence of a substring red, and one formats prices to two decimals.
 */
package com.quaderix.zjyxC.util;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import com.quaderix.zjyxC.R;

import java.text.DecimalFormat;

public class EditTextUtils {

    /**
     * 清除EditText
     */

    public static void clearButtonListener(EditText view, View image) {//图片清空的事件
        // Sets the initial visibility here because the watcher below only reacts to later edits.
        if (TextUtils.isEmpty(view.getText().toString())) {
            image.setVisibility(View.INVISIBLE);
        } else {
            image.setVisibility(View.VISIBLE);
        }
        image.setOnClickListener(new View.OnClickListener() {//按钮的点击事件，设置文本为空，获取焦点
            @Override
            public void onClick(View v) {
                view.setText("");
                // Returning focus to the field lets typing continue right after clearing.
                view.requestFocusFromTouch();
            }
        });
        view.addTextChangedListener(new TextWatcher() {//文本更改的监听事件
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {//如果EditText为空，隐藏按钮
                    image.setVisibility(View.INVISIBLE);
                } else {//如果不为空，显示按钮
                    image.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    public static SpannableStringBuilder putstr(String strValue, String strMain, Context context) {
        int flag = strMain.indexOf(strValue);
        //创建一个SpannableStringBuilder对象
        SpannableStringBuilder ssb = new SpannableStringBuilder(strMain);
        //循环查找字符在字符串的中的位置并改变字符颜色
        while (flag != -1) {
            //设置一个颜色对象
            ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.redF72736));
            //设置字符颜色
            ssb.setSpan(fcs, flag, flag + strValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int n = flag + strValue.length();
            // Searches the rest of the string after the current match and shifts the hit back by
            // n; e.g. "ab" in "xabyab": match at 1, n=3, "yab" hits at 1, so flag becomes 4;
            // matches never overlap, so "aa" in "aaa" colours only 0..2.
            flag = strMain.substring(n, strMain.length()).indexOf(strValue);
            if (flag != -1) {
                flag = flag + n;
            }
        }
        return ssb;
    }


    //保留两位小数点后面
    public static String decimalFormat(double price) {
        // The pattern keeps at least one integer digit and exactly two decimals, e.g. 3.456 gives
        // "3.46" and 0.5 gives "0.50"; the decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
        return decimalFormat.format(price);
    }
}

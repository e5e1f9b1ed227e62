/*
 * Static wrapper that closes the soft keyboard through the design library's KeyboardUtils for the
 * given context.
 */
package com.tb.framelibrary.util;

import android.content.Context;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    public static void closeKeyboard(Context context) {
        com.tb.design.library.tbUtil.KeyboardUtils.INSTANCE.closeKeyboard(context);
    }
}

/*
 * Static wrappers that pass a font path to the design library's FontUtil, either for a whole
 * activity or for one view.
 */
package com.tb.framelibrary.util;

import android.app.Activity;
import android.view.View;

/**
 * 替换字体
 */
public class FontUtil {

    public static void replaceFont(Activity activity, String fontPath) {
        com.tb.design.library.tbUtil.FontUtil.INSTANCE.replaceFont(activity, fontPath);
    }

    public static void replaceFont(View view, String fontPath) {
        com.tb.design.library.tbUtil.FontUtil.INSTANCE.replaceFont(view, fontPath);
    }
}

/*
 * Converts between dp and pixels with the display density, without rounding; e.g. at density 3.0,
 * 10 dp gives 30 px and 45 px gives 15 dp.
 */
package com.quaderix.zjyxC.util;

import android.content.Context;
import android.util.DisplayMetrics;

//像素值的转换
public class PxUtil {

    public static float dpToPx(Context context, int dp) { // dp转换为px
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float px = dp * dm.density;
        return px;
    }

    public static float pxTodp(Context context, int px) { // px转换为dp
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float dp = px / dm.density;
        return dp;
    }

}

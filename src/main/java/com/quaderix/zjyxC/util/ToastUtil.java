/*
 * Shows a toast with the given message for the platform's long or short duration.
 */
package com.quaderix.zjyxC.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showL(Context context, String msg){
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showS(Context context, String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

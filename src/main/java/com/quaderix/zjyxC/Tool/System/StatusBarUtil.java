/*
 * Switches the status bar between dark and light icons, and forwards the navigation-bar check to
 * util.StatusBarUtil.
 */
package com.quaderix.zjyxC.Tool.System;

import android.app.Activity;
import android.view.View;

import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;

/**
 * 状态栏文字颜色、导航栏判断
 */
public class StatusBarUtil {

    /**
     * @param dark true 状态栏文字、图标为深色
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // Reading the current flags and changing only the light-status-bar bit leaves the other
        // system UI flags as they were.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void isNavigationBarExist(Activity activity, OnNavigationStateListener listener) {
        com.quaderix.zjyxC.util.StatusBarUtil.isNavigationBarExist(activity, listener);
    }
}

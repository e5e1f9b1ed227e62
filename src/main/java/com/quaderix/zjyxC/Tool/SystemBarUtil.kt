/*
 * A Kotlin object that forwards each call, with its arguments unchanged, to tbUtil.SystemBarUtil.
 * One call sets the status and navigation bar colours and modes; the other returns the status bar
 * height.
 */
package com.quaderix.zjyxC.Tool

import android.app.Activity
import android.content.Context

/**
 *描述   状态栏、导航栏工具（同 tbUtil.SystemBarUtil）
 */
object SystemBarUtil {

    fun setSystemBarMode(activity: Activity, statusBarColor: Int, navigationBarColor: Int,
                         fitsSystemWindows: Boolean, darkStatusText: Boolean, hideNavigation: Boolean) {
        com.tb.design.library.tbUtil.SystemBarUtil.setSystemBarMode(activity, statusBarColor, navigationBarColor,
            fitsSystemWindows, darkStatusText, hideNavigation)
    }

    fun getStatusBarHeight(context: Context): Int {
        return com.tb.design.library.tbUtil.SystemBarUtil.getStatusBarHeight(context)
    }
}

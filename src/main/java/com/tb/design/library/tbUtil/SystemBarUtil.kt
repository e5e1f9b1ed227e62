/*
 * Sets the colors of the status bar and navigation bar, how content sits under them, the
 * status-icon tone and hiding of the navigation bar. It also reads the platform's status bar
 * height in pixels.
 */
package com.tb.design.library.tbUtil

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.tb.design.library.R

/**
 *描述   状态栏、导航栏工具
 */
object SystemBarUtil {

    /**
     * @param statusBarColor      状态栏颜色
     * @param navigationBarColor  导航栏颜色
     * @param fitsSystemWindows   内容是否在状态栏下方（false 时内容延伸到状态栏下，需自行留出高度）
     * @param darkStatusText      状态栏文字、图标是否为深色
     * @param hideNavigation      是否隐藏导航栏
     */
    fun setSystemBarMode(activity: Activity, statusBarColor: Int = R.color.tb_colorPrimary, navigationBarColor: Int = R.color.tb_black,
                         fitsSystemWindows: Boolean = true, darkStatusText: Boolean = false, hideNavigation: Boolean = false) {
        val window = activity.window
        // Translucent flags would override the explicit bar colors below, so they are cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // The window has to draw the system bar backgrounds itself, or the statusBarColor and
        // navigationBarColor settings are ignored.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Both color parameters are color resource ids, resolved here into color ints.
        window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
        window.navigationBarColor = ContextCompat.getColor(activity, navigationBarColor)
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (!fitsSystemWindows) {
            // LAYOUT_FULLSCREEN lets content extend under the status bar, while LAYOUT_STABLE
            // keeps insets steady as the bars change.
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (darkStatusText) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (hideNavigation) {
            // With IMMERSIVE_STICKY, a swipe shows the hidden navigation bar for a moment and then
            // lets it hide again.
            flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        // This assignment replaces all earlier system UI flags instead of adding to them.
        window.decorView.systemUiVisibility = flags
        window.decorView.fitsSystemWindows = fitsSystemWindows
    }

    /**
     * 状态栏高度（px）
     */
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's own status_bar_height dimension. If no such resource exists, the
        // id is 0 and the height is reported as 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

/*
 * Reads the default display's size in pixels and captures a view's drawing cache as a Bitmap.
 * cutScreen uses the given view or, when none is given, the activity's decor view, and only in the
 * decor-view case does it crop the capture with the two size helpers.
 */
package com.tb.design.library.tbUtil

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

object ScreenUtil {
    fun getScreenWidth(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * @param activity 截屏的Activity
     * @param isContainerStatus 　　含有状态栏
     * @param view 　　指定截的view
     * @return 截图
     */
    fun cutScreen(activity: Activity, isContainerStatus: Boolean = false, view: View? = null): Bitmap {
        val targetView = view ?: activity.window.decorView
        // 打开图像缓存
        targetView.isDrawingCacheEnabled = true
        // 让drawCache  去 buildDrawingCache
        // 必须要调用下面这个方法，要不然拿到的bitmap一直为空
        targetView.buildDrawingCache()
        var drawingCache = targetView.drawingCache
        // When a specific view is passed, its cache bitmap is returned uncropped and the cache is
        // not destroyed here.
        if (view == null) {
            val frame = Rect()
            targetView.getWindowVisibleDisplayFrame(frame)
            // The top of the visible display frame is taken as the status bar height.
            val statuBarHeight = frame.top
            val width = getScreenWidth(activity)
            val height = getScreenHeight(activity)

            // When true, the crop starts below the status bar: on a 1920-pixel screen with a frame
            // top of 72, the result is 1848 rows starting at y=72.
            if (isContainerStatus) {
                drawingCache = Bitmap.createBitmap(drawingCache, 0, statuBarHeight, width, height - statuBarHeight)
            } else {
                drawingCache = Bitmap.createBitmap(drawingCache, 0, 0, width, height)
            }
            // The cropped bitmap is created before the decor view's cache is released.
            targetView.destroyDrawingCache()
        }
        return drawingCache
    }

}

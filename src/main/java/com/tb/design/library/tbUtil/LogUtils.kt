/*
 * Wraps Android Log with one global tag and an on/off switch; init replaces both, and i and d
 * write nothing while debug is false.
 */
package com.tb.design.library.tbUtil

import android.util.Log

/**
 *描述   Log日志工具
 */
object LogUtils {

    //判断  是否打印日志
    private var debug = true
    //Log日志Tag
    private var TAG = "蓝调98日志"

    /**
     * 是否调试 可以设置全局Tag
     */
    fun init(isDebug: Boolean, tag: String) {
        TAG = tag
        debug = isDebug
    }

    fun i(content: String){
        if (!debug) {
            return
        }
        Log.i(TAG, content)
    }

    fun d(content: String) {
        if (!debug) {
            return
        }
        Log.d(TAG, content)
    }
}

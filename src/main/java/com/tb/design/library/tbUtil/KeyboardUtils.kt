/*
 * Hides the soft keyboard for an Activity context. Any other context is ignored.
 */
package com.tb.design.library.tbUtil

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 *描述   软键盘工具
 */
object KeyboardUtils {

    fun closeKeyboard(context: Context) {
        if (context !is Activity) {
            return
        }
        // With nothing focused, the decor view still supplies the window token of the same window.
        val view = context.currentFocus ?: context.window.decorView
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

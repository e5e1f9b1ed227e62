/*
 * Loads a typeface from the app's assets and walks a view tree depth-first, applying it to every
 * TextView, which includes subclasses such as Button and EditText. Only views present at the time
 * of the call are changed.
 */
package com.tb.design.library.tbUtil

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 *描述   替换字体（Assets目录下的字体文件，不存在时不替换）
 */
object FontUtil {

    fun replaceFont(activity: Activity, fontPath: String) {
        replaceFont(activity.window.decorView, fontPath)
    }

    fun replaceFont(view: View, fontPath: String) {
        val typeface = try {
            Typeface.createFromAsset(view.context.assets, fontPath)
        } catch (e: RuntimeException) {
            return
        }
        setTypeface(view, typeface)
    }

    private fun setTypeface(view: View, typeface: Typeface) {
        if (view is TextView) {
            view.typeface = typeface
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setTypeface(view.getChildAt(i), typeface)
            }
        }
    }
}

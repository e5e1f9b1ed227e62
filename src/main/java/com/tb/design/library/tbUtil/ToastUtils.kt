/*
 * Shows short toasts through a single Toast instance, created lazily with the application context,
 * either near the bottom or centered.
 */
package com.tb.design.library.tbUtil

import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

import com.tb.design.library.tbBase.TbApplication

/**
 *描述   Toast工具（空内容不提示；只保留一个 Toast，新内容替换旧内容，同一提示不会叠加两次）
 */
object ToastUtils {

    private var toast: Toast? = null

    fun showToastBottom(content: String?) {
        show(content, Gravity.BOTTOM)
    }

    fun showToastCenter(content: String?) {
        show(content, Gravity.CENTER)
    }

    private fun show(content: String?, gravity: Int) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        // The first call creates the toast and stores it, and later calls reuse it, changing only
        // its text and position.
        val toast = toast ?: Toast.makeText(TbApplication.context, content, Toast.LENGTH_SHORT).also { toast = it }
        toast.setText(content)
        // CENTER_HORIZONTAL is always added. Bottom toasts are raised 200 pixels from the edge,
        // while centered ones have no offset.
        toast.setGravity(gravity or Gravity.CENTER_HORIZONTAL, 0, if (gravity == Gravity.BOTTOM) 200 else 0)
        toast.show()
    }
}

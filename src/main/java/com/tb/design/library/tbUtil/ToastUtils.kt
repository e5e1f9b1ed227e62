package com.tb.design.library.tbUtil

import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

import com.tb.design.library.tbBase.TbApplication

/**
 *描述   Toast工具（空内容不提示）
 */
object ToastUtils {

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
        val toast = Toast.makeText(TbApplication.context, content, Toast.LENGTH_SHORT)
        toast.setGravity(gravity or Gravity.CENTER_HORIZONTAL, 0, if (gravity == Gravity.BOTTOM) 200 else 0)
        toast.show()
    }
}

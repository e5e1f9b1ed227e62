/*
 * Turns a dimension resource id into pixels via the application context, truncating any fraction,
 * so 10.7px becomes 10.
 */
package com.tb.design.library.tbUtil

import android.annotation.SuppressLint

import com.tb.design.library.tbBase.TbApplication

/**
 *描述   Dimens工具类
 */
object DimensUtil {

    /**
     * 获取Dimens下的值
     */
    @SuppressLint("ResourceType")
    fun getDimensValue(dimensId: Int): Int {
        return TbApplication.context.resources.getDimension(dimensId).toInt()
    }
}

/*
 * Hands out one of two lazily created, process-wide SPUtils instances chosen by the isClean flag,
 * each backed by its own preferences file.
 */
package com.tb.design.library.tbShareUser

class ShareUserInfoUtil private constructor() {


    companion object {
        fun getInstance(isClean: Boolean): SPUtils {
            return if (isClean) SPUtilsHolder.spUtils_c else SPUtilsHolder.spUtils
        }
    }

    private object SPUtilsHolder {
        val spUtils_c: SPUtils = SPUtils("tb_c")
        val spUtils: SPUtils = SPUtils("tb")
    }
}

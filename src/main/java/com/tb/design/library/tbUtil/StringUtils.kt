/*
 * Two string checks: one treats null or whitespace-only text as empty, the other tests for exactly
 * 11 digits starting with 1.
 */
package com.tb.design.library.tbUtil

/**
 *描述   字符串工具
 */
class StringUtils {
    companion object {

        fun isEmpty(str: String?): Boolean {
            return str == null || str.trim().isEmpty()
        }

        /**
         * 手机号：1开头的11位数字
         */
        fun isPhoneNumberValid(phone: String?): Boolean {
            return phone != null && phone.matches(Regex("^1\\d{10}$"))
        }
    }
}

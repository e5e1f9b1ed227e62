/*
 * Checks phone numbers by delegating to the design library's StringUtils companion.
 */
package com.tb.framelibrary.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isPhoneNumberValid(String phone) {
        return com.tb.design.library.tbUtil.StringUtils.Companion.isPhoneNumberValid(phone);
    }
}

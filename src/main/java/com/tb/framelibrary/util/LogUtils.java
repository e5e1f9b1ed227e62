/*
 * Forwards each message to the design library's LogUtils.i.
 */
package com.tb.framelibrary.util;

/**
 * Log日志工具
 */
public class LogUtils {

    public static void i(String content) {
        com.tb.design.library.tbUtil.LogUtils.INSTANCE.i(content);
    }
}

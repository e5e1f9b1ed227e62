/*
 * Shows a bottom toast by delegating to the design library's ToastUtils.
 */
package com.tb.framelibrary.util;

/**
 * Toast工具
 */
public class ToastUtils {

    public static void showToastBottom(String content) {
        com.tb.design.library.tbUtil.ToastUtils.INSTANCE.showToastBottom(content);
    }
}

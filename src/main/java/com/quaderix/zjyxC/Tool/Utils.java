/*
 * Debounces clicks with one static timestamp shared by every caller.
 */
package com.quaderix.zjyxC.Tool;

/**
 * 防止重复点击
 */
public class Utils {

    private static final int MIN_DELAY_TIME = 1000;// 两次点击间隔不能少于1000ms
    private static long lastClickTime;

    /**
     * @return true 表示不是快速点击，可以响应
     */
    public static boolean isNotFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean flag = currentClickTime - lastClickTime >= MIN_DELAY_TIME;
        // Only accepted clicks move the clock: after one at 0 ms, a tap at 600 ms is refused and
        // one at 1000 ms is accepted.
        if (flag) {
            lastClickTime = currentClickTime;
        }
        return flag;
    }
}

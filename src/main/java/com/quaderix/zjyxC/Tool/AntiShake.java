/*
 * Ignores repeated taps on the same control within one second, using a single last id and time
 * shared by the whole app.
 */
package com.quaderix.zjyxC.Tool;

/**
 * 同一控件防抖
 */
public class AntiShake {

    private static final int MIN_DELAY_TIME = 1000;
    private static int lastId;
    private static long lastTime;

    /**
     * @return true 表示同一控件点击过快，应忽略本次点击
     */
    public static boolean check(int id) {
        long now = System.currentTimeMillis();
        boolean fast = id == lastId && now - lastTime < MIN_DELAY_TIME;
        lastId = id;
        // Both values are updated even when a tap is rejected, so the window slides. For id 5,
        // taps at 0 ms give false, 600 ms give true, 1400 ms give true (800 ms since the last tap)
        // and 2500 ms give false.
        lastTime = now;
        return fast;
    }
}

/*
 * Drops repeated clicks: one shared instance remembers the last view id and click time, and check
 * compares each new click against them.
 */
package com.tb.framelibrary.clickUtil;

import android.view.View;

import com.tb.design.library.tbConfigure.TbConstant;

/**
 * 防止连续点击
 */
public class AntiShake {

    private static final AntiShake instance = new AntiShake();

    private int lastId;
    private long lastTime;

    public static AntiShake getInstance() {
        return instance;
    }

    /**
     * @return true 表示同一控件点击过快，应忽略本次点击
     */
    public boolean check(View view) {
        long now = System.currentTimeMillis();
        boolean fast = view.getId() == lastId && now - lastTime < TbConstant.INSTANCE.getMIN_CLICK_DELAY_TIME();
        // Updated even when the click is rejected, so each tap restarts the delay window and
        // steady fast tapping stays rejected.
        lastId = view.getId();
        lastTime = now;
        return fast;
    }
}

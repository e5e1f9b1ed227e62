/*
 * Singleton facade holding no state: each call is passed straight to the design library's
 * ActivityManager instance.
 */
package com.tb.framelibrary.util;

import android.app.Activity;

/**
 * Activity控制类（与 tbUtil.ActivityManager 共用同一个页面栈）
 */
public class ActivityManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ActivityManager instance = new ActivityManager();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        com.tb.design.library.tbUtil.ActivityManager.getInstance().addActivity(activity);
    }

    public void removeActivity(Activity activity) {
        com.tb.design.library.tbUtil.ActivityManager.getInstance().removeActivity(activity);
    }
}

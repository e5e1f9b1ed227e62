/*
 * Keeps one process-wide list of activities in the order they were added. Callers register and
 * unregister pages, and finishAllActivity finishes every registered page that isn't already
 * finishing and then empties the list.
 */
package com.tb.design.library.tbUtil

import android.app.Activity

import java.util.LinkedList

/**
 *描述   Activity栈管理
 */
class ActivityManager private constructor() {

    private val activities = LinkedList<Activity>()

    companion object {
        private val instance = ActivityManager()

        @JvmStatic
        fun getInstance(): ActivityManager {
            return instance
        }
    }

    fun addActivity(activity: Activity) {
        // Adding the same activity twice has no effect.
        if (!activities.contains(activity)) {
            activities.add(activity)
        }
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * 关闭所有页面
     */
    fun finishAllActivity() {
        // The loop runs over a copy, so a change to the list during the loop can't break the
        // iteration.
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activities.clear()
    }
}

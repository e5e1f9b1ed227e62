/*
 * Wraps a Bundle for event-bus delivery; the bundle reference is kept as given and returned as is.
 */
package com.tb.framelibrary.eventBus;

import android.os.Bundle;

/**
 * 事件总线传递的数据载体
 */
public class EventBusInfo {

    private Bundle bundle;

    public EventBusInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}

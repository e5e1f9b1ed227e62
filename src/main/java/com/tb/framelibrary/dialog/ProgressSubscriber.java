/*
 * Reactive subscriber that forwards each emitted item to a SubscriberOnNextListener; errors are
 * only logged and completion does nothing, so the listener never hears about either.
 */
package com.tb.framelibrary.dialog;

import com.tb.framelibrary.rxinterface.SubscriberOnNextListener;
import com.tb.framelibrary.util.LogUtils;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 请求订阅者：结果交给 SubscriberOnNextListener
 */
public class ProgressSubscriber<T> extends ResourceSubscriber<T> {

    private final SubscriberOnNextListener listener;

    public ProgressSubscriber(SubscriberOnNextListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        LogUtils.i("onError---->" + t);
    }

    @Override
    public void onComplete() {
    }
}

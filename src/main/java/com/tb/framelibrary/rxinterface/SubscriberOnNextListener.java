/*
 * Callback receiving each request result as an untyped Object, which the receiver must cast.
 */
package com.tb.framelibrary.rxinterface;

/**
 * 网络请求结果回调
 */
public interface SubscriberOnNextListener {

    void onNext(Object data);
}

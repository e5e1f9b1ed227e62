/*
 * Callback contract for a request pipeline: delivering results, reporting errors and signalling
 * that a request has started.
 */
package com.tb.design.library.tbInterface

import org.reactivestreams.Subscription

interface SubscriberListener {
    fun onNext(t: Any, isJieMi: Boolean = true, taskId: Int)
    fun onError(throwable: Throwable)
    fun startRequest(subscription: Subscription, isShowDialog: Boolean)
}

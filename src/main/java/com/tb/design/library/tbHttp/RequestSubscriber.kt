/*
 * Forwards a Reactive Streams subscription's events to a SubscriberListener, passing isShowDialog,
 * isJieMi and taskId along unchanged.
 */
package com.tb.design.library.tbHttp

import com.tb.design.library.tbInterface.SubscriberListener

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class RequestSubscriber(var subscriberListener: SubscriberListener,var isShowDialog:Boolean,var isJieMi:Boolean=true,var taskId:Int=0) : Subscriber<Any> {

    override fun onSubscribe(s: Subscription) {
        subscriberListener.startRequest(s,isShowDialog)
        // Requests a single item; any further item would need another request call on the
        // subscription.
        s.request(1)
    }

    override fun onNext(t: Any) {
        subscriberListener.onNext(t,isJieMi,taskId)
    }

    override fun onError(t: Throwable) {
        subscriberListener.onError(t)
    }

    override fun onComplete() {}
}

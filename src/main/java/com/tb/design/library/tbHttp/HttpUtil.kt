/*
 * Starts a request. Work and cancellation run on the IO scheduler and results arrive on the main
 * thread. Each call gets a fresh RetryWithDelay, so retry counts are not shared between requests.
 */
package com.tb.design.library.tbHttp

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object HttpUtil {

    fun toSubscribe(flowable: Flowable<Any>?, subscriber: RequestSubscriber) {
        flowable!!.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryWithDelay())
                .subscribe(subscriber)
    }
}

/*
 * Decides whether a failed request is subscribed again: retryWhen hands each error to apply, and a
 * timer emission resubscribes while an error ends the stream. Only IOExceptions are retried, up to
 * TbConstant.maxRetries times, each after a wait.
 */
package com.tb.design.library.tbHttp

import com.tb.design.library.tbConfigure.TbConstant
import com.tb.design.library.tbUtil.LogUtils

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.io.IOException
import java.util.concurrent.TimeUnit

import org.reactivestreams.Publisher

class RetryWithDelay : Function<Flowable<Throwable>, Publisher<*>> {
    /**
     * Counts attempts for the life of this instance and is not reset between errors.
     */
    private var retryCount = 0
    private val maxRetries : Int
    private val retryDelayMillis : Int

    init {
        this.maxRetries = TbConstant.maxRetries
        this.retryDelayMillis = TbConstant.retryDelayMillis
    }

    override fun apply(throwableFlowable: Flowable<Throwable>): Publisher<*> {
        return throwableFlowable.flatMap(object : Function<Throwable, Publisher<*>> {
            override fun apply(throwable: Throwable): Publisher<*> {
                LogUtils.i("RetryWithDelay --->$throwable")
                if (throwable is IOException){
                    // With maxRetries 3, the fourth IOException raises the count to 4 and is
                    // passed on as an error.
                    return if (++retryCount <= maxRetries) {
                        LogUtils.i("数据获取失败将在" + retryDelayMillis + "秒后重连，当前重连次数" + retryCount + "次！")
                        // The wait treats retryDelayMillis as a count of seconds.
                        Flowable.timer(retryDelayMillis.toLong(), TimeUnit.SECONDS)
                    } else {
                        Flowable.error<Any>(throwable)
                    }
                }else{
                    return Flowable.error<Any>(throwable)
                }
            }
        })
    }
}

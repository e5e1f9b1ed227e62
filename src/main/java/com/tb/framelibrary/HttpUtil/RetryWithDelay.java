/*
 * Decides, for each error a stream emits, whether to resubscribe. IOExceptions are retried after a
 * fixed delay, up to a maximum count; any other error is passed on unchanged. It is given to
 * retryWhen, which resubscribes the source whenever the returned publisher emits.
 */
package com.tb.framelibrary.HttpUtil;

import com.tb.framelibrary.base.Constant;
import com.tb.framelibrary.util.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {

    // 最大重试次数
    private final int maxRetries = Constant.maxRetries;
    // 延迟  秒
    private final int retryDelayMillis = Constant.retryDelayMillis;
    // 重试次数
    private int retryCount;

    @Override
    public Publisher<?> apply(Flowable<Throwable> throwableFlowable) throws Exception {
        return throwableFlowable.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable throwable) throws Exception {
                LogUtils.i("RetryWithDelay --->" + throwable.toString());
                /*网络异常且未超过最大重试次数时延迟重试*/
                if (throwable instanceof IOException && ++retryCount <= maxRetries) {

                    LogUtils.i("数据获取失败将在" + retryDelayMillis + "秒后重连，当前重连次数" + retryCount + "次！");
                    // The timer's single emission triggers the resubscribe, and the delay value is
                    // read as seconds. Because of &&, the count only rises for IOExceptions.
                    // Example with a maximum of 2: the first and second IOExceptions each wait,
                    // and the third reaches the error branch.
                    return Flowable.timer(retryDelayMillis, TimeUnit.SECONDS);

                } else {

                    // Emitting the error ends the retry loop and sends the error to the
                    // subscriber.
                    return Flowable.error(throwable);
                }

            }
        });
    }
}

package com.tb.framelibrary.HttpUtil;

import com.tb.framelibrary.dialog.ProgressSubscriber;
import com.tb.framelibrary.util.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpUtil {

   private static Flowable oldFlowable;

   private static ProgressSubscriber oldSubscriber;


    @SuppressWarnings("unchecked")
    public static void toSubscribe(Flowable flowable, ProgressSubscriber subscriber){

        // Only the latest request and subscriber are kept, for the no-argument toSubscribe to
        // replay.
        oldFlowable=flowable;
        oldSubscriber=subscriber;

        // Runs on io and delivers on the main thread; each call gets a fresh RetryWithDelay, so
        // the retry count starts at zero.
        flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay())
                .subscribe(subscriber);
    }

    /**
     * 重连
     */
    public static void toSubscribe(){

        // Nothing to replay before the first request.
        if (null==oldFlowable | null==oldSubscriber){
            return;
        }
        toSubscribe(oldFlowable,oldSubscriber);
    }

    /**
     * 取消订阅
     * @param flowable
     */
    public static void cancelSubscribe(Flowable flowable){

        flowable.unsubscribeOn(Schedulers.io());

        LogUtils.i("取消订阅");
    }

}

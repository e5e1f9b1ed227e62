/*
 * Runs Flowable requests on the io scheduler and delivers results on the Android main thread,
 * retrying network failures through RetryWithDelay. Each call stores its flowable and subscriber
 * in static fields, so the no-argument toSubscribe can replay the latest request. While a stream
 * is live, its Subscription is kept in a map keyed by the source flowable, which lets
 * cancelSubscribe cancel it by that same key.
 */
package com.tb.framelibrary.HttpUtil;

import com.tb.framelibrary.dialog.ProgressSubscriber;
import com.tb.framelibrary.util.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpUtil {

   /**
    * Holds the latest flowable and subscriber passed in. Every call overwrites both, so only the
    * most recent request from anywhere in the app can be replayed.
    */
   private static Flowable oldFlowable;

   private static ProgressSubscriber oldSubscriber;

   /**
    * A concurrent map, because doOnSubscribe and doFinally write it on scheduler threads while
    * cancelSubscribe reads it on the caller's thread.
    */
   private static final Map<Flowable, Subscription> subscriptions = new ConcurrentHashMap<>();


    @SuppressWarnings("unchecked")
    public static void toSubscribe(Flowable flowable, ProgressSubscriber subscriber){

        oldFlowable=flowable;
        oldSubscriber=subscriber;
        // The original flowable is the key, not the scheduled chain, because callers hold that
        // object and later pass it to cancelSubscribe.
        final Flowable source=flowable;

        flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription s) throws Exception {
                        subscriptions.put(source, s);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on completion, error or cancel, so the map only holds requests that
                        // are still in flight.
                        subscriptions.remove(source);
                    }
                })
                .subscribe(subscriber);
    }

    /**
     * 重连
     */
    public static void toSubscribe(){

        // The single | evaluates both checks. If no request has been made yet, there is nothing to
        // replay and the method returns.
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

        // The entry is removed before cancelling, so a second cancel on the same flowable finds
        // nothing and does nothing.
        Subscription subscription=subscriptions.remove(flowable);
        if (subscription!=null){
            subscription.cancel();
        }

        LogUtils.i("取消订阅");
    }

}

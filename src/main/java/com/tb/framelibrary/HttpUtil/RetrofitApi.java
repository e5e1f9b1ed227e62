/*
 * Builds a Retrofit service proxy for a given interface. It uses an OkHttp client with the
 * configured connect timeout and a logging interceptor, plus Gson conversion and RxJava2 call
 * adapters. One RetrofitApi instance comes from a lazily loaded holder class, but each getRetrofit
 * call builds a fresh client and Retrofit object.
 */
package com.tb.framelibrary.HttpUtil;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.framelibrary.base.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApi {

    public static synchronized RetrofitApi getInstance() {
       return   RetrofitApiHolder.instance;
    }

    /**
     * The JVM initializes this holder class on its first access, so the instance is created once,
     * lazily, with no extra locking.
     */
    private static class RetrofitApiHolder{

      private static final RetrofitApi instance=new RetrofitApi();
    }

    public <T> T getRetrofit(Class<T> cls){

        OkHttpClient.Builder okHttpClient=new OkHttpClient.Builder();
        okHttpClient.connectTimeout(Constant.timeOut, TimeUnit.SECONDS);

        HttpLoggingInterceptor log=new HttpLoggingInterceptor(Constant.interceptorLogger);
        // Logs full request and response bodies only when Constant.logInternetTag is true;
        // otherwise logging is off.
        log.setLevel(Constant.logInternetTag? Constant.interceptorBody: Constant.interceptorNone);
        okHttpClient.addInterceptor(log);

        Retrofit retrofit=new Retrofit.Builder()
                          .baseUrl(Constant.baseUrl)
                          .client(okHttpClient.build())
                          .addConverterFactory(GsonConverterFactory.create())
                          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                          .build();
        return retrofit.create(cls);
    }

}

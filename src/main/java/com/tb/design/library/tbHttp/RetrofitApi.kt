/*
 * Builds Retrofit service proxies backed by OkHttp, with a connect timeout and a logging
 * interceptor whose level follows TbConstant.logInternetTag. One RetrofitApi is created lazily
 * through the nested Helper object, but each getRetrofit call builds a new client and Retrofit
 * instance. The first overload uses TbConstant.baseUrl and a Gson that writes null fields. The
 * second takes a base URL and uses a default Gson.
 */
package com.tb.design.library.tbHttp

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.tb.design.library.tbConfigure.TbConstant

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitApi private constructor() {
    fun <T> getRetrofit(service: Class<T>): T {
        val builder = OkHttpClient.Builder()

        // timeOut is applied as a number of seconds.
        builder.connectTimeout(TbConstant.timeOut.toLong(), TimeUnit.SECONDS)
        val interceptor = HttpLoggingInterceptor(TbConstant.interceptorLogger)
                .setLevel(if (TbConstant.logInternetTag) TbConstant.interceptorBody else TbConstant.interceptorNone)
        builder.addInterceptor(interceptor)
        val retrofit = Retrofit.Builder().baseUrl(TbConstant.baseUrl).client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        return retrofit.create(service)
    }

    fun <T> getRetrofit(service: Class<T>,baseUrl:String): T {
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(TbConstant.timeOut.toLong(), TimeUnit.SECONDS)
        val interceptor = HttpLoggingInterceptor(TbConstant.interceptorLogger)
                .setLevel(if (TbConstant.logInternetTag) TbConstant.interceptorBody else TbConstant.interceptorNone)
        builder.addInterceptor(interceptor)
        // Retrofit rejects a base URL whose path does not end with a slash.
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        return retrofit.create(service)
    }

    private object Helper {
        /**
         * Created the first time Helper is accessed, through instance().
         */
        val instance = RetrofitApi()
    }

    companion object {
        fun instance(): RetrofitApi {
            return Helper.instance
        }
    }


}

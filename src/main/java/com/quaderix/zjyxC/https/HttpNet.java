/*
 * Starts an asynchronous GET for a URL with a new OkHttpClient per call; OkHttp runs the supplied
 * callback on its own background thread.
 */
package com.quaderix.zjyxC.https;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 该类为app提供http请求的具体实现
 */
public class HttpNet {

    public static void httpDownLoadApk(String url, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        Request requst = new Request.Builder().url(url).build();
        client.newCall(requst).enqueue(callback);
    }

}

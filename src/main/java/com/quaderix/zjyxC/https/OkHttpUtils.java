/*
 * Holds one shared OkHttpClient with default settings; the JVM initializes the nested holder class
 * on the first getOkHttpClient call, so the instance is created lazily and once.
 */
package com.quaderix.zjyxC.https;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private OkHttpClient build;

    public OkHttpClient getBuild() {
        return build;
    }

    private OkHttpUtils() {
        // 使用系统默认的证书校验与主机名校验
        build = new OkHttpClient.Builder()
                .build();
    }


    public static OkHttpUtils getOkHttpClient() {
        return SingletonHolder.instance;
    }


    private static class SingletonHolder {
        private static OkHttpUtils instance = new OkHttpUtils();
    }
}

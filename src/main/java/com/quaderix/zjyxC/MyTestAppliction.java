/*
 * Plain Application subclass that holds static API base addresses and a static token, which is
 * null until something assigns it.
 */
package com.quaderix.zjyxC;

import android.app.Application;

public class MyTestAppliction extends Application {

    public static String baseUrl = "http://192.168.1.16:9191/api/";
    public static String Url = "http://192.168.1.16:9191/";
    public static String  token;
    @Override
    public void onCreate() {
        super.onCreate();
    }
}

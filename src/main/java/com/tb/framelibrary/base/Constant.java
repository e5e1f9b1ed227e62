/*
 * Holds settings for networking, request logging and the UI. They are plain non-final statics, so
 * a value assigned at startup is seen by any code that reads it afterwards.
 */
package com.tb.framelibrary.base;

import com.tb.framelibrary.R;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 框架配置（可在 Application.initSetting 中修改）
 */
public class Constant {

    //服务器
    public static String baseUrl = "";                 //网络请求默认域名
    public static int timeOut = 15;                    //网络请求超时时间（秒）
    public static int maxRetries = 3;                  //重试次数
    public static int retryDelayMillis = 3;            //重试间隔（秒）
    public static int requestSuccess = 100;            //网络请求正确返回码

    //请求日志
    public static boolean logInternetTag = true;
    /**
     * OkHttp's default logger writes through the platform logger.
     */
    public static HttpLoggingInterceptor.Logger interceptorLogger = HttpLoggingInterceptor.Logger.DEFAULT;
    /**
     * BODY logs headers and bodies, and NONE, in the next field, logs nothing. These are the two
     * levels kept here to choose between.
     */
    public static HttpLoggingInterceptor.Level interceptorBody = HttpLoggingInterceptor.Level.BODY;
    public static HttpLoggingInterceptor.Level interceptorNone = HttpLoggingInterceptor.Level.NONE;

    //界面
    public static boolean viewPagerScroll = false;     //ViewPager是否禁止滑动
    public static int bannerDrawableNormal = R.drawable.icon_banner_normal;
    public static int bannerDrawableSelect = R.drawable.icon_banner_select;
    public static String fontType = "fonts/my_font.ttf";//Assets目录下字体
}

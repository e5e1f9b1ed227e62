/*
 * Holds library-wide settings in one object: the const tags are fixed, while each var can be
 * reassigned by the app, as TbApplication.initSetting does for backIcon, and is read wherever that
 * setting is used. The cache path is computed once, on first access to this object, from
 * TbApplication.context, so this object must not be touched before TbApplication.onCreate has set
 * that context.
 */
package com.tb.design.library.tbConfigure

import com.tb.design.library.R
import com.tb.design.library.tbBase.TbApplication

import java.io.File

import okhttp3.logging.HttpLoggingInterceptor

//配置中的下列参数(var)可手动修改，用以自定义功能和APP
object TbConstant {

    //其它
    const val logTag = "Tb日志"//Log会用到的Tag(默认Tb日志)
    const val sputilsTag = "tb"//SpUtil会用到的Tag(默认tb)
    const val sputilsTag_c = "tb_c"//SpUtil_CoverUtil会用到的Tag(默认tb_c)

    //图片
    var defaultLoading = R.drawable.placeholder_img_banner//加载图片的占位图
    var faultLoading = 0//加载失败显示图片(默认0，不做设置)
    var bannerDrawableSelect = R.drawable.icon_banner_select//banner控件选中小圆点drawable
    var bannerDrawableNormal = R.drawable.icon_banner_normal//banner控件非选中小圆点drawable

    //服务器
    var timeOut = 15         //网络请求超时时间
    var maxRetries = 3        //重试次数
    var retryDelayMillis = 3//重试间隔
    var requestSuccess = 100  //网络请求正确返回码
    var baseUrl = ""   //网络请求默认域名
    val privateKey = ""   //网络请求私钥

    //设置数据缓存Path
    val rxCachePath =  TbApplication.context.filesDir.getPath() + File.separator + "rxCache"

    //设置请求日志打印Logger
    val interceptorLogger = HttpLoggingInterceptor.Logger.DEFAULT

    //设置Level.BODY打印日志
    val interceptorBody = HttpLoggingInterceptor.Level.BODY
    //关闭请求日志打印的Level
    val interceptorNone = HttpLoggingInterceptor.Level.NONE

    //提示,状态
    var dialogStyle = R.style.DialogProgress//加载样式
    /**
     * DialogProgress reads dialogStyle when it is constructed and inflates this layout in
     * initDialog, so a change here affects only dialogs built afterwards.
     */
    var dialogLayoutId = R.layout.tb_dialog_progress//加载布局
    var logInternetTag = true//网络状态变化日志开关
    var MIN_CLICK_DELAY_TIME = 2000//单位毫秒： 防止连续点击间隔时间

    //图标,字体
    var backIcon: Int? =null//返回按钮icon,本地icon
    var fontType = "fonts/my_font.ttf"//修改Assets目录下字体名称(需自行配置Assets目录)

    //分享自定义参数
    var APPID = ""
    var WX_APP_ID = ""
}

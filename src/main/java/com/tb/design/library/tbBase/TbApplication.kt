package com.tb.design.library.tbBase

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources

import com.tb.design.library.R
import com.tb.design.library.tbConfigure.TbConstant
import com.tb.design.library.tbReceiver.BaseReceiver

open class TbApplication : Application(), BaseReceiver.NetWorkChangeListener {
    companion object {
        lateinit var context: Context
        var internetChangeListener: InternetChangeListener? = null

        //该方法用于各页面注册网络状态监听器
        //在任意界面调用 例：TbApplication.setChangeListener(this)
        //注意实现InternetChangeListener接口
        fun setChangeListener(changeListener: InternetChangeListener) {
            // Holds one listener only, and each call replaces the previous one. A page clears it
            // when it is destroyed, and no page is told of a change while none is set.
            TbApplication.internetChangeListener = changeListener
        }
    }

    //网络变化接口回调
    override fun netWorkChange() {
        internetChangeListener?.internetChange()
    }

    override fun onCreate() {
        super.onCreate()
        // Set first: TbConstant's rxCachePath reads this context when that object initializes, so
        // touching TbConstant before this line would throw.
        context = applicationContext
        initSetting()
        initInternetReciver()
    }

    //注册网络状态监听广播类
    open fun initInternetReciver() {
        val broadcastReceiver = BaseReceiver()
        broadcastReceiver.setNetWorkChangeListener(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(broadcastReceiver, intentFilter)
    }

    //程序基础配置设置(外部可修改 TbConstant的内容 参照TbConstant文件)
    open fun initSetting() {
        TbConstant.backIcon = R.drawable.tb_back_white
    }

    //设置字体不适用系统设置大小
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = Configuration()
        // Defaults make fontScale 1.0 on every call, so text ignores the system font size.
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    interface InternetChangeListener {
        fun internetChange()
    }

}

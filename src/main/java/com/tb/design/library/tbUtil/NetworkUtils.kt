/*
 * Reads the active network from the system ConnectivityManager, which is looked up through the
 * application context. It reports whether that network is connected and sorts it into Wi-Fi,
 * mobile or unknown.
 */
package com.tb.design.library.tbUtil

import android.content.Context
import android.net.ConnectivityManager

import com.tb.design.library.tbBase.TbApplication

/**
 *描述   网络状态工具
 */
object NetworkUtils {

    enum class NetworkType {
        NETWORK_WIFI, NETWORK_4G, NETWORK_UNKNOWN
    }

    /**
     * 当前网络是否可用
     */
    fun isAvailableByPing(): Boolean {
        val info = connectivityManager().activeNetworkInfo
        // A missing active network (null) counts as unavailable, the same as one that is not
        // connected.
        return info != null && info.isConnected
    }

    fun getNetworkType(): NetworkType {
        val info = connectivityManager().activeNetworkInfo
        if (info == null || !info.isConnected) {
            // Having no network and being disconnected both give NETWORK_UNKNOWN.
            return NetworkType.NETWORK_UNKNOWN
        }
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
            // Every mobile connection maps to NETWORK_4G, whatever its generation.
            ConnectivityManager.TYPE_MOBILE -> NetworkType.NETWORK_4G
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    private fun connectivityManager(): ConnectivityManager {
        return TbApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}

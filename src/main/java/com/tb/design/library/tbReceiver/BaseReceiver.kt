/*
 * Broadcast receiver that turns connectivity broadcasts into change notifications for one
 * registered listener. Each broadcast first checks reachability by ping. An unreachable network
 * only records the loss. A reachable Wi-Fi or 4G connection that differs from the last recorded
 * type updates that type and calls the listener. The first type detected after creation is
 * recorded silently, so only later transitions notify. The timestamps sit in the companion object
 * and are shared by every instance, while the last type and the first-time flag belong to each
 * instance.
 */
package com.tb.design.library.tbReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tb.design.library.tbUtil.LogUtils
import com.tb.design.library.tbUtil.NetworkUtils
import com.tb.design.library.tbUtil.TimeUtils

import java.util.Date

class BaseReceiver : BroadcastReceiver() {


    private var LAST_TYPE: NetworkUtils.NetworkType? = null//最后一次网络类型
    private var netWorkChangeListener: NetWorkChangeListener? = null//网络监听
    private var isFirst = true //默认第一次进入

    companion object {
        private var WIFI_TIME: Long = 0
        private var ETHERNET_TIME: Long = 0
        private var NONE_TIME: Long = 0
    }

    fun setNetWorkChangeListener(netWorkChangeListener: NetWorkChangeListener) {
        this.netWorkChangeListener = netWorkChangeListener
    }

    val time: Long
        get() = TimeUtils.date2Millis(Date())

    override fun onReceive(context: Context, intent: Intent) {
        // Without a listener nothing is tracked, so the state stays at its initial values until
        // one is set.
        if (netWorkChangeListener == null) {
            return
        }
        val time = time

        if (!NetworkUtils.isAvailableByPing()) {
            if (LAST_TYPE != NetworkUtils.NetworkType.NETWORK_UNKNOWN) {
                NONE_TIME = time
                LAST_TYPE = NetworkUtils.NetworkType.NETWORK_UNKNOWN
                // Loss counts as the first event, so after loss the next Wi-Fi or 4G broadcast
                // notifies.
                isFirst = false
            }
        } else {
            // A broadcast in the same millisecond as a recorded transition or loss is dropped as a
            // duplicate.
            if (time == WIFI_TIME || time == ETHERNET_TIME || time == NONE_TIME) return


            if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI && LAST_TYPE != NetworkUtils.NetworkType.NETWORK_WIFI) {
                LogUtils.i("NetworkType-->wifi")
                WIFI_TIME = time
                LAST_TYPE = NetworkUtils.NetworkType.NETWORK_WIFI
                if (!isFirst) {
                    netWorkChangeListener!!.netWorkChange()
                }
                isFirst = false
            } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G && LAST_TYPE != NetworkUtils.NetworkType.NETWORK_4G) {
                // The 4G transition time is stored in ETHERNET_TIME.
                ETHERNET_TIME = time
                LogUtils.i("NetworkType-->数据网络")
                LAST_TYPE = NetworkUtils.NetworkType.NETWORK_4G
                if (!isFirst) {
                    netWorkChangeListener!!.netWorkChange()
                }
                isFirst = false
            }
        }

    }


    /**
     * 网络类型监听
     */
    interface NetWorkChangeListener {
        fun netWorkChange()
    }
}

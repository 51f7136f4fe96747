/*
 * Posts a NetWorkEvent on the default EventBus whenever the system reports a network becoming
 * available or lost, carrying that Network object.
 */
package com.youdao.ydtiku.util

import android.net.ConnectivityManager
import android.net.Network

import org.greenrobot.eventbus.EventBus

class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        val event = NetWorkEvent(true, network)
        EventBus.getDefault().post(event)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        val event = NetWorkEvent(false, network)
        EventBus.getDefault().post(event)
    }
}

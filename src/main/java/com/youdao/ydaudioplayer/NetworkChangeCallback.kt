package com.youdao.ydaudioplayer

import android.net.ConnectivityManager
import android.net.Network

import org.greenrobot.eventbus.EventBus

/**
 * Posts one event per network gained or lost, carrying the network that changed.
 */
class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        EventBus.getDefault().post(NetWorkEvent(true, network))
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        EventBus.getDefault().post(NetWorkEvent(false, network))
    }
}

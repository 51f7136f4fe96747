/*
 * Reacts to the system reporting a usable network by notifying the manager and going online again.
 */
package com.youdao.square.business.net

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * 网络恢复时通知 OnlineHandler（关掉无网弹窗）并重新上线
 */
internal class OnlineStatusManagerInitNetworkCallbackNetworkCallbackClosure : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // onAvailable need not run on the main thread, so both calls are posted there, with
        // sendMsg before goOnline.
        Handler(Looper.getMainLooper()).post {
            OnlineStatusManager.sendMsg(OnlineStatusManager.CONNECT_AVAILABLE)
            OnlineStatusManager.goOnline()
        }
    }
}

/*
 * Queries current connectivity and registers a callback for network changes. The checks read
 * ConnectivityManager's active network info. Registration keeps one shared NetworkChangeCallback
 * in networkCallback so that the same instance can be unregistered later, and that callback posts
 * a NetWorkEvent over EventBus.
 */
package com.youdao.ydtiku.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest

import kotlin.jvm.JvmStatic

object NetUtils {
    fun isWifiAvailable(activity: Context?): Boolean {
        val connectivityManager = (activity?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager?)
        val networkInfo = connectivityManager?.activeNetworkInfo
        // True only for a connected Wi-Fi network; a null context or no active network gives
        // false.
        return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context is treated as online, not offline.
        if (context == null) return true
        val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo = mConnectivityManager.activeNetworkInfo
        return mNetworkInfo?.isConnected ?: false
    }

    private val networkReceiver = NetworkChangeReceiver()
    var networkCallback: Any? = null

    fun registerNetworkListener(context: Context?, register: Boolean) {
        try {
            if (register) {
                // Created once and reused, so unregistering passes the same object that was
                // registered.
                if (networkCallback == null) {
                    networkCallback = NetworkChangeCallback()
                }
                val request = NetworkRequest.Builder().build()
                val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                manager?.registerNetworkCallback(request, networkCallback as NetworkChangeCallback)
            } else {
                val request = NetworkRequest.Builder().build()
                val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                manager?.unregisterNetworkCallback(networkCallback as NetworkChangeCallback)
            }
        } catch (e: Exception) {
            // Any failure, such as unregistering a callback that was never registered, is printed
            // and otherwise ignored.
            e.printStackTrace()
        }
    }
}

/*
 * Checks connectivity through ConnectivityManager, and registers or unregisters one shared network
 * callback. Both checks read the active network's info. The callback is created on first
 * registration and kept in networkCallback, so a later unregister removes that same instance.
 */
package com.youdao.ydaudioplayer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest

object NetUtils {
    private val networkReceiver = NetworkChangeReceiver()
    var networkCallback: Any? = null
    fun isWifiAvailable(activity: Context?): Boolean {
        // A null context gives a null manager and so false, unlike isNetworkAvailable, which
        // returns true for null.
        val connectivityManager = activity?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = connectivityManager?.activeNetworkInfo
        activeNetwork?.apply {
            // A connected mobile-data network still returns false. Only a connected wifi active
            // network returns true.
            if (isConnected && type == ConnectivityManager.TYPE_WIFI) {
                return true
            }
        }
        return false
    }


  @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        //没有传入context时视为网络可用
        if (context == null) return true
        val manager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // No active network gives null info and so false.
        return info?.isConnected ?: false
    }


  fun registerNetworkListener(context: Context?, register: Boolean) {
        //注册或注销网络监听回调
        try {
            if (register) {
                //注册
                if (networkCallback == null) {
                    // The callback is kept across calls, so each registration passes the same
                    // object to the manager.
                    networkCallback = NetworkChangeCallback()
                }
                val networkRequest = NetworkRequest.Builder().build()
                (context?.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager?)?.registerNetworkCallback(
                    networkRequest,
                    networkCallback as NetworkChangeCallback
                )
            } else {
                //注销
                val myNetworkRequest = NetworkRequest.Builder().build()
                (context?.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager?)?.unregisterNetworkCallback(
                    networkCallback as NetworkChangeCallback
                )
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, not rethrown. This includes casting a still-null
            // callback when unregistering before any registration.
            e.printStackTrace()
        }
    }
}

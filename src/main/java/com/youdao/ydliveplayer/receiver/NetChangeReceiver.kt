/*
 * Watches connectivity broadcasts and tells the caller-supplied handler when the device leaves
 * Wi-Fi but stays online, or loses its network entirely. Each broadcast restarts a one-second
 * delayed message on a private handler, so a burst of broadcasts collapses into one check. That
 * check compares the current state with the flags recorded at construction or at the previous
 * check. Call register first, then unRegister with a non-null context, which also clears pending
 * messages on both handlers.
 */
package com.youdao.ydliveplayer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Message
import com.youdao.tools.NetWorkUtils
import java.lang.ref.WeakReference

class NetChangeReceiver(val context: Context?,val handler: Handler) : BroadcastReceiver() {
    /**
     * Holds the receiver only weakly, so a pending delayed message does not keep the receiver
     * reachable.
     */
    private val updateHandler: Handler = UpdateNetHandler(WeakReference(this))
    private var isLastWiFi = NetWorkUtils.isConnectWifi(context)
    private var isLastNetWorkOk = NetWorkUtils.isNetworkAvailable(context)
    override fun onReceive(context: Context?, intent: Intent?) {
        if (ACTION == intent?.action) {
            // Dropping the pending check before posting a new one restarts the one-second window
            // on every broadcast.
            updateHandler.removeMessages(MSG_UPDATE_NET_STATUS)
            updateHandler.sendEmptyMessageDelayed(MSG_UPDATE_NET_STATUS,1000L)
        }
    }

    private fun dealChangeMessage(context: Context?) {
        val isWifi = NetWorkUtils.isConnectWifi(context)
        val isNetworkAvailable = NetWorkUtils.isNetworkAvailable(context)
        if (isNetworkAvailable) {
            // For example, if the last check saw Wi-Fi and now the network is available without
            // Wi-Fi, only MSG_DISCONNECT_WIFI is sent.
            if(!isWifi && isLastWiFi){
                handler.sendEmptyMessage(MSG_DISCONNECT_WIFI)
            }
        }else{
            if(isLastNetWorkOk){
                handler.sendEmptyMessage(MSG_DISCONNECT_NET)
            }
        }
        // Both flags are updated on every check, so each transition is reported only once.
        isLastNetWorkOk = isNetworkAvailable
        isLastWiFi = isWifi
    }

    fun register(context: Context?) {
        val intentFilter = IntentFilter().apply {
            addAction(
                    ACTION
            )
        }
        context?.registerReceiver(this, intentFilter)
    }

    fun unRegister(context: Context?) {
        if (context != null) {
            // This clears every pending message on the supplied handler, not only the ones this
            // receiver posted.
            handler.removeCallbacksAndMessages(null)
            updateHandler.removeCallbacksAndMessages(null)
            context.unregisterReceiver(this)
        }
    }

    companion object {
        private const val MSG_UPDATE_NET_STATUS = 102
        const val MSG_DISCONNECT_WIFI = 100
        const val MSG_DISCONNECT_NET = 101
        const val ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
    }

    private class UpdateNetHandler(val receiver: WeakReference<NetChangeReceiver>) : Handler() {

        override fun handleMessage(msg: Message) {
            if(msg.what == MSG_UPDATE_NET_STATUS){
                if(null != receiver.get()){
                    receiver.get()?.dealChangeMessage(receiver.get()?.context)
                }
            }
        }
    }
}

/*
 * Re-checks connectivity through NetUtils.isNetworkAvailable on each broadcast and posts the
 * result as a NetWorkEvent without a Network object.
 */
package com.youdao.ydtiku.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val networkEvent: NetWorkEvent
        // A null context counts as connected, so the event then reports true.
        if (NetUtils.isNetworkAvailable(context)) {
            networkEvent = NetWorkEvent(true)
            EventBus.getDefault().post(networkEvent)
        } else {
            networkEvent = NetWorkEvent(false)
            EventBus.getDefault().post(networkEvent)
        }
    }
}

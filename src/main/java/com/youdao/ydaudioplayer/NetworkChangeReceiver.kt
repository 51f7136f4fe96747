/*
 * Turns each broadcast it receives into a NetWorkEvent posted on the default EventBus. The event
 * is true when NetUtils reports a connected active network.
 */
package com.youdao.ydaudioplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver: BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context counts as available, so this posts true.
        if (NetUtils.isNetworkAvailable(context)) {
            EventBus.getDefault().post(NetWorkEvent(true))
        } else {
            EventBus.getDefault().post(NetWorkEvent(false))
        }
    }
}

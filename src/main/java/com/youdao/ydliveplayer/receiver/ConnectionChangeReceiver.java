/*
 * Listens for connectivity-change broadcasts and posts a message to an attached Handler when
 * Wi-Fi, and then Ethernet, goes from connected to not connected. Call register with a Context
 * before any events arrive, and call setHandler to choose where messages go. unRegister drops the
 * handler before it unregisters the receiver. The two static flags record whether each link was
 * last seen connected, so repeated disconnect broadcasts send one message per link until that link
 * is seen connected again. Because the flags are static, all instances share them, and creating a
 * new instance resets both to true.
 */
package com.youdao.ydliveplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    private static final String TAG = ConnectionChangeReceiver.class.getSimpleName();
    private Handler mHandler = null;
    /**
     * Shared by every instance, because it is static. It is true when Wi-Fi was last seen
     * connected or when no broadcast has been handled yet.
     */
    private static boolean IS_LAST_WIFI =true;
    private static boolean IS_LAST_ETHERNET =true;

    public ConnectionChangeReceiver() {
        IS_LAST_WIFI =true;
        IS_LAST_ETHERNET =true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "网络状态改变");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null){
            return;
        }
        boolean isWifiConnected = false;
        boolean isEtherConnected = false;
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if(networkInfo != null){
            NetworkInfo.State wifiState = networkInfo.getState();
            if(NetworkInfo.State.CONNECTED == wifiState){
                isWifiConnected = true;
                IS_LAST_WIFI =true;
            }
        }

        // This branch handles a Wi-Fi drop after Wi-Fi was up, or the first broadcast without
        // Wi-Fi. It clears the Wi-Fi flag, re-arms the Ethernet flag, sends 33 and returns without
        // checking Ethernet. For example, two broadcasts in a row without Wi-Fi send 33 on the
        // first and go on to the Ethernet check on the second.
        if(!isWifiConnected && IS_LAST_WIFI){
            IS_LAST_WIFI =false;
            IS_LAST_ETHERNET =true;
            if (mHandler != null) {
                // wifi disconnected
                mHandler.sendEmptyMessage(33);
            }
            return;
        }



        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        // With no Ethernet info, the method stops here and sends no Ethernet message.
        if(networkInfo == null){
            return;
        }
        NetworkInfo.State etherState = networkInfo.getState();
        if(NetworkInfo.State.CONNECTED == etherState){
            isEtherConnected = true;
            IS_LAST_ETHERNET = true;
        }


        // Sends 34 only when both links are down, and only once until Ethernet is seen connected
        // or a Wi-Fi drop re-arms the flag.
        if(!isWifiConnected && !isEtherConnected && IS_LAST_ETHERNET){
            IS_LAST_ETHERNET =false;

            if (mHandler != null) {
                // ethernet disconnected
                mHandler.sendEmptyMessage(34);
            }
        }
    }

    public void register(Context context){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(this, intentFilter);
    }

    public void unRegister(Context context){
        if(context != null){
            // Clearing the handler first means any broadcast delivered before unregistration
            // completes posts nothing.
            clearHandler();
            context.unregisterReceiver(this);
        }
    }


    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void clearHandler(){
        mHandler = null;
    }
}

/*
 * Listens on an Activity for headset plug broadcasts and sets the RtcEngine loudspeaker off while
 * a headset is plugged in and on when it is out. The static helpers do the registering and
 * unregistering, and both ignore a null activity or receiver.
 */
package com.youdao.ydchatroom.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.youdao.blitz.RtcEngine;

/**
 * While on the mic, plays the room through the headset when one is plugged in and through the
 * loudspeaker otherwise.
 */
public class HeadsetDetectReceiver extends BroadcastReceiver {

    public static void registerHeadsetReceiver(Activity activity, HeadsetDetectReceiver receiver) {
        if (activity == null || receiver == null) {
            return;
        }
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registering also delivers the current plug
        // state right away, and the speaker is set at once.
        activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    public static void unregisterHeadsetReceiver(Activity activity, HeadsetDetectReceiver receiver) {
        if (activity == null || receiver == null) {
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and catching it lets this be called twice or before registering.
        try {
            activity.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            return;
        }
        // A state of 1 means plugged and 0 means unplugged. A missing extra reads as 0, which
        // turns the loudspeaker on.
        boolean plugged = intent.getIntExtra("state", 0) == 1;
        RtcEngine.SDK().MediaService().Device().SetLoudSpeakerStatus(!plugged);
    }
}

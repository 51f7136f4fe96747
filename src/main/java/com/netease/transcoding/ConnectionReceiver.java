package com.netease.transcoding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Watches the wired headset. While one is plugged in the microphone no longer hears the
 * background music, so the recorder mixes the music in itself. The listener gets the plug state:
 * 1 plugged, 0 unplugged.
 */
public final class ConnectionReceiver {

    public interface ConnectionListener {
        void onConnectionChanged(int type);
    }

    BroadcastReceiver broadcastReceiver;
    Context context;
    ConnectionListener listener;

    public static boolean isConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isWiredHeadsetOn();
    }

    final void register(Context context, ConnectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectionListener l = ConnectionReceiver.this.listener;
                if (l != null && Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                    l.onConnectionChanged(intent.getIntExtra("state", 0));
                }
            }
        };
        context.registerReceiver(this.broadcastReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }
}

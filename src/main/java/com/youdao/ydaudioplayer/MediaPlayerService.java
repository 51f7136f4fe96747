/*
 * Holds one process-wide MediaPlayer in a static field, next to helpers that start or stop this
 * unbound service; onBind returns null, so the service cannot be bound.
 */
package com.youdao.ydaudioplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

public class MediaPlayerService extends Service {

    private static MediaPlayer sMediaPlayer;

    public static Intent newIntent(Context context) {
        return new Intent(context, MediaPlayerService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void intentToStart(Context context) {
        context.startService(newIntent(context));
    }

    public static void intentToStop(Context context) {
        context.stopService(newIntent(context));
    }


    /**
     * Giving a different player, or null, pauses the old one if it is playing and drops it without
     * releasing it. Giving the same instance again changes nothing.
     */
    public static void setMediaPlayer(MediaPlayer mediaPlayer){
        if(sMediaPlayer != null && sMediaPlayer != mediaPlayer){
            if(sMediaPlayer.isPlaying()){
                sMediaPlayer.pause();
            }
            sMediaPlayer = null;
        }
        sMediaPlayer = mediaPlayer;
    }

    public static MediaPlayer getMediaPlayer(){
        return sMediaPlayer;
    }

}

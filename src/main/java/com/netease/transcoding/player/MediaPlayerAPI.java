/*
 * Declares the abstract controls for a player that opens one or more video paths into a
 * NeteaseView, with start, pause, volume and picture adjustments. getInstance hands out a single
 * shared SystemMediaPlayer; because InstanceHolder is only initialized on first access, that
 * player is created lazily and only once, by class loading.
 */
package com.netease.transcoding.player;

import android.content.Context;

import com.netease.transcoding.SystemMediaPlayer;
import com.netease.vcloud.video.render.NeteaseView;

import java.io.IOException;

public abstract class MediaPlayerAPI {
    static final class InstanceHolder {
        static SystemMediaPlayer player = new SystemMediaPlayer();
    }

    public static MediaPlayerAPI getInstance() {
        return InstanceHolder.player;
    }

    public abstract boolean init(Context context, String[] videoPaths, NeteaseView videoView) throws IOException;

    public abstract void unInit();

    public abstract void setSaturation(float f);

    public abstract void setContrast(float f);

    public abstract void setBrightness(float f);

    public abstract void setHue(float f);

    public abstract void setSharpen(float f);

    public abstract boolean start();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    public abstract void setVolume(float f);
}

/*
 * Keeps one process-wide current audio player view. Registering a different view resets the old
 * one first, stopCurrentPlayer resets the current view but keeps it registered, and
 * releaseCurrentAudio resets it and forgets it.
 */
package com.youdao.ydplayerview.widget;

public class YDAudioPlayerManager {
    private YDAudioPlayerView player;
    private static YDAudioPlayerManager INSTANCE;

    private YDAudioPlayerManager() {

    }

    public static YDAudioPlayerManager getInstance() {
        if (INSTANCE == null) {
            synchronized (YDAudioPlayerManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YDAudioPlayerManager();
                }
            }
        }
        return INSTANCE;
    }

    public void setCurrentAudioPlayer(YDAudioPlayerView newCurrentAudioPlayer) {
        // Registering the same view again does not reset it.
        if (player != null && player != newCurrentAudioPlayer) {
            player.resetAudio();
            player = null;
        }
        player = newCurrentAudioPlayer;
    }

    public YDAudioPlayerView getCurrentAudioPlayer() {
        return player;
    }

    public void stopCurrentPlayer() {
        if (player != null) {
            player.resetAudio();
        }
    }

    public void releaseCurrentAudio() {
        if (player != null) {
            player.resetAudio();
            player = null;
        }
    }
}

/*
 * Creates one MediaPlayer per start. start prepares it asynchronously, the prepared listener
 * begins playback and records the start time, and completion, stop or an error release the player
 * and tell the config's callback. The object lock guards mPlayer and mStartTime, while callbacks
 * run outside it. The prepared listener compares its player with mPlayer, so a player already
 * released by stop or fail is not started.
 */
package com.youdao.ysdk.media;

import android.media.MediaPlayer;
import android.os.SystemClock;

/**
 * Plays one AAC file or stream through the platform MediaPlayer and reports start, stop and
 * errors to the config's callback. start while playing and stop while stopped do nothing.
 */
public class AACPlayer {

    private final AACPlayerConfig mConfig;
    private MediaPlayer mPlayer;
    private long mStartTime;

    public AACPlayer(AACPlayerConfig config) {
        mConfig = config;
    }

    public synchronized void start() {
        if (mPlayer != null) return;
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        try {
            player.setDataSource(mConfig.getPath());
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    synchronized (AACPlayer.this) {
                        if (mPlayer != mp) return;
                        mp.start();
                        mStartTime = SystemClock.elapsedRealtime();
                    }
                    AACPlayerCallback callback = mConfig.getPlayerCallback();
                    if (callback != null) {
                        callback.playerStarted();
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener and no playerStopped follows.
                    fail(new IllegalStateException("MediaPlayer error " + what + "/" + extra));
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw, for example on a bad path; the player is released and the
            // exception goes to playerException, with no playerStopped.
            fail(e);
        }
    }

    public void stop() {
        int played;
        synchronized (this) {
            if (mPlayer == null) return;
            // mStartTime is 0 until prepared, so stopping during preparation reports 0 ms played;
            // stopping 2500 ms after onPrepared reports 2500.
            played = mStartTime == 0 ? 0 : (int) (SystemClock.elapsedRealtime() - mStartTime);
            release();
        }
        AACPlayerCallback callback = mConfig.getPlayerCallback();
        if (callback != null) {
            callback.playerStopped(played);
        }
    }

    /**
     * Unlike stop, fail does not return early when mPlayer is already null, and it reports through
     * playerException rather than playerStopped.
     */
    private void fail(Throwable t) {
        synchronized (this) {
            release();
        }
        AACPlayerCallback callback = mConfig.getPlayerCallback();
        if (callback != null) {
            callback.playerException(t);
        }
    }

    private void release() {
        if (mPlayer != null) {
            try {
                mPlayer.release();
            } catch (Exception ignored) {
            }
            mPlayer = null;
        }
        mStartTime = 0;
    }
}

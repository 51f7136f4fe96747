/*
 * Receives the play and pause button taps that the notification's broadcast receiver forwards.
 */
package com.youdao.ydplayingnotification;

public interface PlayingNotificationCallback {
    void onPlay();
    void onPause();
}

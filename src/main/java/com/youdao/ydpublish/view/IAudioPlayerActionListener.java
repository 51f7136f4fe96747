/*
 * Callbacks PublishAudioPlayer fires when playback starts, and when it stops or fails.
 */
package com.youdao.ydpublish.view;

public interface IAudioPlayerActionListener {

    void onAudioPlay();

    void onAudioStop();
}

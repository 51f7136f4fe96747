/*
 * Callbacks for starting and stopping recording and deleting the recorded audio.
 */
package com.youdao.ydpublish.view;

public interface IAudioRecorderActionListener {

    void onRecordStart();

    void onRecordStop();

    void onAudioDelete();
}

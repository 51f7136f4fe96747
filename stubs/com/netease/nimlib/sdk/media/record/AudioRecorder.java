// Stand-in for the NetEase IM (NIM) SDK's audio recorder, which can't be had: a recording device,
// so a plain stand-in. No microphone is opened: a started recording reports onRecordReady and then
// onRecordFail, and nothing is ever recorded.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;

public class AudioRecorder {
    private final IAudioRecordCallback callback;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.callback = callback;
    }

    public void startRecord() {
        callback.onRecordReady();
        callback.onRecordFail();
    }

    public void completeRecord(boolean cancel) {
        if (cancel) {
            callback.onRecordCancel();
        }
    }

    public void handleEndRecord(boolean isSuccess, int duration) {
    }

    public boolean isRecording() {
        return false;
    }

    public int getCurrentRecordMaxAmplitude() {
        return 0;
    }

    public void destroyAudioRecorder() {
    }
}

// Stand-in for ZlwAudioRecorder (com.github.zhaolewei:ZlwAudioRecorder, not served): records the microphone
// to a WAV file.
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {
    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}

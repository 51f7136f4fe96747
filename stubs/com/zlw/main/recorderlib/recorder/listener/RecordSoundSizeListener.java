// Stand-in for ZlwAudioRecorder (com.github.zhaolewei:ZlwAudioRecorder, not served): records the microphone
// to a WAV file.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    /** The loudness of the last read, 0 (silence) to about 100 (full scale). */
    void onSoundSize(int soundSize);
}

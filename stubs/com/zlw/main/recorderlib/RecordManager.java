// Stand-in for ZlwAudioRecorder (com.github.zhaolewei:ZlwAudioRecorder, not served): records the microphone
// to a WAV file.
package com.zlw.main.recorderlib;

import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

/**
 * The one recorder of the app: where to record, when to stop, and who listens.
 */
public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private final RecordHelper helper = new RecordHelper();
    private String filePath;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMaxTime(long maxTimeMs, RecordHelper.OnMaxTimeListener listener) {
        helper.setMaxTime(maxTimeMs, listener);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        helper.setRecordStateListener(listener);
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        helper.setRecordSoundSizeListener(listener);
    }

    public void start() {
        if (filePath == null) {
            throw new IllegalStateException("no file path to record to");
        }
        helper.start(filePath);
    }

    public void stop() {
        helper.stop();
    }

    public RecordHelper.RecordState getState() {
        return helper.getState();
    }

    /** Milliseconds of the current (or last) recording. */
    public long getDuration() {
        return helper.getDuration();
    }
}

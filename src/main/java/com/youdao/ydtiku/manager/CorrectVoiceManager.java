package com.youdao.ydtiku.manager;

/**
 * The recorder of the web pages' voice answers. Only the progress listener, which STRecordManager
 * shares, is here yet; the rest comes with the web pages (BanXueRecordFragment, RecordFragment).
 */
public class CorrectVoiceManager {

    public interface OnProgressListener {
        /** The seconds recorded (or played) so far. */
        void onProgress(int second);

        void onVolume(float volume);
    }
}

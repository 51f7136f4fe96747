package com.youdao.ydtiku.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.youdao.support.manager.NetworkManager;
import com.youdao.ydasr.AsrListener;
import com.youdao.ydasr.asrengine.model.AsrResultCode;
import com.youdao.ydphotoupload.UploadUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;

import java.io.File;
import java.util.Set;

/**
 * Records a recitation (WAV, at most two minutes) while it is recognised: the recognition listener
 * given to init hears the session (no recognition service can be reached in this build, so a
 * session ends in AsrResultCode.SERVICE_UNAVAILABLE), the progress listener hears the seconds and
 * the volume. The finished recording is uploaded with uploadRecordFile.
 */
public class AsrRecordManager {

    public interface OnProgressListener {
        void onProgress(int second);

        void onVolume(float volume);
    }

    public interface OnUploadRecordListener {
        void onSuccess(String url);

        void onFail(String msg);
    }

    /** What the recitation sheet tells the page: status 0 uploading, 1 uploaded (url), 2 cancelled. */
    public static class RecordEvent {
        public int status;
        public String url;
        public String asrResult;
        public int duration;
    }

    private static volatile AsrRecordManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mMaxLength = 120 * 1000;
    private AsrListener mAsrListener;
    private Set<String> mKeywords;
    private OnProgressListener mProgressListener;
    private boolean mRecording = false;
    private int mSeconds = 0;
    private int mRecordLength = 0;
    private String mRecordPath;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            if (mProgressListener != null) {
                mProgressListener.onProgress(mSeconds);
            }
            if (mRecording) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private AsrRecordManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static AsrRecordManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AsrRecordManager.class) {
                if (sInstance == null) {
                    sInstance = new AsrRecordManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * The recognition session of the sheet: its listener and the words to listen for.
     */
    public void init(AppCompatActivity activity, AsrListener listener, Set<String> keywords) {
        mAsrListener = listener;
        mKeywords = keywords;
    }

    public int getmMaxLength() {
        return mMaxLength;
    }

    public boolean isRecording() {
        return mRecording;
    }

    /** Seconds of the last recording. */
    public int getRecordLength() {
        return mRecordLength;
    }

    public void clearRecordLength() {
        mRecordLength = 0;
    }

    public String getRecordPath() {
        return mRecordPath;
    }

    public void startRecord(OnProgressListener listener) {
        mProgressListener = listener;
        mRecordPath = new File(mContext.getCacheDir(), "recitation_" + System.currentTimeMillis() + ".wav").getAbsolutePath();
        RecordManager recorder = RecordManager.getInstance();
        recorder.setFilePath(mRecordPath);
        recorder.setMaxTime(mMaxLength, new RecordHelper.OnMaxTimeListener() {
            @Override
            public void onMaxTime() {
                stopRecord();
            }
        });
        recorder.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
                if (mProgressListener != null) {
                    mProgressListener.onVolume(soundSize / 100f);
                }
            }
        });
        mRecording = true;
        mSeconds = 0;
        recorder.start();
        mHandler.postDelayed(mTick, 1000);
        if (mAsrListener != null) {
            mAsrListener.onAsrStart();
            mAsrListener.onAsrError(AsrResultCode.SERVICE_UNAVAILABLE);
        }
    }

    public void stopRecord() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        mHandler.removeCallbacks(mTick);
        RecordManager recorder = RecordManager.getInstance();
        recorder.stop();
        mRecordLength = (int) (recorder.getDuration() / 1000);
    }

    /** Stops a recording under way and forgets the listeners. */
    public void reset() {
        stopRecord();
        mProgressListener = null;
        mAsrListener = null;
        mSeconds = 0;
    }

    /**
     * Uploads the last recording on a worker thread; the listener hears the file's url, or why it failed.
     */
    public void uploadRecordFile(final OnUploadRecordListener listener) {
        final String path = mRecordPath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (path == null || !new File(path).exists()) {
                        throw new IllegalStateException("no recording");
                    }
                    String url = UploadUtils.uploadAudio(mContext, NetworkManager.getInstance().getOkHttpClient(),
                            new File(path), null);
                    listener.onSuccess(url);
                } catch (Exception e) {
                    listener.onFail(e.getMessage());
                }
            }
        }).start();
    }
}

package com.youdao.ydtiku.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralrato.listener.OnRecordListener;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.common.Constants;
import com.youdao.speechEvaluator.SpEvaErrorCode;
import com.youdao.speechEvaluator.SpEvaListener;
import com.youdao.speechEvaluator.SpEvaParameters;
import com.youdao.speechEvaluator.SpEvaResult;
import com.youdao.speechEvaluator.SpeechEvaluate;
import com.youdao.support.manager.NetworkManager;
import com.youdao.ydphotoupload.UploadUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Records spoken answers (16 kHz mono WAV). startRecord has the answer scored against its text
 * when the recording stops: the result (JSON; a failure carries "errId") reaches the
 * OnRecordListener on the main thread. startRecordOnly just records, for callers that score the
 * file (reflect()) themselves. The finished recording can be uploaded with uploadVoice.
 */
public class STRecordManager {

    /** The application context, set from every caller of getInstance. */
    private static Context mContext;

    private static volatile STRecordManager sInstance;

    /** A recording stops itself after two minutes, the time the record screens count down. */
    private static final int MAX_RECORD_SECONDS = 120;
    private static final String DEFAULT_CORE_TYPE = "sent.eval";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRecording = false;
    private int mSeconds = 0;
    /** While recording, the most seconds it may last; once stopped, the seconds it lasted. */
    private int mRecordLength = 0;
    private String mRecordPath = "";
    private String mContent;
    private OnRecordListener mRecordListener;
    private CorrectVoiceManager.OnProgressListener mProgressListener;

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

    public static class RecordEvent {
        /** 0: recorded and scored, 1: uploaded, 2: cancelled. */
        public int status;
        public String url;
        public String result;
        public int duration;
    }

    private STRecordManager() {
    }

    public static STRecordManager getInstance(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        if (sInstance == null) {
            synchronized (STRecordManager.class) {
                if (sInstance == null) {
                    sInstance = new STRecordManager();
                }
            }
        }
        return sInstance;
    }

    public void startRecord(String content, OnRecordListener listener,
                            CorrectVoiceManager.OnProgressListener progressListener) {
        startRecord(content, DEFAULT_CORE_TYPE, listener, progressListener);
    }

    /**
     * @param coreType what is read ("sent.eval": a sentence); the evaluation scores all alike
     */
    public void startRecord(String content, String coreType, OnRecordListener listener,
                            CorrectVoiceManager.OnProgressListener progressListener) {
        record(content, listener, progressListener);
    }

    /** Records without scoring. */
    public void startRecordOnly(String content) {
        record(content, null, null);
    }

    private void record(String content, OnRecordListener listener,
                        CorrectVoiceManager.OnProgressListener progressListener) {
        if (mRecording) {
            return;
        }
        mContent = content;
        mRecordListener = listener;
        mProgressListener = progressListener;
        mRecordPath = new File(mContext.getCacheDir(), "st_record_" + System.currentTimeMillis() + ".wav")
                .getAbsolutePath();
        RecordManager recorder = RecordManager.getInstance();
        recorder.setFilePath(mRecordPath);
        recorder.setMaxTime(MAX_RECORD_SECONDS * 1000L, new RecordHelper.OnMaxTimeListener() {
            @Override
            public void onMaxTime() {
                stopRecord();
            }
        });
        recorder.setRecordSoundSizeListener(soundSize -> {
            if (mRecording && mRecordListener != null) {
                mRecordListener.onRecording(mSeconds, soundSize);
            }
        });
        mSeconds = 0;
        mRecordLength = MAX_RECORD_SECONDS;
        mRecording = true;
        recorder.start();
        if (listener != null) {
            listener.onRecordStart();
        }
        mHandler.postDelayed(mTick, 1000);
    }

    /** Ends the recording (nothing happens when none runs) and has it scored if asked to. */
    public void stopRecord() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        mHandler.removeCallbacks(mTick);
        RecordManager recorder = RecordManager.getInstance();
        recorder.stop();
        // The recorder's thread closes the WAV file as it ends: wait for it, a second at most.
        for (int i = 0; i < 100 && recorder.getState() == RecordHelper.RecordState.STOP; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        mRecordLength = (int) (recorder.getDuration() / 1000);
        OnRecordListener listener = mRecordListener;
        mRecordListener = null;
        if (listener != null) {
            evaluate(listener);
        }
    }

    private void evaluate(final OnRecordListener listener) {
        SpEvaParameters parameters = new SpEvaParameters.Builder()
                .channel(1)
                .language("en")
                .rate(Constants.RATE_16000)
                .timeout(MAX_RECORD_SECONDS * 1000)
                .format("wav")
                .build();
        String audio;
        try {
            audio = EncryptHelper.getBase64(readFile(new File(mRecordPath)));
        } catch (IOException e) {
            listener.onRecordEnd(errorJson(-1, e.toString()));
            return;
        }
        SpeechEvaluate.getInstance(parameters).evaluate(audio, mContent, new SpEvaListener() {
            @Override
            public void onResult(SpEvaResult result, String input) {
                final String json = result.getJson();
                mHandler.post(() -> listener.onRecordEnd(json));
            }

            @Override
            public void onError(int errorCode) {
                final String json = errorJson(errorCode, SpEvaErrorCode.getErrorString(errorCode));
                mHandler.post(() -> listener.onRecordEnd(json));
            }
        });
    }

    private static String errorJson(int errId, String error) {
        JSONObject json = new JSONObject();
        try {
            json.put("errId", errId);
            json.put("error", error);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    /** The file of the last recording. */
    public String reflect() {
        return mRecordPath;
    }

    public int getRecordLength() {
        return mRecordLength;
    }

    public void clearRecordLength() {
        mRecordLength = 0;
    }

    /** Uploads the last recording (blocking: call it off the main thread); its URL. */
    public String uploadVoice() throws Exception {
        return UploadUtils.uploadAudio(mContext, NetworkManager.getInstance().getOkHttpClient(),
                new File(mRecordPath), null);
    }
}

package com.youdao.ydtiku.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youdao.support.manager.NetworkManager;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydphotoupload.UploadUtils;
import com.youdao.ydtiku.fragment.CorrectVoiceFragment;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The recorder of the web pages' voice answers (the record sheets): records a WAV of at most two
 * minutes, plays it back and hands it in. Its state tells the sheet what a tap does: 100 record,
 * 101 stop recording, 102 play, 103 stop playing, 104 handing in, 105 hand in again.
 */
public class CorrectVoiceManager {

    public interface OnProgressListener {
        /** The seconds recorded (or played) so far. */
        void onProgress(int second);

        void onVolume(float volume);
    }

    /** Takes the links a voice-answer page opens, in place of its web view. */
    public interface OnLinkClickListener {
        void onClick(String url);
    }

    public static final int STATE_INIT = 100;
    public static final int STATE_RECORDING = 101;
    public static final int STATE_RECORDED = 102;
    public static final int STATE_PLAYING = 103;
    public static final int STATE_UPLOADING = 104;
    public static final int STATE_UPLOAD_FAILED = 105;

    private static final int MAX_RECORD_SECONDS = 120;

    private static volatile CorrectVoiceManager sInstance;
    private static OnLinkClickListener sOnLinkClickListener;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mCurState = STATE_INIT;
    private int mSeconds = 0;
    private int mRecordLength = 0;
    private String mRecordPath;
    private OnProgressListener mProgressListener;
    private MediaPlayer mPlayer;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            if (mProgressListener != null) {
                mProgressListener.onProgress(mSeconds);
            }
            if (mCurState == STATE_RECORDING || mCurState == STATE_PLAYING) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private CorrectVoiceManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static CorrectVoiceManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CorrectVoiceManager.class) {
                if (sInstance == null) {
                    sInstance = new CorrectVoiceManager(context);
                }
            }
        }
        return sInstance;
    }

    public static OnLinkClickListener getOnLinkClickListener() {
        return sOnLinkClickListener;
    }

    public int getCurState() {
        return mCurState;
    }

    public boolean isRecording() {
        return mCurState == STATE_RECORDING;
    }

    public boolean isPlaying() {
        return mCurState == STATE_PLAYING;
    }

    /** Seconds of the recording (while recording, the most it may last). */
    public int getRecordLength() {
        return mRecordLength;
    }

    public String getRecordPath() {
        return mRecordPath;
    }

    /** Stops the page's own audio, so that a recording or its playback is heard alone. */
    public void stopOtherVoice() {
        AudioPlayer.getInstance().stop();
    }

    public void startRecord(OnProgressListener listener) {
        mProgressListener = listener;
        mRecordPath = new File(mContext.getCacheDir(), "voice_answer_" + System.currentTimeMillis() + ".wav").getAbsolutePath();
        RecordManager recorder = RecordManager.getInstance();
        recorder.setFilePath(mRecordPath);
        recorder.setMaxTime(MAX_RECORD_SECONDS * 1000L, new RecordHelper.OnMaxTimeListener() {
            @Override
            public void onMaxTime() {
                stopRecord(null);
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
        mCurState = STATE_RECORDING;
        mRecordLength = MAX_RECORD_SECONDS;
        mSeconds = 0;
        recorder.start();
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * Ends the recording. One shorter than a second can't be used: the manager goes back to its
     * first state and tells listener so with a null view.
     */
    public void stopRecord(View.OnClickListener listener) {
        if (mCurState != STATE_RECORDING) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        RecordManager recorder = RecordManager.getInstance();
        recorder.stop();
        mRecordLength = (int) (recorder.getDuration() / 1000);
        if (mRecordLength < 1) {
            mCurState = STATE_INIT;
            mRecordLength = 0;
            if (listener != null) {
                listener.onClick(null);
            }
            return;
        }
        mCurState = STATE_RECORDED;
    }

    public void startPlaying(OnProgressListener listener) {
        mProgressListener = listener;
        stopOtherVoice();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(mRecordPath);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            releasePlayer();
            return;
        }
        mCurState = STATE_PLAYING;
        mSeconds = 0;
        mHandler.postDelayed(mTick, 1000);
    }

    public void stopPlaying() {
        mHandler.removeCallbacks(mTick);
        releasePlayer();
        if (mCurState == STATE_PLAYING) {
            mCurState = STATE_RECORDED;
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void uploadRecordFailed() {
        mCurState = STATE_UPLOAD_FAILED;
    }

    /**
     * Hands the recording in (off the main thread): uploads the audio, then posts its url, length
     * and the answer's type, id and score to fileUrl; the listener hears the server's answer, or
     * that it failed.
     */
    public void uploadRecordFile(final String fileUrl, final int type, final int id, final int score,
                                 final CorrectVoiceFragment.OnAnswerCompleteListener listener) {
        mCurState = STATE_UPLOADING;
        final String path = mRecordPath;
        final int length = mRecordLength;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String audioUrl = UploadUtils.uploadAudio(mContext, NetworkManager.getInstance().getOkHttpClient(),
                            new File(path), null);
                    Map<String, String> body = new HashMap<>();
                    body.put("type", String.valueOf(type));
                    body.put("id", String.valueOf(id));
                    body.put("score", String.valueOf(score));
                    body.put("audioUrl", audioUrl);
                    body.put("duration", String.valueOf(length));
                    String response = UploadUtils.uploadContent(NetworkManager.getInstance().getOkHttpClient(),
                            fileUrl, body, null);
                    JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
                    mCurState = STATE_RECORDED;
                    if (listener != null) {
                        listener.answerCompleted(answer);
                    }
                } catch (Exception e) {
                    mCurState = STATE_UPLOAD_FAILED;
                    if (listener != null) {
                        listener.answerUploadFailed();
                    }
                }
            }
        }).start();
    }

    /** Stops what is under way and forgets the recording. */
    public void reset() {
        mHandler.removeCallbacks(mTick);
        if (mCurState == STATE_RECORDING) {
            RecordManager.getInstance().stop();
        }
        releasePlayer();
        mCurState = STATE_INIT;
        mRecordLength = 0;
        mSeconds = 0;
        mProgressListener = null;
    }
}

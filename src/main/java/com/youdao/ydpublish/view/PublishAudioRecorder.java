/*
 * Implements a hold-to-record voice panel: pressing the record button starts the recorder and a
 * one-second ticker, and releasing it stops both after a short delay. A single-thread scheduled
 * executor counts seconds, stores the length in a synchronized field and posts STOP or UPDATE
 * messages to the view's handler. The handler redraws the time text and progress bar, and STOP
 * ends recording once the maximum is reached. A finished recording of at least one second swaps
 * the recorder panel for a playback panel; a shorter one is deleted. Recording state is saved to a
 * Bundle so the result panel can be rebuilt after recreation.
 */
package com.youdao.ydpublish.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.youdao.ydpublish.R;
import com.youdao.ysdk.YSDK;
import com.youdao.ysdk.audiorecord.AudioPathUtil;
import com.youdao.ysdk.audiorecord.AudioRecord;
import com.youdao.ysdk.audiorecord.AudioRecorder;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as its own touch listener for the record button and click listener for the close button,
 * both wired in init().
 */
public class PublishAudioRecorder extends FrameLayout implements View.OnTouchListener,
        View.OnClickListener {

    //默认最大录音时长(毫秒)
    private static final long DEFAULT_MAX_RECORD_MILLIS = 120 * 1000;
    //最小录音时长(秒)
    private static final int MIN_RECORD_SECONDS = 1;
    //更新录音时长UI间隔时间(毫秒)
    private static final int UPDATE_VIEW_TIME_INTERVAL = 1000;

    /**
     * Message codes sent by the ticker thread and handled in mHandler.
     */
    protected static final int STOP = 0;
    protected static final int UPDATE = 1;

    public PublishAudioRecorder(Context context) {
        super(context);
        init();
    }

    public PublishAudioRecorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PublishAudioRecorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    //录音开始时间(毫秒)
    private long mStartRecordTime = 0;
    //录音当前时长(毫秒)
    private long mRecordLengthInMillis;
    //是否开始录音
    private boolean mIsRecording = false;

    /**
     * Path the recorder writes to and the player reads from; clean() deletes it, and so does
     * setResult() when a recording is too short.
     */
    private File mVoiceFile;
    //最大录音时长
    private long mMaxRecordTimeMillis = DEFAULT_MAX_RECORD_MILLIS;
    //录音UI
    private TextView mRecordTimeView;
    //进度条
    private ProgressBar mRecordProgressBar;
    //音量波动图
    private View voiceHeightView;

    //录音界面
    private RelativeLayout mRecorderViewGroup;
    //播放试听界面
    private RelativeLayout mPlayerViewGroup;
    //播放试听组件
    private PublishAudioPlayer mAudioPlayer;
    //录音提示
    private TextView mRecordHint;

    private AudioRecorder mAudioRecorder;
    private IAudioRecorderActionListener mActionListener;
    private IMarkerListener mAudioMarkerListener;
    private ScaleAnimation animation;

    /**
     * Runs updateView on the thread that created the view, because the ticker thread must not
     * touch widgets; STOP also ends the recording when the maximum length is reached.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STOP:
                    updateView(millisToSeconds(getRecordLengthInMillis()));
                    stopAudioRecord();
                    break;
                case UPDATE:
                    updateView(millisToSeconds(getRecordLengthInMillis()));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shut down in onDetachedFromWindow, so schedule() replaces it with a new pool when reused
     * afterwards.
     */
    ScheduledExecutorService scheduled = Executors.newScheduledThreadPool(1);
    ScheduledFuture<?> future = null;

    /**
     * The count starts at 1 and the first tick fires after 1000 ms, so each tick stores a whole
     * number of seconds: 1000, 2000 and so on. With the default maximum of 120000 ms, tick 120
     * sends STOP instead of UPDATE, and stopAudioRecord then cancels the future.
     */
    public void schedule() {
        final AtomicInteger count = new AtomicInteger(1);
        if (scheduled.isShutdown()) {
            scheduled = Executors.newScheduledThreadPool(1);
        }
        future = scheduled.scheduleAtFixedRate(new Runnable() {
            public void run() {
                int seconds = count.getAndIncrement();
                setRecordLengthInMillis(seconds * 1000);
                if (seconds == mMaxRecordTimeMillis / 1000) {
                    mHandler.sendEmptyMessage(STOP);
                } else {
                    mHandler.sendEmptyMessage(UPDATE);
                }
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Synchronized because the ticker thread writes this value while the handler and stop logic
     * read it on the view's thread.
     */
    public synchronized long getRecordLengthInMillis() {
        return mRecordLengthInMillis;
    }

    private synchronized void setRecordLengthInMillis(long mRecordLengthInMillis) {
        this.mRecordLengthInMillis = mRecordLengthInMillis;
    }


    /**
     * Passing false lets a tick that is already running finish instead of interrupting it.
     */
    public void cancel() {
        if (future != null) {
            future.cancel(false);
        }
    }

    private void init() {
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.publish_bg));
        }
        
        LayoutInflater.from(getContext()).inflate(R.layout.view_publish_record, this, true);

        mRecordProgressBar = (ProgressBar) findViewById(R.id.pbar_record);
        mRecordProgressBar.setProgress(0);
        // The cast applies before the division, so the default 120000 gives a maximum of 120, one
        // progress step per second.
        mRecordProgressBar.setMax((int) mMaxRecordTimeMillis / 1000);

        mRecordTimeView = (TextView) findViewById(R.id.tv_record_time);

        voiceHeightView = findViewById(R.id.view_voice_height);

        mRecorderViewGroup = (RelativeLayout) findViewById(R.id.lv_voice_record);
        mPlayerViewGroup = (RelativeLayout) findViewById(R.id.lv_voice_result);
        mAudioPlayer = (PublishAudioPlayer) findViewById(R.id.audio_player);
        mRecordHint = (TextView) findViewById(R.id.tv_record_hint);

        findViewById(R.id.im_record).setOnTouchListener(this);
        findViewById(R.id.im_close_voice).setOnClickListener(this);

        // X stays at 1 while Y scales from 4 to 1; with infinite REVERSE repeats the voice bar
        // pulses until stopAudioRecord cancels it.
        animation = new ScaleAnimation(1f, 1f, 4f, 1f);
        animation.setDuration(1000);// 设置动画持续时间
        animation.setRepeatCount(-1);// 设置重复次数，-1表示不限制次数
        animation.setRepeatMode(Animation.REVERSE);// 设置反复模式
        animation.setInterpolator(new AccelerateDecelerateInterpolator());

        // The SDK is initialised before initAudioRecorder builds an AudioRecorder from it.
        YSDK.init(getContext());

        initAudioRecorder(new File(AudioPathUtil.getPath()));
        updateView(0);
    }

    /**
     * Points the player and a newly built recorder at the same file; the recorder gets the current
     * maximum in milliseconds, and its info callback only logs.
     */
    private void initAudioRecorder(File voiceFile) {
        mVoiceFile = voiceFile;
        mAudioPlayer.setAudio(mVoiceFile.getAbsolutePath(), false);

        AudioRecorder.Builder builder = new AudioRecorder.Builder(mVoiceFile.getAbsolutePath());
        builder.setOnInfoListener(new AudioRecord.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                Log.e("recorder", what + "");
            }
        });
        builder.setMaxTime((int) mMaxRecordTimeMillis);
        mAudioRecorder = builder.create();
    }

    public void setAudioMarkerListener(IMarkerListener audioMarkerListener) {
        mAudioMarkerListener = audioMarkerListener;
    }

    /**
     * Returning true keeps this view receiving the rest of the gesture so UP or CANCEL arrives.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Drops any delayed stop left over from a previous release, so a quick re-press is
                // not stopped 250 ms later.
                mHandler.removeCallbacksAndMessages(null);
                startAudioRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stopping 250 ms after release rather than at once; the ticker is cancelled
                // before stopAudioRecord reads the final length.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancel();
                        stopAudioRecord();
                    }
                }, 250);
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Tells the listener before clean() stops playback, resets the view and deletes the file.
        if (v.getId() == R.id.im_close_voice) {
            if (mActionListener != null) {
                mActionListener.onAudioDelete();
            }
            clean();
        }
    }

    /**
     * The recorder is rebuilt because its maximum time is fixed when it is created, and the
     * rebuilt recorder gets a fresh path from AudioPathUtil.
     */
    public void setMaxRecordTime(long maxRecordTimeMillis) {
        mMaxRecordTimeMillis = maxRecordTimeMillis;
        mRecordProgressBar.setMax((int) mMaxRecordTimeMillis / 1000);
        initAudioRecorder(new File(AudioPathUtil.getPath()));
    }

    /**
     * clean() runs first, so any current recording is stopped and the previous file deleted before
     * a new one starts. If start() throws, the error is logged and neither the flag nor the ticker
     * is set.
     */
    private void startAudioRecord() {
        clean();
        voiceHeightView.startAnimation(animation);

        try {
            mAudioRecorder.start();
            if (mActionListener != null) {
                mActionListener.onRecordStart();
            }
            mIsRecording = true;
            schedule();
            mRecordHint.setText(getContext().getString(R.string.publish_recording_hint));

        } catch (Exception e) {
            Log.e("PublishAudioRecorder", "Exception occured while starting to record", e);
        }
    }

    /**
     * The mIsRecording guard makes repeat calls harmless, for example a STOP message followed by
     * the delayed release. The length comes from the ticker, so releasing at 0.8 s gives 0 seconds
     * and a too-short result.
     */
    private void stopAudioRecord() {
        if (mIsRecording) {
            mIsRecording = false;
            mRecordHint.setText(getContext().getString(R.string.publish_record_hint));
            cancel();
            animation.cancel();
            mAudioRecorder.stop();
            setResult(millisToSeconds(getRecordLengthInMillis()), true);

            if (mActionListener != null) {
                mActionListener.onRecordStop();
            }
        }
    }


    /**
     * For example, 0 seconds resets the view, shows the recorder panel and deletes the file; the
     * toast appears only when isStop is true, so a restore stays silent.
     */
    private void setResult(int recordSeconds, boolean isStop) {
        if (recordSeconds >= MIN_RECORD_SECONDS) {
            updateView(recordSeconds);
            showPlayer(recordSeconds);
        } else {
            updateView(0);
            hidePlayer();
            if (mVoiceFile != null) {
                mVoiceFile.delete();
            }
            if (isStop) {
                Toast.makeText(getContext(),
                        R.string.publish_record_too_short,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the view to its empty recorder state: stops recording and playback, zeroes the
     * length and progress, and removes the file.
     */
    public void clean() {
        stopAudioRecord();
        mAudioPlayer.stop();
        setRecordLengthInMillis(0);
        updateView(0);
        hidePlayer();
        if (mVoiceFile != null) {
            mVoiceFile.delete();
        }
    }

    /**
     * Hands the length in seconds to the player and notifies the marker listener that a result is
     * shown.
     */
    private void showPlayer(long length) {
        mAudioPlayer.setAudioLength(length);
        mRecorderViewGroup.setVisibility(View.GONE);
        mPlayerViewGroup.setVisibility(View.VISIBLE);
        if (mAudioMarkerListener != null) {
            mAudioMarkerListener.show();
        }
    }

    private void hidePlayer() {
        mRecorderViewGroup.setVisibility(View.VISIBLE);
        mPlayerViewGroup.setVisibility(View.GONE);
        if (mAudioMarkerListener != null) {
            mAudioMarkerListener.dismiss();
        }
    }

    /**
     * Shows whole seconds with a trailing double quote, e.g. 5 becomes 5", and uses the same
     * number as progress.
     */
    private void updateView(int recordTime) {
        mRecordTimeView.setText(String.format("%s\"", recordTime));
        mRecordProgressBar.setProgress(recordTime);
    }

    /**
     * Returns only this Bundle in place of the superclass state, which is why
     * onRestoreInstanceState passes null to the superclass.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putString("voiceFile", mVoiceFile.getAbsolutePath());
        bundle.putLong("startRecordTime", mStartRecordTime);
        bundle.putLong("recordLengthInMillis", mRecordLengthInMillis);
        bundle.putLong("maxRecordTimeMillis", mMaxRecordTimeMillis);
        return bundle;
    }

    /**
     * A missing or unreadable file forces the length to 0, so setResult hides the player and shows
     * no toast. A readable file is reattached through initAudioRecorder.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(null);
        if (state != null) {
            Bundle bundle = (Bundle) state;
            File voiceFile = new File(bundle.getString("voiceFile"));
            mStartRecordTime = bundle.getLong("startRecordTime");
            mRecordLengthInMillis = bundle.getLong("recordLengthInMillis");
            mMaxRecordTimeMillis = bundle.getLong("maxRecordTimeMillis");
            if (voiceFile.exists() && voiceFile.canRead()) {
                initAudioRecorder(voiceFile);
            } else {
                mRecordLengthInMillis = 0;
            }
            setResult(millisToSeconds(mRecordLengthInMillis), false);
        }
    }

    /**
     * Rounds to the nearest second, e.g. 1499 gives 1 and 1500 gives 2; ticker values are whole
     * seconds, so they convert exactly.
     */
    private int millisToSeconds(long millis) {
        return (int) Math.round(millis / 1000.0);
    }

    /**
     * Returns null when nothing usable is recorded, for example after clean() or a too-short
     * result deleted the file.
     */
    public File getAudio() {
        if (mVoiceFile.exists() && mVoiceFile.canRead()) {
            return mVoiceFile;
        }
        return null;
    }

    public void setAudioRecorderActionListener(IAudioRecorderActionListener audioRecorderActionListener) {
        mActionListener = audioRecorderActionListener;
    }

    public void setAudioPlayerActionListener(IAudioPlayerActionListener audioPlayerActionListener) {
        mAudioPlayer.setAudioPlayerActionListener(audioPlayerActionListener);
    }

    public void stopVoicePlaying() {
        mAudioPlayer.stop();
    }

    /**
     * shutdownNow stops any running ticker when the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scheduled.shutdownNow();
    }

}

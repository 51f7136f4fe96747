/*
 * Press-and-hold voice recorder that, once a clip is long enough, switches to an embedded
 * PublishAudioPlayer for replay or deletion. A press clears any earlier clip and starts
 * RecordManager writing to a file in the external cache directory named from the current time. A
 * one-thread scheduled executor then counts whole seconds off the main thread and posts UPDATE or
 * STOP to mHandler, which redraws the time and progress and stops recording on its own at the
 * maximum length. Releasing stops recording after 250 ms. setResult then either shows the player
 * with the rounded length or deletes the file.
 */
package com.youdao.ydtiku.view;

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
import com.youdao.ydpublish.view.IAudioPlayerActionListener;
import com.youdao.ydpublish.view.IAudioRecorderActionListener;
import com.youdao.ydpublish.view.IMarkerListener;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 录音控件
 */
public class PublishAudioRecorder extends FrameLayout implements View.OnTouchListener, View.OnClickListener {

    /**
     * Recordings that round to fewer seconds than this are discarded by setResult.
     */
    private static final int MIN_RECORD_SECONDS = 1;

    /**
     * Two minutes, that is 120000 ms, which gives a progress bar maximum of 120.
     */
    private static final long DEFAULT_MAX_RECORD_MILLIS = ((long) 2) * 60 * 1000;

    private static final int UPDATE_VIEW_TIME_INTERVAL = 1000;
    protected static final int STOP = 0;
    protected static final int UPDATE = 1;
    /**
     * Static and rewritten by each instance's init, so all instances share the last directory set;
     * file names are appended to it directly, which is why it ends with a separator.
     */
    private static String RECORD_PATH = "";

    private TextView mRecordHint;
    private RelativeLayout mRecorderViewGroup;
    private RelativeLayout mPlayerViewGroup;
    private PublishAudioPlayer mAudioPlayer;

    private RecordManager mRecordManager;

    private File mVoiceFile;
    private long mStartRecordTime = 0;
    private TextView mRecordTimeView;
    private ProgressBar mRecordProgressBar;
    private View voiceHeightView;
    private boolean mIsRecording = false;
    /**
     * Also drives the automatic stop: the tick whose count equals this value divided by 1000 posts
     * STOP.
     */
    private long mMaxRecordTimeMillis = DEFAULT_MAX_RECORD_MILLIS;
    /**
     * Written on the executor thread and read on the main thread through the synchronized
     * accessors; save and restore use the field directly on the main thread.
     */
    private long mRecordLengthInMillis;

    private ScaleAnimation animation;
    private IAudioRecorderActionListener mActionListener;
    private IMarkerListener mAudioMarkerListener;

    public PublishAudioRecorder(Context context) {
        super(context);
        init();
    }

    public PublishAudioRecorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PublishAudioRecorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Runs on the thread that constructs the view; the executor thread only posts codes here, so
     * views are touched only on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case STOP: {
                    updateView(millisToSeconds(getRecordLengthInMillis()));
                    // STOP comes from the final tick, so recording ends even while the finger is
                    // still down; the later release then finds mIsRecording false and does nothing
                    // more.
                    stopAudioRecord();
                }
                break;

                case UPDATE: {
                    updateView(millisToSeconds(getRecordLengthInMillis()));
                }
                break;
            }
        }
    };
    /**
     * Recreated by schedule after onDetachedFromWindow shuts it down, so a view that is attached
     * again can still record.
     */
    ScheduledExecutorService scheduled = Executors.newScheduledThreadPool(1);
    ScheduledFuture<?> future = null;

    public void schedule() {

        // A fresh counter for each recording; the first tick fires after one second and records
        // 1000 ms.
        final AtomicInteger count = new AtomicInteger(1);
        if (scheduled.isShutdown()) {
            scheduled = Executors.newScheduledThreadPool(1);
        }
        future = scheduled.scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {

                        int tempCount = count.getAndIncrement();
                        setRecordLengthInMillis(tempCount * 1000);

                        // With the default 120000 ms, tick 120 sets the length to 120000 and posts
                        // STOP, while earlier ticks post UPDATE. Because of integer division, a
                        // maximum of 90500 ms stops at tick 90.
                        if (tempCount == (mMaxRecordTimeMillis / 1000)) {
                            mHandler.sendEmptyMessage(STOP);
                        } else {
                            mHandler.sendEmptyMessage(UPDATE);
                        }
                    }
                }

                , 1000, 1000, TimeUnit.MILLISECONDS);
    }

    public synchronized long getRecordLengthInMillis() {
        return mRecordLengthInMillis;
    }

    private synchronized void setRecordLengthInMillis(long millis) {
        mRecordLengthInMillis = millis;
    }

    public void cancel() {
        if (future != null) {
            // Passing false lets a tick that is already running finish, so its message may still
            // arrive and redraw the time.
            future.cancel(false);
        }
    }


    /**
     * 初始化方法
     */
    private void init() {

        // A background set in XML is kept; only a view without one gets the publish_bg colour.
        if (getBackground() == null) {
            this.setBackgroundColor(getResources().getColor(R.color.publish_bg));
        }

        LayoutInflater.from(this.getContext())
                .inflate(R.layout.view_tiku_publish_record, this, true);

        mRecordProgressBar = (ProgressBar) findViewById(R.id.pbar_record);
        mRecordProgressBar.setProgress(0);
        // The cast applies before the division, so the default 120000 becomes 120 and the bar
        // counts in seconds, matching updateView.
        mRecordProgressBar.setMax((int) mMaxRecordTimeMillis / 1000);

        mRecordTimeView = (TextView) findViewById(R.id.tv_record_time);
        voiceHeightView = findViewById(R.id.view_voice_height);

        mRecorderViewGroup = (RelativeLayout) findViewById(R.id.lv_voice_record);
        mPlayerViewGroup = (RelativeLayout) findViewById(R.id.lv_voice_result);
        mAudioPlayer = (PublishAudioPlayer) findViewById(R.id.audio_player);
        mRecordHint = (TextView) findViewById(R.id.tv_record_hint);

        findViewById(R.id.im_record).setOnTouchListener(this);
        findViewById(R.id.im_close_voice).setOnClickListener(this);
        // Scales the level view vertically from four times its height down to normal and back,
        // once per second and without end, while recording runs.
        animation = new ScaleAnimation(1, 1, 4, 1);
        animation.setDuration(1000);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());

        if (this.getContext() != null) {
            // Directory for new recordings, created if it is missing.
            RECORD_PATH = this.getContext().getExternalCacheDir() + File.separator;
            File dest = new File(RECORD_PATH);
            if (!dest.exists()) {
                dest.mkdirs();
            }
        }

        //初始化一个空的audio
        initAudioRecorder(new File(generateNewRecordFileName()));

        //初始化时显示
        updateView(0);
    }

    /**
     * 生成新的录音资源文件名——当前时间
     */
    private String generateNewRecordFileName() {

        // Names have one-second resolution, so two names generated within the same second are
        // identical, for example from init and a setMaxRecordTime call that follows at once.
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        DateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
        return (RECORD_PATH + df.format(ts)).concat(".mp3");
    }

    /**
     * 为录音部件安排一个file文件
     */
    private void initAudioRecorder(File voiceFile) {
        // Points both the embedded player and RecordManager at the same path, so replay plays
        // exactly what was recorded; no file is created here.
        mVoiceFile = voiceFile;

        mAudioPlayer.setAudio(mVoiceFile.getAbsolutePath(), false);

        mRecordManager = RecordManager.getInstance();
        mRecordManager.setFilePath(mVoiceFile.getAbsolutePath());
    }

    public void setAudioMarkerListener(IMarkerListener markerListener) {
        mAudioMarkerListener = markerListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                // Drops a pending delayed stop from an earlier release and any queued UPDATE or
                // STOP before starting anew.
                mHandler.removeCallbacksAndMessages(null);
                startAudioRecord();
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture discards the recording entirely instead of keeping it.
                clean();
                break;
            }

            case MotionEvent.ACTION_UP: {
                // 延迟250毫秒后停止录音
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancel();
                        stopAudioRecord();
                    }
                }, 250);
                break;
            }
        }
        // Consuming every event keeps the button receiving the matching UP or CANCEL.
        return true;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.im_close_voice) {

            if (mActionListener != null) {
                // The listener is told before clean deletes the file.
                mActionListener.onAudioDelete();
            }

            clean();
        }
    }

    public void setMaxRecordTime(long maxRecordTimeMillis) {
        mMaxRecordTimeMillis = maxRecordTimeMillis;
        mRecordProgressBar.setMax((int) mMaxRecordTimeMillis / 1000);
        // A new file name is assigned, so later recordings go to a fresh path.
        initAudioRecorder(new File(generateNewRecordFileName()));
    }

    /**
     * 开始录音
     */
    private void startAudioRecord() {

        // Resets first: it stops any running recording and playback, zeroes the length and deletes
        // the current file, which the new recording then writes again under the same path.
        clean();
        voiceHeightView.startAnimation(animation);

        try {

            mRecordManager.start();

            if (mActionListener != null) {
                mActionListener.onRecordStart();
            }

            // Set only after start succeeds; after an exception no ticker runs and stopAudioRecord
            // does nothing.
            mIsRecording = true;

            schedule();

            mRecordHint.setText(getContext().getString(R.string.publish_recording_hint));

        } catch (Exception e) {
            Log.e("PublishAudioRecorder", "Exception occured while starting to record", e);
            return;
        }
    }

    /**
     * 停止录音
     */
    private void stopAudioRecord() {

        // The guard makes repeated calls harmless, since the STOP message, the delayed release and
        // clean can all reach here for the same recording.
        if (mIsRecording) {

            mRecordHint.setText(getContext().getString(R.string.publish_record_hint));

            cancel();

            animation.cancel();
            mRecordManager.stop();

            if (mActionListener != null) {
                mActionListener.onRecordStop();
            }
            mIsRecording = false;

            // The length is a whole number of ticks, and ticks keep coming during the 250 ms
            // delay. A release at about 0.8 s therefore stops near 1.05 s with 1000 ms and is
            // kept, while a release at 0.5 s gives 0 and is dropped.
            setResult(millisToSeconds(getRecordLengthInMillis()), true);
        }
    }

    private void setResult(int second, boolean showToast) {

        // The too-short branch also deletes the file, so getAudio returns null afterwards.
        if (second >= MIN_RECORD_SECONDS) {

            updateView(second);
            showPlayer(second);

        } else {

            updateView(0);
            hidePlayer();

            if (mVoiceFile != null) {
                mVoiceFile.delete();
            }

            // Suppressed on restore, where showToast is false.
            if (showToast) {
                Toast.makeText(this.getContext(), R.string.publish_record_too_short, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 复位
     */
    public void clean() {

        // If a recording is running, this may briefly show the player through setResult; the steps
        // below then hide it and delete the file anyway.
        stopAudioRecord();
        mAudioPlayer.stop();

        setRecordLengthInMillis(0);
        updateView(0);

        hidePlayer();

        if (mVoiceFile != null) {
            mVoiceFile.delete();
        }
    }

    private void showPlayer(long second) {

        // The player shows this length while idle, and the marker listener is told a clip now
        // exists.
        mAudioPlayer.setAudioLength(second);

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

    private void updateView(int second) {
        // Text and progress both use seconds; for example, 5 shows 5" and fills 5 of 120 steps at
        // the default maximum.
        mRecordTimeView.setText(String.format("%s\"", second));
        mRecordProgressBar.setProgress(second);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();

        // A Bundle replaces the superclass state; init sets mVoiceFile in every constructor, so
        // its path is available here.
        Bundle bundle = new Bundle();
        bundle.putString("voiceFile", mVoiceFile.getAbsolutePath());
        bundle.putLong("startRecordTime", mStartRecordTime);
        bundle.putLong("recordLengthInMillis", mRecordLengthInMillis);
        bundle.putLong("maxRecordTimeMillis", mMaxRecordTimeMillis);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(null);

        if (state != null) {
            Bundle bundle = (Bundle) state;

            File voiceFile = new File(bundle.getString("voiceFile"));
            mStartRecordTime = bundle.getLong("startRecordTime");
            mRecordLengthInMillis = bundle.getLong("recordLengthInMillis");
            mMaxRecordTimeMillis = bundle.getLong("maxRecordTimeMillis");

            // Only a file still on disk and readable is reused; otherwise the length is zeroed so
            // that setResult shows the empty recorder.
            if (voiceFile.exists() && voiceFile.canRead()) {
                initAudioRecorder(voiceFile);
            } else {
                mRecordLengthInMillis = 0;
            }

            // No toast on restore, and a saved length under one second deletes the file.
            setResult(millisToSeconds(mRecordLengthInMillis), false);
        }
    }

    private int millisToSeconds(long millis) {
        // Rounds half up: 1499 ms gives 1 and 1500 ms gives 2.
        return (int) Math.round(millis / 1000.0);
    }

    /**
     * 获取音频文件
     */
    public File getAudio() {
        // Returns null once clean or a too-short recording has deleted the file.
        if (mVoiceFile.exists() && mVoiceFile.canRead()) {
            return mVoiceFile;
        } else {
            return null;
        }
    }

    public void setAudioRecorderActionListener(IAudioRecorderActionListener listener) {
        mActionListener = listener;
    }

    public void setAudioPlayerActionListener(IAudioPlayerActionListener listener) {
        mAudioPlayer.setAudioPlayerActionListener(listener);
    }

    public void stopVoicePlaying() {
        mAudioPlayer.stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticker thread; schedule recreates the executor if recording starts again.
        scheduled.shutdownNow();
    }

}

/*
 * A LinearLayout that turns a press-and-hold on its record button into a voice recording through
 * the NIM AudioRecorder and passes recorder events on to one IRecordViewCallback. A press logs a
 * click and requests record permission; recording starts only once permission is granted while the
 * finger is still down. Sliding off the button toggles a cancel tip, and lifting ends the
 * recording, discarding it if the finger had left. The started flag is set by the recorder's
 * onRecordStart, not by the touch, and gates cancel toggling, failure reporting and a Handler loop
 * that turns amplitude into a volume level.
 */
package com.youdao.ydim.uikit.business.session.audio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.ydim.R;
import com.youdao.ydim.databinding.NimAudioLayoutBinding;
import com.youdao.ydim.uikit.api.UIKitOptions;
import com.youdao.ydim.uikit.common.ToastHelper;
import com.youdao.ydim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.youdao.ydim.uikit.impl.NimUIKitImpl;
import com.youdao.ydimtask.common.CommonLogUtil;

import java.io.File;

public class AudioRecordView extends LinearLayout implements IAudioRecordCallback {

    private NimAudioLayoutBinding binding;
    private IRecordViewCallback callback;
    private String teamId;

    /**
     * 语音消息
     */
    protected AudioRecorder audioMessageHelper;
    /**
     * True from the recorder's onRecordStart until onEndAudioRecord or destroy clears it; it also
     * keeps the volume loop re-posting.
     */
    private boolean started = false;
    /**
     * Last cancel state shown, so cancelAudioRecord only reacts to changes; reset to false on each
     * start.
     */
    private boolean cancelled = false;
    /**
     * Set on DOWN and MOVE, cleared on UP and CANCEL, so it means the finger is down now; read by
     * onGranted and onRecordStart.
     */
    private boolean touched = false; // 是否有过touch事件

    public AudioRecordView(Context context) {
        super(context);
        init(context);
    }

    public AudioRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setCallback(IRecordViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the button and tip to idle, releases the recorder and drops any queued volume poll.
     */
    public void destroy() {
        started = false;
        binding.recordBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ydim_ic_record_normal));
        binding.recordTip.setText("按住 说话");
        if (audioMessageHelper != null) {
            audioMessageHelper.destroyAudioRecorder();
        }
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    /**
     * Ends as a cancelled recording, and only once the recorder has reported a start.
     */
    public void stopRecord(){
        if (started) {
            onEndAudioRecord(true);
        }
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nim_audio_layout, this, true);
        binding.recordBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ydim_ic_record_normal));
        binding.recordTip.setText("按住 说话");
        initRecordButton();
    }

    public boolean isRecording() {
        return audioMessageHelper != null && audioMessageHelper.isRecording();
    }


    private void initRecordButton() {
        binding.recordBtn.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false below lets the button's own touch handling still run.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touched = true;
                    chechRecordPermission();

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    touched = false;
                    // UP or CANCEL ends the recording even if it never started; onEndAudioRecord
                    // copes with a recorder that is still null.
                    onEndAudioRecord(isCancelled(v, event));

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touched = true;
                    // Only moves the tip between end and cancel; ignored until started is true.
                    cancelAudioRecord(isCancelled(v, event));
                }

                return false;
            }
        });
    }

    /**
     * Raw coordinates are screen pixels. With the button at x=100, width 200 and top y=500, raw x
     * 50 or 320 cancels, raw y 490 does not, raw y 470 does. Moving below the button never
     * cancels.
     */
    private boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 20;
    }

    // 语音记录权限检查
    private void chechRecordPermission() {
        // Logged on every press, before the permission result is known.
        YDCommonLogManager.getInstance().logWithActionName(getContext(),
                "Team_Btm_SpeakingClick", CommonLogUtil.INSTANCE.getCommonLogMap(teamId));
        PermissionHelper.requestRecordPermission(getContext(), new PermissionRequestListener() {
            @Override
            public void onAsked(Activity activity, int requestCode) {

            }

            @Override
            public void onGranted(Activity activity, int requestCode) {
                // The recorder is created even when the finger has lifted, so later presses reuse
                // it.
                initAudioRecord();
                // Recording starts from the permission callback, so it may arrive after the finger
                // has already lifted; in that case nothing is started.
                if (!touched) {
                    return;
                }
                onStartAudioRecord();
            }

            @Override
            public void onDenied(Activity activity, int requestCode) {
                ToastHelper.showToast(getContext(), "请打开录音权限");
            }
        });
    }

    /**
     * Creates the recorder once, with this view as its callback and record type and maximum length
     * taken from the UIKit options; later calls keep it.
     */
    private void initAudioRecord() {
        // 初始化AudioRecord
        if (audioMessageHelper == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            audioMessageHelper = new AudioRecorder(
                    getContext(),
                    options.audioRecordType,
                    options.audioRecordMaxTime,
                    this
            );
        }
    }

    /**
     * The cast requires the view's context to be an Activity. started is not set here; it waits
     * for onRecordStart.
     */
    private void onStartAudioRecord() {
        ((Activity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.startRecord();
        binding.recordTip.setText("松开 结束");
        binding.recordBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ydim_ic_record_click));
        cancelled = false;
    }

    private void onEndAudioRecord(boolean cancel) {
        // Cleared first so the volume loop stops re-posting and a later onRecordFail shows no
        // toast.
        started = false;
        ((Activity) getContext()).getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (audioMessageHelper != null) {
            audioMessageHelper.completeRecord(cancel);
        }
        binding.recordTip.setText("按住 说话");
        binding.recordBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ydim_ic_record_normal));
        // recordEnd fires on every call, including an UP that never started a recording.
        if (callback != null) {
            callback.recordEnd();
        }
    }

    /**
     * Acts only while recording and only when the cancel state flips; the callback then hears the
     * new state.
     */
    private void cancelAudioRecord(boolean cancel) {
        if (!started) {
            return;
        }
        if (cancelled == cancel) {
            return;
        }
        cancelled = cancel;

        if (cancel) {
            binding.recordTip.setText("松开 取消");
        } else {
            binding.recordTip.setText("松开 结束");
        }

        if (callback != null) {
            callback.recordOnCancel(cancel);
        }
    }


    /***************************** AudioRecorder *******************************/
    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        started = true;
        if (handler != null) {
            // Removing pending messages first keeps just one polling chain running after repeated
            // starts.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0); //+++开始Handler获取音量大小++++
        }
        // started and polling are set before this check, so volume is still reported without a
        // touch.
        if (!touched) {
            //+++如果在没触屏的情况下调用了录音开始的回调，说明是不正常情况，不通知回调++++
            return;
        }
        if (callback != null) {
            callback.recordStart();
        }
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // Forwarded whether or not the finger is still down.
        if (callback != null) {
            callback.recordSuccess(audioFile, audioLength, recordType);
        }
    }

    @Override
    public void onRecordFail() {
        // A failure before onRecordStart is not reported to the callback or the user.
        if (started) {
            if (callback != null) {
                callback.recordEnd();
            }
            ToastHelper.showToast(getContext(), R.string.recording_error);
        }
    }

    @Override
    public void onRecordCancel() {

    }

    /**
     * The callback hears recordEnd at once. Only the dialog's OK button calls handleEndRecord with
     * true and the reached time; cancel does nothing.
     */
    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        if (callback != null) {
            callback.recordEnd();
        }
        EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {
            }

            @Override
            public void doOkAction() {
                audioMessageHelper.handleEndRecord(true, maxTime);
            }
        };
        EasyAlertDialogHelper.createOkCancelDiolag(getContext(), "", getContext().getString(R.string.recording_max_time), false, listener)
                .show();
    }

    /**
     * Implemented by the host; recordSendVolume gets 0 or the level computed by the polling
     * Handler.
     */
    public interface IRecordViewCallback {
        void recordStart();

        void recordSuccess(File audioFile, long audioLength, RecordType recordType);

        void recordEnd();

        void recordOnCancel(boolean cancel);

        void recordSendVolume(int volume);
    }


    /**
     * Field initializers run before the constructor body, so the handler exists before init. Each
     * message reads the peak amplitude and re-posts itself with no delay while started is true.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (audioMessageHelper == null) {
                return;
            }
            int currentRecordMaxAmplitude = audioMessageHelper.getCurrentRecordMaxAmplitude();
            int volume = 0;
            // Amplitude 10000 gives ratio 100 and volume 20·log10(100) = 40; any amplitude of 100
            // or less gives 0.
            double ratio = (double) currentRecordMaxAmplitude / 100;
            if (ratio > 1) {
                volume = (int) (20 * Math.log10(ratio));
            }
            if (callback != null) {
                callback.recordSendVolume(volume);
            }
            if (started) {
                sendEmptyMessage(0);
            }
        }
    };
}

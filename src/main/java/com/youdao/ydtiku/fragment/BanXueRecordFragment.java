/*
 * Shows a voice-recording panel with two modes that share one set of views. The first mode is set
 * by setCorrectVoice with non-empty text. It records through STRecordManager, tracks progress in
 * the local recordState field, uploads the result on an IO thread and moves each step as
 * STRecordManager.RecordEvent objects over EventBus. The other mode records through
 * CorrectVoiceManager and hands the file path and length to an OnRecordFinishListener. Progress
 * and volume callbacks come back through RecordOnProgressListener, which updates the timer,
 * progress bar and ripple on the UI thread. The fragment removes itself through dismiss once a
 * recording is finished or cancelled.
 */
package com.youdao.ydtiku.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrato.listener.OnRecordListener;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.tools.Toaster;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.databinding.FragmentBanxueRecordBinding;
import com.youdao.ydtiku.manager.CorrectVoiceManager;
import com.youdao.ydtiku.manager.STRecordManager;
import com.youdao.ydtiku.view.HorizontalProgressBar;
import com.youdao.ydtiku.view.RippleBackground;
import com.youdao.ydtiku.ydk.CorrectVoiceYDKManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BanXueRecordFragment extends Fragment {
    /**
     * States for recordState, used only in the STRecordManager mode. CLOSE marks a close requested
     * while busy, RESTART marks a re-record chosen from the confirm dialog, and CONTINUE marks a
     * close the user declined while an upload runs.
     */
    private static final int STATE_INIT = 0, STATE_RECORDING = 1, STATE_UPLOADING = 2, STATE_CLOSE = 3, STATE_RESTART = 4,
            STATE_CONTINUE = 5, STATE_FINISH = 6;
    public static final String TAG = "RecordFragment";
    private boolean isCorrectVoice = false;//判断是否为校对语音中的语音评测
    /**
     * Set when a status-1 upload event arrives, so onResume and the dialog's continue button can
     * close the panel if the upload ended while they were not looking.
     */
    private boolean finishUpload = false;//判断资源是否上传完毕
    private String quizId;
    private String content; //判断是否为点读语音中的语音评测
    private Context mContext = null;
    private AnimationDrawable mAnimation;
    /**
     * Separate listener instances for the two modes, both holding this fragment only through a
     * WeakReference.
     */
    private RecordOnProgressListener mProgressListener = null, mCorrectProgressListener;
    private HorizontalProgressBar mProgressBar = null;
    private ImageView mIVRecordState = null;
    private TextView mTVRecordTitle;
    private TextView mTVRecordSubTitle;
    private FragmentBanxueRecordBinding mRecordBinding = null;
    private OnRecordFinishListener mRecordFinishListener;
    private CorrectVoiceYDKManager mYDKManager = null;
    private RippleBackground mrippleBackground = null;//校对语音，播放音量的动画
    private OnRecordListener mRecordListener;
    private int recordState = STATE_INIT;//录音的状态
    /**
     * Shown only when the panel is closed during an upload, and dismissed on reset, close or view
     * destruction so it never outlives the views.
     */
    private AlertDialog confirmDialog = null;

    public static BanXueRecordFragment newInstance() {
        BanXueRecordFragment record = new BanXueRecordFragment();
        return record;
    }

    /**
     * EventBus is registered here and unregistered in onDestroyView, so events are only received
     * while the view exists. mContext and mAnimation must be set before initView, because initView
     * stops the animation and uses the context.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);//用于录音和UI的交互
        mRecordBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_banxue_record, container, false);
        mRecordBinding.setFragment(this);
        mContext = getActivity();
        AudioPlayer.getInstance(getActivity()).stop();
        mAnimation = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.btn_task_record_uploading);
        initView();
        setRecordState(STATE_INIT);
        mProgressListener = new RecordOnProgressListener(this);
        return mRecordBinding.getRoot();
    }

    /**
     * 点读语音中的语音评测，为spell的表现
     *
     * @param content 评测的文本
     */

    public void setCorrectVoice(String content) {
        // Empty text switches the STRecordManager mode off and leaves any earlier content and
        // listeners unchanged.
        if (TextUtils.isEmpty(content)) {
            isCorrectVoice = false;
            return;
        }
        this.content = content;
        isCorrectVoice = true;
        // The binding may not exist yet if this runs before onCreateView, in which case initView
        // later copies content into the text view.
        if (mRecordBinding != null)
            mRecordBinding.text.setText(content);
        mCorrectProgressListener = new RecordOnProgressListener(this);
        mRecordListener = new OnRecordListener() {
            @Override
            public void onRecordStart() {

            }

            @Override
            public void onRecording(int value, int volume) {
                // volume / 100 is integer division, so a reported 250 reaches the ripple as 2.
                mProgressListener.onVolume(volume / 100);
            }

            @Override
            public void onRecordEnd(String result) {
                STRecordManager.getInstance(mContext).stopRecord();
                // A length of at most 1 counts as too short, unless the result reports an error
                // through "errId", in which case it is still passed on. The panel then goes back
                // to its initial state with a toast.
                if (STRecordManager.getInstance(mContext).getRecordLength() <= 1 && !result.contains("errId")) {
                    setRecordState(STATE_INIT);
                    initView();
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    Toaster.showMsg(mContext, "录制时间太短，请重新录制");
                    return;
                }
                // Status 0 means "recording finished, not uploaded yet". onEvent picks it up on
                // the main thread and starts doUpload.
                STRecordManager.RecordEvent recordEvent = new STRecordManager.RecordEvent();
                recordEvent.result = result;
                recordEvent.duration = STRecordManager.getInstance(mContext).getRecordLength();
                recordEvent.status = 0;
                EventBus.getDefault().post(recordEvent);
            }
        };

    }

    private void setRecordState(int recordState) {
        this.recordState = recordState;
    }

    /**
     * Leaving the screen stops a recording in either mode, checked through the manager for the
     * CorrectVoiceManager mode and through recordState for the other.
     */
    @Override
    public void onStop() {
        super.onStop();
        mAnimation.stop();
        if (CorrectVoiceManager.getInstance(mContext).isRecording()) {
            stopRecord();
        } else if (recordState == STATE_RECORDING) {

            stopRecord();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        finishUpload = false;
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        // Clears CorrectVoiceManager's shared state so the next panel starts from its initial
        // state.
        CorrectVoiceManager.getInstance(mContext).reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Resets the panel to its idle look and also serves as the reset after errors, short
     * recordings and re-records. It clears the upload flag and the stored record length, and
     * restarts the breathing ripple. The progress bar maximum of 120 matches the 120-second limit
     * that countDown enforces.
     */
    private void initView() {
        finishUpload = false;
        mAnimation.stop();
        STRecordManager.getInstance(mContext).clearRecordLength();
        mProgressBar = mRecordBinding.progressbar;
        mProgressBar.setMax(120);
        mProgressBar.setGradientColor("#FFFF7C73", "#FFFB4A3E");
        mProgressBar.setVisibility(View.INVISIBLE);
        mTVRecordTitle = mRecordBinding.tvRecordTitle;
        mTVRecordSubTitle = mRecordBinding.tvRecordSubTitle;
        mIVRecordState = mRecordBinding.ivRecordState;
        mrippleBackground = mRecordBinding.rippleBackground;
        mrippleBackground.startBreathingAnimation();
        if (isCorrectVoice) {
            mRecordBinding.background.setBackgroundColor(0x00000000);
            if (!TextUtils.isEmpty(content)) {
                mRecordBinding.text.setText(content);
            }
        }
        if (getContext() != null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_task_record_init);
            mIVRecordState.setImageDrawable(drawable);
        }
        // An empty click listener makes the background clickable, so taps on it are consumed and
        // do not reach views underneath.
        mRecordBinding.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mTVRecordTitle.setText("添加语音");
        mRecordBinding.tvRecordSubTitle.setText("点击按钮开始录音");

    }

    /**
     * Starts recording right away if permission is held. Otherwise it asks for it and starts only
     * from onGranted. The asked and denied outcomes both show the same toast.
     */
    public void checkRecordPermission() {
        if (PermissionHelper.hasRecordPermissions(getContext())) {
            startRecord();
        } else {
            PermissionHelper.requestRecordPermission(getContext(), TAG, new PermissionRequestListener() {
                @Override
                public void onGranted(Activity activity, int requestCode) {
                    startRecord();
                }

                @Override
                public void onAsked(Activity activity, int requestCode) {
                    Toaster.show(getContext(), R.string.voice_permission_denied);
                    Log.i(TAG, "STATE_NO_PERMISSION ");
                }

                @Override
                public void onDenied(Activity activity, int requestCode) {
                    Toaster.show(getContext(), R.string.voice_permission_denied);
                    Log.i(TAG, "STATE_NO_PERMISSION ");
                }
            });
        }
    }

    /**
     * Single tap handler for the record button. In the STRecordManager mode, INIT, RESTART and
     * CLOSE start a recording and RECORDING stops it. UPLOADING, CONTINUE and FINISH are ignored,
     * so taps during or after an upload do nothing. In the other mode the manager's own state code
     * decides: 100 starts, 101 stops and logs, and any other code is ignored.
     */
    public void changeRecordState() {
        if (!isAdded() || getContext() == null) {
            return;
        }
        if (isCorrectVoice) {
            switch (recordState) {
                case STATE_INIT:
                case STATE_RESTART:
                case STATE_CLOSE:
                    checkRecordPermission();
                    break;
                case STATE_RECORDING:
                    stopRecord();
                    EventBus.getDefault().post(new ActionLog("article_quizRecEnd"));
                    break;
            }
        } else {
            final int curState = CorrectVoiceManager.getInstance(mContext).getCurState();
            switch (curState) {
                case 100:
                    checkRecordPermission();
                    break;
                case 101:
                    stopRecord();
                    if (YDCommonLogManager.getInstance() != null) {
                        YDCommonLogManager.getInstance().logOnlyName(getContext(), "FinishRecord");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only switches the UI to the uploading look and sets UPLOADING. The actual upload starts
     * later in doUpload, when the status-0 event arrives.
     */
    public void uploadRecord() {
        if (!isAdded() || getContext() == null) {
            return;
        }
        finishUpload = false;
        setRecordState(STATE_UPLOADING);
        mProgressBar.setVisibility(View.INVISIBLE);
        mTVRecordTitle.setText("正在发送");
        mTVRecordSubTitle.setText("请耐心等待");
        mIVRecordState.setImageDrawable(mAnimation);
        mAnimation.start();
    }

    /**
     * Runs on the main thread. Status 1 is a finished upload: it closes the panel unless the user
     * already chose to close or re-record, and a missing url only adds a failure toast. Status 0
     * is a finished recording, and one of at most 1 is rejected before any upload. Status 2,
     * posted by cancleRecord, has no branch here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(STRecordManager.RecordEvent event) {
        if (event != null && event.status == 1) {
            finishUpload = true;
            if (TextUtils.isEmpty(event.url)) {
                Toaster.showMsg(mContext, "录音上传失败");
            }
            // In CLOSE the confirm dialog is still waiting for the user, and in RESTART a new
            // recording may already be under way, so closing here would cut either one off.
            if (recordState != STATE_CLOSE && recordState != STATE_RESTART) {
                setRecordState(STATE_FINISH);
                dismiss();
            }
        }
        if (event != null && event.status == 0) {
            if (event.duration <= 1) {
                Toaster.showMsg(mContext, "录音时间过短，请重新录制");
                initView();
                return;
            }
            doUpload(event.result);
        }
    }

    /**
     * Calls STRecordManager.uploadVoice on an IO thread and handles its url on the main thread. It
     * emits a single value through onNext.
     */
    private void doUpload(final String result) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String url = STRecordManager.getInstance(mContext).uploadVoice();
                e.onNext(url);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String url) {
                // If the user chose to re-record while this upload ran, the late result is dropped
                // so it cannot close the new session.
                if (recordState != STATE_RESTART) {
                    STRecordManager.RecordEvent recordEvent = new STRecordManager.RecordEvent();
                    recordEvent.status = 1;
                    recordEvent.url = url;
                    recordEvent.result = result;
                    recordEvent.duration = STRecordManager.getInstance(mContext).getRecordLength();
                    EventBus.getDefault().post(recordEvent);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed upload sends the panel back to INIT, so the next tap records again.
                setRecordState(STATE_INIT);
                initView();
                Toaster.showMsg(mContext, "网络开小差啦~录制失败:(");

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Shows the "too short" failure UI and resets CorrectVoiceManager, leaving the panel ready for
     * a new tap. The title is captured before it is overwritten. If it equals the upload-failed
     * string the re-record is logged as Type Error, otherwise as Normal.
     */
    public void restartRecord(final boolean showErrorLog) {
        if (!isAdded() || getContext() == null) {
            return;
        }
        mProgressBar.setVisibility(View.INVISIBLE);
        final String previousTitle = String.valueOf(mTVRecordTitle.getText());
        mTVRecordTitle.setText("录制失败");
        mTVRecordSubTitle.setText("录制时间太短，点击按钮重新录制");
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_task_record_fail);
        mIVRecordState.setImageDrawable(drawable);
        CorrectVoiceManager.getInstance(mContext).reset();
        if (showErrorLog && YDCommonLogManager.getInstance() != null) {
            Map<String, String> params = new HashMap<>();
            if (previousTitle
                    .equals(getString(R.string.voice_upload_failed))) {
                params.put("Type", "Error");
            } else {
                params.put("Type", "Normal");
            }
            YDCommonLogManager.getInstance().logWithActionName(getContext(),
                    "RecordAgain", params);

        }

    }

    /**
     * notifyWebRecordStart runs first so other audio is stopped before capture begins. The
     * progress bar is reset to 0 and made visible, and countDown then fills it as seconds arrive.
     */
    private void startRecord() {
        if (!isAdded()) {
            return;
        }
        notifyWebRecordStart();
        setRecordState(STATE_RECORDING);
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);
        mTVRecordTitle.setText(R.string.banxue_voice_init_time);
        mTVRecordSubTitle.setText(R.string.voice_click_stop_record);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_task_record_recording);
        mIVRecordState.setImageDrawable(drawable);
        mRecordBinding.rippleBackground.startBreathingAnimation();
        if (isCorrectVoice) {
            finishUpload = false;
            STRecordManager.getInstance(mContext).startRecord(content, mRecordListener, mCorrectProgressListener);
            EventBus.getDefault().post(new ActionLog("article_quizRecBegin"));
        } else {
            CorrectVoiceManager.getInstance(mContext).startRecord(mProgressListener);
            if (YDCommonLogManager.getInstance() != null) {
                YDCommonLogManager.getInstance().logOnlyName(getContext(),
                        "StartRecord");
            }
        }
    }

    private void stopRecord() {
        if (!isAdded()) {
            return;
        }
        // Stops the ripple's breathing and volume animations before either manager is stopped.
        mRecordBinding.rippleBackground.stopBreathingAnimation();
        mRecordBinding.rippleBackground.stopVolumeAnimation();
        mRecordBinding.rippleBackground.stopBreathingAnimation();
        // The STRecordManager mode moves straight to the uploading UI. The recording result then
        // arrives through onRecordEnd as a status-0 event.
        if (isCorrectVoice) {
            STRecordManager.getInstance(mContext).stopRecord();
            uploadRecord();
        } else {
            // The manager reports back through a click listener. A null view means the recording
            // was rejected, which triggers a toast and a silent re-record. Any other view means
            // the file is ready to hand over.
            CorrectVoiceManager.getInstance(mContext).stopRecord(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == null) {
                        // 录音无效，提示后重新录制
                        Toaster.show(getContext().getApplicationContext(),
                                R.string.voice_invalid_record);
                        restartRecord(false);
                    } else {
                        uploadRecordFile();
                    }
                }
            });
        }

    }

    public void setOnRecordFinishListener(OnRecordFinishListener listener) {
        mRecordFinishListener = listener;
    }

    /**
     * Passes CorrectVoiceManager's file path and length to the listener and closes the panel. With
     * no listener set, the panel stays open.
     */
    public void uploadRecordFile() {
        if (mRecordFinishListener != null) {
            mRecordFinishListener.onFinish(
                    CorrectVoiceManager.getInstance(mContext).getRecordPath(),
                    CorrectVoiceManager.getInstance(mContext).getRecordLength());
            dismiss();
        }

    }

    /**
     * Called with elapsed seconds from a progress callback and always runs on the UI thread. The
     * title shows time remaining out of 120 seconds: at second 30 it shows secToTime(90), which is
     * "01:30". Recording is stopped at 120 seconds, or once the elapsed time reaches the manager's
     * record length.
     */
    private void countDown(final int second) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTVRecordTitle.setText(secToTime(120 - second));

                if (second >= 120) {
                    stopRecord();
                }
                if (isCorrectVoice) {
                    if (second >= STRecordManager.getInstance(mContext).getRecordLength()) {
                        stopRecord();
                    }
                    // The bar only moves while recording, so a late tick after stopping does not
                    // redraw progress over the uploading view.
                    if (mProgressBar != null && recordState == STATE_RECORDING)
                        mProgressBar.setProgress(second);
                } else {
                    if (second >= 120 ||
                            second >= CorrectVoiceManager.getInstance(mContext).getRecordLength()) {
                        stopRecord();
                    }
                    if (mProgressBar != null && CorrectVoiceManager.getInstance(mContext).isRecording()) {
                        mProgressBar.setProgress(second);
                    }
                }
            }
        });
    }

    /**
     * Closes the panel, with cleanup that depends on the state in the STRecordManager mode. A
     * close during an upload does not remove the fragment. It sets CLOSE and asks the user, and
     * the dialog's buttons then decide. All other states post a cancel event and, if not idle,
     * stop the recorder before removal.
     */
    public void dismiss() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (isCorrectVoice) {
            if (recordState == STATE_INIT || recordState == STATE_RESTART) {
                cancleRecord();

            } else if (recordState == STATE_RECORDING) {
                recordState = STATE_CLOSE;
                cancleRecord();

                STRecordManager.getInstance(mContext).stopRecord();
            } else if (recordState == STATE_UPLOADING) {
                recordState = STATE_CLOSE;
                EventBus.getDefault().post(new ActionLog("article_quizuploadClose"));
                showConfirmDialog();
                return;
            } else {
                recordState = STATE_CLOSE;
                cancleRecord();

                STRecordManager.getInstance(mContext).stopRecord();
            }

        }
        mAnimation.stop();
        // If this fragment has no manager of its own, the parent's child manager is used.
        // commitAllowingStateLoss lets removal happen even after state has been saved, for example
        // from an EventBus callback.
        FragmentManager manager = getFragmentManager();
        if (manager == null && getParentFragment() != null) {
            manager = getParentFragment().getChildFragmentManager();
        }
        if (manager == null) {
            return;
        }
        manager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_pull_up, R.anim.fragment_pull_down)
                .remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches an upload that finished while the screen was in the background, so the panel
        // closes when the user returns.
        if (finishUpload) {
            dismiss();
        }
    }

    /**
     * Offers two choices while an upload is still running. Continue sets CONTINUE, so the next
     * status-1 event is allowed to close the panel, and it closes at once if the upload has
     * already finished. Re-record sets RESTART, so doUpload drops its result. It then resets the
     * UI and posts the cancel event after a 200 ms delay.
     */
    private void showConfirmDialog() {
        confirmDialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.voice_uploading_dialog_title)
                .setNegativeButton(R.string.voice_uploading_dialog_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setRecordState(STATE_CONTINUE);
                        EventBus.getDefault().post(new ActionLog("article_quizuploadContinue"));
                        if (finishUpload) {
                            dismiss();
                        }

                    }
                })
                .setPositiveButton(R.string.voice_rerecord_work, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setRecordState(STATE_RESTART);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cancleRecord();
                            }
                        }, 200);
                        mProgressBar.setVisibility(View.INVISIBLE);
                        EventBus.getDefault().post(new ActionLog("article_quizRecAgain"));
                        initView();
                    }
                })
                .create();
        confirmDialog.show();

    }

    /**
     * Status 2 tells other EventBus subscribers that this recording was abandoned.
     */
    private void cancleRecord() {
        STRecordManager.RecordEvent recordEvent = new STRecordManager.RecordEvent();
        recordEvent.status = 2;
        EventBus.getDefault().post(recordEvent);
    }

    /**
     * The ripple scale comes from onVolume, which already runs on the UI thread.
     */
    public void setRippleVolume(float volume) {
        mRecordBinding.rippleBackground.setRippleScale(volume);
    }

    /**
     * Bridges manager callbacks to the fragment through a WeakReference, so a manager holding this
     * listener does not keep a destroyed fragment reachable. Callbacks arriving after the fragment
     * is gone are dropped.
     */
    private static class RecordOnProgressListener implements CorrectVoiceManager.OnProgressListener {

        private WeakReference<BanXueRecordFragment> mWRFragment = null;

        RecordOnProgressListener(BanXueRecordFragment fragment) {
            mWRFragment = new WeakReference<>(fragment);
        }

        @Override
        public void onProgress(int second) {
            BanXueRecordFragment fragment = (mWRFragment == null ? null : mWRFragment.get());
            if (fragment == null) {
                return;
            }
            fragment.countDown(second);
        }

        @Override
        public void onVolume(final float volume) {
            BanXueRecordFragment fragment = (mWRFragment == null ? null : mWRFragment.get());
            // Volume updates are also dropped once the fragment is detached, since there is no
            // activity to post the UI work to.
            if (fragment == null || !fragment.isAdded() || fragment.getActivity() == null) {
                return;
            }
            final BanXueRecordFragment finalFragment = fragment;
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finalFragment.setRippleVolume(volume);
                }
            });
        }
    }

    /**
     * set listener to notify the observers of the finish of recording
     */
    public interface OnRecordFinishListener {

        /**
         * notify the observer
         *
         * @param url      recorded file path
         * @param duration recorded duration
         */
        void onFinish(String url, int duration);
    }

    /**
     * Tells the optional YDK manager that recording began and stops any other playback through
     * CorrectVoiceManager.
     */
    private void notifyWebRecordStart() {
        if (mYDKManager != null) {
            mYDKManager.recordStart();
        }
        CorrectVoiceManager.getInstance(mContext).stopOtherVoice();
    }

    /**
     * Formats seconds as mm:ss below an hour and as hh:mm:ss from an hour up, capped at "99:59:59"
     * once hours exceed 99. Zero or a negative value returns the initial-time string. For example,
     * 3725 gives minute 62, then hour 1, minute 2, second 3725 - 3600 - 120 = 5, which is
     * "01:02:05".
     */
    private String secToTime(int time) {
        String timeStr = null;
        int hour, minute, second;
        if (time <= 0) {
            return getString(R.string.banxue_voice_init_time);
        } else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero, so 5 becomes "05". Values of 10 or more and negative values
     * are printed as they are.
     */
    private String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * EventBus message carrying an action name for logging, posted at each step of the
     * STRecordManager mode.
     */
    public static class ActionLog {
        String action;

        public ActionLog(String action) {
            this.action = action;
        }
    }

    /**
     * Optional, and only used by notifyWebRecordStart when it is not null.
     */
    public void setYDKManager(CorrectVoiceYDKManager ydkManager) {
        mYDKManager = ydkManager;
    }

}

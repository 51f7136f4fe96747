/*
 * Runs one recitation recording as a fragment: it checks record and storage permissions, records
 * through the AsrRecordManager singleton while speech recognition builds up text, then uploads the
 * audio and answers the pending jsbridge Message with a JSON result. Progress flows from the
 * manager into RecordOnProgressListener and countDown, and ASR callbacks arrive through
 * OnAsrListener. Stages talk to each other over EventBus with RecordEvent: status 0 asks for an
 * upload, status 1 carries the uploaded url and text, status 2 cancels. The int recordState
 * chooses what dismiss, changeRecordState and the upload callbacks do, and isPoped keeps dialogs
 * and the success event from firing twice.
 */
package com.youdao.ydtiku.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.keuirepos.dialog.KeDialogShort;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.tools.NetWorkUtils;
import com.youdao.tools.Toaster;
import com.youdao.ydasr.AsrListener;
import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.databinding.FragmentRecitationRecordBinding;
import com.youdao.ydtiku.util.AsrRecordManager;
import com.youdao.ydtiku.util.permission.PermissionHelperUtils;
import com.youdao.ydtiku.view.HorizontalProgressBar;
import com.youdao.ydtiku.ydk.TikuYDKManager;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 背诵录音
 */
public class RecitationRecordFragment extends Fragment {
    public static final String TAG = "RecitationRecord";
    /**
     * Values of recordState; they only steer the branches in this class and are never persisted.
     */
    private static final int STATE_INIT          = 0;
    private static final int STATE_RECORDING     = 1;
    private static final int STATE_UPLOADING     = 2;
    private static final int STATE_CLOSE         = 3;
    private static final int STATE_RESTART       = 4;
    private static final int STATE_CONTINUE      = 5;
    private static final int STATE_FINISH        = 6;

    private RecordOnProgressListener mProgressListener = null;
    private HorizontalProgressBar mProgressBar = null;

    private TextView mTVRecordTitle;
    private TextView mTVRecordSubTitle;
    private ImageView mIVRecordState = null;

    private FragmentRecitationRecordBinding mRecordBinding = null;

    private AnimationDrawable mAnimation;
    private Context mContext;
    private TikuYDKManager mYdkManager;
    private Message message;

    /**
     * Text handed back as audioText; OnAsrListener rebuilds it from the confirmed sentences plus
     * the latest partial.
     */
    private String recognizeResult = "";   //最终结果
    private String recognizeResultTemp = "";   //缓存结果
    /**
     * Set by checkRecordPermission; on an ASR error it decides between showing the recognize-error
     * dialog (true) and uploading straight away (false).
     */
    private boolean isPermisson = false;
    /**
     * Guards one-shot actions: the success event in uploadRecordFile, the upload error dialog and
     * the confirm dialog; startRecord and dismiss reset it to false.
     */
    private boolean isPoped;
    /**
     * Becomes true once a status 1 event arrives, so onResume can remove the fragment if that
     * event came while it was in the background.
     */
    private boolean finishUpload = false;

    /**
     * Stays null when no keywords are given; it is passed as is to AsrRecordManager.init.
     */
    private LinkedHashSet keywordsHashSet;

    /**
     * Drives changeRecordState and dismiss; each stage sets it before its UI work so callbacks
     * that arrive later can tell what is going on.
     */
    private int recordState = STATE_INIT;

    /**
     * Kept in a field only so onDestroyView can dismiss it if it is still showing.
     */
    private AlertDialog confirmDialog = null;

    /**
     * Prefer this factory to the no-argument constructor, since only this path passes the keywords
     * on to the recognizer.
     */
    public static RecitationRecordFragment newInstance(List<String> keywords) {
        RecitationRecordFragment f = new RecitationRecordFragment(keywords);
        return f;
    }

    public RecitationRecordFragment(){
    }

    /**
     * A LinkedHashSet drops duplicate keywords but keeps their first order, so ["a","b","a"]
     * becomes {a,b}; a null or empty list leaves the set null.
     */
    public RecitationRecordFragment(List<String> keywords){
        if(!EmptyUtils.isEmpty(keywords)){
            keywordsHashSet = new LinkedHashSet();
            for (String word : keywords) {
                keywordsHashSet.add(word);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so onEvent only receives RecordEvents
        // while the view exists.
        EventBus.getDefault().register(this);
        mRecordBinding = DataBindingUtil
                .inflate(inflater , R.layout.fragment_recitation_record, container, false);
        mRecordBinding.setFragment(this);
        mContext = getActivity();

        // Stops any audio that is playing so it does not end up in the recording.
        AudioPlayer.getInstance(getActivity()).stop();
        // The uploading animation is loaded once and reused by uploadRecord, initView, onStop and
        // dismiss.
        mAnimation = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.btn_task_record_uploading);

        // The view fields must be bound before setRecordState and changeRecordState, because
        // startRecord writes to them at once.
        initView();
        setRecordState(STATE_INIT);
        mProgressListener = new RecordOnProgressListener(this);
        init();
        // With the state at STATE_INIT this goes to checkRecordPermission, so recording starts as
        // soon as the view is created if permissions are already held.
        changeRecordState();
        return mRecordBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setRecordState(int state){
        recordState = state;
    }

    @Override
    public void onStop() {
        super.onStop();
        mAnimation.stop();
        // Either condition is enough, so recording stops when the fragment stops even if the
        // manager and recordState disagree.
        if(AsrRecordManager.getInstance(mContext).isRecording() ||
                recordState == STATE_RECORDING){
            stopRecord();
        }
    }

    @Override
    public void onDestroyView() {
        finishUpload = false;
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        // Resets the shared manager so a later fragment does not inherit this recording.
        AsrRecordManager.getInstance(mContext).reset();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Also used after a too-short recording to put the UI back to its first state.
        finishUpload = false;
        mAnimation.stop();
        AsrRecordManager.getInstance(mContext).clearRecordLength();
        mProgressBar = mRecordBinding.progressbar;
        mProgressBar.setVisibility(View.INVISIBLE);
        // The bar counts whole seconds; countDown sets progress to the elapsed second.
        mProgressBar.setMax(120);
        mProgressBar.setProgress(0);
        mProgressBar.setGradientColor("#FFFF7C73","#FFFB4A3E");
        mTVRecordTitle = mRecordBinding.tvRecordTitle;
        mTVRecordSubTitle = mRecordBinding.tvRecordSubTitle;
        mIVRecordState = mRecordBinding.ivRecordState;
        mRecordBinding.container.setBackgroundColor(Color.TRANSPARENT);
        // An empty click listener makes the container consume taps so they do not reach views
        // underneath.
        mRecordBinding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void init(){
        // The manager needs an AppCompatActivity; under any other host the recognizer is not set
        // up.
        if(getActivity() != null && getActivity() instanceof AppCompatActivity){
            AsrRecordManager.getInstance(mContext).init(((AppCompatActivity)getActivity()),new OnAsrListener(this),keywordsHashSet);
        }
    }

    /**
     * Must be called before the upload finishes, or setResponseResult finds message null and sends
     * no reply.
     */
    public void setRecitationResponse(TikuYDKManager ydkManager, Message message){
        mYdkManager = ydkManager;
        this.message = message;
    }

    public void checkRecordPermission(){
        // Both permissions are needed; if either is missing the helper asks, and a denial removes
        // the fragment through dismiss.
        if(PermissionHelper.hasRecordPermissions(getContext()) && PermissionHelper.hasStoragePermissions(getContext())){
            isPermisson = true;
            startRecord();
        }else{
            if(mContext != null){
                PermissionHelperUtils.getStorageAndRecordPermission(mContext,
                        new PermissionHelperUtils.PermissionGrantedRequestListener() {
                    @Override
                    public void onDenied() {
                        dismiss();
                        isPermisson = false;
                        Toaster.show(getContext(), R.string.recitation_voice_permission_denied);
                        Log.i(TAG, "STATE_NO_PERMISSION ");
                    }

                    @Override
                    public void onAsked() {
                        dismiss();
                        isPermisson = false;
                        Toaster.show(getContext(), R.string.recitation_voice_permission_denied);
                        Log.i(TAG, "STATE_NO_PERMISSION ");
                    }

                    @Override
                    public void onGranted() {
                        isPermisson = true;
                        startRecord();
                    }
                });
            }
        }
    }

    public void changeRecordState(){
        // Changing state needs a context, so a detached fragment ignores the call.
        if (!isAdded() || getContext() == null){
            return;
        }
        // Init, closed and restart states all start a new recording; any other state falls through
        // and does nothing.
        switch (recordState) {
            case STATE_INIT:
            case STATE_CLOSE:
            case STATE_RESTART:
                checkRecordPermission();
                break;
            // Stops an active recording and logs the end of the quiz recording through EventBus.
            case STATE_RECORDING:
                stopRecord();
                EventBus.getDefault().post(new BanXueRecordFragment.ActionLog("article_quizRecEnd"));
                break;
        }
    }

    public void uploadRecord(){
        if (!isAdded() || getContext() == null){
            return;
        }
        // Posts status 0 with the recorded length; onEvent picks it up and either rejects a short
        // take or starts uploadRecordFile.
        AsrRecordManager.RecordEvent recordEvent = new AsrRecordManager.RecordEvent();
        recordEvent.status = 0;
        recordEvent.duration = AsrRecordManager.getInstance(mContext).getRecordLength();
        EventBus.getDefault().post(recordEvent);
        // The state is set to STATE_UPLOADING before the upload so that dismiss will ask for
        // confirmation instead of removing the fragment.
        finishUpload = false;
        setRecordState(STATE_UPLOADING);
        mProgressBar.setVisibility(View.INVISIBLE);
        mTVRecordTitle.setText("正在发送");
        mTVRecordSubTitle.setText("请耐心等待");
        mIVRecordState.setImageDrawable(mAnimation);
        mAnimation.start();
    }

    /**
     * Delivered on the main thread, so it may touch views and call dismiss directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AsrRecordManager.RecordEvent event) {
        if(null != event && event.status == 1){
            finishUpload = true;
            // A status 1 event that comes after the user closed or restarted is only marked as
            // finished and sends no reply.
            if(recordState != STATE_CLOSE && recordState != STATE_RESTART){
                setResponseResult(event);
                setRecordState(STATE_FINISH);
                dismiss();
            }
        }
        if (null != event && event.status == 0) {
            // Durations of one unit or less are rejected: the UI is reset and the fragment removed
            // without uploading.
            if(event.duration <= 1){
                Toaster.showMsg(mContext,"录音时间过短，请重新录制");
                initView();
                dismiss();
                return;
            }
            uploadRecordFile();
        }
    }

    /**
     * Builds the reply: an error object when there is no recognized text, or no url, or a duration
     * of 0 or less; otherwise an ok object whose data is a JSON string holding audioUrl, duration
     * and audioText.
     */
    private void setResponseResult(AsrRecordManager.RecordEvent eventData){
        JsonObject jsonObject = new JsonObject();
        if(TextUtils.isEmpty(eventData.asrResult)){
            jsonObject = JsonUtils.makeErrorJsonObject(jsonObject);
            Toaster.showMsg(mContext,"识别失败，请对着话筒背诵");
        } else if (TextUtils.isEmpty(eventData.url) || eventData.duration <= 0){
            jsonObject = JsonUtils.makeErrorJsonObject(jsonObject);
            Toaster.showMsg(mContext,"音频提交失败，请重新背诵");
        }else {
            JsonObject body = new JsonObject();
            body.addProperty("audioUrl",eventData.url);
            body.addProperty("duration",eventData.duration);
            body.addProperty("audioText",eventData.asrResult);
            // data is added as a string of JSON, not as a nested object, so the receiver has to
            // parse it again.
            jsonObject.addProperty("data",body.toString());
            jsonObject = JsonUtils.makeOkJsonObject(jsonObject);
            Logcat.d(TAG,"jsonObject = " + jsonObject);
        }
        // Recognition buffers and the record length are cleared before the reply so the next take
        // starts from zero.
        setClearResult();
        // mYdkManager is set in the same call as message, so a non-null message implies a manager
        // to reply through.
        if(message != null){
            mYdkManager.response(message,jsonObject);
        }
    }

    private void setClearResult(){
        recognizeResult = "";   //最终结果
        recognizeResultTemp = "";   //缓存结果
        AsrRecordManager.getInstance(mContext).stopRecord();
        AsrRecordManager.getInstance(mContext).clearRecordLength();
    }

    /**
     * Starts a new take; any earlier manager state is reset first and isPoped is cleared so this
     * take can post its own success event.
     */
    private void startRecord() {
        if (!isAdded() ) return;
        isPoped = false;
        AsrRecordManager.getInstance(mContext).reset();
        setRecordState(STATE_RECORDING);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
        mProgressBar.invalidate();
        mTVRecordTitle.setText(R.string.voice_init_time);
        mTVRecordSubTitle.setText(R.string.recitation_voice_subtitle);
        Drawable btn_task_record_recording = ContextCompat.getDrawable(getContext(), R.drawable.btn_task_record_recording);
        mIVRecordState.setImageDrawable(btn_task_record_recording);
        mRecordBinding.rippleBackground.startBreathingAnimation();
        finishUpload = false;
        // The progress listener holds the fragment only weakly, so a running recording does not
        // keep a destroyed fragment alive.
        AsrRecordManager.getInstance(mContext).startRecord(mProgressListener);
    }

    private void stopRecord() {
        if (!isAdded()) return;
        // Stops the ripple animations and the manager recording; it does not upload, which is left
        // to the callers.
        mRecordBinding.rippleBackground.stopBreathingAnimation();
        mRecordBinding.rippleBackground.stopVolumeAnimation();
        mRecordBinding.rippleBackground.stopBreathingAnimation();
        AsrRecordManager.getInstance(mContext).stopRecord();
    }

    /**
     * True shows the recognize-error dialog; false sends the recording straight to upload.
     */
    private void handlerRecord(boolean showErrorDialog){
        if(showErrorDialog){
            setRecognizeErrorDialog();
        }else{
            uploadRecord();
        }
    }

    /**
     * Retry uploads only when the network is up; without a network the same dialog opens again,
     * and the other button restarts.
     */
    private void setRecognizeErrorDialog(){
        KeDialogShort dialog = new KeDialogShort(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(R.string.recitation_error_recognize);
        dialog.setPositiveButton(R.string.recitation_error_recognize_btn_upload, new KeDialogShort.CustomOnClick(){
            @Override
            public void onClick() {
                if(NetWorkUtils.isNetworkAvailable(mContext)){
                    uploadRecord();
                }else{
                    setRecognizeErrorDialog();
                }
            }
        });
        dialog.setNegativeButton(R.string.recitation_error_recognize_btn_restart, new KeDialogShort.CustomOnClick() {
            @Override
            public void onClick() {
                onRestartRecord();
            }
        });
        dialog.show();
    }

    /**
     * Posts status 2, which onEvent here does not handle; it tells other subscribers the recording
     * was dropped.
     */
    private void cancleRecord(){
        AsrRecordManager.RecordEvent recordEvent = new AsrRecordManager.RecordEvent();
        recordEvent.status = 2;
        EventBus.getDefault().post(recordEvent);
    }

    /**
     * Last successful upload event; the confirm dialog's continue button posts it again if the
     * user closed during upload.
     */
    private AsrRecordManager.RecordEvent event;

    public void uploadRecordFile(){
        AsrRecordManager.getInstance(mContext).uploadRecordFile(new AsrRecordManager.OnUploadRecordListener() {
            @Override
            public void onSuccess(String url) {
                // An upload that completes after a restart is dropped so that it cannot answer for
                // the new take.
                if(recordState != STATE_RESTART){
                    event = new AsrRecordManager.RecordEvent();
                    event.status = 1;
                    event.url = url;
                    event.asrResult = recognizeResult;
                    event.duration = AsrRecordManager.getInstance(mContext).getRecordLength();
                    // isPoped makes sure only one success event is posted per take even if
                    // onSuccess is called more than once.
                    if(!isPoped){
                        EventBus.getDefault().post(event);
                        isPoped = true;
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The state goes back to STATE_INIT so a dismiss from the dialog cancels instead
                // of asking to confirm; the dialog itself is built on the UI thread.
                setRecordState(STATE_INIT);
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setUploadErrorDialog();
                    }
                });
            }
        });
    }

    /**
     * Offers a retry upload or a new recording; both clear isPoped first so the next result can
     * show itself.
     */
    private void setUploadErrorDialog(){
        if(!isPoped){
            KeDialogShort dialog = new KeDialogShort(mContext);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle(R.string.recitation_error_upload);
            dialog.setPositiveButton(R.string.recitation_error_upload_btn_upload, new KeDialogShort.CustomOnClick(){
                @Override
                public void onClick() {
                    isPoped = false;
                    uploadRecordFile();
                }
            });
            dialog.setNegativeButton(R.string.recitation_error_recognize_btn_restart, new KeDialogShort.CustomOnClick() {
                @Override
                public void onClick() {
                    isPoped = false;
                    startRecord();
                }
            });
            dialog.show();
            isPoped = true;
        }
    }

    /**
     * Runs on the UI thread because progress is reported from the manager's thread.
     */
    private void countDown(final int second) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTVRecordTitle.setText(secToTime(second));
                // Reaching the manager's maximum length, converted from milliseconds to seconds,
                // stops and uploads the take automatically.
                if(second >= AsrRecordManager.getInstance(mContext).getmMaxLength()/1000){
                    stopRecord();
                    handlerRecord(false);
                }
                // The bar only moves while recording, so a late tick after the stop does not shift
                // it.
                if (mProgressBar != null && AsrRecordManager.getInstance(mContext).isRecording()) {
                    mProgressBar.setProgress(second);
                }

            }
        });
    }

    /**
     * Removal depends on the state: init or restart cancels then removes; recording becomes
     * closed, cancels, stops, then removes; uploading becomes closed and only asks for
     * confirmation; other states just remove.
     */
    public void dismiss() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        isPoped = false;
        if(recordState == STATE_INIT || recordState == STATE_RESTART){
            cancleRecord();
        }
        if(recordState == STATE_RECORDING){
            recordState = STATE_CLOSE;
            cancleRecord();
            AsrRecordManager.getInstance(mContext).stopRecord();
        }
        // Not reached after the recording branch, because that branch has already changed the
        // state to STATE_CLOSE.
        if(recordState == STATE_UPLOADING){
            recordState = STATE_CLOSE;
            showConfirmDialog();
            return;
        }
        mAnimation.stop();
        // Falls back to the parent's child manager when this fragment has no manager of its own;
        // with neither there is nothing to remove it from.
        FragmentManager fm = getFragmentManager();
        if (fm == null && getParentFragment() != null)
            fm = getParentFragment().getChildFragmentManager();
        if (fm == null)
            return;
        if(mProgressBar != null){
            mProgressBar.setProgress(0);
        }
        // commitAllowingStateLoss lets removal succeed even after the host has saved its state,
        // for example from a late callback.
        fm.beginTransaction()
                .setCustomAnimations(R.anim.fragment_pull_up, R.anim.fragment_pull_down)
                .remove(this)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes a removal that could not happen while the fragment was stopped after the upload
        // finished.
        if(finishUpload){
            dismiss();
        }
    }

    /**
     * Shown when the user closes during an upload: continue waits for the result, re-record
     * restarts.
     */
    private void showConfirmDialog(){
        if(!isPoped){
            confirmDialog = new AlertDialog.Builder(getContext())
                    .setMessage(R.string.voice_uploading_dialog_title)
                    .setNegativeButton(R.string.voice_uploading_dialog_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // STATE_CONTINUE lets the reposted status 1 event pass the
                            // close/restart check in onEvent and answer the message.
                            setRecordState(STATE_CONTINUE);
                            if(event != null){
                                EventBus.getDefault().post(event);
                            }
                            // If the upload has not finished yet, isPoped stays false so onSuccess
                            // can still post its event later.
                            isPoped = event != null;
                        }
                    }).setPositiveButton(R.string.voice_rerecord_work, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isPoped = false;
                            onRestartRecord();
                        }
                    }).setCancelable(false).show();
            isPoped = true;
        }
    }

    /**
     * The restart state makes dismiss cancel and remove the fragment; a second cancel is posted
     * 200 ms later.
     */
    private void onRestartRecord(){
        setRecordState(STATE_RESTART);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancleRecord();
            }
        },200);
        dismiss();
    }

    public void setRippleVolume(float volume){
        mRecordBinding.rippleBackground.setRippleScale(volume);
    }

    /**
     * Formats seconds as mm:ss under an hour, for example 75 gives "01:15", and as hh:mm:ss above,
     * for example 3725 gives "01:02:05"; zero or less shows the starting text and over 99 hours
     * caps at "99:59:59".
     */
    private String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;

        if (time <= 0) {
            return getString(R.string.voice_init_time);
        } else if (time / 60 < 60) {
            minute = (time / 60);
            second = time % 60;
            timeStr = unitFormat(minute) + ":" + unitFormat(second);
        } else {
            hour = (time / 60) / 60;
            if (hour > 99) {
                return "99:59:59";
            }
            minute = (time / 60) % 60;
            second = time - hour * 3600 - minute * 60;
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 gives "07"; negative and larger values are left as
     * they are.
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
     * Static and weak so the manager's reference to this listener never keeps the fragment alive.
     */
    private static class RecordOnProgressListener implements AsrRecordManager.OnProgressListener {
        private WeakReference<RecitationRecordFragment> mWRFragment = null;

        RecordOnProgressListener(RecitationRecordFragment fragment) {
            mWRFragment = new WeakReference<>(fragment);
        }

        @Override
        public void onProgress(int second) {
            final RecitationRecordFragment fragment = mWRFragment == null ? null : mWRFragment.get();
            if (null != fragment) {
                fragment.countDown(second);
            }
        }

        @Override
        public void onVolume(final float volume) {
            final RecitationRecordFragment fragment = mWRFragment == null ? null : mWRFragment.get();
            if (null != fragment && fragment.isAdded() && fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragment.setRippleVolume(volume);
                    }
                });
            }
        }
    }

    /**
     * Even though it holds a weak reference, this inner class also writes the outer fragment's
     * fields and methods directly.
     */
    private class OnAsrListener implements AsrListener {
        private WeakReference<RecitationRecordFragment> mWRFragment = null;

        OnAsrListener(RecitationRecordFragment fragment) {
            mWRFragment = new WeakReference<>(fragment);
        }

        @Override public void onAsrStart() {
            final RecitationRecordFragment fragment = mWRFragment == null ? null : mWRFragment.get();
            if (null != fragment && fragment.isAdded() && fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A new ASR session empties both text buffers so text from an earlier take
                        // is not carried over.
                        recognizeResult = "";
                        recognizeResultTemp = "";
                        Logcat.d(TAG,"onAsrStart");
                    }
                });
            }
        }

        @Override public void onAsrVolumeChange(final float volume) {
        }

        @Override public void onAsrRestart() {
        }

        /**
         * Called without a switch to the UI thread; it stops and goes straight to upload.
         */
        @Override public void onAsrStop() {
            stopRecord();
            handlerRecord(false);
        }

        @Override public void onAsrError(final AsrResultCode asrResultCode) {
            final RecitationRecordFragment fragment = mWRFragment == null ? null : mWRFragment.get();
            if (null != fragment && fragment.isAdded() && fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logcat.d(TAG,"onAsrError: des = "+asrResultCode.getDes() + "code = " + asrResultCode.getCode());
                        stopRecord();
                        // With permission the user chooses between upload and restart; without it
                        // the audio is uploaded as it is.
                        handlerRecord(isPermisson);
                    }
                });
            }
        }

        @Override public void onAsrNext(final AsrResult asrResult, final boolean isSentence) {
            final RecitationRecordFragment fragment = mWRFragment == null ? null : mWRFragment.get();
            if (null != fragment && fragment.isAdded() && fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Partial text replaces only the unconfirmed tail: with confirmed "A",
                        // partial "B" gives "AB"; a final sentence "BC" then gives "ABC" and is
                        // also added to the confirmed buffer.
                        String onOneShot = asrResult.printSentence();
                        if(!EmptyUtils.isEmpty(onOneShot) && !"null".equals(onOneShot)){
                            recognizeResult = recognizeResultTemp + onOneShot;
                        }
                        // Only finished sentences go into recognizeResultTemp, so later partials
                        // build on them instead of piling up.
                        if(isSentence){
                            if(!EmptyUtils.isEmpty(onOneShot) && !"null".equals(onOneShot)){
                                recognizeResultTemp = recognizeResultTemp + onOneShot;
                            }
                        }
                        Logcat.d(TAG,"onAsrNext result = " + recognizeResult + "\n" +
                                " isSentence = " + isSentence);
                    }
                });
            }
        }

        @Override public void onAsrReconnecting() {
        }

        @Override public void onAsrSilentStart() {
        }

        @Override public void onAsrSilentEnd() {
        }

        @Override public void onBluetoothAudioConnected() {
        }

        @Override public void onBluetoothAudioDisconnected() {
        }
    }
}

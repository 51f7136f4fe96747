/*
 * Shows a voice panel that records, plays back and uploads one clip. The public changeRecordState
 * reads the shared CorrectVoiceManager state and dispatches to start or stop recording, start or
 * stop playback, or upload. Each step rewrites the same title, subtitle, state icon and ripple
 * views, then passes the audio work to the manager. The manager's progress and volume callbacks
 * return through the weakly held RecordOnProgressListener into countDown and setRippleVolume.
 * setConfig should run before the view is created, because initView picks its texts from mType.
 * Type BANXUE uploads through CommentTask and other types through the manager; the uploading flag
 * blocks state changes until a result arrives.
 */
package com.youdao.ydtiku.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.tools.Toaster;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.databinding.FragmentRecordBinding;
import com.youdao.ydtiku.manager.CorrectVoiceManager;
import com.youdao.ydtiku.model.VoiceInfo;
import com.youdao.ydtiku.task.CommentTask;
import com.youdao.ydtiku.task.ResultCallback;
import com.youdao.ydtiku.view.HorizontalProgressBar;
import com.youdao.ydtiku.ydk.CorrectVoiceYDKManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordFragment extends Fragment {

    public static final String TAG = "RecordFragment";

    /**
     * Created in onCreateView and handed to CorrectVoiceManager on every startRecord and
     * startPlaying, so progress ticks and volume levels from either mode arrive through the same
     * object.
     */
    private RecordOnProgressListener mProgressListener = null;
    /**
     * Receives the upload result. It is passed straight to CorrectVoiceManager for non-BANXUE
     * types and called directly from the CommentTask success path for BANXUE; it may stay null, in
     * which case nothing is notified.
     */
    private CorrectVoiceFragment.OnAnswerCompleteListener mCompleteListener = null;

    private TextView mTVRecordTitle;
    private TextView mTVRecordSubTitle;
    private TextView mTVRecordReRecord;
    private TextView mTVRecordComment;
    private HorizontalProgressBar mProgressBar = null;
    private ImageView mIVRecordState = null;
    private FragmentRecordBinding mRecordBinding = null;
    private Context mContext;

    /**
     * Upload target for non-BANXUE types, set only through setConfig; for BANXUE the same argument
     * goes to articleId instead.
     */
    private String mUploadFileUrl = null;
    /**
     * Mode of the panel: 0 picks the work texts and asks for confirmation before upload, 1
     * requires a nonzero score before upload, BANXUE switches to the CommentTask upload, and any
     * other value uses the comment texts.
     */
    private ObservableInt mType = new ObservableInt(0);
    /**
     * Whole star count from the rating bar; 0 means no rating yet, which blocks upload when mType
     * is 1.
     */
    private ObservableInt mScore = new ObservableInt(0);
    private int mId = 0;
    private final int BANXUE = 2;

    private CorrectVoiceYDKManager mYDKManager = null;
    /**
     * Remembers a hideBackground call made before the view exists, so initView can apply the
     * transparent, non-clickable background later.
     */
    private boolean shouldHideBackGround;
    /**
     * Shared key/value payload for the article_* log events; setSeriesId, setConfig (BANXUE only)
     * and setCourseId add entries to it over the fragment's life.
     */
    private HashMap<String, String> logMap = new HashMap<>();
    private OnDismissListener onDismissListener;
    private String clockSeriesId;
    private String articleId;
    /**
     * True from the moment uploadFile starts until a success, failure, cancel or dismiss clears
     * it; while true, changeRecordState ignores every tap.
     */
    private boolean uploading = false;

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding receives this fragment through setFragment, so layout expressions can call
        // its public methods and read getType and getScore.
        mRecordBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_record,
                container, false);
        mRecordBinding.setFragment(this);
        mContext = getActivity();
        // Stops whatever the shared AudioPlayer was playing before this panel appeared.
        AudioPlayer.getInstance(getActivity()).stop();
        initView();
        // The listener must exist before any startRecord or startPlaying call, since both hand
        // mProgressListener to the manager.
        mProgressListener = new RecordOnProgressListener(this);
        return mRecordBinding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping recording and playback here keeps audio from running while the fragment is not
        // visible; both stop methods also reset the views to the paused layout.
        if (CorrectVoiceManager.getInstance(mContext).isRecording()) {
            stopRecord();
        }
        if (CorrectVoiceManager.getInstance(mContext).isPlaying()) {
            stopPlaying();
        }
        mRecordBinding.rippleBackground.stopBreathingAnimation();
        mRecordBinding.rippleBackground.stopVolumeAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the shared manager so the next panel starts from a fresh recording state.
        CorrectVoiceManager.getInstance(mContext).reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The exception is swallowed, so a failed animation start never stops onResume.
            mRecordBinding.rippleBackground.startBreathingAnimation();
        } catch (Exception e) {
        }

    }

    /**
     * Works whether it is called before or after view creation: the flag covers a later initView,
     * and the direct styling covers an existing binding.
     */
    public void hideBackground() {
        shouldHideBackGround = true;
        if (mRecordBinding != null && mRecordBinding.background != null) {
            mRecordBinding.background.setBackgroundColor(getResources().getColor(R.color.transparent));
            mRecordBinding.background.setOnClickListener(null);
            mRecordBinding.background.setClickable(false);

        }
    }

    private void initView() {

        mProgressBar = mRecordBinding.progressbar;
        // 120 matches the limit in countDown, which stops recording at 120 seconds, so the bar is
        // full at the moment recording ends.
        mProgressBar.setMax(120);
        mProgressBar.setGradientColor("#FFFF7C73", "#FFFB4A3E");

        mTVRecordTitle = mRecordBinding.tvRecordTitle;
        mTVRecordSubTitle = mRecordBinding.tvRecordSubTitle;
        mTVRecordReRecord = mRecordBinding.tvRecordRerecord;
        mTVRecordComment = mRecordBinding.tvRecordComment;

        mRecordBinding.rippleBackground.startBreathingAnimation();

        mIVRecordState = mRecordBinding.ivRecordState;

        if (shouldHideBackGround) {
            mRecordBinding.background.setBackgroundColor(getResources().getColor(R.color.transparent));
            mRecordBinding.background.setOnClickListener(null);
            mRecordBinding.background.setClickable(false);

        } else {
            // An empty listener still makes the background clickable, so taps on it are consumed
            // instead of reaching views beneath; hideBackground removes this.
            mRecordBinding.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        mRecordBinding.tvScore.setText(getString(R.string.comment_score, "0"));
        mRecordBinding.ratingBar.setNumStars(5);
        mRecordBinding.ratingBar.setStepSize(1);
        mRecordBinding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Adding 0.5 before truncating rounds to the nearest whole star, for example 2.6
                // becomes 3 and 2.4 becomes 2; with step size 1 the rating is normally already
                // whole.
                mScore.set((int) (rating + 0.5f));
                mRecordBinding.tvScore.setText(getString(R.string.comment_score, mScore.get() + ""));
                // Only a nonzero score turns the send text green; clearing the rating back to 0
                // does not restore the earlier colour.
                if (0 != mScore.get()) {
                    mRecordBinding.tvRecordComment.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.voice_font_green));
                }
            }
        });

        // Titles are chosen once here from mType, so a later setConfig with a different type
        // changes only upload behaviour and rating, not these texts.
        if (mType.get() == 0) {
            mTVRecordTitle.setText(R.string.voice_record_work);
            mRecordBinding.tvRecordComment.setText(R.string.voice_record_send_work);
        } else if (mType.get() == BANXUE) {
            mRecordBinding.tvRecordTitle.setText(R.string.voice_record_banxue);
            mRecordBinding.tvRecordComment.setText(R.string.voice_record_send_banxue);
        } else {
            mTVRecordTitle.setText(R.string.voice_record_comment);
            mRecordBinding.tvRecordComment.setText(R.string.voice_record_send_comment);
        }

        // On API level 24 only, writes 0.6f into the private AbsSeekBar field mTouchProgressOffset
        // of the rating bar via reflection; if the field is missing or inaccessible the stack
        // trace is printed and the rating bar keeps its default.
        if (Build.VERSION.SDK_INT == 24) {
            try {
                Field f = android.widget.AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
                f.setAccessible(true);
                f.set(mRecordBinding.ratingBar, 0.6f);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records at once when the permission is already held; otherwise recording starts only from
     * the onGranted callback, and both the asked and denied outcomes just show the same denial
     * toast.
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
     * The manager's state code chooses the action: 100 checks permission and records, 101 stops
     * recording, 102 starts playback, 103 stops playback, 105 uploads; any other code is ignored.
     */
    public void changeRecordState() {
        if (!isAdded() || getContext() == null) {
            return;
        }

        if (uploading) {
            return;
        }

        switch (CorrectVoiceManager.getInstance(mContext).getCurState()) {
            case 100: {
                checkRecordPermission();
                break;
            }
            case 101: {
                stopRecord();
                if (YDCommonLogManager.getInstance() != null) {
                    // Type 2 equals BANXUE, so article recordings log article_cmtRecEnd with
                    // logMap while the other types log FinishRecord.
                    if (getType().get() == 2) {
                        YDCommonLogManager.getInstance().logWithActionName(getContext(), "article_cmtRecEnd", logMap);
                    }else{
                        YDCommonLogManager.getInstance().logOnlyName(getContext(), "FinishRecord");
                    }
                }
                break;
            }
            case 102: {
                startPlaying();
                if (YDCommonLogManager.getInstance() != null) {
                    YDCommonLogManager.getInstance().logOnlyName(getContext(), "PlayRecord");
                }
                break;
            }
            case 103: {
                stopPlaying();
                break;
            }
            case 105: {
                uploadRecordFile();
                break;
            }
        }
    }

    /**
     * Returns the panel to its initial record state and resets the manager. logResult is false
     * when called after an invalid recording, so that path skips the RecordAgain event.
     */
    public void restartRecord(boolean logResult) {
        if (YDCommonLogManager.getInstance() != null) {
            YDCommonLogManager.getInstance().logWithActionName(mContext, "article_cmtRecAgain", logMap);
        }
        if (!isAdded() || getContext() == null) {
            return;
        }

        mTVRecordReRecord.setVisibility(View.INVISIBLE);
        mTVRecordComment.setVisibility(View.INVISIBLE);
        // Captured before the title is overwritten below.
        boolean uploadFailed = mTVRecordTitle.getText().toString().equals(getString(R.string.voice_upload_failed));
        if (mType.get() == 0) {
            mTVRecordTitle.setText(R.string.voice_record_work);
        } else if (mType.get() == BANXUE) {
            mTVRecordTitle.setText(R.string.voice_record_banxue);
        } else {
            mTVRecordTitle.setText(R.string.voice_record_comment);
        }
        mTVRecordSubTitle.setText(R.string.voice_click_start_record);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_task_record_init);
        mIVRecordState.setImageDrawable(drawable);

        CorrectVoiceManager.getInstance(mContext).reset();

        if (logResult && YDCommonLogManager.getInstance() != null) {
            // This local map shadows the logMap field, so RecordAgain carries only the Type entry.
            Map<String, String> logMap = new HashMap<>();
            // The retry case is told apart only by comparing the visible title text with the
            // upload-failed string. This comparison is taken before mTVRecordTitle is reset above,
            // or every re-record would be logged as Normal.
            if (uploadFailed) {
                logMap.put("Type", "Error");
            } else {
                logMap.put("Type", "Normal");
            }
            YDCommonLogManager.getInstance().logWithActionName(getContext(), "RecordAgain", logMap);
        }
    }

    /**
     * notifyWebRecordStart runs first so other audio is stopped before the manager begins
     * recording.
     */
    private void startRecord() {
        if (!isAdded()) {
            return;
        }
        notifyWebRecordStart();
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.VISIBLE);
        mTVRecordTitle.setText(R.string.voice_init_time);
        mTVRecordSubTitle.setText(R.string.voice_click_stop_record);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_task_record_recording);
        mIVRecordState.setImageDrawable(drawable);
        mRecordBinding.rippleBackground.startBreathingAnimation();

        CorrectVoiceManager.getInstance(mContext).startRecord(mProgressListener);

        if (YDCommonLogManager.getInstance() != null) {
            if (getType().get() == 2) {
                YDCommonLogManager.getInstance().logWithActionName(getContext(), "article_cmtRecBegin", logMap);
            }else{
                YDCommonLogManager.getInstance().logOnlyName(getContext(), "StartRecord");
            }
        }
    }

    private void stopRecord() {
        if (!isAdded()) {
            return;
        }
        mProgressBar.setVisibility(View.INVISIBLE);
        mTVRecordReRecord.setVisibility(View.VISIBLE);
        mTVRecordComment.setVisibility(View.VISIBLE);
        mTVRecordSubTitle.setText(R.string.voice_click_start_playing);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_task_record_paused);
        mIVRecordState.setImageDrawable(drawable);
        mRecordBinding.rippleBackground.stopVolumeAnimation();
        // Stopping and then restarting the breathing animation restarts it from the beginning
        // after the volume ripple ends.
        mRecordBinding.rippleBackground.stopBreathingAnimation();
        mRecordBinding.rippleBackground.startBreathingAnimation();

        // The manager reports an unusable recording by calling back with a null view; that case
        // shows a toast and resets without logging, and a non-null view is ignored.
        CorrectVoiceManager.getInstance(mContext).stopRecord(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (view == null) {
                    Toaster.show(getContext(), R.string.voice_invalid_record);
                    restartRecord(false);
                }
            }
        });
    }

    /**
     * Unlike startRecord, this has no isAdded check, so it relies on changeRecordState having
     * checked first.
     */
    private void startPlaying() {
        notifyWebRecordStart();
        mTVRecordReRecord.setVisibility(View.INVISIBLE);
        mTVRecordComment.setVisibility(View.INVISIBLE);
        mTVRecordTitle.setText(R.string.voice_init_time);
        mTVRecordSubTitle.setText(R.string.voice_click_is_playing);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_task_record_playing);
        mIVRecordState.setImageDrawable(drawable);
        // Playback speed is forced to 1.0 so the timer ticks match the recorded length.
        AudioPlayer.getInstance(getActivity()).setSpeed(1.0f);
        CorrectVoiceManager.getInstance(mContext).startPlaying(mProgressListener);
    }

    private void stopPlaying() {
        mTVRecordReRecord.setVisibility(View.VISIBLE);
        mTVRecordComment.setVisibility(View.VISIBLE);
        // Shows the full recorded length in the title, formatted by secToTime, once playback
        // stops.
        mTVRecordTitle.setText(secToTime(CorrectVoiceManager.getInstance(mContext).getRecordLength()));
        mTVRecordSubTitle.setText(R.string.voice_click_start_playing);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.btn_task_record_paused);
        mIVRecordState.setImageDrawable(drawable);
        CorrectVoiceManager.getInstance(mContext).stopPlaying();
    }

    /**
     * A title equal to the upload-failed text marks a retry, so type 0 skips the confirmation
     * dialog and uploads at once; type 1 without a score stops here with a toast.
     */
    public void uploadRecordFile() {

        if (0 == mScore.get() && mType.get() == 1) {
            Toaster.show(getContext(), R.string.voice_comment_first);
            return;
        }
        if (mType.get() == 0 && !mTVRecordTitle.getText().toString().equals(getString(R.string.voice_upload_failed))) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.voice_upload_dialog_title)
                    .setMessage(R.string.voice_upload_dialog_message)
                    .setNegativeButton(R.string.tiku_cancel, null)
                    .setPositiveButton(R.string.tiku_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            uploadFile();
                        }
                    }).show();
        } else {
            uploadFile();
        }

    }

    /**
     * Stored for CommentTask and also copied into logMap so later article events carry it.
     */
    public void setSeriesId(String seriesId) {
        clockSeriesId = seriesId;
        if (logMap != null) {
            logMap.put("seriesId", seriesId);
        }
    }

    /**
     * Sets uploading before starting the request, so taps during the upload are ignored until a
     * callback clears it.
     */
    private void uploadFile() {
        mTVRecordReRecord.setVisibility(View.INVISIBLE);
        mTVRecordComment.setVisibility(View.INVISIBLE);
        mTVRecordTitle.setText(R.string.voice_click_is_uploading);
        mTVRecordSubTitle.setText(R.string.voice_click_be_patient);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_task_record_uploading2);
        mIVRecordState.setImageDrawable(drawable);
        uploading = true;

        if (mType.get() == BANXUE) {
            if (YDCommonLogManager.getInstance() != null) {
                YDCommonLogManager.getInstance().logWithActionName(getContext(), "article_cmtRecPub", logMap);

            }
            // The clip is sent as a list of one VoiceInfo built from the manager's current record
            // path and length.
            VoiceInfo voiceInfo = new VoiceInfo(CorrectVoiceManager.getInstance(mContext).getRecordPath(),
                    CorrectVoiceManager.getInstance(mContext).getRecordLength());
            ArrayList<VoiceInfo> voiceArray = new ArrayList<>();
            voiceArray.add(voiceInfo);
            new CommentTask(getActivity(), null, null, voiceArray,
                    null, articleId, null, null, clockSeriesId, new ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    uploading = false;
                    JsonObject dataObject = new JsonObject();
                    if (mCompleteListener != null) {
                        // A comment id is read only when a series id is set; the response must
                        // contain data.comment.id, and on a JSON error the trace is printed and
                        // the listener still receives an empty object.
                        if (!TextUtils.isEmpty(clockSeriesId)) {
                            try {
                                JSONObject responseJsonObj = new JSONObject(response);
                                JSONObject dataJson = responseJsonObj.getJSONObject("data");
                                JSONObject commentObj = dataJson.getJSONObject("comment");
                                if (commentObj != null && commentObj.has("id")) {
                                    dataObject.addProperty("comment_id", commentObj.optInt("id"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        mCompleteListener.answerCompleted(dataObject);
                    }
                    Toaster.showMsg(mContext, "发送成功");
                    dismiss();
                }

                @Override
                public void onFail(String s) {
                    uploading = false;
                    // Restores the post-recording layout so the user can play again or retry the
                    // upload.
                    stopPlaying();
                    Toaster.showMsg(mContext, "网络原因发送失败，请重试");
                }

                @Override
                public void onCancel() {
                    uploading = false;
                }
            });
        } else {
            // Non-BANXUE types hand URL, type, id, score and listener to the manager.
            CorrectVoiceManager.getInstance(mContext).uploadRecordFile(mUploadFileUrl,
                    mType.get(), mId, mScore.get(), mCompleteListener);
        }
        // PostRecord is logged for both upload paths, right after the request is started rather
        // than after it finishes.
        if (YDCommonLogManager.getInstance() != null) {
            YDCommonLogManager.getInstance().logOnlyName(getContext(), "PostRecord");
        }
    }


    /**
     * The UI work is posted with runOnUiThread, so this can be called from any thread; the flag is
     * cleared even if the fragment is already detached.
     */
    public void uploadRecordeFileFail() {
        uploading = false;
        if (!isAdded() || getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Setting this exact text lets restartRecord and uploadRecordFile recognise a
                // failed upload later.
                mTVRecordTitle.setText(R.string.voice_upload_failed);
                mTVRecordSubTitle.setText(R.string.voice_click_upload_again);
                Drawable drawable = ContextCompat.getDrawable(getContext(),
                        R.drawable.btn_task_record_uploading_fail);
                mIVRecordState.setImageDrawable(drawable);
                CorrectVoiceManager.getInstance(mContext).uploadRecordFailed();
            }
        });

    }


    public void uploadRecordeFileSuccess() {
        uploading = false;
        if (!isAdded() || getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Toaster.show(getContext(), R.string.voice_upload_succeed);
                // Type 0 closes the panel after one upload, while the other types return to the
                // initial record state so another clip can be sent.
                if (mType.get() == 0) {
                    dismiss();
                } else {
                    mTVRecordTitle.setText(R.string.voice_record_comment);
                    CorrectVoiceManager.getInstance(mContext).reset();
                    mTVRecordSubTitle.setText(R.string.voice_click_start_record);
                    Drawable drawable = ContextCompat.getDrawable(getContext(),
                            R.drawable.btn_task_record_init);
                    if (drawable != null) {
                        mIVRecordState.setImageDrawable(drawable);
                    }
                }

            }
        });

    }

    /**
     * Called for every progress tick, during both recording and playback, and writes the elapsed
     * time into the title. Reaching 120 seconds or the manager's record length stops recording,
     * and the bar only advances while the manager reports recording.
     */
    private void countDown(int second) {
        if (!isAdded() || getActivity() == null) {

            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTVRecordTitle.setText(secToTime(second));
                if (second >= 120
                        || second >= CorrectVoiceManager.getInstance(mContext).getRecordLength()) {
                    stopRecord();
                }
                if (mProgressBar != null) {
                    if (CorrectVoiceManager.getInstance(mContext).isRecording())
                        mProgressBar.setProgress(second);
                }
            }
        });


    }

    /**
     * Requires a parent fragment, because removal goes through the parent's child fragment manager
     * with the pull-up and pull-down animations; the dismiss listener is notified after the commit
     * is requested.
     */
    public void dismiss() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        uploading = false;

        getParentFragment().getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_pull_up, R.anim.fragment_pull_down).remove(this).commit();

        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * For BANXUE the first argument is stored as articleId, logged under articleId, and
     * mUploadFileUrl, mId and the rating are left as they were. For other types the rating is
     * reset to 0 only when the view already exists.
     */
    public void setConfig(String fileUrl, int type, int id) {
        mType.set(type);
        if (mType.get() != BANXUE) {
            mUploadFileUrl = fileUrl;
            mId = id;
            if (mRecordBinding != null && mRecordBinding.ratingBar != null) {
                mRecordBinding.ratingBar.setRating(0);
            }
        } else { // for BANXUE the first argument carries the article id
            articleId = fileUrl;
            logMap.put("articleId", fileUrl);
        }

    }

    public void setCourseId(String courseId) {
        if (logMap != null) {
            logMap.put("courseId", courseId);
        }
    }

    public void setOnAnswerCompleteListener(CorrectVoiceFragment.OnAnswerCompleteListener listener) {
        mCompleteListener = listener;
    }

    /**
     * Volume values from the manager become the ripple scale; this needs the binding, so callers
     * must check that the fragment is attached.
     */
    public void setRippleVolume(float value) {
        mRecordBinding.rippleBackground.setRippleScale(value);
    }

    public void setYDKManager(CorrectVoiceYDKManager manager) {
        mYDKManager = manager;
    }

    public ObservableInt getType() {
        return mType;
    }

    public ObservableInt getScore() {
        return mScore;
    }

    /**
     * Notifies the YDK manager, if one is set, and asks CorrectVoiceManager to silence other
     * voices before any recording or playback starts.
     */
    private void notifyWebRecordStart() {
        if (mYDKManager != null) {
            mYDKManager.recordStart();
        }
        CorrectVoiceManager.getInstance(mContext).stopOtherVoice();
    }

    //转换为n小时n分n秒
    private String secToTime(int second) {
        // Zero or negative seconds show the initial time text instead of 00:00.
        if (second <= 0) {
            return getString(R.string.voice_init_time);
        }
        String strTime;
        int h;
        int min;
        int sec;

        //不足1小时
        if (second / 60 < 60) {
            min = second / 60;
            sec = second % 60;
            strTime = unitFormat(min) + ":" + unitFormat(sec);
            return strTime;
        } else {//大于或者等于1小时
            // An hour or more adds hours, for example 3725 gives h 1, min 2, sec 5 and "01:02:05";
            // from 360000 seconds (h above 99) the result is capped at 99:59:59.
            h = second / 60 / 60;
            if (h > 99) {
                return "99:59:59";
            }

            min = second / 60 % 60;
            sec = second - h * 3600 - min * 60;
            strTime = unitFormat(h) + ":" + unitFormat(min) + ":" + unitFormat(sec);
            return strTime;
        }
    }

    /**
     * Pads 0 to 9 to two digits, such as 7 to "07"; 10 and above and negative values are returned
     * unpadded.
     */
    private String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        public void onDismiss();
    }

    /**
     * Static, and holds the fragment only through a WeakReference, so the manager keeping this
     * listener does not keep a destroyed fragment reachable; each callback checks that the
     * fragment still exists.
     */
    private static class RecordOnProgressListener implements CorrectVoiceManager.OnProgressListener {

        private WeakReference<RecordFragment> mWRFragment = null;

        RecordOnProgressListener(RecordFragment fragment) {
            mWRFragment = new WeakReference<>(fragment);
        }

        @Override
        public void onProgress(final int second) {
            // countDown checks isAdded itself, so only a collected fragment needs to be checked
            // here.
            final RecordFragment fragment = mWRFragment == null ? null : mWRFragment.get();
            if (fragment == null) {
                return;
            }
            fragment.countDown(second);
        }

        @Override
        public void onVolume(final float volume) {
            final RecordFragment fragment = mWRFragment == null ? null : mWRFragment.get();
            // Volume updates are dropped once the fragment is detached, and otherwise the ripple
            // change is posted to the UI thread.
            if (fragment == null || !fragment.isAdded() || fragment.getActivity() == null) {
                return;
            }
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.setRippleVolume(volume);
                }
            });
        }
    }
}

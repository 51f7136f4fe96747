/*
 * A RelativeLayout that wraps an IjkVideoView and its MediaController and layers extra UI on top
 * of playback. That UI covers swipe gestures for seeking, volume and brightness; speed cycling; a
 * screen-cast panel with a retry countdown; a mic-link button state machine; and a camera preview
 * for calls. Public calls such as setVideoAddress, start, pause and seekTo drive the video view.
 * Player callbacks (prepared, completion, seek complete, buffering) and one main-thread Handler
 * update the UI, run the once-per-second time tick and perform delayed hides. Set-up happens in
 * order: the constructor runs initView (binding and click handlers), then onFinishInflate runs
 * setViews (native libraries and view fields), setListeners and initPlayer (player listeners and
 * the gesture detector). destroy() clears the handler and listener fields, so later calls guarded
 * by handler != null skip their messages.
 */
package com.youdao.ydplayerview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.youdao.blitz.MediaDevice;
import com.youdao.blitz.VideoRotation;
import com.youdao.blitz.webrtc.ViERenderer;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.device.YDDevice;
import com.youdao.tools.PreferenceUtil;
import com.youdao.tools.Toaster;
import com.youdao.ydplayerview.databinding.ViewYdplayerBinding;
import com.youdao.ydplayerview.interfaces.ControllerClickListener;
import com.youdao.ydplayerview.interfaces.OnLinesGuideShowListener;
import com.youdao.ydplayerview.interfaces.OnPlayingLagListener;
import com.youdao.ydplayerview.interfaces.OnTrackOverCheckPushListener;
import com.youdao.ydplayerview.interfaces.SodaStreamListener;
import com.youdao.ydplayerview.interfaces.TvProgressListener;
import com.youdao.ydplayerview.utils.StringUtils;
import com.youdao.ydplayerview.widget.AdjustLumiaAndVolumeView;
import com.youdao.ydplayerview.widget.MediaController;
import com.youdao.ydplayerview.widget.PlayerInterface;
import com.youdao.ydplayerview.widget.PointSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Combines the video surface, the controller overlays and the cast, mic and camera panels in one
 * view. It implements OnClickListener only for the two speed buttons registered in setListeners.
 */
public class YDPlayerView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "YDPlayerView";
    /**
     * Cast states accepted by setLeboState and stored in mCurrentLeboState. The stored value
     * starts at 0 before any state is set, and isOnleboMode treats 0 like TVOUT and OUT, as not
     * casting.
     */
    public static final int LEBO_STATE_OUT = 9;
    public static final int LEBO_STATE_TVOUT = 8;
    public static final int LEBO_STATE_APPLYING = 6;
    /** 乐播状态切换连接TV中状态**/
    public static final int LEBO_STATE_CONNECTING = 7;
    /** 乐播状态切换连接失败**/
    public static final int LEBO_STATE_CONNECT_FILED = 10;
    /** 乐播状态切换暂停乐播**/
    public static final int LEBO_STATE_PAUSE = 11;
    /** 乐播状态切换已完成状态**/
    public static final int LEBO_STATE_COMPLETE = 12;
    public static final int LEBO_STATE_PLAY_ERROR = 13;
    /**用户连麦状态** */
    private final static int MIC_STATE_AVAILABLE = 0; // 连麦按钮可用
    /**
     * setMicState handles only AVAILABLE, APPLYING and CONNECTED explicitly. Any other value,
     * including CONNECTION, CANCELLING and HIDE, takes the default branch and is stored as
     * UNAVAILABLE.
     */
    private final static int MIC_STATE_APPLYING = 1; // 连麦申请中
    private final static int MIC_STATE_CONNECTION = 2; // 连麦连接中
    private final static int MIC_STATE_CANCELLING = 3; // 连麦取消中
    private final static int MIC_STATE_UNAVAILABLE = 4; // 连麦按钮不可用
    public static final int MIC_STATE_CONNECTED = 5; // 连麦已连接
    private final static int MIC_STATE_HIDE = -1;
    /**
     * Last value passed to setLeboState. The cast button handler, the LEBO_TIME countdown and
     * isOnleboMode all branch on it.
     */
    private int mCurrentLeboState;
    private int mCurrentMicState;
    /**
     * Seconds left on the cast button countdown. The failure, TV-out, play-error and complete
     * states reset it to 3, and each LEBO_TIME tick decrements it.
     */
    private int mLeboWaitTime;
    /** 投屏进度条当前对应的播放位置 */
    private long mTvLastPos;
    public static final String PREFERENCE_LIVE_BACKGROUND = "preference_background_play";
    public static final String PREFERENCE_HW_DECODER = "preference_hw_decoder";
    public static final String PREFERENCE_MAX_CACHE_DURATION = "preference_cache_duration";
    /**
     * Kind of the current swipe, one of the TYPE_ constants. The first onScroll of a gesture sets
     * it, and gestureFinished resets it to TYPE_NOT_STARTED.
     */
    private int currentGuestureType;
    private static long CONTROLLER_HIDE_TIME = 300L;
    private TextView progressTvCopy;
    /**
     * Resume position in ms set by setLastPlayedTime. A tap on the banner seeks to it only when it
     * is greater than zero.
     */
    private long lastPlayedTime = 0;
    /**
     * Posted LOAD_TIME_OUT ms after a load starts, so the lines guide appears if the video has not
     * been prepared by then.
     */
    private static final int NEED_SHOW_LINE_GUIDE = 202;
    /** 隐藏连麦提示**/
    private final static int HIDE_TIPS = 100;
    /**
     * How long, in ms, the last-played banner stays visible before the HIDE_LAST_PLAYED message
     * hides it.
     */
    public static final long LAST_POS_TV_FLOATING_TIME = 5000;
    /**
     * The handler switch matches this message by its literal value 320 rather than by name.
     */
    private final static int HIDE_LAST_PLAYED = 320;
    /**
     * One-second tick message for the cast countdown, posted only by sendLeBoMessage and handled
     * in the LEBO_TIME branch of the handler.
     */
    private static final int LEBO_TIME = 111;
    /** 通知刷新 **/
    private final static int SEND_PROGRESS = 401;
    /**
     * Posted GESTURE_DELAY_TYPE ms after a volume or brightness swipe ends. It hides the adjust
     * panel and the centre progress box.
     */
    private static final int HIDE_PROGRESS_GROUP = 201;
    private static final int TYPE_NOT_STARTED = 0;
    private static final int TYPE_PROGRESS = 1;

    private static final int TYPE_VOLUME = 2;
    private static final int TYPE_LUMIA = 3;
    /**
     * Wait in ms before reload retries a live stream that completed.
     */
    private static int DELAY_TIME = 5000;
    /**
     * A swipe across the full view width moves the seek target by this many ms. For example, half
     * the width moves it by 45 000 ms.
     */
    private final long MAX_SLIDE_TIME = 90 * 1000;
    /**
     * Delay in ms before HIDE_PROGRESS_GROUP clears the gesture overlays after a non-seek swipe.
     */
    private static int GESTURE_DELAY_TYPE = 2000;
    private GestureDetector mGestureDetector;
    private MyGestureListener mGestureListener;
    /**
     * Camera index passed to MediaDevice.OpenCamera by openCamera. It starts as the front camera.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private VideoSodaAction mVideoSodaAction;
    private IjkVideoView liveVideoView;
    private View bgDefaultIV;
    /**
     * HTTP headers passed to setVideoURI. setVideoAddress sets it to defaultHeader when the caller
     * passes null, and reload reuses it on a retry.
     */
    private Map<String, String> headerMap;
    private ViewGroup ijkVideoContainer;
    private TextView durationTvCopy;
    private ImageView loadingIamge;
    private ImageView videoViewLay;
    private boolean isLock = false;
    private boolean isLive = false;
    private ViewYdplayerBinding mBinding;
    private boolean showFullScreenBtn = true;
    private boolean showRightController = true;

    private boolean isMaxCachedDurationEnabled = true;

    /**
     * video url *
     */
    private Uri uri;
    private long videoDuration = 0;

    private RelativeLayout rlPlayProgressCenter;
    private TextView loadingRateTv;
    /**
     * When true, the next seek completion pauses playback and clears this flag, so it applies to
     * one seek only.
     */
    private boolean interupttedAsPauseState = false;
    /**
     * Seek target in ms built up during a horizontal swipe. -1 means no target yet:
     * onProgressSlide starts from the current position when it sees -1, and endGesture skips
     * seeking.
     */
    private long toProgress = -1;
    /**
     * Used when a load passes no headers. initPlayer fills it with a Referer entry.
     */
    private HashMap<String, String> defaultHeader = new HashMap<String, String>();
    private ProgressBar progressBarCenter;

    /**
     * setPortrait reads the size mode: MODE_MATCH_PARENT takes the screen height, and
     * MODE_16_9_FIT_WIDTH takes the screen width divided by mRatio.
     */
    public static final int MODE_MATCH_PARENT = 1;

    public static final int MODE_16_9_FIT_WIDTH = 0;

    private Activity mAcitivity;

    /**
     * Guards startPreview and stopPreview so each runs once per preview cycle, even if called
     * repeatedly.
     */
    private boolean isPreviewing = false;
    /**
     * Orientation last applied by setPortrait or setLandscape. It decides the time label layout
     * and the branch taken in the layout listener.
     */
    private boolean portrait = true;
    /**
     * Default-preferences flag recording that the speed notice for API levels below 23 has been
     * shown. speedClick shows the dialog only once per install.
     */
    private static final String SP_SPEED_FLAG_UNDER_23 = "SP_SPEED_FLAG_UNDER_23";
    private AdjustLumiaAndVolumeView mAdjustLumiaAndVolumeView;
    /**
     * When micType equals this value, setMicState shows the video tip icon instead of the audio
     * one.
     */
    private final int MIC_VIDEO_TYPE = 1;
    private int micType;

    /**
     * Reports the useSoda flag from the last setVideoAddress. The video view uses Soda only for
     * live loads, so for an on-demand load with useSoda true this returns true while isUsingSoda
     * returns the video view's own flag.
     */
    public boolean isUseSoda() {
        return mUseSoda;
    }
    private boolean mUseSoda;
    private LeboStateListener leboStateListener;
    private AnimationDrawable mAnimation;
    /**
     * Width-to-height ratio of about 16:9 used for the portrait height. For example, a 1080 px
     * wide screen gives 1080 / 1.7777778 = 607 px.
     */
    private double mRatio = 1.7777778;
    private boolean enableSwipeOnPotrait = false;
    /**
     * Static, so the flags saved when one instance hides the bars are shared across instances and
     * restored when the bars are shown again.
     */
    private static int uiOptions;
    private VideoListener videoListener;
    /**
     * Set true in onPrepared. The NEED_SHOW_LINE_GUIDE handler shows the guide only while it is
     * still false, then resets it.
     */
    private boolean mLoadFinished = false;

    /**
     * reload stops scheduling retries once reloadCount reaches RELOAD_MAX (3). onPrepared resets
     * the count to 0 after a successful prepare.
     */
    private int reloadCount = 0;
    private static int RELOAD_MAX = 3;

    /**
     * Parallel to speedNameArray and indexed by currentSpeedIndex, so both arrays must keep the
     * same length and order.
     */
    private static final float[] speedArray = new float[]{1.0f, 1.2f, 1.5f, 2f};
    private int currentSpeedIndex = 0;
    private static final String[] speedNameArray = new String[]{"变速1x", "变速1.2x", "变速1.5x", "变速2x"};
    private TextView btnSpeed;
    private TextView btnSpeedPop;
    /**
     * Resolution label passed with the last load. reload passes it back to setVideoAddress so the
     * label survives a retry.
     */
    private String currentRatio = "";
    /**
     * When true, setPortrait and setLandscape leave the layout height alone and only switch
     * bindings and labels.
     */
    private boolean fixedSize;
    private OtherClickAction otherClickAction;

    /**
     * user watermark
     **/
    private String userWaterMark = "";

    /**
     * Notified by toggleLock, with lock after the controller is hidden and unLock after it is
     * shown again.
     */
    public interface LockListener {
        void lock();

        void unLock();
    }

    private LockListener lockListener;

    /**
     * Reads the closeWaterMark attribute before initView, because initView uses it to decide
     * whether to apply the account user id as a watermark.
     */
    public YDPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YDPlayerView);
        closeWaterMark = a.getBoolean(R.styleable.YDPlayerView_closeWaterMark, false);
        a.recycle();
        initView(context);
    }

    /**
     * Leaves closeWaterMark at its default false, so initView applies the account watermark when a
     * user id is available.
     */
    public YDPlayerView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Returning true without calling super consumes the insets and applies no padding, so the
     * system bars do not shift the player content.
     */
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        return true;
    }

    /**
     * Creates the list on first use. A null listener or one already registered is ignored, so each
     * listener receives at most one call per time tick.
     */
    public void addOnTimeChangedListener(OnTimeChangedListener listener) {
        if (onTimeChangedListeners == null) {
            onTimeChangedListeners = new ArrayList<>();
        }
        if (listener != null && !onTimeChangedListeners.contains(listener)) {
            onTimeChangedListeners.add(listener);
        }
    }

    /**
     * Does nothing when no listener was ever added or when the argument is null.
     */
    public void removeOnTimeChangedListener(OnTimeChangedListener listener) {
        if (onTimeChangedListeners != null && listener != null) {
            onTimeChangedListeners.remove(listener);
        }
    }

    /**
     * Forwarded only when the video view exists, so a call made before setViews has no effect.
     */
    public void setSeekToChangedListener(IjkVideoView.OnSeekToChangedListener listener) {
        if (liveVideoView != null) {
            liveVideoView.setSeekToChangedListener(listener);
        }
    }

    public void setMicLinkListener(MicLinkListener mMicLinkListener) {
        this.mMicLinkListener = mMicLinkListener;
    }

    private MicLinkListener mMicLinkListener;

    /**
     * checkMic gates every tap on the mic button. onMicClick calls the other methods according to
     * mCurrentMicState.
     */
    public interface MicLinkListener {
        boolean checkMic();

        void applyMic();

        void cancelMic();

        void breakConnection();

        void micUnavailable();
    }


    /**
     * Updates the mic button background and stores the state. Entering AVAILABLE in landscape
     * while the mic is not yet opened also shows the controller and a tip icon, audio or video
     * depending on micType, which HIDE_TIPS removes 2 s later. APPLYING runs the shared hand-shake
     * animation, and CONNECTED stops it.
     */
    public void setMicState(int state) {
        switch (state) {
            case MIC_STATE_AVAILABLE:
                if (!portrait && !isMicOpened) {
                    mediaController.show();
                    mBinding.ivMicTip.setVisibility(VISIBLE);
                    int resource = R.drawable.ic_tip_audio;
                    if (micType == MIC_VIDEO_TYPE) {
                        resource = R.drawable.ic_tip_video;
                    }
                    mBinding.ivMicTip.setImageDrawable(getResources().getDrawable(resource));
                    handler.sendEmptyMessageDelayed(HIDE_TIPS, 2000);
                }
                // Set after the check, so the tip appears only on the first AVAILABLE since the
                // mic last became unavailable.
                isMicOpened = true;
                mBinding.tvMic.setBackground(getResources().getDrawable(R.drawable.mic_apply_button));
                break;
            case MIC_STATE_APPLYING:
                // The same AnimationDrawable instance is set as background and later stopped by
                // the CONNECTED branch, so both branches act on one animation.
                mBinding.tvMic.setBackground(mAnimation);
                mAnimation.start();
                mediaController.hide();
                mediaController.show();
                break;
            case MIC_STATE_CONNECTED:
                mAnimation.stop();
                mBinding.tvMic.setBackground(getResources().getDrawable(R.drawable.mic_cancel_button));
                break;
            default:
                mBinding.tvMic.setBackground(getResources().getDrawable(R.drawable.btn_mic_apply_unable_full));
                isMicOpened = false;
                // Normalised so that onMicClick later sees UNAVAILABLE and shows the unavailable
                // toast.
                state = MIC_STATE_UNAVAILABLE;
                break;
        }
        mCurrentMicState = state;
    }

    public boolean getMicOpened() {
        return isMicOpened;
    }

    private boolean isMicOpened = false;

    public void setLeboStateListener(LeboStateListener leboStateListener) {
        this.leboStateListener = leboStateListener;
    }

    /**
     * OnStateChanged is called at the end of every setLeboState. onProgressChanged receives the
     * raw 0..1000 seek bar progress when the user releases the cast seek bar.
     */
    public interface LeboStateListener {
        void OnStateChanged(int stateCode);

        void onProgressChanged(long progress);
    }

    /**
     * Drives the cast panel from the given state, stores it and reports it. Each branch first
     * clears pending LEBO_TIME ticks. The connect-failed, TV-out, play-error and complete states
     * then reset the countdown to 3 and start it through sendLeBoMessage. An unknown value changes
     * no views but is still stored and reported.
     */
    public void setLeboState(int state) {
        switch (state) {
            case LEBO_STATE_APPLYING:
                mBinding.tvLay.setVisibility(View.VISIBLE);
                mBinding.tvState.setText(getContext().getString(R.string.lebo_apply_tv));
                mBinding.btnLebo.setText(getContext().getString(R.string.lebo_connect_out));
                mBinding.btnLebo.setVisibility(View.VISIBLE);
                // A new cast session starts with the time label and seek bar back at zero.
                mBinding.tvTime1.setText("00:00");
                mBinding.psbTv.setProgress(0);
                if (handler != null) {
                    handler.removeMessages(LEBO_TIME);
                }
                break;
            case LEBO_STATE_CONNECTING:
                mBinding.tvState.setText(getContext().getString(R.string.lebo_connect_tv));
                mBinding.btnLebo.setText("停止投屏");
                mBinding.btnLebo.setVisibility(View.VISIBLE);
                if (handler != null) {
                    handler.removeMessages(LEBO_TIME);
                }
                break;
            case LEBO_STATE_CONNECT_FILED:
                // The retry text is formatted with the seconds left: 3 here, then 2, 1 and 0 on
                // the following ticks.
                mLeboWaitTime = 3;
                mBinding.tvState.setText(getContext().getString(R.string.lebo_apply_tv_fail));
                mBinding.btnLebo.setText(String.format(getContext().getString(R.string.lebo_try_connect_again), mLeboWaitTime));
                mBinding.btnLebo.setVisibility(View.VISIBLE);
                if (handler != null) {
                    handler.removeMessages(LEBO_TIME);
                    sendLeBoMessage();
                }
                break;
            case LEBO_STATE_COMPLETE:
                mLeboWaitTime = 3;
                mBinding.tvState.setText(getContext().getString(R.string.lebo_play_complete));
                mBinding.btnLebo.setText(String.format(getContext().getString(R.string.lebo_play_complete_out), mLeboWaitTime));
                mBinding.btnLebo.setVisibility(View.VISIBLE);
                if (handler != null) {
                    handler.removeMessages(LEBO_TIME);
                    sendLeBoMessage();
                }
                break;
            case LEBO_STATE_OUT:
                // Hiding the panel also stops any tick still in flight from rescheduling, because
                // sendLeBoMessage posts only while the panel is visible.
                mBinding.tvLay.setVisibility(View.GONE);
                mLeboWaitTime = 3;
                if (handler != null) {
                    handler.removeMessages(LEBO_TIME);
                }
                break;
            case LEBO_STATE_PAUSE:
                mBinding.tvState.setText(getContext().getString(R.string.lebo_play_pause));
                if (handler != null) {
                    handler.removeMessages(LEBO_TIME);
                }
                break;
            case LEBO_STATE_TVOUT:
                mLeboWaitTime = 3;
                mBinding.tvState.setText(getContext().getString(R.string.lebo_tv_out));
                mBinding.btnLebo.setText(String.format(getContext().getString(R.string.lebo_try_connect_again), mLeboWaitTime));
                mBinding.btnLebo.setVisibility(View.VISIBLE);
                // The device name is hidden when the TV side drops out and can be shown again
                // through showLeboBoxName.
                mBinding.tvDeviceName.setVisibility(GONE);
                if (handler != null) {
                    handler.removeMessages(LEBO_TIME);
                    sendLeBoMessage();
                }
                break;
            case LEBO_STATE_PLAY_ERROR:
                mLeboWaitTime = 3;
                mBinding.tvState.setText(getContext().getString(R.string.lebo_play_error));
                mBinding.btnLebo.setText(String.format(getContext().getString(R.string.lebo_try_connect_again), mLeboWaitTime));
                mBinding.btnLebo.setVisibility(View.VISIBLE);
                if (handler != null) {
                    handler.removeMessages(LEBO_TIME);
                    sendLeBoMessage();
                }
                break;
            default:
                break;
        }
        mCurrentLeboState = state;
        if (leboStateListener != null) {
            leboStateListener.OnStateChanged(state);
        }
    }

    private LeboBtnAction mLeboBtnAction;

    /**
     * Schedules a single tick 1 s ahead, and only while the cast panel is visible and the handler
     * exists. Each tick calls this again, forming a chain that ends once the panel hides or the
     * count drops below zero.
     */
    private void sendLeBoMessage() {
        if (mBinding.tvLay.getVisibility() == VISIBLE && handler != null) {
            handler.sendEmptyMessageDelayed(LEBO_TIME, 1000);
        }
    }

    /**
     * onOutClick handles the exit states, onTryAgainClick receives the current position in whole
     * seconds, and onTimeOut fires when the countdown passes zero.
     */
    public interface LeboBtnAction {
        void onOutClick(View view);

        void onTryAgainClick(View view, int currentPlayPos);

        void onTimeOut();
    }

    /**
     * Moves the cast seek bar through seekTvTo, which ignores updates while the user is dragging.
     * Live video is skipped because it has no seekable position.
     */
    public void updateTVProgress(int progress) {
        if (!isLive) {
            mTvSeekListener.seekTvTo(progress);
        }
    }

    /**
     * True for every stored state except 0, TVOUT and OUT. For example, after CONNECT_FILED (10)
     * it still reports cast mode.
     */
    public boolean isOnleboMode() {
        return mCurrentLeboState != 0 && mCurrentLeboState != LEBO_STATE_TVOUT && mCurrentLeboState != LEBO_STATE_OUT;
    }

    /**
     * Reads isPlaying at call time and picks the large icons in landscape or the small ones in
     * portrait. The play button handler calls it before toggling playback.
     */
    public void updateLeboPausePlay() {
        if (isPlaying()) {
            if (mBinding.getLand()) {
                mBinding.ibPlayPause.setImageResource(R.drawable.ic_mediacontroller_pause);
            } else {
                mBinding.ibPlayPause.setImageResource(R.drawable.mediacontroller_pause_small);
            }
        } else {
            if (mBinding.getLand()) {
                mBinding.ibPlayPause.setImageResource(R.drawable.ic_mediacontroller_play);
            } else {
                mBinding.ibPlayPause.setImageResource(R.drawable.mediacontroller_play_small);
            }
        }

    }

    /**
     * When false, onScroll returns without handling swipes, but taps and double taps still reach
     * the detector.
     */
    public void enableTouch(boolean mEnableTouch) {
        this.enableTouch = mEnableTouch;
    }

    private boolean enableTouch = true;

    /**
     * Uses the inner controller's visibility as the lock state. When it is visible, the call hides
     * it, shows the lock icon, locks the video view and reports lock; otherwise it does the
     * reverse. isLock mirrors the result and blocks swipes in onScroll.
     */
    public void toggleLock() {
        if (mBinding.innerMc.getRoot().getVisibility() == VISIBLE) {
            mBinding.innerMc.getRoot().setVisibility(GONE);
            mBinding.tvLock.setBackgroundDrawable(getResources().getDrawable(R.drawable.screen_lock_button));
            if (onControllerShowAndHideInterface != null) {
                onControllerShowAndHideInterface.onMediaControllerHide();
            }
            liveVideoView.setLock(true);
            isLock = true;
            if (lockListener != null) {
                lockListener.lock();
            }
        } else {
            mBinding.innerMc.getRoot().setVisibility(VISIBLE);
            mBinding.tvLock.setBackgroundDrawable(getResources().getDrawable(R.drawable.screen_unlock_button));

            if (onControllerShowAndHideInterface != null) {
                onControllerShowAndHideInterface.onMediaControllerShow();
            }
            liveVideoView.setLock(false);
            isLock = false;
            if (lockListener != null) {
                lockListener.unLock();
            }
        }
    }

    public IjkVideoView getIjkVideoView() {
        return liveVideoView;
    }

    public ViewGroup getVideoParent() {
        return ijkVideoContainer;
    }

    /**
     * @param mediaDevice {@link MediaDevice}
     */
    public void setCameraDevice(MediaDevice mediaDevice) {
        // Must be set before openCamera, startPreview, stopPreview or closeCamera, because they
        // call the device without checking for null.
        this.mediaDevice = mediaDevice;
    }

    /**
     * A non-zero result from OpenCamera is treated as failure: the call is hung up through ringOff
     * and the render area is hidden. A zero result starts the preview.
     */
    public void openCamera() {
        if (mediaDevice.OpenCamera(facing) != 0) {
            if (mVideoSodaAction != null) {
                mVideoSodaAction.ringOff();
            }

            mBinding.layoutRender.setVisibility(GONE);
            return;
        } else {
            startPreview();
        }
    }

    public void publishVideoOrientation() {
        setShowMediaController(false);
        showController();
    }

    private MediaDevice mediaDevice;

    /**
     * Runs once until stopPreview is called. It shows the render, mic text and hang-up views,
     * creates the renderer if needed, turns off the media controller and starts the camera preview
     * into renderView at rotation 0.
     */
    public void startPreview() {
        if (!isPreviewing) {
            mBinding.layoutRender.setVisibility(VISIBLE);
            mBinding.layoutMicText.setVisibility(VISIBLE);
            mBinding.ivRingOff.setVisibility(VISIBLE);
            configRoom();
            setShowMediaController(false);
            mediaDevice.StartPreview(renderView);
            mediaDevice.SetCameraRotation(VideoRotation.kVideoRotation_0);
            isPreviewing = true;
        }
    }

    private SurfaceView renderView;

    /**
     * Creates the renderer surface only once per preview and adds it to the render layout.
     * setZOrderMediaOverlay puts this surface above the video surface so the local camera stays
     * visible.
     */
    private void configRoom() {
        if (renderView == null) {
            renderView = ViERenderer.CreateRemoteRenderer(mContext, Color.BLACK);
            mBinding.layoutRender.addView(renderView);
            renderView.setZOrderMediaOverlay(true);
        }
    }

    /**
     * Removing the renderer view and nulling renderView makes the next startPreview build a fresh
     * surface through configRoom.
     */
    public void stopPreview() {
        if (isPreviewing) {
            mediaDevice.StopPreview();
            mBinding.layoutRender.removeAllViews();
            mBinding.layoutRender.setVisibility(View.GONE);
            mBinding.layoutMicText.setVisibility(GONE);

            renderView = null;
            isPreviewing = false;
        }
    }

    /**
     * Stops the preview first so the render surface is detached before CloseCamera. It then gives
     * control back to the media controller and hides all call buttons.
     */
    public void closeCamera() {
        stopPreview();
        setShowMediaController(true);
        mBinding.layoutRender.setVisibility(View.GONE);
        mBinding.layoutMicText.setVisibility(GONE);
        mBinding.ivRingOff.setVisibility(GONE);
        mBinding.ivTurnLand.setVisibility(GONE);
        mBinding.ivSwitchCamera.setVisibility(GONE);
        mediaDevice.CloseCamera();
    }

    public void setVideoSodaAction(VideoSodaAction mVideoSodaAction) {
        this.mVideoSodaAction = mVideoSodaAction;
    }

    public void setLeboBtnAction(LeboBtnAction mLeboBtnAction) {
        this.mLeboBtnAction = mLeboBtnAction;
    }

    /**
     * Callbacks for the call buttons: hang-up, camera switch, and the landscape button, which is
     * called after the preview has stopped.
     */
    public interface VideoSodaAction {
        void ringOff();

        void switchCamera();

        void changeLandScape();
    }

    /**
     * Receives the play state right after the play/pause button has toggled playback.
     */
    public interface OtherClickAction {
        void onClick(boolean isPlay);
    }

    private void resetViewSizes() {
    }

    /**
     * Computes the portrait height from the screen width; for example, 1080 / mRatio gives 607 px,
     * and MODE_MATCH_PARENT uses the screen height instead. The height is applied only when
     * fixedSize is false. Clearing ratioSet makes the next layout of the video view reapply the
     * aspect ratio. The rest switches the bindings to portrait, hides the landscape-only buttons
     * and uses the vertical watermark.
     */
    public void setPortrait() {
        portrait = true;
        ratioSet = false;
        int sWidth = YDDevice.getDefaultDisplayMetrics(mContext).widthPixels;
        int height = (int) (sWidth / mRatio);
        if (mPlayerSizeMode == MODE_MATCH_PARENT) {
            height = YDDevice.getDefaultDisplayMetrics(mContext).heightPixels;
        }
        if (!fixedSize) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = height;
            setLayoutParams(lp);
        }
        mBinding.mediaController.invalidate();
        mBinding.setLand(false);
        mBinding.innerMc.setLand(false);
        mBinding.mediaController.setLandScape(false);
        mBinding.tvMic.setVisibility(GONE);
        mBinding.tvLock.setVisibility(GONE);
        mBinding.ivMicTip.setVisibility(GONE);
        mBinding.tvTime2.setVisibility(GONE);
        resetViewSizes();
        mBinding.userWaterMark.setVisibility(GONE);
        mBinding.userWaterMarkVertical.setVisibility(VISIBLE);
        // Portrait hides tvTime2, so position and duration share a single label here.
        mBinding.tvTime1.setText(String.format("%s/%s", StringUtils.generateTime(mTvLastPos), StringUtils.generateTime((long) videoDuration)));

    }

    public void setPlayerSizeMode(int sizeMode) {
        this.mPlayerSizeMode = sizeMode;
    }

    private int mPlayerSizeMode = MODE_16_9_FIT_WIDTH;

    /**
     * Fills the parent height unless fixedSize is set and shows the landscape controls. The
     * full-screen tip appears only once, tracked by the "full_screen_tips_shown" preference.
     * Position and duration go in separate labels, and the horizontal watermark replaces the
     * vertical one.
     */
    public void setLandscape() {
        portrait = false;
        ratioSet = false;
        if (!fixedSize) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
        mBinding.mediaController.invalidate();
        mBinding.setLand(true);
        mBinding.innerMc.setLand(true);
        mBinding.mediaController.setLandScape(true);
        if (!PreferenceUtil.getBoolean("full_screen_tips_shown", false)) {
            mBinding.ivTips.setVisibility(VISIBLE);
            PreferenceUtil.putBoolean("full_screen_tips_shown", true);
        } else {
            mBinding.ivTips.setVisibility(GONE);
        }
        resetViewSizes();
        mBinding.tvTime2.setVisibility(View.VISIBLE);
        mBinding.userWaterMarkVertical.setVisibility(GONE);
        mBinding.userWaterMark.setVisibility(VISIBLE);
        mBinding.tvTime1.setText(StringUtils.generateTime(mTvLastPos));
        mBinding.tvTime2.setText(StringUtils.generateTime(videoDuration));
    }

    /**
     * Hiding saves the decor view's current flags into the static uiOptions and sets immersive
     * full-screen flags. Showing restores the flags saved last, which are 0 if no hide has
     * happened. Call with false before true to get the original flags back.
     */
    public static void changeStatusBarVisibility(Activity activity, boolean visibility) {

        if (!visibility) {
            uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        }
        if (visibility) {
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }

    /**
     * Aspect mode that the layout listener reapplies on the first layout after an orientation
     * change. setAspectRatio updates it.
     */
    private int mAspectRatio = 4;

    /**
     * The toggle stays inside the video view and leaves mAspectRatio unchanged, so the next
     * orientation change reapplies mAspectRatio.
     */
    public void toggleAspectRatio() {
        liveVideoView.toggleAspectRatio();
    }

    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        liveVideoView.setAspectRatio(aspectRatio);
    }

    public void setMediaControllerTimeout(int timeout) {
        if (mediaController != null) {
            mediaController.setsDefaultTimeout(timeout);
        }
    }

    /**
     * Both overloads pass the value as the left and right volume to IMediaPlayer.setVolume. They
     * have no effect before the player exists.
     */
    public void setVolume(int volume) {
        IMediaPlayer player = liveVideoView.getMediaPlayer();
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public void setVolume(float volume) {
        IMediaPlayer player = liveVideoView.getMediaPlayer();
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    /**
     * Stores the flag so initView's binding picks it up, and updates the binding immediately when
     * it already exists.
     */
    public void setShowFullScreenBtn(boolean showFullScreenBtn) {
        this.showFullScreenBtn = showFullScreenBtn;
        if (mBinding != null) {
            mBinding.setIsFullScreenShow(showFullScreenBtn);
        }

    }

    public FrameLayout getSubVideoContainer() {
        if (mBinding != null) {
            return mBinding.subVideoContainer;
        }
        return null;
    }

    // 延迟重连
    private boolean reload() {
        // Schedules one retry DELAY_TIME ms later unless RELOAD_MAX retries have already run or
        // the handler is gone. The retry reloads the same uri, resolution, headers and Soda flag,
        // but only if the view is neither playing nor buffering by then, so a stream that
        // recovered on its own is left alone. Returns whether a retry was scheduled.
        if (reloadCount >= RELOAD_MAX || handler == null) {
            return false;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!liveVideoView.isPlaying() && !liveVideoView.isBuffering()) {
                    // The count rises only when a retry actually runs, so a skipped retry does not
                    // use up an attempt.
                    reloadCount++;
                    setVideoAddress(uri, currentRatio, isLive, headerMap, mUseSoda);
                    liveVideoView.start();
                }
            }
        }, DELAY_TIME);

        return true;
    }

    /**
     * Inflates the binding into this view, sets its initial flags and attaches click handlers for
     * the tips, the last-played banner, lock, mic, call buttons, cast panel, play/pause and full
     * screen. The cast seek bar is wired here too. Fields such as liveVideoView and
     * mediaController are filled later in setViews, and these handlers read them only when they
     * fire.
     */
    private void initView(Context context) {
        mContext = context;
        mBinding = ViewYdplayerBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.setLand(false);
        mBinding.setIsShowSpeed(true);
        mBinding.setIsFullScreenShow(showFullScreenBtn);
        mBinding.setControllerVisible(false);
        mBinding.innerMc.setHasKeys(false);
        mBinding.innerMc.setHasLines(false);
        mBinding.innerMc.setIsFullScreenShow(true);
        // One shared animation instance; setMicState starts and stops this same drawable.
        mAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_mic_hand_shake);

        mBinding.ivTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.ivTips.setVisibility(GONE);
            }
        });

        mBinding.lastPlayedGroupFull.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mBinding.lastPlayedGroupFull.setVisibility(GONE);
            }
        });

        // Seeks only for a positive saved position, then hides the whole banner either way.
        mBinding.lastPlayedGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastPlayedTime > 0) {

                    seekTo(lastPlayedTime);
                }
                mBinding.lastPlayedGroupFull.setVisibility(GONE);
            }
        });

        mBinding.ivLastPlayedClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.lastPlayedGroupFull.setVisibility(GONE);
            }
        });


        mBinding.tvLock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLock();
            }
        });

        mBinding.tvMic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must exist and approve through checkMic before any state change
                // happens.
                if (mMicLinkListener != null && (mMicLinkListener.checkMic())) {
                    onMicClick();
                }
            }
        });

        mBinding.ivRingOff.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVideoSodaAction != null) {
                    mVideoSodaAction.ringOff();
                }
            }
        });

        mBinding.ivSwitchCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVideoSodaAction != null) {
                    mVideoSodaAction.switchCamera();
                }
            }
        });

        mBinding.ivTurnLand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the preview and hides the call buttons before switching orientation, so
                // the camera surface is not left over the video.
                stopPreview();
                mBinding.ivRingOff.setVisibility(GONE);
                mBinding.ivSwitchCamera.setVisibility(GONE);
                mBinding.ivTurnLand.setVisibility(GONE);
                if (onScreenOrientationButtonClick != null) {
                    onScreenOrientationButtonClick.onScreenOrientationClicked();
                }
                if (mVideoSodaAction != null) {
                    mVideoSodaAction.changeLandScape();
                }

            }
        });

        mBinding.btnLebo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeboBtnAction != null) {
                    // Exit states route to onOutClick and failure states route to retry. Other
                    // states, such as OUT, do nothing.
                    if (mCurrentLeboState == LEBO_STATE_CONNECTING
                            || mCurrentLeboState == LEBO_STATE_APPLYING
                            || mCurrentLeboState == LEBO_STATE_COMPLETE
                            || mCurrentLeboState == LEBO_STATE_PAUSE) {
                        mLeboBtnAction.onOutClick(v);
                    } else if (mCurrentLeboState == LEBO_STATE_CONNECT_FILED
                            || mCurrentLeboState == LEBO_STATE_TVOUT
                            || mCurrentLeboState == LEBO_STATE_PLAY_ERROR) {
                        // The position goes out in whole seconds; for example, 65 432 ms becomes
                        // 65. The countdown is then reset and its pending tick removed, so no
                        // timeout fires during the retry.
                        mLeboBtnAction.onTryAgainClick(v, (int) getCurrentPos() / 1000);
                        mLeboWaitTime = 3;
                        handler.removeMessages(LEBO_TIME);
                    }
                }
            }
        });

        mBinding.ibPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is updated from the state before onPauseClick toggles playback, and
                // otherClickAction then receives the state after the toggle.
                updateLeboPausePlay();
                mediaController.onPauseClick();
                if (otherClickAction != null) {
                    otherClickAction.onClick(isPlaying());
                }
            }
        });

        mBinding.ibFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScreenOrientationButtonClick != null) {
                    onScreenOrientationButtonClick.onScreenOrientationClicked();
                }
            }
        });

        // 投屏界面拦截点击
        mBinding.tvLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.ivLeboBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAcitivity != null) {
                    mAcitivity.onBackPressed();
                }
            }
        });
        if (mBinding.psbTv != null) {
            mBinding.psbTv.setOnSeekBarChangeListener(mTvSeekListener);
            // Progress runs from 0 to 1000, which mTvSeekListener reads as thousandths of
            // videoDuration.
            mBinding.psbTv.setMax(1000);
        }
        // Unless the attribute turned it off, the account user id becomes the watermark, but only
        // when an account with a non-empty id exists.
        if (!closeWaterMark) {
            YDBaseAccountInfo info = YDAccountInfoManager.getInstance();
            if (info != null && !TextUtils.isEmpty(info.getUserId())) {
                userWaterMark = info.getUserId();
                setUserWaterMark(userWaterMark);
            }
        }
    }

    public void setOtherClickAction(OtherClickAction action) {
        otherClickAction = action;
    }

    /**
     * Fills the banner text with the formatted position, shows it, and schedules it to hide
     * LAST_POS_TV_FLOATING_TIME (5 s) later.
     */
    public void setLastPlayedTime(long time) {
        this.lastPlayedTime = time;
        mBinding.tvLastPlayed.setText(Html.fromHtml(String.format(mContext.getResources().getString(R.string.last_played_to), StringUtils.generateTime(time))));
        mBinding.lastPlayedGroupFull.setVisibility(VISIBLE);
        if (handler != null) {
            handler.sendEmptyMessageDelayed(HIDE_LAST_PLAYED, LAST_POS_TV_FLOATING_TIME);
        }
    }

    /**
     * Message 16 reports onStart and makes sure the time tick is running. Listeners also get
     * onResume directly, in that order.
     */
    public void seekTo(long time) {
        liveVideoView.seekTo(time);
        if (handler != null) {
            handler.sendEmptyMessage(16);
        }
        if (onPlayerStateChangeListener != null) {
            onPlayerStateChangeListener.onResume();
        }
    }

    /**
     * Returns 0 before the video view exists.
     */
    public long getCurrentPos() {
        return liveVideoView != null ? liveVideoView.getCurrentPosition() : 0;
    }

    public void setActivity(Activity activity) {
        this.mAcitivity = activity;
    }

    /**
     * for user watermark content *
     */
    public void setUserWaterMark(String watermark) {
        // Both watermark views get the same text; setPortrait and setLandscape decide which one is
        // visible.
        mBinding.userWaterMark.setContent(watermark);
        mBinding.userWaterMarkVertical.setContent(watermark);
    }

    /**
     * Pushes the flag to the binding and both controllers and hides the speed buttons.
     * setVideoAddress calls this on every load, so the buttons hide on each load. For on-demand
     * video it also shows the cast seek bar and the time label.
     */
    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
        mBinding.setIsLive(isLive);

        btnSpeed.setVisibility(GONE);
        btnSpeedPop.setVisibility(GONE);
        mBinding.innerMc.setIsLive(isLive);
        mediaController.setIsLive(isLive);
        if (!isLive) {
            mBinding.psbTv.setVisibility(VISIBLE);
            mBinding.tvTime1.setVisibility(VISIBLE);
        }
    }

    private ControllerClickListener controllerListener;

    /**
     * Maps a tap to the current mic state. CONNECTED breaks the connection, AVAILABLE starts an
     * application, and APPLYING cancels it and returns to AVAILABLE without a new tip, because
     * isMicOpened is already true. UNAVAILABLE shows a toast. Other states ignore the tap.
     */
    private void onMicClick() {
        switch (mCurrentMicState) {
            case MIC_STATE_CONNECTED:
                mMicLinkListener.breakConnection();
                break;
            case MIC_STATE_AVAILABLE:
                setMicState(MIC_STATE_APPLYING);
                mMicLinkListener.applyMic();
                break;
            case MIC_STATE_APPLYING:
                setMicState(MIC_STATE_AVAILABLE);
                Toaster.show(mContext, R.string.mic_state_cancel);
                mMicLinkListener.cancelMic();
                break;
            case MIC_STATE_UNAVAILABLE:
                Toaster.show(mContext, R.string.mic_state_unavailable);
                mMicLinkListener.micUnavailable();
                break;
            default:
                break;
        }
    }

    /**
     * The listener is also stored because initPlayer passes controllerListener to the controller;
     * a listener set before inflation finishes reaches it that way.
     */
    public void setControllerListener(ControllerClickListener listener) {
        if (mediaController != null) {
            mediaController.setControllerListener(listener);
        }
        this.controllerListener = listener;
    }

    /**
     * whether show the right side of controller buttons *
     */
    public void setShowRightController(boolean show) {
        this.showRightController = show;

    }

    /**
     * while video is loading, show the image *
     */
    public void setBgImage(int resid) {
        // Looks the view up by id and hides the logo only when the view is found.
        ImageView view = (ImageView) findViewById(R.id.iv_loading_bg);
        if (view != null) {
            view.setImageResource(resid);
            mBinding.ivKeLogo.setVisibility(GONE);
        }
    }

    public void hideSpeedBtn() {
        // Hides the buttons now and clears the binding flag that controls them.
        mBinding.setIsShowSpeed(false);
        btnSpeed.setVisibility(GONE);
        btnSpeedPop.setVisibility(GONE);
    }

    public ImageView getVideoViewLay() {
        return videoViewLay;
    }

    public void showLastPicture() {
        // Copies the current frame into the overlay ImageView, so a still image covers the video
        // until hideLastPicture is called.
        Bitmap bitmap = liveVideoView.getBitmap();
        videoViewLay.setImageBitmap(bitmap);
        videoViewLay.setVisibility(VISIBLE);
    }

    public void hideLastPicture() {
        videoViewLay.setVisibility(GONE);
    }

    public void setVideoAddress(String ydAddress, boolean isLive) {
        // Every overload ends in the five-argument version. Overloads without useSoda pass false,
        // and a null header map is replaced by defaultHeader.
        setVideoAddress(Uri.parse(ydAddress), null, isLive, null, false);
    }

    public void setVideoAddress(String ydAddress, String ratio, boolean isLive) {
        setVideoAddress(Uri.parse(ydAddress), ratio, isLive, null);
    }

    public void setVideoAddress(String ydAddress, boolean isLive, boolean useSoda) {
        setVideoAddress(Uri.parse(ydAddress), null, isLive, null, useSoda);
    }

    public void setVideoAddress(String ydAddress, boolean isLive, Map<String, String> header) {
        setVideoAddress(Uri.parse(ydAddress), null, isLive, header);
    }

    public void setVideoAddress(String ydAddress, String ratio, boolean isLive, Map<String, String> header) {
        setVideoAddress(Uri.parse(ydAddress), ratio, isLive, header);
    }

    public void setVideoAddress(Uri ydAddress, String ratio, boolean isLive, Map<String, String> header) {
        setVideoAddress(ydAddress, ratio, isLive, header, false);
    }

    /**
     * Stops current playback, shows the background and loading views, picks the headers and stores
     * the uri and live flag. For non-Soda loads with lines enabled, it arms the lines-guide
     * timeout. It then resets the loading text, the optional resolution label and the speed labels
     * to 1x before setting the URI and starting playback.
     */
    public void setVideoAddress(Uri ydAddress, String ratio, boolean isLive, Map<String, String> header, boolean useSoda) {
        mUseSoda = useSoda;
        if (ydAddress != null) {
            Log.d(this.toString(), "video url:" + ydAddress.toString());
        }
        if (liveVideoView.isPlaying()) {
            liveVideoView.stopPlayback();
        }
        if (bgDefaultIV.getVisibility() != VISIBLE) {
            bgDefaultIV.setVisibility(VISIBLE);
        }

        loadingView.setVisibility(VISIBLE);

        if (header == null) {
            headerMap = defaultHeader;
        } else {
            headerMap = header;
        }
        uri = ydAddress;
        setIsLive(isLive);
        // Soda mode is enabled on the video view only when the load is both live and Soda; every
        // other combination turns it off.
        if (isLive && useSoda) {
            liveVideoView.setUseSoda(true);
        } else {
            liveVideoView.setUseSoda(false);
        }
        if (!useSoda) {
            if (mBinding.innerMc.getHasLines()) {
                // Clearing the flag before arming the timeout lets the guide show if onPrepared
                // has not set it again within LOAD_TIME_OUT.
                mLoadFinished = false;
                sendCheckLoadTimeOutMessage();
            }
        }
        loadingRateTv.setText("0%");
        if (!TextUtils.isEmpty(ratio)) {
            currentRatio = ratio;
            mBinding.innerMc.tvResolution.setText(currentRatio);
        }
        liveVideoView.setVideoURI(ydAddress, headerMap);
        // Index 0 is 1x, so the next speedClick moves to 1.2x.
        currentSpeedIndex = 0;
        btnSpeed.setText(speedNameArray[0]);
        btnSpeedPop.setText(speedNameArray[currentSpeedIndex]);
        liveVideoView.start();

    }

    public void setMultiVideoAddress(String ydAddress) {
        // Loads an on-demand URL without Soda and with the default headers. Unlike setVideoAddress
        // it hides the background, loading view and loading image, so no loading overlay appears.
        uri = Uri.parse(ydAddress);
        if (uri == null) {
            return;
        }

        if (liveVideoView.isPlaying()) {
            liveVideoView.stopPlayback();
        }
        bgDefaultIV.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        loadingIamge.setVisibility(GONE);
        headerMap = defaultHeader;
        setIsLive(false);
        liveVideoView.setUseSoda(false);
        liveVideoView.setVideoURI(uri, headerMap);
        liveVideoView.start();
    }

    public String getVideoUrl() {
        // Returns an empty string when nothing has been loaded.
        if (uri == null) {
            return "";
        }
        return uri.toString();
    }

    public void showController() {
        if (mediaController != null) {
            mediaController.show();
        }
    }

    public void hideController() {
        if (mediaController != null) {
            mediaController.hide();
        }
    }

    public void seekBack() {
        if (liveVideoView != null) {
            liveVideoView.setSeekBack(true);
        }
    }

    public void setShowLines(boolean showLines) {
        if (mBinding != null && mBinding.innerMc != null) {
            mBinding.innerMc.setHasLines(showLines);
        }
    }

    public void setShowKeyFrames(boolean showKeyFrames) {
        if (mBinding != null && mBinding.innerMc != null) {
            mBinding.innerMc.setHasKeys(showKeyFrames);
        }
    }

    /**
     * Classifies a swipe on its first scroll. A mostly vertical start in the left 40% of the width
     * adjusts brightness, in the right 40% it adjusts volume, and a mostly horizontal start seeks,
     * for on-demand video only. Later scrolls of the same gesture apply the chosen adjustment
     * until endGesture resets it.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Swipes are ignored while locked, while touch is disabled or while the cast panel is
            // showing.
            if (e1 == null || e2 == null || isLock || !enableTouch || mBinding.tvLay.getVisibility() == VISIBLE) {
                return false;
            }
            // Axis 0 is X and axis 1 is Y. The gesture's down event fixes the start point, and the
            // move event gives the current Y.
            float touchX = e1.getAxisValue(0);
            float touchY = e1.getAxisValue(1);
            float y2 = e2.getAxisValue(1);
            float deltaY = y2 - touchY;
            Rect mScreen = new Rect();
            YDPlayerView.this.getDrawingRect(mScreen);
            float dis = mScreen.bottom - touchY;
            // Touches that start within 200 px of the view's bottom edge are not handled as
            // swipes.
            if (dis < 200)
                return false;
            // GestureDetector reports the previous position minus the current one, so negating
            // gives positive values for movement to the right or down.
            float deltaXDistance = -distanceX;
            float deltaYDistance = -distanceY;
            if (currentGuestureType == TYPE_NOT_STARTED) {
                if (Math.abs(deltaYDistance) > Math.abs(deltaXDistance)) {
                    // 垂直
                    if (mAdjustLumiaAndVolumeView == null) {
                        addAdjustLumiaAndVolumeView();
                    }
                    // A vertical start in the middle 20% band sets no type, so the next scroll
                    // tries the classification again.
                    if (touchX < mScreen.width() * 0.4) {
                        currentGuestureType = TYPE_LUMIA;
                        if (mAdjustLumiaAndVolumeView != null) {
                            if (mAdjustLumiaAndVolumeView.getVisibility() == GONE) {
                                mAdjustLumiaAndVolumeView.setAdjustType(0);
                                mAdjustLumiaAndVolumeView.setVisibility(VISIBLE);
                            }
                        }
                    } else if (touchX > mScreen.width() * 0.6) {
                        currentGuestureType = TYPE_VOLUME;
                        if (mAdjustLumiaAndVolumeView != null) {
                            if (mAdjustLumiaAndVolumeView.getVisibility() == GONE) {
                                mAdjustLumiaAndVolumeView.setAdjustType(1);
                                mAdjustLumiaAndVolumeView.setVisibility(VISIBLE);
                            }
                        }
                    }
                    mBinding.setTypeProgress(true);
                } else if (!isLive) {
                    currentGuestureType = TYPE_PROGRESS;
                    mBinding.setTypeProgress(false);
                }
                return false;
            } else {
                // Turns the total vertical travel since the down event into a fraction of the view
                // height; for example, 150 px down on a 600 px view gives 0.25.
                deltaY = deltaY / getHeight();
                int width = getWidth();
                switch (currentGuestureType) {
                    case TYPE_PROGRESS:
                        // In seek mode, a mostly vertical step is not applied to the seek target
                        // and falls through to the default handler.
                        if (Math.abs(deltaYDistance) > Math.abs(deltaXDistance)) {
                            if (touchX < mScreen.width() * 0.4) {
                                Log.d(toString(), "update lumia");
                            } else if (touchX > mScreen.width() * 0.6) {
                                Log.d(toString(), "update volume");
                            }
                            return super.onScroll(e1, e2, distanceX, distanceY);
                        }
                        // Passes this step's horizontal move as a fraction of the width; for
                        // example, 54 px right on a 1080 px view gives 0.05, which adds 4 500 ms.
                        onProgressSlide(deltaXDistance / width);
                        break;
                    case TYPE_VOLUME:
                        adjustVolume(deltaY);
                        break;
                    case TYPE_LUMIA:
                        adjustLumia(deltaY);
                        break;
                }
            }

            return true;
        }

        /**
         * Resetting the start values makes the next gesture read the current volume and brightness
         * afresh.
         */
        public void gestureFinished() {
            currentGuestureType = 0;
            startVolume = -1;
            startLumia = -1;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // A double tap toggles play and pause through the controller.
            mediaController.doPauseResume();
            return true;
        }

        private int startVolume = -1;
        private float startLumia = -1;

        /**
         * percent is the total vertical travel divided by the view height, positive downward, and
         * volume equals the start value minus 2 × max × percent. For example, with max 15, start 5
         * and a swipe up of 0.2 of the height, the change is +6, giving 11, shown as 11 × 100 / 15
         * = 73%. Results below 0 become 0.
         */
        private void adjustVolume(float percent) {
            if (mAcitivity != null) {
                AudioManager audioManager = (AudioManager) mAcitivity.getSystemService(Context.AUDIO_SERVICE);
                if (startVolume == -1) {
                    startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int deltaV = (int) (maxVolume * percent * -2);
                int realVolume = startVolume + deltaV;
                if (realVolume <= 0) {
                    realVolume = 0;
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, realVolume, 0);
                mAdjustLumiaAndVolumeView.setAdjustType(1);
                mAdjustLumiaAndVolumeView.setProgress(realVolume * 100 / maxVolume);
                Log.d("volume", "volume: " + realVolume);
            }
        }

        /**
         * The start brightness is taken from the window on the first step, and the new value
         * equals start minus 1.5 × percent, clamped to the range 0.1 to 1. For example, a start of
         * 0.5 and a swipe up of 0.2 of the height gives 0.8, shown as 80%.
         */
        private void adjustLumia(float percent) {
            if (mAcitivity != null) {
                WindowManager.LayoutParams lp = mAcitivity.getWindow().getAttributes();
                if (startLumia == -1) {
                    startLumia = lp.screenBrightness;
                }
                float newLumia = (startLumia + (-percent * 1.5f));
                if (newLumia <= 0.1f) {
                    newLumia = 0.1f;
                }
                if (newLumia >= 1f) {
                    newLumia = 1f;
                }
                lp.screenBrightness = newLumia;
                mAcitivity.getWindow().setAttributes(lp);
                mAdjustLumiaAndVolumeView.setAdjustType(0);
                mAdjustLumiaAndVolumeView.setProgress((int) (newLumia * 100));
                Log.d(this.toString(), "update lumia: " + newLumia);
            }
        }
    }

    public void setInterupttedAsPauseState(boolean isPauseState) {
        // Consumed by the next onSeekComplete, which pauses playback and clears it.
        interupttedAsPauseState = isPauseState;
    }

    /**
     * Adds each step to toProgress, starting from the current position on the first step, and
     * keeps the result within 0 to videoDuration. For example, at 60 000 ms two steps of 0.05
     * reach 69 000 ms, which shows as 11% on a 600 000 ms video. The controller is marked as
     * dragging so its own seek bar follows the target.
     */
    private void onProgressSlide(float percent) {
        mediaController.initPointTag();
        if (rlPlayProgressCenter.getVisibility() != VISIBLE) {
            rlPlayProgressCenter.setVisibility(VISIBLE);
        }

        if (toProgress == -1)
            toProgress = liveVideoView.getCurrentPosition();
        toProgress = toProgress + (long) (percent * MAX_SLIDE_TIME);
        if (toProgress > videoDuration) {
            toProgress = videoDuration;

        } else if (toProgress < 0) {
            toProgress = 0;
        }
        progressTvCopy.setText(StringUtils.generateTime(toProgress));
        mediaController.setmDragging(true);
        mediaController.showProgressAS(toProgress);
        // The percentage is skipped until a duration is known, which avoids dividing by zero.
        if (videoDuration > 0) {
            long pos = 100L * toProgress / videoDuration;
            progressBarCenter.setProgress((int) pos);
        }
    }

    /**
     * Default orientation handler. From landscape it first unlocks if locked, then requests
     * portrait; from portrait it requests sensor landscape. It then hides the controller. The
     * view's context must be an Activity.
     */
    private PlayerInterface.OnScreenOrientationButtonClick onScreenOrientationButtonClick = new PlayerInterface.OnScreenOrientationButtonClick() {
        @Override
        public void onScreenOrientationClicked() {
            int orientation = mContext.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == 6) {
                if (isLock) {
                    toggleLock();
                }
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            mediaController.hide();
        }
    };

    /**
     * The in-view buttons read this field when clicked, so replacing it also changes what those
     * buttons do, and the controller gets the new listener too.
     */
    public void setOnScreenOrientationButtonClick(PlayerInterface.OnScreenOrientationButtonClick listener) {
        onScreenOrientationButtonClick = listener;
        if (mediaController != null) {
            mediaController.setOnScreenOrientationButtonClick(listener);
        }
    }

    private PlayerInterface.OnControllerShowAndHideInterface onControllerShowAndHideInterface;

    public void setOnControllerShowAndHideInterface(PlayerInterface.OnControllerShowAndHideInterface listener) {
        this.onControllerShowAndHideInterface = listener;
    }

    private PlayerInterface.onPlayerStateChangeListener onPlayerStateChangeListener;


    public PlayerInterface.onPlayerStateChangeListener getOnPlayerStateChangeListener() {
        return onPlayerStateChangeListener;
    }

    public void setOnPlayerStateChangeListener(PlayerInterface.onPlayerStateChangeListener onPlayerStateChangeListener) {
        this.onPlayerStateChangeListener = onPlayerStateChangeListener;
    }

    private OnPlayingLagListener onPlayingLagListenerFromOutside;

    /**
     * The internal listener stays registered on the video view and forwards to the outside
     * listener, which can therefore be replaced at any time.
     */
    public void setOnPlayingLagListener(OnPlayingLagListener onPlayingLagListener) {
        onPlayingLagListenerFromOutside = onPlayingLagListener;
        if (liveVideoView != null) {
            liveVideoView.setOnPlayingLagListener(mOnPlayingLagListener);
        }
    }

    private boolean showMediaController = true;

    /**
     * Stored so that a controller created later can still be told, and pushed to the current
     * controller right away.
     */
    public void setShowMediaController(boolean show) {
        showMediaController = show;
        if (mediaController != null) {
            mediaController.setShowController(showMediaController);
        }
    }

    private PlayerInterface.playControlGroupFunctionListener playControlGroupFunctionListener = null;

    public PlayerInterface.playControlGroupFunctionListener getPlayControlGroupFunctionListener() {
        return playControlGroupFunctionListener;
    }

    public void setPlayControlGroupFunctionListener(PlayerInterface.playControlGroupFunctionListener playControlGroupFunctionListener) {
        this.playControlGroupFunctionListener = playControlGroupFunctionListener;
    }

    private RelativeLayout loadingView;

    /**
     * Set by the first buffering update after a start, prepare or completed seek, so onBufferStart
     * is reported once per buffering period.
     */
    private boolean bufferStarted = false;

    /**
     * In portrait, as requested by the Activity, gestures are skipped unless enableSwipeOnPotrait
     * is set. Otherwise every event goes to the detector, and an ACTION_UP that the detector does
     * not report as handled ends the gesture. In every case the event continues to super, so child
     * views still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (((Activity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && !enableSwipeOnPotrait) {
            return super.dispatchTouchEvent(ev);
        }
        if (mGestureDetector.onTouchEvent(ev)) {
            return super.dispatchTouchEvent(ev);
        } else {
            int action = ev.getAction();
            int touchType = action & MotionEvent.ACTION_MASK;
            if (touchType == MotionEvent.ACTION_UP) {
                //手抬起的时候设置为default状态
                endGesture();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void switchOrientation() {
        if (onScreenOrientationButtonClick != null) {
            onScreenOrientationButtonClick.onScreenOrientationClicked();
        }
    }

    public interface VideoListener {
        void onSpeedChanged(float speed);

        void onBufferReady();
    }

    private List<OnTimeChangedListener> onTimeChangedListeners;

    public interface OnTimeChangedListener {
        void onTimeChanged(long currentTime);
    }

    public void setVideoLoadListener(VideoListener listener) {
        videoListener = listener;
    }

    /**
     * Loads the ijk native libraries once and logs any Throwable instead of throwing it. It then
     * caches the binding views in fields that the rest of the class uses, so it must run before
     * initPlayer.
     */
    private void setViews() {
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Throwable e) {
            Log.e("YDplayer", "loadLibraries error", e);
        }
        liveVideoView = mBinding.viewLivePlayer;
        ijkVideoContainer = mBinding.ijkVideoViewContainer;
        btnSpeed = mBinding.innerMc.tvSpeed;
        videoViewLay = mBinding.viewPlayerLay;
        btnSpeedPop = mBinding.tvSpeedPop;

        loadingView = mBinding.loadingGroup;
        loadingRateTv = mBinding.loadingRate;
        durationTvCopy = mBinding.tvDurationCopy;

        bgDefaultIV = mBinding.ivDefault;
        progressTvCopy = mBinding.tvProgressCopy;
        rlPlayProgressCenter = mBinding.rlPlayProgressCenter;
        progressBarCenter = mBinding.playProgressCenter;
        loadingIamge = mBinding.imLoading;
        mediaController = mBinding.mediaController;

    }

    private void setListeners() {
        btnSpeed.setOnClickListener(this);
        btnSpeedPop.setOnClickListener(this);
    }

    private Context mContext;
    /**
     * Reads the cast seek bar as thousandths of the duration; for example, progress 250 on a 600
     * 000 ms video gives 150 000 ms. Portrait shows "position/duration" in a single label, and
     * landscape splits it across two.
     */
    private TvProgressListener mTvSeekListener = new TvProgressListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mTvLastPos = videoDuration * progress / 1000;
            if (portrait) {
                mBinding.tvTime1.setText(String.format("%s/%s", StringUtils.generateTime(mTvLastPos), StringUtils.generateTime((long) videoDuration)));
            } else {
                mBinding.tvTime1.setText(StringUtils.generateTime(mTvLastPos));
                mBinding.tvTime2.setText(StringUtils.generateTime((long) videoDuration));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            super.onStopTrackingTouch(seekBar);
            if (leboStateListener != null) {
                // Reports the raw 0..1000 progress, not milliseconds, so the listener must scale
                // it by the duration itself.
                leboStateListener.onProgressChanged(seekBar.getProgress());
            }
        }

        @Override
        public void seekTvTo(int progress) {
            // Updates from the TV side are skipped while the user drags, so the thumb does not
            // jump under the finger.
            if (!isDragging)
                mBinding.psbTv.setProgress(progress);
        }
    };


    /**
     * setViews must run first because the loading animation, the speed button listeners and
     * initPlayer all use the fields it fills.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setViews();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);
        loadingIamge.startAnimation(animation);
        setListeners();
        initPlayer();
    }

    private Boolean ratioSet = false;

    /**
     * Connects the controller and the player callbacks to this view and shares the handler with
     * both. It also builds the gesture detector and starts the loading animation. The layout
     * listener reapplies the aspect ratio once after each orientation change, as signalled by
     * ratioSet.
     */
    private void initPlayer() {
        liveVideoView.setMediaController(mediaController);
        mediaController.setMainHandler(handler);
        mediaController.setOnScreenOrientationButtonClick(onScreenOrientationButtonClick);
        mediaController.setControllerListener(controllerListener);
        mediaController.setOnLinesGuideListener(mOnLinesGuideListener);
        liveVideoView.setOnPreparedListener(onPreparedListener);
        liveVideoView.setOnCompletionListener(onCompletionListener);
        liveVideoView.setOnBufferingUpdateListener(bufferingUpdateListener);
        liveVideoView.setMediaBufferingIndicator(loadingView);
        liveVideoView.setLoadingBackground(bgDefaultIV);
        liveVideoView.setOnPlayingLagListener(mOnPlayingLagListener);
        liveVideoView.setMainHandler(handler);
        liveVideoView.setOnSeekCompleteListener(onSeekCompleteListener);
        // Every load that passes no headers sends this Referer header.
        defaultHeader.put("Referer", "http://live.example");
        mGestureListener = new MyGestureListener();
        mGestureDetector = new GestureDetector(mContext, mGestureListener);
        ((AnimationDrawable) mBinding.imLoading.getBackground()).start();

        liveVideoView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // setPortrait clears ratioSet again, so setting it true after the call stops later
                // layouts from repeating the resize.
                if (!ratioSet) {
                    if (portrait) {
                        setPortrait();
                        setAspectRatio(mAspectRatio);
                    } else {
                        setAspectRatio(mAspectRatio);
                    }
                    ratioSet = true;
                }
            }
        });
    }

    private OnLinesGuideShowListener mLinesGuideListener;

    public void setSodaStreamListener(SodaStreamListener listener) {
        if (liveVideoView != null) {
            liveVideoView.setSodaStreamListener(listener);
        }
    }

    public void showFrontImage(int resId) {
        if (mBinding != null) {
            mBinding.ivFrontImage.setVisibility(VISIBLE);
            mBinding.ivFrontImage.setImageResource(resId);
        }
    }

    public void hideFrontImage() {
        if (mBinding != null) {
            mBinding.ivFrontImage.setVisibility(GONE);
        }
    }

    public void showFrontImageNet(String url) {
        if (mBinding != null && mContext != null) {
            mBinding.ivFrontImage.setVisibility(VISIBLE);
            Glide.with(mContext).load(url).into(mBinding.ivFrontImage);
        }
    }

    /**
     * Returns -1 when the video view does not exist; otherwise it returns the video view's own
     * result.
     */
    public int switchClarity(String clarity) {
        if (liveVideoView != null) {
            return liveVideoView.switchClarity(clarity);
        }
        return -1;
    }

    public void setClarity(String clarity) {
        if (liveVideoView != null) {
            liveVideoView.setClarity(clarity);
        }
    }

    public void setResolution(String ratio) {
        // An empty ratio leaves the current label unchanged.
        if (!TextUtils.isEmpty(ratio)) {
            currentRatio = ratio;
            mBinding.innerMc.tvResolution.setText(currentRatio);
        }
    }

    public void setEnableSwipeOnPotrait(boolean enable) {
        this.enableSwipeOnPotrait = enable;
    }

    /**
     * Shows the buffered percentage and reports onBufferStart only on the first update after
     * bufferStarted was cleared.
     */
    private IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
            loadingRateTv.setText(String.valueOf(percent) + "%");
            if (!bufferStarted && onPlayerStateChangeListener != null) {
                bufferStarted = true;
                onPlayerStateChangeListener.onBufferStart();
            }
        }
    };


    /**
     * Forwards lag start and end to the listener set through setOnPlayingLagListener, if one has
     * been set.
     */
    private OnPlayingLagListener mOnPlayingLagListener = new OnPlayingLagListener() {
        private boolean isLagCausedBySeekTo = false;

        @Override
        public void onLagStart() {
            if (onPlayingLagListenerFromOutside != null) {
                onPlayingLagListenerFromOutside.onLagStart();
            }
        }

        @Override
        public void onLagEnd(int lastTimeMillis) {
            if (!isLagCausedBySeekTo && isLive) {
                isLagCausedBySeekTo = true;
            } else {
                isLagCausedBySeekTo = false;
            }
            if (onPlayingLagListenerFromOutside != null) {
                onPlayingLagListenerFromOutside.onLagEnd(lastTimeMillis);
            }
        }
    };

    /**
     * Resets the loading text, ends the buffering period once if one was reported, and applies a
     * pending pause request.
     */
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            loadingRateTv.setText("0%");
            if (bufferStarted) {
                bufferStarted = false;
                if (onPlayerStateChangeListener != null) {
                    onPlayerStateChangeListener.onBufferEnd();
                }
            }
            if (interupttedAsPauseState) {
                pause();
                interupttedAsPauseState = false;
            }
        }
    };

    /**
     * Also decides whether message 11 shows the mic button again in landscape live mode.
     */
    boolean tvMicShow = true;
    /**
     * Reports that the video is ready and marks it loaded so the lines guide stays hidden. It
     * fades out the background and clears the retry count, then reads the duration used by
     * gestures and the cast bar. Finally it starts the time tick with message 16 and reports
     * onResume and onBufferEnd.
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mediaPlayer) {
            if (videoListener != null) videoListener.onBufferReady();
            mLoadFinished = true;
            if (bgDefaultIV.getVisibility() == VISIBLE) {
                bgDefaultIV.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.controller_fade_out));
                bgDefaultIV.setVisibility(GONE);
            }
            reloadCount = 0;
            videoDuration = liveVideoView.getDuration();
            mediaController.setVideoDuration(videoDuration);
            durationTvCopy.setText(StringUtils.generateTime((long) videoDuration));
            if (handler != null) {
                handler.sendEmptyMessage(16);
            }
            bufferStarted = false;
            if (onPlayerStateChangeListener != null) {
                onPlayerStateChangeListener.onResume();
                onPlayerStateChangeListener.onBufferEnd();
            }
        }
    };

    /**
     * A live non-Soda stream schedules a retry through reload; other streams send message 15,
     * which stops the time tick and reports onPause. onComplete is reported in both cases.
     */
    private IMediaPlayer.OnCompletionListener onCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mediaPlayer) {
            if (isLive && !mUseSoda) {
                reload();
            } else if (handler != null) {
                handler.sendEmptyMessage(15);
            }
            if (onPlayerStateChangeListener != null) {
                onPlayerStateChangeListener.onComplete();
            }
        }
    };

    public void showLeboBoxName(String roomName) {
        // An empty name hides the label instead of showing blank text.
        if (!TextUtils.isEmpty(roomName)) {
            mBinding.tvDeviceName.setText(roomName);
            mBinding.tvDeviceName.setVisibility(VISIBLE);
        } else {
            mBinding.tvDeviceName.setVisibility(GONE);
        }
    }

    public int getMicType() {
        return micType;
    }

    public void setMicType(int micType) {
        this.micType = micType;
    }

    /**
     * Not forwarded when the video view does not exist yet.
     */
    public void setOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener) {
        if (liveVideoView != null) {
            liveVideoView.setOnErrorListener(onErrorListener);

        }
    }

    private MediaController mediaController;

    /**
     * 添加声音亮度控制。
     */
    public void addAdjustLumiaAndVolumeView() {
        // Adds the panel to the Activity's content frame so it overlays the whole window, not just
        // this view. Each call creates a new panel, so onScroll calls this only when none exists.
        if (mContext != null) {
            FrameLayout frameLayout = (FrameLayout) ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
            mAdjustLumiaAndVolumeView = new AdjustLumiaAndVolumeView(getContext());
            frameLayout.addView(mAdjustLumiaAndVolumeView);
        }
    }

    /**
     * Mirrors the controller's lines-guide visibility into the binding and passes it on to the
     * listener set through setOnLinesGuideListener.
     */
    private OnLinesGuideShowListener mOnLinesGuideListener = new OnLinesGuideShowListener() {
        @Override
        public void onLinesGuideShow() {
            mBinding.setLinesGuideShow(true);
            if (mLinesGuideListener != null) {
                mLinesGuideListener.onLinesGuideShow();
            }
        }

        @Override
        public void onLinesGuideHide() {
            mBinding.setLinesGuideShow(false);
            if (mLinesGuideListener != null) {
                mLinesGuideListener.onLinesGuideHide();
            }
        }
    };

    /**
     * For a seek swipe with a target, it marks the progress as changed, seeks, restarts the time
     * tick and hides the overlays at once. When no target was set it only clears the
     * changed-progress flag and returns. Other swipe types hide their overlays GESTURE_DELAY_TYPE
     * ms later. Finally the gesture state and toProgress are reset.
     */
    private void endGesture() {
        if (currentGuestureType == TYPE_PROGRESS) {
            Log.d("END GESTURE", "END GESTURE");
            if (toProgress == -1) {
                liveVideoView.setHasChangedProgress(false);
                return;
            } else {
                liveVideoView.setHasChangedProgress(true);
                liveVideoView.seekTo(toProgress);
                if (handler != null) {
                    handler.sendEmptyMessage(16);
                }
                if (rlPlayProgressCenter.getVisibility() == VISIBLE) {
                    rlPlayProgressCenter.setVisibility(GONE);
                }
                if (mAdjustLumiaAndVolumeView != null && mAdjustLumiaAndVolumeView.getVisibility() == VISIBLE) {
                    mAdjustLumiaAndVolumeView.setVisibility(GONE);
                }
            }
        } else {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(HIDE_PROGRESS_GROUP, GESTURE_DELAY_TYPE);
            }
        }
        mGestureListener.gestureFinished();
        toProgress = -1;


    }

    /**
     * Created on the thread that constructs the view and shared with the video view and
     * controller. Messages 121 and 122 show and hide the centre progress box, 10 and 11 hide and
     * show the side buttons and controller state, 15 and 16 stop and start the time tick, and 21
     * and 22 hide and show the call buttons.
     */
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 122:
                    rlPlayProgressCenter.setVisibility(GONE);
                    break;
                case 121:
                    rlPlayProgressCenter.setVisibility(VISIBLE);
                    break;
                case HIDE_PROGRESS_GROUP:
                    if (mAdjustLumiaAndVolumeView != null && mAdjustLumiaAndVolumeView.getVisibility() == VISIBLE) {
                        mAdjustLumiaAndVolumeView.setVisibility(GONE);
                    }
                    if (rlPlayProgressCenter.getVisibility() == VISIBLE) {
                        rlPlayProgressCenter.setVisibility(GONE);
                    }
                    break;
                // Shows the guide only if onPrepared has not run since the timeout was armed, then
                // clears the flag for the next load.
                case NEED_SHOW_LINE_GUIDE:
                    if (!mLoadFinished) {
                        mediaController.showLinesGuide();
                    }
                    mLoadFinished = false;
                    break;
                case 10:
                    // While locked, the outside hide/show callbacks are skipped, because
                    // toggleLock already reported the change.
                    if (onControllerShowAndHideInterface != null && !isLock) {
                        onControllerShowAndHideInterface.onMediaControllerHide();
                    }
                    if (mBinding.getLand()) {
                        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.controller_fade_out);
                        mBinding.tvLock.setAnimation(fadeOut);
                        mBinding.tvLock.setVisibility(GONE);
                        mBinding.tvMic.setAnimation(fadeOut);
                        mBinding.tvMic.setVisibility(GONE);
                    }
                    if (!isLive) {
                        if (!mBinding.getLand()) {
                            Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.controller_fade_out);
                            mBinding.tvSpeedPop.setAnimation(fadeOut);
                        }
                        mBinding.setControllerVisible(false);
                    }
                    break;
                case 11:
                    if (onControllerShowAndHideInterface != null && !isLock) {
                        onControllerShowAndHideInterface.onMediaControllerShow();
                    }
                    if (mBinding.getLand() && mBinding.tvLock.getVisibility() == GONE) {
                        mBinding.tvLock.setVisibility(VISIBLE);
                        Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.controller_fade_in);
                        mBinding.tvLock.setAnimation(fadeIn);
                        if (isLive && tvMicShow) {
                            mBinding.tvMic.setVisibility(VISIBLE);
                            mBinding.tvMic.setAnimation(fadeIn);
                        }
                    }
                    if (!isLive) {
                        mBinding.setControllerVisible(true);
                        if (!mBinding.getLand()) {
                            Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.controller_fade_in);
                            mBinding.tvSpeedPop.setAnimation(fadeIn);
                        }
                    }
                    break;
                case 15:
                    if (onPlayerStateChangeListener != null) {
                        onPlayerStateChangeListener.onPause();
                    }
                    // Removing SEND_PROGRESS ends the self-rescheduling chain until message 16
                    // starts it again.
                    if (hasMessages(SEND_PROGRESS)) {
                        removeMessages(SEND_PROGRESS);
                    }
                    break;
                case 16:
                    if (onPlayerStateChangeListener != null) {
                        onPlayerStateChangeListener.onStart();
                    }
                    // Only one tick chain can exist, because a new one starts only when none is
                    // queued.
                    if (!hasMessages(SEND_PROGRESS)) {
                        sendEmptyMessage(SEND_PROGRESS);
                    }
                    break;
                case SEND_PROGRESS:
                    long pos = getCurrentPos();
                    onTimeChanged(pos);
                    msg = obtainMessage(SEND_PROGRESS);
                    // Aligns the next tick to the next whole second of playback; for example, at
                    // 12 340 ms the delay is 660 ms.
                    sendMessageDelayed(msg, 1000 - (pos % 1000));
                    break;
                case 20:
                    // msg.obj must be a Long position in ms, which is shown and converted to a
                    // percentage of the duration.
                    pos = (long) msg.obj;
                    progressTvCopy.setText(StringUtils.generateTime(pos));
                    if (videoDuration > 0) {
                        pos = 100 * pos / videoDuration;
                        progressBarCenter.setProgress((int) pos);
                    }
                    break;
                case 100:
                    mBinding.ivMicTip.setVisibility(GONE);
                    break;
                case 320:
                    if (mBinding.lastPlayedGroupFull.getVisibility() == VISIBLE) {
                        mBinding.lastPlayedGroupFull.setVisibility(GONE);
                    }
                    break;
                case LEBO_TIME:
                    // After a reset to 3, ticks show 2, 1 and 0, and the fourth tick reaches -1,
                    // which calls onTimeOut and posts nothing further.
                    --mLeboWaitTime;
                    String tips = null;
                    if (mCurrentLeboState == LEBO_STATE_CONNECT_FILED || mCurrentLeboState == LEBO_STATE_TVOUT || mCurrentLeboState == LEBO_STATE_PLAY_ERROR) {
                        tips = getContext().getString(R.string.lebo_try_connect_again);
                    } else if (mCurrentLeboState == LEBO_STATE_COMPLETE) {
                        tips = getContext().getString(R.string.lebo_play_complete_out);
                    }
                    if (mLeboWaitTime < 0) {
                        if (mLeboBtnAction != null) {
                            mLeboBtnAction.onTimeOut();
                        }
                    } else {
                        if (tips != null) {
                            mBinding.btnLebo.setText(String.format(tips, mLeboWaitTime));
                        }
                        sendLeBoMessage();
                    }
                    break;
                case 21:
                    if (mCurrentMicState == MIC_STATE_CONNECTED) {
                        // The hang-up button hides only while connected, but the landscape and
                        // camera-switch buttons hide in any state.
                        mBinding.ivRingOff.setVisibility(GONE);
                    }
                    mBinding.ivTurnLand.setVisibility(GONE);
                    mBinding.ivSwitchCamera.setVisibility(GONE);
                    break;
                case 22:
                    // The call buttons reappear only when connected and in landscape.
                    if (mCurrentMicState == MIC_STATE_CONNECTED && mBinding.getLand()) {
                        mBinding.ivTurnLand.setVisibility(VISIBLE);
                        mBinding.ivRingOff.setVisibility(VISIBLE);
                        mBinding.ivSwitchCamera.setVisibility(VISIBLE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void trySeekBack() {
        if (liveVideoView != null) {
            liveVideoView.trySeekBack();
        }
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public int switchSession(String session) {
        // Returns -1 unless the last load asked for Soda; otherwise it returns the video view's
        // result.
        if (mUseSoda) {
            return liveVideoView.switchSession(session);
        }
        return -1;
    }

    public int switchSession(String session, String userInfo) {
        if (mUseSoda) {
            return liveVideoView.switchSession(session, userInfo);
        }
        return -1;
    }

    public boolean isUsingSoda() {
        return liveVideoView.isUseSoda();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both speed buttons share this click handler through setListeners.
        if (id == R.id.tv_speed || id == R.id.tv_speed_pop) {
            speedClick();
        }
    }

    /**
     * Below API 23 it shows a one-time notice first, and the speed still changes. The index cycles
     * 1x, 1.2x, 1.5x, 2x and back to 1x. The group listener hears the new speed before the video
     * view applies it, and the video listener hears it after.
     */
    public void speedClick() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !(PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(SP_SPEED_FLAG_UNDER_23, false))) {
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(SP_SPEED_FLAG_UNDER_23, true).commit();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setMessage(R.string.speed_under_23_message)
                    .setNegativeButton("知道了", null);
            builder.show();
        }
        currentSpeedIndex = (currentSpeedIndex + 1) % speedNameArray.length;
        btnSpeed.setText(speedNameArray[currentSpeedIndex]);
        btnSpeedPop.setText(speedNameArray[currentSpeedIndex]);
        if (playControlGroupFunctionListener != null) {
            playControlGroupFunctionListener.onSpeedChanged(speedArray[currentSpeedIndex]);
        }
        liveVideoView.setSpeed(speedArray[currentSpeedIndex]);
        if (videoListener != null) {
            videoListener.onSpeedChanged(speedArray[currentSpeedIndex]);
        }
    }

    public float getSpeed() {
        return speedArray[currentSpeedIndex];
    }

    /**
     * Message 16 starts the time tick, the video view starts, and listeners get onStart and
     * onBufferEnd with bufferStarted cleared.
     */
    public void start() {
        if (handler != null) {
            handler.sendEmptyMessage(16);
        }
        liveVideoView.start();
        bufferStarted = false;
        if (onPlayerStateChangeListener != null) {
            onPlayerStateChangeListener.onStart();
            onPlayerStateChangeListener.onBufferEnd();
        }
    }

    public void resume() {
        if (handler != null) {
            handler.sendEmptyMessage(16);
        }

        liveVideoView.resume();
        if (onPlayerStateChangeListener != null) {
            onPlayerStateChangeListener.onResume();
        }
    }

    /**
     * Message 15 stops the time tick and, when handled, calls onPause too, in addition to the
     * direct call below.
     */
    public void pause() {
        if (handler != null) {
            handler.sendEmptyMessage(15);
        }

        liveVideoView.pause();
        if (onPlayerStateChangeListener != null) {
            onPlayerStateChangeListener.onPause();
        }
    }

    /**
     * Stops the time tick before stopping playback, then reports onStop.
     */
    public void stop() {
        if (handler != null)
            handler.sendEmptyMessage(15);
        liveVideoView.stopPlayback();
        if (onPlayerStateChangeListener != null) {
            onPlayerStateChangeListener.onStop();

        }
    }

    public void mute(boolean mute) {
        liveVideoView.mute(mute);
    }

    public void back() {
        if (handler != null)
            handler.sendEmptyMessage(16);
        liveVideoView.back();
    }


    /**
     * Unlike destroy, this keeps the handler and listeners, so the view can be loaded again
     * afterwards.
     */
    public void release() {
        liveVideoView.release(false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Releases the player, clears all queued messages and nulls the handler, so every
     * handler-guarded call afterwards skips its message. The listener fields are also cleared.
     */
    public void destroy() {
        liveVideoView.release(false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        onPlayerStateChangeListener = null;
        mOnPlayingLagListener = null;
        bufferingUpdateListener = null;
        leboStateListener = null;
        controllerListener = null;
        mMicLinkListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
        onPreparedListener = null;
        videoListener = null;
    }

    /**
     * Any exception from the video view is printed and reported as not playing; isBuffering works
     * the same way.
     */
    public boolean isPlaying() {
        try {
            if (liveVideoView.isPlaying()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isBuffering() {
        try {
            if (liveVideoView.isBuffering()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean isEnableSwipeOnPotrait() {
        return enableSwipeOnPotrait;
    }

    public void logPauseState() {
        if (liveVideoView != null) {
            liveVideoView.logPauseState();
        }
    }

    /**
     * Has no effect once destroy has cleared the handler.
     */
    public void sendCheckLoadTimeOutMessage() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(NEED_SHOW_LINE_GUIDE, LOAD_TIME_OUT);
        }
    }

    /**
     * Time in ms that a load has to prepare before the lines guide appears.
     */
    private long LOAD_TIME_OUT = 5000;

    public void setFullScreenBtnShow(boolean show) {
        // Updates the inner controller and the outer binding together so both full-screen buttons
        // match.
        mBinding.innerMc.setIsFullScreenShow(show);
        mBinding.setIsFullScreenShow(show);
    }

    public void setMicTvShow(boolean show) {
        this.tvMicShow = show;
        // The flag also decides whether message 11 shows the mic button again after the controller
        // reappears.
        if (tvMicShow) {
            mBinding.tvMic.setVisibility(VISIBLE);
        } else {
            mBinding.tvMic.setVisibility(GONE);
        }
    }

    public void setFixedSize(boolean fixed) {
        this.fixedSize = fixed;
    }

    //截屏接口
    public Bitmap getBitmap() {
        return liveVideoView.getBitmap();
    }

    public boolean isLock() {
        return isLock;
    }

    public void enterBackground() {
        liveVideoView.enterBackground();
    }


    public void leaveBackground() {
        liveVideoView.leaveBackground();
    }

    public void stopBackgroundPlay() {
        liveVideoView.stopBackgroundPlay();
    }

    public boolean isBackgroundPlayEnabled() {
        return liveVideoView.isBackgroundPlayEnabled();
    }

    public void setMaxCachedDuration(int milli) {
        liveVideoView.setMaxCachedDuration(milli);
    }

    public void setOption(int category, String name, long value) {
        liveVideoView.setOption(category, name, value);
    }

    public void setOnLinesGuideListener(OnLinesGuideShowListener listener) {
        this.mLinesGuideListener = listener;
    }

    public void setControllerStatusText(String text) {
        if (mediaController != null) {
            mediaController.setStatusText(text);
        }
    }

    /**
     * Passes the current videoDuration, which is 0 until onPrepared sets it, so call this after
     * the video is prepared.
     */
    public void initSeekBarPoint(boolean showPoint, List<Pair<Long, Long>> pointlist) {
        if (mediaController != null) {
            mediaController.initSeekBar(showPoint, pointlist, videoDuration);
        }
    }

    public void setOnPointArriveListener(PointSeekBar.IOnPointArriveListener listener) {
        if (mediaController != null) {
            mediaController.setOnPointArrivedListener(listener);
        }
    }

    public void setOnTrackOverCheckPush(OnTrackOverCheckPushListener listener) {
        if (mediaController != null) {
            mediaController.setOnTrackOverCheckPush(listener);
        }
    }

    public void setBubbleImageSource(int resId) {
        if (mediaController != null) {
            mediaController.setBubbleImageResource(resId);
        }
    }

    public void setSodaInfo(String name, String value) {
        liveVideoView.setSodaInfo(name, value);
    }

    /**
     * The controller is updated first, then the listeners in the order they were added. Null
     * entries are skipped.
     */
    public void onTimeChanged(long time) {
        mediaController.onTimeChanged(time);
        if (onTimeChangedListeners != null) {
            for (int i = 0; i < onTimeChangedListeners.size(); i++) {
                OnTimeChangedListener listener = onTimeChangedListeners.get(i);
                if (listener != null) {
                    listener.onTimeChanged(time);
                }
            }
        }
    }

    public void setLockListener(LockListener lockListener) {
        this.lockListener = lockListener;
    }

    private boolean closeWaterMark = false;

    /**
     * Turning the watermark off sets empty text on both views. Turning it on reads the account
     * user id again and applies it only when it is non-empty.
     */
    public void setCloseWaterMark(boolean close) {
        this.closeWaterMark = close;
        if (!close) {
            YDBaseAccountInfo info = YDAccountInfoManager.getInstance();
            if (info != null && !TextUtils.isEmpty(info.getUserId())) {
                userWaterMark = info.getUserId();
                setUserWaterMark(userWaterMark);
            }
        } else {
            setUserWaterMark("");
        }
    }

    public void setSeekAccurate() {
        liveVideoView.setSeekAccurate();
    }
}

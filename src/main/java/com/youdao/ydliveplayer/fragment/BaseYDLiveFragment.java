/*
 * Runs the lesson player screen, for both live and replay lessons. It owns a stream player view
 * and a separate render surface that shows the video-call stream while the viewer is on the mic. A
 * child fragment in the chat-room container handles chat and mic signalling, and it reports back
 * through listener objects that send HTTP mic requests and choose which video surface is visible.
 * A message handler hides the controls after a delay and clears the connecting state. Line and
 * clarity choices are kept in shared index fields, which the selection fragment's callbacks update
 * before they reload the stream. Cleanup runs once, and only while the host activity is finishing.
 */
package com.youdao.ydliveplayer.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.tools.DensityUtils;
import com.youdao.tools.PreferenceUtil;
import com.youdao.tools.Toaster;
import com.youdao.ydchatroom.fragment.ChatRoomFragment;
import com.youdao.ydchatroom.interfaces.OnLinkClickListener;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.SwitchTeacherModel;
import com.youdao.ydchatroom.model.VideoLineModel;
import com.youdao.ydchatroom.model.VideoRatesModel;
import com.youdao.ydchatroom.model.YDChatRoomUserInfo;
import com.youdao.ydchatroom.util.FileUtils;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydliveaddtion.model.LiveButtonType;
import com.youdao.ydliveaddtion.model.LiveFloatButton;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.activity.YDLiveActivity;
import com.youdao.ydliveplayer.consts.LiveEventBusConsts;
import com.youdao.ydliveplayer.consts.LiveHttpConsts;
import com.youdao.ydliveplayer.databinding.FragmentYdliveBinding;
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener;
import com.youdao.ydliveplayer.manager.YDLiveManager;
import com.youdao.ydliveplayer.model.ValidateInfo;
import com.youdao.ydliveplayer.model.VideoMicModel;
import com.youdao.ydliveplayer.utils.ActivityUtils;
import com.youdao.ydliveplayer.utils.SodaHelper;
import com.youdao.ydplayerview.YDPlayerView;
import com.youdao.ydplayerview.event.LiveEvent;
import com.youdao.ydplayerview.interfaces.ControllerClickListener;
import com.youdao.ydvolley.VolleyError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Also observes the video-call SDK (AVChatManager). The observer is registered in onCreateView and
 * removed both in releasePlayer and in onDestroy. Only the channel, user-join and user-leave
 * callbacks near the end of the class do any work.
 */
public class BaseYDLiveFragment extends Fragment implements AVChatStateObserver {
    private static final String TAG = BaseYDLiveFragment.class.getSimpleName();
    private static final String TAG_APPRAISE = "AppraiseDialogFragment";
    private static final String TAG_ATTACH_PLAYER = "AttachPlayerFragment";
    public static final int YD_LIVE_LOGIN_CODE = 29381;

    private FragmentYdliveBinding mBinding;

    private AttachPlayerFragment mAttachFragment = null;
    protected AVChatSurfaceViewRenderer mVideoRender;

    private boolean isFull;
    private Toolbar mToolBar;
    /**
     * Message codes for mHandler. MSG_CONTROLLER hides the toolbar and the mic controller;
     * MSG_LOADING sets the binding state back to -1 and posts the connected event.
     * showShareFragment sends the literal 0, which is MSG_CONTROLLER.
     */
    private final int MSG_CONTROLLER = 0;
    private final int MSG_LOADING = 1;
    /**
     * Both delays are in milliseconds. The controls hide 3000 ms after showController; the loading
     * state clears after 1000 ms, or after 2000 ms when the mic type is 1.
     */
    private final int CONTROLLER_DELAY_TIME = 3000;
    private final int LOADING_DELAY_TIME = 1000;

    /**
     * Portrait player height, read from preferences when the fragment is constructed. 0 means it
     * has not been measured yet. setFullScreen recomputes and stores it, and the non-fullscreen
     * layout uses it as the fixed height.
     */
    private int mVideoHeight = PreferenceUtil.getInt("VIDEO_HEIGHT", 0);
    private String courseId;
    private String lessonId;
    private String groupId = "";
    private boolean isLive;
    private String liveId;
    private String roomId;
    private OnLinkClickListener mLinkClickListener = null;
    /**
     * Makes connectChatRoom enter the room at most once for each fragment instance, even if the
     * view is created again.
     */
    private boolean chatroomEntered = false;
    private String mTitle;
    private LandscapeShareFragment shareFragment;

    private RatioSelectionFragment ratioSelectionFragment;
    /**
     * Index into the line list shown by the selection fragment; currentRate below indexes that
     * line's ratios. Both are reset to 0 in readArguments and onCreateView, and are changed by the
     * selection callbacks and the public setters.
     */
    private int currentLine;
    private int currentRate;
    private ValidateInfo validateInfo;
    /**
     * Set at the end of a cleanup pass so that later onPause or onDestroy calls return at once.
     */
    private boolean released = false;
    private boolean isGroup;
    private boolean isTutor = false;

    //在线课堂灾备模块
    private boolean isOnMic = false;
    /**
     * Session id used when switching lines on the Soda path. When it is empty, the logic group id
     * from validateInfo is used instead.
     */
    private String mSodaId = "";
    private RelativeLayout mRlNetworkNotice;
    private ImageView mIvNetworkNoticeBack;
    private Button mBtnContinuePlayCenter;
    /**
     * Read only once, in onCreateView, when it is attached to the centre continue button.
     * setContinuePlayerCenterClickListener therefore has to be called before the view is created;
     * a later call does not reach the button.
     */
    private View.OnClickListener mContinuePlayerCenterClickListener;
    private ControllerClickListener listener = new ControllerClickListener() {

        @Override
        public void onRatioClick() {
            // Logs the network-option action with the course, lesson, live and fullscreen flags
            // before opening the line and clarity picker.
            YDCommonLogManager.getInstance().logWithActionName(mContext, "LiveNetworkOptBtn", LiveNetOptLog());
            showRatioFragment();
        }

        @Override
        public void onCollectionClick() {
            // Opens the landscape course-key panel inside the fullscreen container, using this
            // fragment's child manager.
            mAttachFragment.showLandCourseKeyNewFragment(getChildFragmentManager(), R.id.fl_fullscreen_container);
        }
    };

    //屏幕显示相关的消息处理
    private Handler mHandler = new Handler() {
        // Lets a message reach handleMessage only while the activity exists, is not finishing and
        // this fragment is added. Delayed hide or loading messages that are still queued when the
        // screen closes are dropped this way.
        @Override
        public void dispatchMessage(Message msg) {
            //判断是否需要分发消息
            if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                super.dispatchMessage(msg);
            }

        }

        @Override
        public void handleMessage(Message msg) {
            // The binding is created in onCreateView; a message that arrives without it has no
            // views to change.
            if (mBinding == null) {
                return;
            }
            switch (msg.what) {
                case MSG_CONTROLLER:
                    if (null != mToolBar) {
                        mToolBar.setVisibility(View.GONE);
                    }
                    mBinding.videoController.setVisibility(View.GONE);
                    break;
                case MSG_LOADING:
                    // -1 is the state set when the view is created and after every mic failure.
                    // The event that follows tells subscribers to swap the texture view for the
                    // call render.
                    mBinding.setState(-1);
                    //比较粗暴使用事件总线的方式将texureView与AVChatVideoRender切换
                    EventBus.getDefault().post(new VideoMicModel("msg_connected"));
                    break;
                default:
                    break;

            }
            // Handler's own handleMessage does nothing, so this call has no effect on the result.
            super.handleMessage(msg);
        }
    };

    //上麦交互逻辑监听
    private YDPlayerView.MicLinkListener mMicLinkListener = new YDPlayerView.MicLinkListener() {
        // Raising a hand logs the action, sets the child fragment's mic state to 1 and sends the
        // hands-up request. If that request fails, doHandsUp's error callback sets both mic states
        // to 0.
        @Override
        public void applyMic() {
            mAttachFragment.writeLog("RaiseUp");
            mAttachFragment.setMicState(1);
            doHandsUp();
        }

        // Cancelling sets the state to 0, posts a close-camera event and tells the server to
        // withdraw the request. That request is never retried.
        @Override
        public void cancelMic() {
            mAttachFragment.writeLog("CancelRaiseUp");
            mAttachFragment.setMicState(0);
            EventBus.getDefault().post(new VideoMicModel("msg_close_camera"));
            stopHandsUp();
        }

        @Override
        public void micUnavailable() {
            mAttachFragment.writeLog("UnRaiseUp", false);
        }

        @Override
        public void breakConnection() {
            //网易视频通话
            EventBus.getDefault().post("break_mic_connection");
        }

        @Override
        public boolean checkMic() {
            // The answer comes entirely from the child fragment.
            return mAttachFragment.checkMic();
        }
    };

    /**
     * Callbacks from the child fragment when the viewer leaves the mic channel. Success on the
     * Soda path leaves the stream player showing and only resets the state, status text and
     * camera. Success on any other path hands control back to the stream player. Failure and
     * exception reset the state, the text and the camera but do not switch players.
     */
    private ChatRoomFragment.MicListener<Void> onMicBrokenListener = new ChatRoomFragment.MicListener<Void>() {

        @Override
        public void onSuccess(Void o) {
            if (YDChatRoomManager.getInstance().isSoda()) {
                mBinding.setState(-1);
                playerView.setControllerStatusText(getString(R.string.sdk_live_status_living));
                EventBus.getDefault().post(new VideoMicModel("msg_close_camera"));
            } else {
                switch2YDVideoPlayer();
            }
            Log.d(TAG, "leave channel success");
        }

        @Override
        public void onFailed(int i) {
            mBinding.setState(-1);
            playerView.setControllerStatusText(getString(R.string.sdk_live_status_living));
            EventBus.getDefault().post(new VideoMicModel("msg_close_camera"));
            Log.e(TAG, "leave channel failed, code:" + i);
        }

        @Override
        public void onException(Throwable throwable) {
            mBinding.setState(-1);
            playerView.setControllerStatusText(getString(R.string.sdk_live_status_living));
            EventBus.getDefault().post(new VideoMicModel("msg_close_camera"));
            Log.e(TAG, "leave channel exception, throwable:" + throwable.getMessage());
        }

        @Override
        public void startRequsting(int stat) {
            // Tells the server the connection is ended, then shows the given state. The request's
            // result is ignored.
            stopConnection();
            mBinding.setState(stat);

        }

        @Override
        public void doHandsUp() {
            // Despite its name, this withdraws the hands-up request and closes the camera; it does
            // not raise a hand.
            stopHandsUp();
            EventBus.getDefault().post(new VideoMicModel("msg_close_camera"));
        }

        @Override
        public void setButtonState(int state) {
            if (null != playerView) {
                playerView.setMicState(state);
            }
        }
    };

    /**
     * Callbacks from the child fragment when the viewer joins the mic channel. On success the
     * player's mic state becomes 5. The Soda path then posts a publish-video event, while any
     * other path turns the speaker on and shows the call render surface. Failure resets the state
     * and closes the camera.
     */
    private ChatRoomFragment.MicListener<AVChatData> onMicLinkListener = new ChatRoomFragment.MicListener<AVChatData>() {

        @Override
        public void onSuccess(AVChatData avChatData) {
            Log.d(TAG, "join channel success");
            playerView.setMicState(5);
            if (YDChatRoomManager.getInstance().isSoda()) {
                playerView.setControllerStatusText(getString(R.string.sdk_live_status_mic));
                EventBus.getDefault().post(new VideoMicModel("msg_PUBLISH_VIDEO"));
            } else {
                AVChatManager.getInstance().setSpeaker(true);
                switch2NeVideoPlayer();
            }
        }

        @Override
        public void onFailed(int i) {
            mBinding.setState(-1);
            EventBus.getDefault().post(new VideoMicModel("msg_close_camera"));
            Log.e(TAG, "join channel failed, code:" + i);
        }

        @Override
        public void onException(Throwable throwable) {
            mBinding.setState(-1);
            EventBus.getDefault().post(new VideoMicModel("msg_close_camera"));
            Log.e(TAG, "join channel exception, throwable:" + throwable.getMessage());
        }

        @Override
        public void startRequsting(int stat) {
            // In portrait with no stored height, the current player height is captured and
            // setFullScreen(false) is called so the height gets normalised and saved. Example: a
            // 1080x1920 screen gives 1080*9/16 = 607. A measured 600 differs from that by less
            // than 100, so 600 is kept.
            if (!isFull && mVideoHeight == 0) {
                mVideoHeight = playerView.getHeight();
                setFullScreen(false);
            }
            //直接消息推送
            if (YDChatRoomManager.getInstance().getMicType() == 1) {
                EventBus.getDefault().post(new VideoMicModel("msg_connecting"));
                mHandler.sendEmptyMessageDelayed(MSG_LOADING, LOADING_DELAY_TIME * 2);
            } else {
                mBinding.setState(stat);
                mHandler.sendEmptyMessageDelayed(MSG_LOADING, LOADING_DELAY_TIME);
            }
        }

        @Override
        public void doHandsUp() {
            BaseYDLiveFragment.this.doHandsUp();
        }

        // Copies the manager's mic type and the new state onto the player view. The cast requires
        // the host activity to be a YDLiveActivity. Only state 0 shows the floating mic button and
        // only state 4 hides it; other states leave the button as it is.
        @Override
        public void setButtonState(int state) {
            if (null != playerView) {
                playerView.setMicType(YDChatRoomManager.getInstance().getMicType());
                playerView.setMicState(state);
                //横屏显示麦克风图标和按钮
                if (((YDLiveActivity) getActivity()).isScreenLandscape()) {
                    playerView.setMicTvShow(playerView.getMicOpened());
                }
            }
            if (state == 0) {
                EventBus.getDefault().post(new LiveFloatButton(true, LiveButtonType.VideoMicButton));
            } else if (state == 4) {
                EventBus.getDefault().post(new LiveFloatButton(false, LiveButtonType.VideoMicButton));
            }
        }
    };

    private YDChatRoomUserInfo ydChatRoomUserInfo;
    private Context mContext;
    /**
     * Packs the ids and the validation data into the argument bundle. readArguments reads them
     * back under the same keys, and ValidateInfo is stored as a Serializable.
     */
    public static BaseYDLiveFragment newInstance(String courseId, String lessonId, String liveId,
                                                 String groupId, ValidateInfo data) {
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        args.putString("lessonId", lessonId);
        args.putString("liveId", liveId);
        args.putString("groupId", groupId);
        args.putSerializable("VALIDATE_DATA", data);
        BaseYDLiveFragment fragment = new BaseYDLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setToolBar(Toolbar toolBar) {
        this.mToolBar = toolBar;
    }

    public YDPlayerView getPlayerView() {
        return playerView;
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    /**
     * Fields are filled only when both the bundle and its validation data are present. Otherwise
     * the ids stay null and groupId stays "". Whether the lesson is live comes from validateInfo's
     * teaching-now flag, not from the bundle, and the line indices start at 0.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            validateInfo = (ValidateInfo) args.getSerializable("VALIDATE_DATA");
            if (validateInfo != null) {
                isLive = validateInfo.isTeachingNow();
                courseId = args.getString("courseId");
                lessonId = args.getString("lessonId");
                liveId = args.getString("liveId");
                groupId = args.getString("groupId");
                roomId = validateInfo.getChatRoomID();
                isGroup = validateInfo.isGroup();
                currentLine = 0;
                preLine = 0;
            }
        }
    }

    /**
     * Becomes null once releasePlayer has run, which is why the callbacks check it before use.
     */
    private YDPlayerView playerView;
    /**
     * Set only when the host is a YDLiveActivity. It is held weakly so that this fragment does not
     * keep a finished activity alive.
     */
    private WeakReference<YDLiveActivity> mLiveActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The order of steps matters here. The binding must exist before any views are wired,
        // readArguments must run before validateInfo is used, and the child fragment is attached
        // last because its arguments need the ids, title and room id.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ydlive, container, false);
        View mRootView = mBinding.getRoot();
        mBinding.setState(-1);
        mContext = getContext();

        if (getActivity() instanceof YDLiveActivity) {
            mLiveActivity = new WeakReference<>((YDLiveActivity) getActivity());
        }

        // Guarded because registering the same subscriber twice with EventBus throws. A recreated
        // view would otherwise register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        readArguments();
        //检测注册
        AVChatManager.getInstance().observeAVChatState(this, true);

        playerView = mBinding.playerView;
        playerView.setControllerListener(listener);
        mVideoRender = mBinding.videoRender;
        // Tapping the call render surface shows or hides the mic controller.
        mVideoRender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleMicController();
            }
        });
        mBinding.tvLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The binding's lock flag is set to the opposite of the current state before
                // toggling, so it matches the player's new state. The bottom group is hidden while
                // the player is locked.
                mBinding.setIsLock(!playerView.isLock());
                playerView.toggleLock();
                mBinding.bottomGroup.setVisibility(playerView.isLock() ? View.GONE : View.VISIBLE);
            }
        });
        mBinding.tvMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tv_mic button leaves the mic channel with the argument true.
                mAttachFragment.leaveChannel(true);
            }
        });
        playerView.setMicLinkListener(mMicLinkListener);

        //设置网络不给力界面
        mRlNetworkNotice = mBinding.rlNetworkNotice;
        // This empty listener makes the notice layer clickable, so taps on it are consumed instead
        // of reaching the player underneath.
        mRlNetworkNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }

        });

        mIvNetworkNoticeBack = mBinding.ivNetworkNoticeBack;
        mIvNetworkNoticeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mBtnContinuePlayCenter = mBinding.btnContinuePlayCenter;
        // Uses whatever listener was stored before the view existed; the value may be null.
        mBtnContinuePlayCenter.setOnClickListener(mContinuePlayerCenterClickListener);

        List<VideoLineModel> mVideoLines = null;

        if (validateInfo != null) {
            // For a replay with record type 1 the coach lines are preferred. If there are none,
            // the record type is downgraded to 0 and the normal lines are used. showRatioFragment
            // applies the same rule.
            if (!isLive && validateInfo.getRecordType() == 1) {
                mVideoLines = validateInfo.getCoachVideolines();
                if (mVideoLines == null || mVideoLines.isEmpty()) {
                    validateInfo.setRecordType(0);
                    mVideoLines = validateInfo.getLines();
                }
            } else {
                mVideoLines = validateInfo.getLines();

            }

            if (mVideoLines != null && mVideoLines.size() > 0) {
                if (mVideoLines.get(currentLine).getRatios() != null &&
                        mVideoLines.get(currentLine).getRatios().size() > 0) {
                    currentRate = 0;
                    preRate = 0;
                    playerView.setShowLines(true);
                }
            }
        }

        setHasOptionsMenu(true);
        initAttachPlayerFragment();
        return mRootView;
    }

    public void setContinuePlayerCenterClickListener(View.OnClickListener continuePlayerCenterClickListener) {
        mContinuePlayerCenterClickListener = continuePlayerCenterClickListener;
    }

    /**
     * 显示/隐藏网络不给力开关
     *
     * @param isShow 是否显示
     */
    public void showNetworkNoticeWindow(boolean isShow) {
        if (isShow) {
            mRlNetworkNotice.setVisibility(View.VISIBLE);
            // Showing the notice also hides the toolbar and the mic controller at once, through
            // the handler.
            hideToolbar();
        } else {
            mRlNetworkNotice.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏标题栏
     */
    public void hideToolbar() {
        if (mHandler != null) {
            // The pending delayed hide is removed and a hide is sent immediately. The controls
            // disappear now, and a stale hide does not fire later.
            mHandler.removeMessages(MSG_CONTROLLER);
            mHandler.sendEmptyMessage(MSG_CONTROLLER);
        }
    }

    public boolean isNetWorkNoticeShowing() {
        return mRlNetworkNotice != null && mRlNetworkNotice.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shown event is posted first, then the chat room is entered, then createListener is
        // notified. createListener must therefore be assigned before the view is created for
        // onCreated to be called.
        EventBus.getDefault().post(LiveEventBusConsts.BASE_LIVE_FRAGMENT_SHOWN);
        //进入聊天室
        connectChatRoom();

        if (null != createListener) {
            createListener.onCreated();
        }
    }

    @Override
    public void onPause() {
        // The line picker is dismissed when the fragment pauses. releasePlayer does nothing unless
        // the activity is finishing, so a pause while in the background keeps the player.
        if (ratioSelectionFragment != null && ratioSelectionFragment.isVisible()) {
            ratioSelectionFragment.dismiss();
        }
        super.onPause();
        releasePlayer();
    }

    public void initData(ValidateInfo data) {
        if (data != null) {
            // A null argument keeps the existing validation data, but the record type is still
            // read from the argument when the child fragment exists.
            this.validateInfo = data;
        }
        if (mAttachFragment != null) {
            mAttachFragment.initData(data.getRecordType(), true);
        }
    }

    protected void releasePlayer() {
        // Runs its body at most once, and only while the activity is finishing. During rotation or
        // backgrounding nothing is released, and a later call can still do the cleanup.
        if (released) {
            return;
        }

        if (getActivity() != null && getActivity().isFinishing()) {

            if (playerView != null) {
                // The player is stopped and released first. Its listeners are then cleared so that
                // no late callbacks reach this fragment, and the reference is dropped.
                playerView.stop();
                playerView.release();
                playerView.setOnPlayerStateChangeListener(null);
                playerView.setOnPlayingLagListener(null);
                playerView.setOnErrorListener(null);
                playerView.setControllerListener(null);
                playerView.setMicLinkListener(null);
                playerView = null;
            }

            YDChatRoomManager.getInstance().leaveChatRoom();

            if (mHandler != null) {
                // All queued hide and loading messages are removed before the handler is dropped.
                // hideToolbar checks for the null handler afterwards.
                mHandler.removeCallbacksAndMessages(null);
            }
            mHandler = null;

            if (mBtnContinuePlayCenter != null) {
                mBtnContinuePlayCenter.setOnClickListener(null);
            }
            mBtnContinuePlayCenter = null;

            mContinuePlayerCenterClickListener = null;

            createListener = null;
            onMicLinkListener = null;
            listener = null;
            mAttachFragment = null;
            // 移除状态观察者
            AVChatManager.getInstance().observeAVChatState(this, false);
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            // Set only after every step above has finished, so an exception partway through would
            // let the next call try again.
            released = true;
        }
    }

    @Override
    public void onDestroy() {
        // releasePlayer may skip cleanup when the activity is not finishing. The observer and the
        // EventBus subscription are therefore removed here in every case; isRegistered keeps the
        // unregister call from throwing.
        super.onDestroy();
        releasePlayer();
        AVChatManager.getInstance().observeAVChatState(this, false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initAttachPlayerFragment() {
        // An existing child found by its tag, for example after the fragment is recreated, is
        // reused and keeps its original arguments. A new child gets the title, ids, record type
        // and course flags. The listeners are set again on every call because they are fields of
        // this instance.
        FragmentManager manager = getChildFragmentManager();
        mAttachFragment = (AttachPlayerFragment) manager.findFragmentByTag(TAG_ATTACH_PLAYER);
        if (mAttachFragment == null) {
            mAttachFragment = new AttachPlayerFragment();
            mAttachFragment.setArguments(mTitle, isLive, this.roomId, courseId, lessonId, liveId, groupId, validateInfo.getRecordType(), validateInfo.isSelfDev(), validateInfo.isFreeCourse());
        }
        mAttachFragment.setOnLinkClickListener(mLinkClickListener);
        mAttachFragment.setOnMicLinkListener(onMicLinkListener);
        mAttachFragment.setOnMicBreakListener(onMicBrokenListener);
        mAttachFragment.setCloseLoadingProgressListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideProgress();
            }
        });
        // The child is added only while the activity is alive and the child is not yet added.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (mLiveActivity.get() != null && !mLiveActivity.get().isFinishing()) {
            if (!mAttachFragment.isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.fl_chat_room, mAttachFragment, TAG_ATTACH_PLAYER).commitAllowingStateLoss();
            }
        }
    }

    private void toggleMicController() {
        // The pending hide is cancelled first. A visible controller is then hidden at once; a
        // hidden one is shown, and showController schedules the next hide in 3000 ms.
        mHandler.removeMessages(MSG_CONTROLLER);
        if (mBinding.videoController.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessage(MSG_CONTROLLER);
        } else {
            showController();
        }
    }

    private void showController() {
        if (null != mToolBar) {
            // In fullscreen with the player locked, the toolbar and the bottom group stay hidden.
            // In every other case both are shown, but only when a toolbar has been supplied.
            if (isFull && playerView.isLock()) {
                mToolBar.setVisibility(View.GONE);
                mBinding.bottomGroup.setVisibility(View.GONE);
            } else {
                mToolBar.setVisibility(View.VISIBLE);
                mBinding.bottomGroup.setVisibility(View.VISIBLE);
            }
        }
        // The mic controller is shown only while the call render surface is active.
        if (isOnMic) {
            mBinding.videoController.setVisibility(View.VISIBLE);
        }
        if (isFull) {
            mBinding.fullscreenButton.setVisibility(View.GONE);
            mBinding.fullButtonGroup.setVisibility(View.VISIBLE);
        } else {
            mBinding.fullButtonGroup.setVisibility(View.GONE);
            mBinding.fullscreenButton.setVisibility(View.VISIBLE);
        }
        mHandler.sendEmptyMessageDelayed(MSG_CONTROLLER, CONTROLLER_DELAY_TIME);
    }


    private void switch2NeVideoPlayer() {
        // The stream player is stopped and made INVISIBLE, so its layout space is kept. The call
        // render surface takes its place.
        isOnMic = true;
        if (playerView != null) {
            playerView.stop();
            mVideoRender.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.INVISIBLE);
        }
    }

    private void switch2YDVideoPlayer() {
        // The stream player is shown and the render surface hidden. The state reset runs 1000 ms
        // later on a new Handler, so it does not go through mHandler's dispatch check. Finally the
        // activity is asked to play video only.
        isOnMic = false;
        if (playerView == null) {
            return;
        }
        playerView.setVisibility(View.VISIBLE);
        mBinding.fullButtonGroup.setVisibility(View.GONE);
        mToolBar.setVisibility(View.GONE);
        mVideoRender.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.setState(-1);
            }
        }, 1000);
        //销毁云信视频通话
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity() instanceof YDLiveActivity) {
            ((YDLiveActivity) getActivity()).playOnlyVideo();
        }
    }


    //region 视频横竖屏幕切换动画
    public void setFullScreen(boolean full) {
        this.isFull = full;
        if (playerView != null) {
            // The portrait height is the current player height if that is within 100 px of 9/16 of
            // the screen's shorter side; otherwise it is that 9/16 value. Example: 1080 px gives
            // 607, so a measured 0 becomes 607 and is then saved.
            int liveHeight = playerView.getHeight();
            int minSize = Math.min(DensityUtils.getScreenHeight(mContext), DensityUtils.getScreenWidth(mContext)) * 9 / 16;
            if (Math.abs(liveHeight - minSize) < 100) {
                mVideoHeight = liveHeight;
            } else {
                mVideoHeight = minSize;
            }
            PreferenceUtil.putInt("VIDEO_HEIGHT", mVideoHeight);
        }

        RelativeLayout.LayoutParams larams = null;
        if (full) {
            // Fullscreen fills the parent. The portrait layout uses the stored height and hides
            // the mic controller.
            larams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mAttachFragment.srollToPosition();
            mBinding.videoController.setVisibility(View.GONE);
            larams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mVideoHeight);
        }
        mBinding.playerGroup.setLayoutParams(larams);
        mBinding.setLand(full);
        // The listener is replaced on every call. A tap requests landscape orientation and hides
        // the toolbar, the mic controller and the bottom group.
        mBinding.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (null != mToolBar) {
                    mToolBar.setVisibility(View.GONE);
                }
                mBinding.videoController.setVisibility(View.GONE);
                mBinding.bottomGroup.setVisibility(View.GONE);
            }
        });

        if (null != mAttachFragment) {
            // The boolean result of this call is ignored here.
            mAttachFragment.interceptBackButton();
        }
    }

    public void applyMic() {
        mAttachFragment.applyMic();
    }

    public boolean publishVideo() {

        return mAttachFragment.publishVideo();

    }

    public void unPublishVideo() {

        mAttachFragment.unPublishVideo();

    }

    // 显示分享界面
    public void showShareFragment() {
        // 监测视频是否正常播放
        if (getBitmap() == null) {
            // getBitmap falls back to a black image, so this return is reached only if the
            // player's snapshot handling yields null.
            return;
        }
        // 如果是新课转化课的分享入口
        if (PreferenceUtil.getBoolean("growth_live_share", false) && validateInfo.isFreeCourse()) {
            FileUtils.shareMiniProgram(mContext, courseId, lessonId, liveId, mTitle);
            return;
        }
        // In portrait, or when the activity reference is gone, the external share interface
        // receives a snapshot, a formatted lesson URL and the log parameters. In landscape the
        // in-player share fragment is used instead.
        if (mLiveActivity.get() == null || mLiveActivity.get().isPortrait()) {
            if (YDLiveManager.getShareInterface() != null) {
                String shareUrl = String.format(getString(R.string.live_sdk_wap_detail_url), courseId, Env.agent().vendor());
                String shareContent = mContext.getString(R.string.share_lesson_default_content, mTitle);
                Map<String, String> map = new HashMap<>();
                map.put("courseId", courseId);
                map.put("lessonId", lessonId);
                map.put("isLive", String.valueOf(isLive));
                map.put("isNewLive", "False");
                YDLiveManager.getShareInterface().shareImage(mLiveActivity.get(), getBitmap(), "有道精品课", shareContent, shareUrl, "LiveShareBtn", map);
            }
        } else {
            // The share fragment is created once and reused. When it detaches, it removes itself
            // from its parent.
            if (shareFragment == null) {
                shareFragment = LandscapeShareFragment.newInstance(courseId, lessonId, isLive, mTitle);
                shareFragment.setDetachListener(new LandscapeShareFragment.DetachListener() {
                    @Override
                    public void onDetach() {
                        ActivityUtils.removeFragmentFromParent(shareFragment);
                    }
                });
            }
            // Two guards prevent a second add: this instance is already added, or another fragment
            // with the same tag exists, such as one restored by the manager.
            if (shareFragment.isAdded()) {
                return;
            }

            if (getChildFragmentManager().findFragmentByTag("LandscapeShareFragment") != null) {
                return;
            }

            // On the mic, the panel goes into the mic share container and the controls are hidden
            // through the handler. Otherwise it goes into the player container and the player
            // hides its own controller.
            if (isOnMic) {
                shareFragment.setPreviewBitmap(getBitmap());
                getChildFragmentManager().beginTransaction().setCustomAnimations(
                        R.anim.fragment_fade_in,
                        R.anim.fragment_fade_out)
                        .add(R.id.mic_share_container, shareFragment, "LandscapeShareFragment")
                        .commitAllowingStateLoss();
                mHandler.sendEmptyMessage(0);
            } else {
                shareFragment.setPreviewBitmap(getBitmap());
                getChildFragmentManager().beginTransaction().setCustomAnimations(
                        R.anim.fragment_fade_in,
                        R.anim.fragment_fade_out)
                        .add(R.id.player_container, shareFragment, "LandscapeShareFragment")
                        .commitAllowingStateLoss();
                playerView.hideController();
            }
        }
    }

    public void setTitle(String liveTitle) {
        // Empty titles are ignored. A title set before the child fragment is created becomes part
        // of its arguments; a later title is forwarded to the child directly.
        if (TextUtils.isEmpty(liveTitle)) return;
        this.mTitle = liveTitle;
        if (mAttachFragment != null) {
            mAttachFragment.setTitle(liveTitle);
        }

    }

    /**
     * 初始化用户的聊天身份(老师、助教、学员)、头像和昵称
     */
    public void setChatRole(YDChatRoomUserInfo userInfo) {
        // An empty nickname is replaced with the manager's visitor nickname. A null userInfo is
        // passed on to the manager unchanged.
        if (null != userInfo && TextUtils.isEmpty(userInfo.getNick())) {
            userInfo.setNick(YDChatRoomManager.getInstance().getVisitorNick());
        }

        this.ydChatRoomUserInfo = userInfo;
        YDChatRoomManager.getInstance().setUserInfo(ydChatRoomUserInfo);
    }

    public void pause() {
        if (playerView != null) {
            playerView.pause();
        }
    }

    public void setOnLinkClickListener(OnLinkClickListener l) {
        // The listener is stored so that a child created later also receives it, and it is
        // forwarded at once if the child exists.
        this.mLinkClickListener = l;
        if (null != mAttachFragment) {
            mAttachFragment.setOnLinkClickListener(l);
        }
    }


    /**
     * 隐藏相关的分享页面
     */
    public void dismissShareFragment() {
        ActivityUtils.removeFragmentFromParent(shareFragment);
    }

    /**
     * 后退键事件的拦截
     */
    public boolean interceptBackButton() {
        // Back is handled in this order: the child fragment, the share panel, the line picker,
        // then an active video mic, which calls applyMic. The first one that handles it returns
        // true; false lets the activity take the back press.
        if (!isAdded()) {
            return false;
        }
        if (null != mAttachFragment && mAttachFragment.interceptBackButton()) {
            return true;
        }
        if (ActivityUtils.removeFragmentFromParent(shareFragment)) {
            return true;
        }
        if (ratioSelectionFragment != null && ratioSelectionFragment.isVisible()) {
            ratioSelectionFragment.dismiss();
            return true;
        }
        if (mAttachFragment != null && isOnVideoMic()) {
            applyMic();
            return true;
        }

        return false;
    }


    public boolean isOnVideoMic() {
        return mAttachFragment != null && mAttachFragment.isOnVideoMic();
    }

    /**
     * 主动观察聊天室状况
     */
    private void connectChatRoom() {
        // The flag is set after enterChatRoom returns, whether or not entering succeeded.
        if (!chatroomEntered) {
            enterChatRoom();
            chatroomEntered = true;
        }
    }

    //region 清晰度选择
    private int preLine;
    private int preRate;

    //行数选择
    public void showRatioFragment() {
        // Without validation data there is nothing to offer, so the picker is not shown.
        if (validateInfo == null) {
            return;
        }
        List<VideoLineModel> mVideoLines = null;

        if (!isLive && validateInfo.getRecordType() == 1) {
            mVideoLines = validateInfo.getCoachVideolines();
            if (mVideoLines == null || mVideoLines.isEmpty()) {
                validateInfo.setRecordType(0);
                mVideoLines = validateInfo.getLines();
            }
        } else {
            mVideoLines = validateInfo.getLines();
        }

        if (mVideoLines != null && mVideoLines.size() > 0) {
            //添加在线课堂灾备配置的信息
            final List<VideoLineModel> sodaLines = new ArrayList<>();
            // Soda lines replace the normal list only while teaching is live, the activity has
            // Soda servers and the manager is in Soda mode. onEventBus turns that mode off on
            // fallback, so after that the normal lines are shown.
            if (validateInfo.isTeachingNow() && !EmptyUtils.isEmpty(mLiveActivity.get().getSodaServers()) && YDChatRoomManager.getInstance().isSoda()) {
                sodaLines.addAll(createSodaVideoLineModel());
            }
            final List<VideoLineModel> finalMVideoLines = !EmptyUtils.isEmpty(sodaLines) ? sodaLines : mVideoLines;
            // A new picker is built on each call. It gets the current indices, one callback for
            // choosing a line, one for choosing a clarity, and the list to show.
            ratioSelectionFragment = RatioSelectionFragment.newInstance(mContext, currentLine, currentRate, new OnRatioLinesSelectListener() {
                @Override
                public void onSelect(int index) {
                    if (playerView == null) {
                        return;
                    }
                    // On the Soda path only a return value of 0 from switchSession updates the
                    // indices, shows the switched message and logs success. Any other return value
                    // only shows the failure message.
                    if (!EmptyUtils.isEmpty(sodaLines) && YDChatRoomManager.getInstance().isSoda()) {
                        String session;
                        if (!EmptyUtils.isEmpty(mSodaId)) {
                            session = mSodaId;
                        } else {
                            session = validateInfo.getLogicGroupId();
                        }
                        int cb = playerView.switchSession(session, String.valueOf(sodaLines.get(index).getLineType()));
                        if (mContext != null) {
                            if (cb == 0) {

                                preLine = currentLine;
                                currentLine = index;
                                preRate = currentRate;
                                ratioSelectionFragment.setCurrentLine(currentLine);
                                Toaster.showMsg(mContext, getString(R.string.ratio_switched_to, finalMVideoLines.get(index).getLineName()));
                                YDCommonLogManager.getInstance().logWithActionName(mContext, "NetworkOptSuc", LiveNetOptLog());

                            } else {
                                Toaster.showMsg(mContext, getString(R.string.soda_switch_fail));
                            }
                        }
                    } else {
                        preLine = currentLine;
                        currentLine = index;
                        preRate = currentRate;
                        ratioSelectionFragment.setCurrentLine(currentLine);
                        // The rate index is clamped to the new line's ratio count. Example:
                        // currentRate 2 on a line with 2 ratios becomes 1.
                        if (currentRate >= finalMVideoLines.get(index).getRatios().size()) {
                            currentRate = finalMVideoLines.get(index).getRatios().size() - 1;
                            ratioSelectionFragment.setCurrentRate(currentRate);
                        }
                        // The position is read before the address changes, so that a replay can
                        // seek back to it after reloading. A live stream never seeks.
                        long lastPos = playerView.getCurrentPos();
                        String videoUrl;
                        // Replays play the v2 URL and live lessons play the plain URL, taken from
                        // the chosen line at the current rate.
                        if (!isLive) {
                            videoUrl = finalMVideoLines.get(index).getRatios().get(currentRate).getUrlV2();
                        } else {
                            videoUrl = finalMVideoLines.get(index).getRatios().get(currentRate).getUrl();
                        }
                        // m3u8 地址需要附带请求头
                        Map<String, String> headers = new HashMap<>();
                        if (videoUrl.endsWith("m3u8")) {
                            // m3u8 addresses carry extra headers with the ids, the cookie and the
                            // referer; an empty groupId is sent as "-1". When there are no
                            // headers, null is passed to the player instead of an empty map.
                            headers.put("groupId", "".equals(groupId) ? "-1" : groupId);
                            headers.put("liveId", liveId);
                            headers.put("url", videoUrl);
                            headers.put("Cookie", YDAccountInfoManager.getInstance().getCookieString());
                            headers.put("Referer", LiveHttpConsts.REFERER_VALUE);
                        }
                        playerView.setVideoAddress(videoUrl,
                                finalMVideoLines.get(index).getRatios().get(currentRate).getRatioName(),
                                isLive,
                                headers.size() == 0 ? null : headers);
                        if (!isLive && lastPos > 0) {    //连接后需要seek
                            playerView.seekTo(lastPos);
                        }

                        Toaster.showMsg(mContext,
                                getString(R.string.ratio_switched_to, finalMVideoLines.get(index).getLineName()));
                        // The activity is given the new and previous line models and the previous
                        // rate. Playback speed is reset to 1.0 after a switch.
                        if (mLiveActivity != null && mLiveActivity.get() != null) {
                            mLiveActivity.get().setCurLineModel(finalMVideoLines.get(currentLine));
                            mLiveActivity.get().setPreLineModel(finalMVideoLines.get(preLine));
                            if (!EmptyUtils.isEmpty(finalMVideoLines.get(preLine).getRatios())) {
                                mLiveActivity.get().setPreRatesModel(finalMVideoLines.get(preLine).getRatios().get(preRate));
                            }
                            //切换线路取消倍速需求
                            mLiveActivity.get().changeHeartBeatVideoSpeed(1.0f);

                        }

                    }
                    ratioSelectionFragment.dismiss();
                }
            }, new OnRatioLinesSelectListener() {
                @Override
                public void onSelect(int index) {
                    if (playerView == null) {
                        return;
                    }
                    if (!EmptyUtils.isEmpty(sodaLines) && YDChatRoomManager.getInstance().isSoda()) {
                        // The clarity index is passed as a string. As with lines, only a return
                        // value of 0 updates the indices, the message, the player's resolution
                        // label and the log.
                        int cb = playerView.switchClarity(String.valueOf(index));
                        if (mContext != null) {
                            if (cb == 0) {
                                preRate = currentRate;
                                currentRate = index;
                                preLine = currentLine;
                                ratioSelectionFragment.setCurrentRate(currentRate);
                                Toaster.showMsg(mContext, getString(R.string.ratio_switched_to, finalMVideoLines.get(currentLine).getRatios().get(currentRate).getRatioName()));
                                playerView.setResolution(finalMVideoLines.get(currentLine).getRatios().get(currentRate).getRatioName());
                                YDCommonLogManager.getInstance().logWithActionName(mContext, "ResolutionOptSuc", LiveNetOptLog());
                            } else {
                                Toaster.showMsg(mContext, getString(R.string.soda_switch_fail));
                            }
                        }
                    } else {

                        // preLine is set to currentLine so that the line stays unchanged and only
                        // the rate moves. The reload, the headers and the seek follow the same
                        // steps as a line switch.
                        preRate = currentRate;
                        currentRate = index;
                        preLine = currentLine;
                        ratioSelectionFragment.setCurrentRate(currentRate);
                        long lastPos = playerView.getCurrentPos();
                        String videoUrl;
                        if (!isLive) {
                            videoUrl = finalMVideoLines.get(currentLine).getRatios().get(index).getUrlV2();
                        } else {
                            videoUrl = finalMVideoLines.get(currentLine).getRatios().get(index).getUrl();
                        }
                        // m3u8 地址需要附带请求头
                        Map<String, String> headers = new HashMap<>();
                        if (videoUrl.endsWith("m3u8")) {
                            headers.put("groupId", "".equals(groupId) ? "-1" : groupId);
                            headers.put("liveId", liveId);
                            headers.put("url", videoUrl);
                            headers.put("Cookie", YDAccountInfoManager.getInstance().getCookieString());
                            headers.put("Referer", LiveHttpConsts.REFERER_VALUE);
                        }
                        playerView.setVideoAddress(videoUrl,
                                finalMVideoLines.get(currentLine).getRatios().get(currentRate).getRatioName(),
                                isLive,
                                headers.size() == 0 ? null : headers);
                        if (!isLive && lastPos > 0) {    //连接后需要seek
                            playerView.seekTo(lastPos);
                        }


                        Toaster.showMsg(mContext, getString(R.string.ratio_switched_to, finalMVideoLines.get(currentLine).getRatios().get(currentRate).getRatioName()));
                        // The activity gets the line model, plus the new and previous rates of the
                        // same line; rates are reported only when that line has ratios.
                        if (mLiveActivity != null && mLiveActivity.get() != null) {
                            mLiveActivity.get().setPreLineModel(finalMVideoLines.get(preLine));
                            if (!EmptyUtils.isEmpty(finalMVideoLines.get(currentLine).getRatios())) {
                                mLiveActivity.get().setCurRatesModel(finalMVideoLines.get(currentLine).getRatios().get(currentRate));
                                mLiveActivity.get().setPreRatesModel(finalMVideoLines.get(currentLine).getRatios().get(preRate));
                            }
                            //切换线路取消倍速需求
                            mLiveActivity.get().changeHeartBeatVideoSpeed(1.0f);
                        }

                    }
                    ratioSelectionFragment.dismiss();
                }
            }, finalMVideoLines);
            // The picker is added to the manager this fragment belongs to, not to its child
            // manager, and placed over the player container.
            if (!ratioSelectionFragment.isAdded()) {
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.fragment_fade_in,
                                R.anim.fragment_fade_out)
                        .add(R.id.player_container, ratioSelectionFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    //生成在线课堂灾备配置的线路信息
    private List<VideoLineModel> createSodaVideoLineModel() {
        // One line is built per Soda server. Its name comes from the server's index and its type
        // from parsing the server entry as an integer, which throws if the entry is not numeric.
        // Each line gets one rate per quality entry, with the quality's index as its type.
        List<VideoLineModel> list = new ArrayList<>();
        for (int i = 0; i < mLiveActivity.get().getSodaServers().size(); i++) {
            VideoLineModel videoLineModel = new VideoLineModel();
            videoLineModel.setLineName(SodaHelper.INSTANCE.videoServerToStr(i));
            videoLineModel.setLineType(Integer.parseInt((String) mLiveActivity.get().getSodaServers().get(i)));
            List<VideoRatesModel> listRates = new ArrayList<>();

            for (int j = 0; j < mLiveActivity.get().getSodaQuality().size(); j++) {
                VideoRatesModel videoRatesModel = new VideoRatesModel();
                videoRatesModel.setRatioType(j);
                videoRatesModel.setRatioName((String) mLiveActivity.get().getSodaQuality().get(j));

                if (i == 0 && j == 0) {
                    if (!isLive) {
                        if (!EmptyUtils.isEmpty(validateInfo.getLines()) && !EmptyUtils.isEmpty(validateInfo.getLines().get(0).getRatios())) {
                            videoRatesModel.setUrlV2(validateInfo.getLines().get(i).getRatios().get(j).getUrlV2());
                            videoRatesModel.setUrl(validateInfo.getLines().get(i).getRatios().get(j).getUrl());
                        }
                    } else {
                        if (!EmptyUtils.isEmpty(validateInfo.getLines()) && !EmptyUtils.isEmpty(validateInfo.getLines().get(0).getRatios())) {
                            videoRatesModel.setUrl(validateInfo.getLines().get(i).getRatios().get(j).getUrl());
                        }
                    }
                }

                listRates.add(videoRatesModel);
            }
            videoLineModel.setRatios(listRates);
            list.add(videoLineModel);
        }
        return list;
    }

    /**
     * Builds the log parameters shared by the network-option and switch-success events.
     */
    private Map<String, String> LiveNetOptLog() {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("lessonId", lessonId);
        map.put("isLive", String.valueOf(isLive));
        map.put("isFullScr", String.valueOf(isFull));
        map.put("isNewLive", "false");
        return map;
    }

    public void enterChatRoom() {
        // The statistics timer starts on every call. The room is entered and the mic state
        // requested only for a live lesson.
        YDLiveManager.chatRoomStatistics.start();

        YDChatRoomManager.OnEnterChatRoomListener mOnEnterChatRoomListener = new YDChatRoomManager.OnEnterChatRoomListener() {
            @Override
            public void onSuccess() {
                // Success and error both end the timer and hide the child fragment's chat
                // progress; only success writes the connection log.
                YDLiveManager.chatRoomStatistics.end();
                // 设置界面可用
                if (mAttachFragment != null) {
                    mAttachFragment.hideChatRoomProgress();
                }

                Map<String, String> map = new HashMap<>();
                map.put("isNewLive", "False");
                map.put("courseId", courseId);
                map.put("lessonId", lessonId);
                map.put("liveid", liveId);
                YDCommonLogManager.getInstance().logWithActionName(getContext(), "LiveDiscussConnect", map);

            }

            @Override
            public void onError() {
                //加入失败
                YDLiveManager.chatRoomStatistics.end();
                // 设置界面可用
                if (mAttachFragment != null) {
                    mAttachFragment.hideChatRoomProgress();
                }
            }
        };

        if (isLive) {
            YDChatRoomManager.getInstance().setRoomId(roomId);
            YDChatRoomManager.getInstance().enterChatRoom(courseId, lessonId, liveId, groupId, isGroup, mOnEnterChatRoomListener);
            requestMicState();
        }
    }

    /*
     * 解析当前上麦状态，并设置上麦状态
     *
     * @Param content    状态json串
     */
    private void parseMicState(String content) {
        // The data field holds a JSON string that is parsed a second time. Example: data
        // "{\"status\":1,\"userStatus\":0,\"type\":1}" sets mic type 1, mic state 0 and last mic
        // type 141. Missing fields default to status 4, userStatus 0 and type 0.
        try {
            JSONObject response = new JSONObject(content);
            String dataStr = response.optString("data");
            JSONObject data = new JSONObject(dataStr);
            int status = data.optInt("status", 4);
            int type = data.optInt("userStatus", 0);
            int payloadType = data.optInt("type", 0);
            YDChatRoomManager.getInstance().setMicType(payloadType);
            playerView.setMicType(payloadType);
            // Status 0 gives state 4 and a last mic type of 136 or 142, depending on the payload
            // type. Any other status logs RaiseOn; then userStatus 1 gives state 1, and any other
            // value gives state 0 with last type 135 or 141.
            if (status == 0) {
                mAttachFragment.setMicState(4);
                playerView.setMicState(4);
                YDChatRoomManager.getInstance().setLastMicType(payloadType == 0 ? 136 : 142);

            } else {
                mAttachFragment.writeLog("RaiseOn");
                if (type == 1) {
                    mAttachFragment.setMicState(1);
                    playerView.setMicState(1);
                } else {
                    mAttachFragment.setMicState(0);
                    playerView.setMicState(0);
                    YDChatRoomManager.getInstance().setLastMicType(payloadType == 0 ? 135 : 141);
                }
            }
        } catch (Exception e) {
            // Any parse or state-update exception sets both mic states to 4, provided both views
            // still exist.
            if (null != mAttachFragment && null != playerView) {
                mAttachFragment.setMicState(4);
                playerView.setMicState(4);
            }
        }
    }


    public Bitmap getBitmap() {
        // When the player has no frame, a 400x300 black RGB_565 bitmap is returned, so callers
        // always get an image to share.
        if (playerView.getBitmap() != null) {
            return playerView.getBitmap();
        } else {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.RGB_565);
            bitmap.eraseColor(Color.parseColor("#000000"));
            return bitmap;
        }
    }

    //取消客户端的所有网络请求
    public void removeRequest() {
        if (null != mAttachFragment) {
            mAttachFragment.removeRequest();
        }
    }

    public String getCourseId() {
        return courseId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setmSodaId(String mSodaId) {
        this.mSodaId = mSodaId;
    }

    //关闭assist页面的loading窗
    private void hideProgress() {
        // Hides the child fragment's loading overlay; the child triggers this through the
        // close-loading listener set in initAttachPlayerFragment.
        if (mBinding != null && mBinding.rlProgressBarAttachPlayer != null) {
            mBinding.rlProgressBarAttachPlayer.setVisibility(View.GONE);
        }
    }

    public int getCurrentRate() {
        return currentRate;
    }

    public interface OnCreateListener {
        void onCreated();
    }
    /**
     * Called from onViewCreated after the chat room has been entered; it is cleared when the
     * player is released.
     */
    public OnCreateListener createListener;


    //请求上下麦状态
    private void requestMicState() {
        // The URL uses the liveId template when a liveId exists and the course-lesson template
        // otherwise, and common info is appended to both. The cookie headers come from the
        // chat-room manager.
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                String url;
                if (!TextUtils.isEmpty(liveId)) {
                    url = String.format(LiveHttpConsts.MIC_GET_STATE_LIVEID, liveId, courseId, lessonId, groupId) + Env.agent().getCommonInfo();

                } else {
                    url = String.format(LiveHttpConsts.MIC_GET_STATE, courseId, lessonId, groupId) + Env.agent().getCommonInfo();
                }
                return url;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDChatRoomManager.getInstance().getCookieHeader();
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String result) {
                // A successful response sets the mic states through parseMicState; a network error
                // sets both to 4.
                parseMicState(result);
            }

            @Override
            public void onError(VolleyError error) {
                if (mAttachFragment != null) {
                    mAttachFragment.setMicState(4);
                }

                if (playerView != null) {
                    playerView.setMicState(4);
                }
            }
        });
    }

    //断开连麦（老师被切掉）
    private void stopConnection() {
        // A non-empty PK id takes precedence and selects the PK template with the live and group
        // ids. Both result callbacks are empty, so success and failure look the same to callers.
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                String url = "";
                if (!TextUtils.isEmpty(YDChatRoomManager.getInstance().getPkId())) {
                    url = String.format(LiveHttpConsts.MIC_STOP_CONNECTION_PK, liveId,groupId) + Env.agent().getCommonInfo();
                } else {
                    if (!TextUtils.isEmpty(liveId)) {
                        url = String.format(LiveHttpConsts.MIC_STOP_CONNECTION_LIVEID, liveId, courseId, lessonId, groupId) + Env.agent().getCommonInfo();
                    } else {
                        url = String.format(LiveHttpConsts.MIC_STOP_CONNECTION, courseId, lessonId, groupId) + Env.agent().getCommonInfo();
                    }
                }
                return url;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDChatRoomManager.getInstance().getCookieHeader();
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    //申请上麦
    private void doHandsUp() {
        // Only a failure changes local state, setting both mic states back to 0. Success leaves
        // the state to later server updates.
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                String url;
                if (!TextUtils.isEmpty(liveId)) {
                    url = String.format(LiveHttpConsts.MIC_DO_REQUEST_LIVEID, liveId, courseId, lessonId, groupId) + Env.agent().getCommonInfo();
                } else {
                    url = String.format(LiveHttpConsts.MIC_DO_REQUEST, courseId, lessonId, groupId) + Env.agent().getCommonInfo();
                }
                return url;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDChatRoomManager.getInstance().getCookieHeader();
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(VolleyError error) {
                if (mAttachFragment != null) {
                    mAttachFragment.setMicState(0);
                }
                if (playerView != null) {
                    playerView.setMicState(0);
                }
            }
        });
    }

    /**
     * The value is used as a list index by the selection callbacks, so it must be within the line
     * list shown. setCurrentRate has the same rule for the ratios of the current line.
     */
    public void setCurrentLine(int currentLine) {
        this.currentLine = currentLine;
    }

    public void setCurrentRate(int currentRate) {
        this.currentRate = currentRate;
    }

    //取消上麦申请，或者退出上麦
    public void stopHandsUp() {
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            // Zero retries means a withdrawal that failed is not sent again. Its results are
            // ignored.
            @Override
            public int getNumRetries() {
                return 0;
            }

            @Override
            public String getURL() {
                String url;
                if (!TextUtils.isEmpty(liveId)) {
                    url = String.format(LiveHttpConsts.MIC_STOP_REQUEST_LIVEID, liveId, courseId, lessonId, groupId) + Env.agent().getCommonInfo();

                } else {
                    url = String.format(LiveHttpConsts.MIC_STOP_REQUEST, courseId, lessonId, groupId) + Env.agent().getCommonInfo();
                }
                return url;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDChatRoomManager.getInstance().getCookieHeader();
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LiveEvent event) {
        // Event type 1 marks a Soda fallback. The line picker is enabled, Soda mode is turned off,
        // the child fragment is told and the fallback is logged.
        if (event.type == 1) {
            playerView.setShowLines(true);
            YDChatRoomManager.getInstance().setIsSoda(false);
            mAttachFragment.setSodaDegenerate(true);
            YDCommonLogManager.getInstance().logOnlyName(mContext, "sodaDemotion");
        }
    }

    //当切换老师时，将连麦取消掉
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusSwitchTeacher(SwitchTeacherModel switchTeacherModel) {
        // When the teacher switches, an active mic channel is left with the argument false and the
        // mic state is queried again from the server.
        if (isOnMic) {
            mAttachFragment.leaveChannel(false);
        }
        requestMicState();
    }


    /**********云信视频的方法***********/
    @Override
    public void onCallEstablished() {
        // Turns audience role off on the call, as soon as it is established.
        AVChatManager.getInstance().enableAudienceRole(false);
    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
        // The speaker is forced on after joining, except in Soda mode.
        if (!YDChatRoomManager.getInstance().isSoda()) {
            AVChatManager.getInstance().setSpeaker(true);
        }
    }

    @Override
    public void onLeaveChannel() {
    }


    @Override
    public void onUserJoined(String account) {
        // Binds the joining account's remote video to the call render surface, except in Soda
        // mode. Exceptions are printed and otherwise ignored.
        try {
            if (!YDChatRoomManager.getInstance().isSoda()) {
                AVChatManager.getInstance().setupRemoteVideoRender(account, mVideoRender, false, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUserLeave(String account, int event) {
        // When the other party leaves, this viewer leaves the channel too, with the argument
        // false.
        if (null != mAttachFragment) {
            mAttachFragment.leaveChannel(false);
        }
    }


    @Override
    public void onProtocolIncompatible(int i) {
    }

    @Override
    public void onDisconnectServer(int i) {
    }


    @Override
    public void onNetworkQuality(String s, int i, AVChatNetworkStats avChatNetworkStats) {
    }

    @Override
    public void onAudioRecordingCompletion(String s) {

    }

    @Override
    public void onAudioRecordingStart(String s) {

    }

    @Override
    public void onAVRecordingCompletion(String s, String s1) {

    }

    @Override
    public void onAVRecordingStart(String s, String s1) {

    }


    @Override
    public void onReportSpeaker(Map<String, Integer> map, int i) {
    }

    @Override
    public void onLiveEvent(int i) {
    }


    @Override
    public void onFirstVideoFrameAvailable(String s) {
    }

    @Override
    public void onVideoFpsReported(String s, int i) {
    }

    @Override
    public void onFirstVideoFrameRendered(String s) {
    }

    @Override
    public void onVideoFrameResolutionChanged(String s, int i, int i1, int i2) {
    }


    /**
     * The remaining observer callbacks are empty. The three filter callbacks return false without
     * touching the frames.
     */
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean b) {
        return false;
    }

    @Override
    public boolean onVideoFrameFilter(VideoFrame videoFrame, VideoFrame[] videoFrames, VideoFilterParameter videoFilterParameter) {
        return false;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
        return false;
    }

    @Override
    public void onAudioDeviceChanged(int i, Set<Integer> set, boolean b) {
    }

    @Override
    public void onLowStorageSpaceWarning(long l) {
    }

    @Override
    public void onConnectionTypeChanged(int i) {
    }

    @Override
    public void onSessionStats(AVChatSessionStats avChatSessionStats) {
    }

    @Override
    public void onDeviceEvent(int i, String s) {
    }

    @Override
    public void onPublishVideoResult(int i) {
    }

    @Override
    public void onUnpublishVideoResult(int i) {
    }

    @Override
    public void onRemotePublishVideo(String s, int[] ints) {
    }

    @Override
    public void onRemoteUnpublishVideo(String s) {
    }

    @Override
    public void onSubscribeVideoResult(String s, int i, int i1) {
    }

    @Override
    public void onUnsubscribeVideoResult(String s, int i, int i1) {
    }

    @Override
    public void onSubscribeAudioResult(int i) {
    }

    @Override
    public void onUnsubscribeAudioResult(int i) {
    }

    @Override
    public void onAudioEffectPlayEvent(int i, int i1) {
    }

    @Override
    public void onAudioEffectPreload(int i, int i1) {
    }

    @Override
    public void onAudioMixingEvent(int i) {
    }

    @Override
    public void onAudioMixingProgressUpdated(long l, long l1) {
    }

    @Override
    public void onTakeSnapshotResult(String s, boolean b, String s1) {
    }
}

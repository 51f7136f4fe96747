package com.youdao.ydliveplayer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.youdao.blitz.MediaDevice;
import com.youdao.blitz.VideoRotation;
import com.youdao.keuirepos.dialog.KePermissionDialog;
import com.youdao.router.JumpRouterManager;
import com.youdao.tools.NetWorkUtils;
import com.youdao.ydchatroom.consts.ChatroomConsts;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract;
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract;
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract;
import com.youdao.ydchatroom.parser.CustomAttachParser;
import com.youdao.ydchatroom.view.RedPackageView;
import com.youdao.ydliveaddtion.base.LiveBaseActivity;
import com.youdao.ydliveaddtion.dispatcher.BuyCourseDispatcher;
import com.youdao.ydliveaddtion.dispatcher.CouponDispatcher;
import com.youdao.ydliveaddtion.dispatcher.CourseBreakDispatcher;
import com.youdao.ydliveaddtion.dispatcher.FocusModeDispatcher;
import com.youdao.ydliveaddtion.dispatcher.PkDispatcher;
import com.youdao.ydliveaddtion.dispatcher.PracticeDispatcher;
import com.youdao.ydliveaddtion.dispatcher.QinziDiaryDispatcher;
import com.youdao.ydliveaddtion.helper.CourseBreakHelper;
import com.youdao.ydliveaddtion.helper.InteractHelper;
import com.youdao.ydliveaddtion.helper.LotteryHelper;
import com.youdao.ydliveaddtion.helper.PkHelper;
import com.youdao.ydliveaddtion.helper.PracticeHelper;
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper;
import com.youdao.ydliveaddtion.listener.BuyCourseHelper;
import com.youdao.ydliveaddtion.listener.CouponHelper;
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils;
import com.youdao.ydliveaddtion.view.BuyCourseView;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.consts.FloatWindowConsts;
import com.youdao.ydliveplayer.fragment.BaseYDLiveFragment;
import com.youdao.ydliveplayer.manager.YDHeartBeatManager;
import com.youdao.ydliveplayer.manager.YDLiveManager;
import com.youdao.ydliveplayer.model.ValidateInfo;
import com.youdao.ydliveplayer.utils.ActivityUtils;
import com.youdao.ydliveplayer.utils.CourseConfirmHelper;
import com.youdao.ydliveplayer.utils.NetInfoUtil;
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper;
import com.youdao.ydplayerview.IjkVideoView;
import com.youdao.ydplayerview.YDPlayerView;
import com.youdao.ydplayingnotification.NotificationElements;
import com.youdao.ydplayingnotification.OnDestroyNotifier;
import com.youdao.ydplayingnotification.PlayingNotification;
import com.youdao.ydplayingnotification.PlayingNotificationCallback;

import ff.driven.self.notch.NotchCompat;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YDLiveActivity extends LiveBaseActivity implements
        LiveRecordContract.View1, RedPackageContract.View, LivePraiseContract.View {

    public static String sLivePingHost;
    public static String sRecordPingHost;

    private TextView mTVErrorMsg = null;
    protected String mCourseId = null;
    protected String mLessonId = null;
    protected String mLiveId = null;
    private String mGroupId = "";

    protected Context mContext;
    protected YDHeartBeatManager mHeartBeatSender;
    private boolean mUseSoda = false;
    private String sign = "";

    public String downloadedVideoUrl;

    protected ValidateInfo validateInfo;
    protected BaseYDLiveFragment ydLiveFragment;
    private YDPlayerView playerView;

    private Toolbar toolbar;
    private RelativeLayout rlError;
    private FrameLayout flContent;
    private FrameLayout flCourseBreak;
    private Handler netWorkHandler;
    private long seektime = 0;
    private PlayingNotification playingNotification = null;
    private OnDestroyNotifier onDestroyNotifier;
    private long maxCachedDuration = 0;
    private RedPackageView redPackageView;
    private FrameLayout root;
    Handler handler=new Handler();
    private BuyCourseView buyCourseView;
    private boolean mHasDisplayCutout = false;
    private YDFloatWindowHelper mFlowWindow = null;
    private IjkVideoView mIjkVideoView = null;
    private String mTitle;
    private boolean isVisitor;
    private String h5Url = null;
    private boolean lastFullScreen = false;
    private RelativeLayout liveRoot;
    private CourseConfirmHelper confirmHelper = null;

    private YDHeartBeatManager.HeartBeatListener mHeartBeatListener = new YDHeartBeatManager.HeartBeatListener() {
        @Override
        public void onSend() {
            // Progress is only committed while the activity is not finishing.
            if (!isFinishing()) {
                commitProgress();
            }
        }
    };

    /**
     * Holds the activity weakly so a queued message cannot keep a finished activity alive;
     * messages 33 and 34 are both handled as a network change and are dropped once the activity is
     * gone.
     */
    private static class LiveUiHandler extends Handler {
        private WeakReference<YDLiveActivity> mActivity;

        LiveUiHandler(YDLiveActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            YDLiveActivity activity = mActivity.get();

            switch (msg.what) {
                case 33:
                case 34:
                    if (activity != null) {
                        // The net-change dialog is shown after a 600 ms delay instead of right
                        // away.
                        activity.showNetChangeDialogDelay(600);
                        activity.onVideoMicNetError();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    protected Map<String, String> liveLogMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus rejects registering the same subscriber twice, for example when
        // onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The chat room SDK is only initialised if it is not set up already, so entering a second
        // live screen does not initialise it again.
        if (!YDChatRoomManager.getInstance().nimHasInited()) {
            YDChatRoomManager.initNew(this, ChatroomConsts.mLogInterface, null);
        }
        // The custom attachment parser has to be registered before any chat messages arrive, so
        // custom messages can be handed to the dispatchers added in initLiveAddtion.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Messages left over from an earlier room are cleared, so this session starts empty.
        YDChatRoomManager.getInstance().clearAllMessage();
        onDestroyNotifier = new OnDestroyNotifier();
        playingNotification = new PlayingNotification(
                this,
                this.getClass(),
                new NotificationElements("为你精选好课", "有道精品课", R.drawable.media_play),
                onDestroyNotifier,
                new PlayingNotificationCallback() {
                    @Override
                    public void onPlay() {
                        // The notification callbacks use playerView and ydLiveFragment without
                        // null checks; both are only assigned later, once live info is handled.
                        playerView.start();
                    }

                    @Override
                    public void onPause() {
                        ydLiveFragment.pause();
                    }
                });
        FloatWindowConsts.clearFloatWindow();
        playingNotification.myBuilder.setSubText("正在播放");
        setContentView(R.layout.activity_yd_live);
        mContext = this;
        // readIntent runs before the notification intents are filled and before updateLogMap;
        // playingNotification already exists at this point, so its intents get the ids.
        readIntent();
        updateLogMap();

        if (findViewById(R.id.toolbar) != null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            setSupportActionBar(toolbar);
            toolbar.setTitle(mTitle);
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.setTitleTextAppearance(getApplicationContext(), R.style.PlayerToolBarTextAppearance);
            if(getSupportActionBar()!=null){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_sdk_live_home);
            }


        }

        // This runs here and again in onAttachedToWindow, where the display cutout state is known.
        statusBarToPortrait();

        generateSign();
        netWorkHandler = new LiveUiHandler(this);
        rlError = (RelativeLayout) findViewById(R.id.rl_error);
        mTVErrorMsg = (TextView) findViewById(R.id.tv_error_msg);
        flContent = (FrameLayout) findViewById(R.id.content_frame);
        redPackageView = (RedPackageView) findViewById(R.id.v_red_package);
        root = (FrameLayout) findViewById(R.id.main_root);
        flCourseBreak = findViewById(R.id.course_break_frame);
        liveRoot = findViewById(R.id.content_group);

        /** 替换已下载的视频**/
        downloadedVideoUrl = getDownloadedVideoUrl();
        mHeartBeatSender = new YDHeartBeatManager(this);

        // Without a network, none of the info requests are made and only the error panel is shown;
        // the add-on helpers below are still initialised.
        if (NetWorkUtils.isNetworkAvailable(this)) {
            getLiveInfo();
            getCourseLessonInfo();
            getIsCommentedData();
        } else {
            rlError.setVisibility(View.VISIBLE);
            mTVErrorMsg.setText(R.string.course_no_network);
        }

        // Helpers take mLiveId, mGroupId and isLive from what has been read so far; when live info
        // arrives later through handleLiveInfo, they keep these earlier values.
        initLiveAddtion();
        buyCourseView = findViewById(R.id.buy_course_view);
        buyCourseView.setShowSide(BuyCourseView.Side.RIGHT);
        buyCourseView.setClickJumpListener(new BuyCourseView.ClickJumpListener() {
            @Override
            public void onClick(String h5Url) {
                YDLiveActivity.this.h5Url = h5Url;
                showFlowWindow();
                // On API 23 and above, the web page only opens when overlay permission is already
                // granted; otherwise showFlowWindow has asked for it through dialog 0.
                if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(YDLiveActivity.this)) {
                    JumpRouterManager.Companion.getInstance().startWebViewActivity(YDLiveActivity.this, h5Url);
                }
            }
        });
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Only readings within 20 degrees of 90 or 270 count; values in between keep the
                // last state, so small wobble near a boundary does not flip the camera back and
                // forth.
                if (orientation > 70 && orientation < 110) {
                    // mOrientation is compared first so the camera rotation is only pushed when
                    // the bucket actually changes, not on every sensor event.
                    if (mOrientation != 90) {
                        mOrientation = 90;
                        changeSodaCameraOrientation(false);
                    }
                } else if (orientation > 250 && orientation < 290) {
                    if (mOrientation != 270) {
                        mOrientation = 270;
                        changeSodaCameraOrientation(true);
                    }
                }
            }
        };
        int lastOrientation = -100;
        if (savedInstanceState != null) {
            lastOrientation = savedInstanceState.getInt("ORIENTATION");
        }
        // -100 is a sentinel meaning no saved orientation, because it is neither
        // Configuration.ORIENTATION_LANDSCAPE nor ORIENTATION_PORTRAIT; any other saved value that
        // matches neither constant leaves the requested orientation unchanged.
        if (lastOrientation != -100) { //有上次值
            int finalLastOrientation = lastOrientation;
            // The request is posted rather than applied at once, so it runs after onCreate returns
            // and the content view exists.
            handler.post(() -> {
                if (finalLastOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else if (finalLastOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
        }
    }

    private MediaDevice mediaDevice;

    /**
     * Does nothing outside full screen or before a media device is set; near 270 the camera gets
     * rotation 0, near 90 it gets 180.
     */
    private void changeSodaCameraOrientation(boolean isLandscape) {
        if (!isFullScreen) return;
        if (mediaDevice != null) {
            // Any Throwable from the media device is swallowed and printed, so a failed rotation
            // never takes the activity down.
            try {
                if (isLandscape) {
                    mediaDevice.SetCameraRotation(VideoRotation.kVideoRotation_0);
                } else {
                    mediaDevice.SetCameraRotation(VideoRotation.kVideoRotation_180);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing unless the video is playing. lastFullScreen records whether the player was in
     * landscape when the float window started.
     */
    protected void showFlowWindow() {
        if (!mIjkVideoView.isPlaying()) return;
        mFlowWindow = new YDFloatWindowHelper(this, mIjkVideoView);
        mFlowWindow.setLiveData(mCourseId, mLessonId, mLiveId);
        lastFullScreen = isFullScreen; //记录进入悬浮窗时是否是横屏
        // Without overlay permission, dialog 0 asks for it; the float window is only shown when
        // the permission is already held.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            showDialog(0);
        } else {
            playerView.showLastPicture();
            mFlowWindow.showFlowWindow();
        }

    }
    @Override
    protected Dialog onCreateDialog(int id) {
        KePermissionDialog dialog = new KePermissionDialog(this);
        dialog.setType(KePermissionDialog.Companion.getPERMISSIONS_FLOAT());
        dialog.getKEPosBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Request code 666 marks the return from the overlay permission settings screen.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())), 666);
            }
        });
        return dialog;
    }

    private CouponDispatcher couponDispatcher;
    private CourseBreakDispatcher courseBreakDispatcher;
    private LotteryHelper lotteryHelper;
    private CouponHelper couponHelper;
    private InteractHelper interactHelper;
    private PracticeHelper practiceHelper;
    private QinziDiaryHelper qinziDiaryHelper;
    private PkDispatcher pkDispatcher;
    private PracticeDispatcher practiceDispatcher;
    private QinziDiaryDispatcher qinziDiaryDispatcher;
    private BuyCourseDispatcher buyCourseDispatcher;
    private BuyCourseHelper buyCourseHelper;

    /**
     * Each feature has a dispatcher registered with the chat room manager so it receives its
     * custom messages; interactHelper has no dispatcher here.
     */
    private void initLiveAddtion() {
        CourseBreakHelper.INSTANCE.init(this, courseBreakListener, getLiveCommonInfo());
        courseBreakDispatcher = new CourseBreakDispatcher(courseBreakListener);
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(courseBreakDispatcher);

        PkHelper.INSTANCE.init(this, getLiveCommonInfo());
        pkDispatcher = new PkDispatcher(pkListener, isVisitor);
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(pkDispatcher);

        couponHelper = new CouponHelper(this, mLiveId, mGroupId, mLessonId, mCourseId, isLive, liveRoot, false);
        couponDispatcher = new CouponDispatcher(couponHelper);
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(couponDispatcher);

        qinziDiaryHelper = new QinziDiaryHelper(this, getLiveCommonInfo(), R.id.fragment_live_root, false);
        qinziDiaryDispatcher = new QinziDiaryDispatcher(qinziDiaryHelper);
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(qinziDiaryDispatcher);

        practiceHelper = new PracticeHelper(this, R.id.fragment_live_root);
        practiceDispatcher = new PracticeDispatcher(practiceListener);
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(practiceDispatcher);
        YDChatRoomManager.getInstance().setOnPracticeListener(practicePushListener);

        FocusModeDispatcher focusModeDispatcher = new FocusModeDispatcher();
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(focusModeDispatcher);

        buyCourseHelper = new BuyCourseHelper(buyCourseListener);
        buyCourseDispatcher = new BuyCourseDispatcher(buyCourseHelper);
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(buyCourseDispatcher);

        interactHelper = new InteractHelper(this, interactListener);

        lotteryHelper = new LotteryHelper(this, getLiveCommonInfo(), R.id.player_container, false);
        lotteryHelper.setLotteryListener(new LotteryHelper.LotteryListener() {
            @Override
            public ViewGroup getEnterViewContainer() {
                return LiveAddtionViewUtils.id2View(((Activity) mContext), R.id.fragment_live_root);
            }

            @Override
            public ViewGroup getTimerPopWindowContainer() {
                return LiveAddtionViewUtils.id2View(((Activity) mContext), R.id.main_root);
            }

            @Override
            public ViewGroup getXuebeiPopWindowContainer() {
                return LiveAddtionViewUtils.layoutId2View(mContext, R.layout.activity_yd_live);
            }

            @Override
            public void onPreDeal() {
                if (playerView != null) {
                    playerView.enableTouch(false);
                    playerView.hideController();
                }

                if (ydLiveFragment != null) {
                    ydLiveFragment.hideToolbar();
                }
            }

            @Override
            public void onAfterDeal() {
                if (playerView != null) {
                    playerView.enableTouch(true);
                    playerView.hideController();
                }
            }
        });

        // The record type is set here only if validateInfo is already known; handleLiveInfo sets
        // it again when info arrives.
        confirmHelper = new CourseConfirmHelper(new WeakReference<>(this), mLessonId, mCourseId, mLiveId, isLive);
        if (validateInfo != null) {
            confirmHelper.setRecordType(validateInfo.getRecordType());
        }
    }


    private int mOrientation;
    private OrientationEventListener mOrientationListener;

    /**
     * A new map is created each time rather than cleared, so any map handed out earlier keeps the
     * ids it was built with.
     */
    private void updateLogMap() {
        liveLogMap = new HashMap<>();
        liveLogMap.put("courseId", mCourseId);
        liveLogMap.put("lessonId", mLessonId);
        liveLogMap.put("liveId", mLiveId);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHasDisplayCutout = NotchCompat.Companion.hasDisplayCutout(getWindow());
        statusBarToPortrait();
    }

    /**
     * The current orientation is written into the incoming bundle just before the base restore;
     * onCreate has already run by then, so the value written here is not the one onCreate reads
     * back under "ORIENTATION".
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("ORIENTATION", getResources().getConfiguration().orientation);
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void readIntent() {
        Intent intent = getIntent();
        mCourseId = intent.getStringExtra(YDLiveManager.COURSE_ID);

        mLessonId = intent.getStringExtra(YDLiveManager.LESSON_ID);

        // mLiveId is only replaced when the extra is present, so a previously set id is not
        // overwritten with null.
        if (intent.hasExtra(YDLiveManager.LIVE_ID)) {
            mLiveId = intent.getStringExtra(YDLiveManager.LIVE_ID);
        }

        seektime = intent.getLongExtra(YDLiveManager.SEEK_TIME, 0);

        // Both long extras default to 0 when absent.
        maxCachedDuration = intent.getLongExtra("MaxCachedDuration", 0);
        if (playingNotification != null) {
            playingNotification.addIntents(YDLiveManager.COURSE_ID, mCourseId);
            playingNotification.addIntents(YDLiveManager.LESSON_ID, mLessonId);
            playingNotification.addIntents(YDLiveManager.LIVE_ID, mLiveId);
        }
    }

    private void getLiveInfo() {
        ValidateInfo validateInfo = (ValidateInfo) getIntent().getSerializableExtra(YDLiveManager.DATA_VALIDATE);
        if (validateInfo != null) {
            handleLiveInfo(validateInfo, false);
        }
    }

    protected boolean isFullScreen;
    protected boolean isLive;

    /**
     * isSwitch with an existing fragment reuses that fragment and restarts the player; in every
     * other case a new fragment is added and the player starts only after the fragment reports it
     * has been created.
     */
    private void handleLiveInfo(ValidateInfo info, boolean isSwitch) {
        mUseSoda = info.getIsSelfDev();
        isLive = info.isTeachingNow();

        // Download and cast menu items are hidden for a live class or when a local downloaded copy
        // will be played.
        if (isLive || !TextUtils.isEmpty(downloadedVideoUrl)) {
            setMenuVisible(R.id.menu_download, false);
            setMenuVisible(R.id.menu_lebo, false);
        }
        isVisitor = info.isVisitor();
        YDChatRoomManager.getInstance().setVisitorNick(info.getUserNickName());
        // The record ping host is taken from a different URL depending on whether the class is
        // live; the network monitor then follows the live host or the record host to match.
        sLivePingHost = extractHostFromUrl(info.getPullAddressScreenRtmp());
        if (isLive) {
            sRecordPingHost = extractHostFromUrl(info.getRecordScreenRtmpUrl());
        } else {
            sRecordPingHost = extractHostFromUrl(info.getRecordScreenRtmpUrlV2());
        }

        if (isLive) {
            NetInfoUtil.update(sLivePingHost, false);
        } else {
            NetInfoUtil.update(sRecordPingHost, false);
        }

        validateInfo = info;
        mLiveId = info.getLiveId();
        mGroupId = info.getGroupId();
        // A missing group id is normalised to an empty string, so later uses always get a non-null
        // value.
        if (TextUtils.isEmpty(mGroupId)) {
            mGroupId = "";
        }
        updateLogMap();
        YDChatRoomManager.getInstance().setMicRoomId(validateInfo.getLogicGroupId());
        choosePlayUrl();
        getDownloadedVideoUrl();

        // The listeners are attached after sendFirstHeartBeat, so anything the first beat triggers
        // right away will not reach them.
        mHeartBeatSender.setLiveInfo(isLive, mCourseId, mLessonId, mLiveId, mGroupId, sign, 0);
        mHeartBeatSender.setLogType(validateInfo);
        mHeartBeatSender.setIsSoda(mUseSoda);
        mHeartBeatSender.setIsInBackground(false);
        mHeartBeatSender.sendFirstHeartBeat();
        mHeartBeatSender.setOnKickListener(mShowKickListener);
        mHeartBeatSender.setHeartBeatListener(mHeartBeatListener);

        if(!isLive){
            initQuiz();
        }

        if (ydLiveFragment != null && isSwitch) {
            ydLiveFragment.initData(validateInfo);
            initPlayer(isSwitch);
        } else {
            ydLiveFragment = BaseYDLiveFragment.newInstance(mCourseId, mLessonId, mLiveId, mGroupId, validateInfo);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), ydLiveFragment, R.id.content_frame);
            ydLiveFragment.setOnLinkClickListener(getOnLinkClickListener());
            ydLiveFragment.setToolBar(toolbar);
            ydLiveFragment.setContinuePlayerCenterClickListener(mContinuePlayerCenterClickListener);
            ydLiveFragment.createListener = new BaseYDLiveFragment.OnCreateListener() {
                @Override
                public void onCreated() {
                    initPlayer(isSwitch);
                }
            };

            // The toolbar stays hidden while the fragment is brought in; this line needs the
            // R.id.toolbar view to exist, otherwise toolbar is null.
            toolbar.setVisibility(View.INVISIBLE);
            flContent.setVisibility(View.VISIBLE);
        }

        if (confirmHelper != null) {
            confirmHelper.setRecordType(validateInfo.getRecordType());
        }

        setReceiver();
    }
}

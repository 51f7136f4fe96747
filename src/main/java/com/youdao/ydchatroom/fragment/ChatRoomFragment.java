/*
 * Shows the chat list for a live lesson or for its replay, and runs the raise-hand microphone
 * flow. In live mode, messages reach the list through listeners registered on the
 * YDChatRoomManager singleton when the view is created, and pull-to-refresh pages older history.
 * In replay, recorded messages are fetched over HTTP one time window at a time and released into
 * the adapter as player progress events arrive over EventBus. The microphone flow is a state
 * machine kept in mCurrentMicState and changed through setMicState; it joins either a Soda media
 * channel or the manager's AV channel and reports to the host through two MicListener callbacks. A
 * main-thread Handler runs the delayed UI steps and is nulled in onDestroy, and arguments must be
 * in place before onCreateView because readArguments runs there.
 */
package com.youdao.ydchatroom.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.youdao.blitz.AudioSource;
import com.youdao.blitz.MediaChannel;
import com.youdao.blitz.MediaChannelListener;
import com.youdao.blitz.RtcEngine;
import com.youdao.blitz.Settings;
import com.youdao.blitz.StreamType;
import com.youdao.blitz.StringVector;
import com.youdao.blitz.VideoSource;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.keuirepos.dialog.KeDialogShort;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.keuirepos.util.OnValidClickListener;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.tools.PreferenceUtil;
import com.youdao.tools.Toaster;
import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.adapter.ChatRoomAdapter;
import com.youdao.ydchatroom.consts.ChatroomHttpConsts;
import com.youdao.ydchatroom.databinding.FragmentChatRoomBinding;
import com.youdao.ydchatroom.event.LotteryEnterClickEvent;
import com.youdao.ydchatroom.event.SendInputMsgEvent;
import com.youdao.ydchatroom.interfaces.OnLinkClickListener;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.Announcement;
import com.youdao.ydchatroom.model.RealtimeRecordMessageModel;
import com.youdao.ydchatroom.model.RecordMessageItem;
import com.youdao.ydchatroom.model.chatroom.FocusModeDetail;
import com.youdao.ydchatroom.model.event.ProgressChangedEvent;
import com.youdao.ydchatroom.model.event.SeekToChangedEvent;
import com.youdao.ydchatroom.mvp.plugin.LiveCountContract;
import com.youdao.ydchatroom.mvp.plugin.LiveCountPresenter;
import com.youdao.ydchatroom.receiver.HeadsetDetectReceiver;
import com.youdao.ydchatroom.util.FileUtils;
import com.youdao.ydliveaddtion.utils.HttpResultFilter;
import com.youdao.ydchatroom.util.SpanUtils;
import com.youdao.ydchatroom.util.SystemUtil;
import com.youdao.ydchatroom.view.CountBoxView;
import com.youdao.ydchatroom.view.EmojiBoxView;
import com.youdao.ydchatroom.view.PullToRefreshLayout;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydvolley.VolleyError;
import com.youdao.yjson.YJson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomFragment extends Fragment implements LiveCountContract.View {

    /**
     * Also the Volley request tag, so removeRequest and onDestroyView cancel the replay-record
     * requests by this value. Because it is static and set to the class name, every instance
     * shares it.
     */
    private static final String TAG = ChatRoomFragment.class.getName();

    /**
     * Fragment-manager tag of the input dialog, so showEditTextDialogFragment can reuse a dialog
     * that already exists instead of adding a second one.
     */
    private static final String TAG_ET = "EditTextDialogFragment";

    public static final String GROUP_IDs = "g";

    /**
     * Page size for each live history pull started by pull-to-refresh.
     */
    private static final int HISTORY_MESSAGE_COUNT = 50;

    /**
     * In replay, once the user has scrolled up, progress-driven auto-scroll stays off until this
     * many milliseconds have passed.
     */
    private static final int LOCK_AUTO_SCROLL_TIME = 3000;

    private boolean mIsLive = false;
    private String mRoomId = null;
    private String mCourseId = null;
    private String mLessonId = null;
    private String mLiveId = null;
    private String mGroupId = "";

    /**
     * Cursor into the adapter's messages for recordMessageAutoScroll. The search only moves
     * forward from here, so a seek has to reset it to 0.
     */
    private int currentIndex = 0;

    /**
     * Gates the next replay-record fetch. It is set when a fetch returns data, on seek and in
     * initData, and cleared as soon as a progress event starts a fetch, so only one request runs
     * per interval.
     */
    private boolean needRequest = false;
    /**
     * Used only to re-enable auto-scroll after LOCK_AUTO_SCROLL_TIME. It is kept apart from
     * mHandler so that clearing it does not drop mHandler's UI messages.
     */
    private Handler mUserTouchHandler = new Handler();

    private FragmentChatRoomBinding mRoomBinding = null;
    private ChatRoomAdapter mAdapter = null;
    private PullToRefreshLayout mRefreshLayout = null;
    private LinearLayout mLlProgressBar = null;
    private LinearLayoutManager mLayoutManager;

    private AnimationDrawable mAnimation;

    /**
     * Set to false by a CONNECTION_ERROR or ENTER_ROOM_ERROR notice and by a failed record fetch.
     * Nothing in this class sets it back to true, so after any failure the input dialog is
     * refused.
     */
    private boolean mEnterSucc = true;//默认进入成功
    /**
     * True while a live history page is in flight. It blocks overlapping refreshes, and
     * pullMessageHistory only applies results while it is still true.
     */
    private boolean mIsLoading = false;
    private boolean mIsShownTvNewMsg = false;
    /**
     * Set when one scroll callback moves up by more than 40 px. While true, new live messages show
     * the badge instead of scrolling, and replay auto-scroll is suspended. scrollToPosition clears
     * it, but only when it actually scrolls.
     */
    private boolean isUserScrollUp = false;
    /**
     * Anchor time for live history pulls. It starts at the moment the fragment is created and
     * moves to the time of the last kept message of each page.
     */
    private long mHistoryMessageTime = Calendar.getInstance().getTimeInMillis();

    /**
     * Key in an outgoing message's local extension that holds its adapter row, so the send-success
     * callback can refresh that row.
     */
    private static final String POSITION = "position";

    /**
     * Exposed to the layout through data binding. upChatRoom flips it after notifying the
     * up-button listener.
     */
    private ObservableBoolean mIsChatRoomUp = new ObservableBoolean(true);
    private ObservableBoolean mHasCourseKey = new ObservableBoolean(false);

    private View.OnClickListener mUpBtnClickListener = null;


    private RecyclerView mRecyclerView = null;

    private AnnouncementFragment mAnnouncementFragment = null;
    private OnLinkClickListener mLinkClickListener = null;

    private CountBoxView mCountBoxView;

    private HeadsetDetectReceiver mHeadsetDetectReceiver;

    MicListener<AVChatData> onMicLinkListener;

    MicListener<Void> onMicBreakListener;

    /**
     * Restricts int arguments to the constants below at lint time only. At runtime setMicState
     * maps any value it does not handle, such as MIC_STATE_HIDE or MIC_STATE_CANCELLING, to
     * MIC_STATE_UNAVAILABLE.
     */
    @IntDef({MIC_STATE_HIDE, MIC_STATE_AVAILABLE, MIC_STATE_APPLYING, MIC_STATE_CONNECTION, MIC_STATE_CANCELLING, MIC_STATE_UNAVAILABLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MicState {
    }

    public static final int MIC_STATE_HIDE = -1;
    public static final int MIC_STATE_AVAILABLE = 0;
    public static final int MIC_STATE_APPLYING = 1;
    public static final int MIC_STATE_CONNECTION = 2;
    public static final int MIC_STATE_CANCELLING = 3;
    public static final int MIC_STATE_UNAVAILABLE = 4;

    /**
     * Written only at the end of setMicState. When mUseSoda is false, setMicState returns before
     * that point, so the state stays at this initial value.
     */
    private int mCurrentMicState = MIC_STATE_UNAVAILABLE;

    /**
     * These texts are both the displayed notice and the key that isSystemMsg and onInfo compare
     * against, so editing one changes both.
     */
    public static final String CONNECTION_ERROR = "连接讨论区失败";
    public static final String ENTER_ROOM_ERROR = "进入讨论区失败";
    public static final String CHATROOM_MIC = "举手了";
    public static final String CHATROOM_MUTED = "已经开启全员禁言";
    public static final String CHATROOM_DEMUTED = "已经关闭全员禁言";
    public static final String FOCUS_MODE_OPEN = "已开启评论区专注模式";
    public static final String FOCUS_MODE_CLOSE = "已关闭评论区专注模式";

    public static final String CONNECT_CHAT_ROOM = "正在连接讨论区...";
    public static final String CONNECT_CHAT_ROOM_SUCC = "连接成功";
    public static final String CONNECT_CHAT_ROOM_FAILED = "连接失败";



    /**
     * Set when the user withdraws a pending hand-raise. While it is true, joinChannel returns at
     * once, so a teacher accept that arrives after the cancel does not connect. It is cleared by
     * the next applyMic.
     */
    private boolean hasStopMicApply = false;
    /**
     * Last availability signal from the teacher. After leaving a channel, it decides whether the
     * button returns to AVAILABLE or UNAVAILABLE.
     */
    private boolean micUnavailable = true;
    /**
     * When true, onMicClick shows a notice instead of applying.
     */
    private boolean isSodaDegenerate = false;
    /**
     * Makes the mic tip appear once per availability period. It is reset when the state turns
     * UNAVAILABLE.
     */
    private boolean isMicOpened = false;

    /**
     * What codes handled by mHandler. The hide codes are posted delayed, and announcement hides
     * are removed and re-posted to restart their timer.
     */
    private final int MSG_TIP = 0;
    private final int MSG_MSG = 1;
    private final int MSG_ANNOUNCEMENT_HIDE = 2;
    private final int MSG_HIDE_SHARE = 3;

    /**
     * The mic tip hides after 4000 ms. A sent message triggers a scroll to the bottom 300 ms
     * later.
     */
    private final int TIP_DELAY = 1000 * 4;
    private final int MSG_DELAY = 300;

    private LiveCountPresenter mLiveCountPresenter = null;
    private String mTitle = "";
    private boolean isFree = false;

    /**
     * Progress value most recently seen by setChatShowByProgress, used to throttle releases of
     * buffered replay messages.
     */
    private long mCurrentTime;
    /**
     * End of the replay window fetched so far. When progress reaches it, the next window is
     * requested; 0 forces a fetch on the next progress event.
     */
    private long mIntervalEnd;
    /**
     * Start moment passed to the record query. It advances to each response's interval end and is
     * set to the target on seek.
     */
    private long mMoment;
    /**
     * Live start time from the record response. It is subtracted from message times to turn them
     * into playback offsets.
     */
    private long mLiveStart;
    private int recordType = 0;
    /**
     * Fetched replay messages not yet shown. They are drained from the head while their send time
     * is below progress, so the list depends on arriving in send-time order.
     */
    private LinkedList<RecordMessageItem> recordMessageLinkedList;
    private MediaChannel mediaChannel;
    private RealtimeChannelCallback realtimeChannelCallback;
    private EmojiFragment emojiFragment;
    private Context mContext;
    /**
     * The user's own see-teacher-only choice, saved when focus mode is first applied and restored
     * when it ends.
     */
    private boolean tempSeeTeacherOnly = false;
    /**
     * True while focus mode is applied, so a repeated focus-on event does not overwrite
     * tempSeeTeacherOnly with the forced value.
     */
    private boolean mFocusApplied = false;
    /**
     * The first announcement with content opens the full announcement panel; later ones only fill
     * the banner.
     */
    private boolean isAnnouncementShowed;
    /**
     * Read from arguments. When false, setMicState hides the mic controls and leaves the state
     * unchanged.
     */
    private boolean mUseSoda = false;

    /**
     * Exact-match test against the notice constants; null or empty text is never a system message.
     * CHATROOM_MIC is not in the set.
     */
    public static boolean isSystemMsg(String content) {
        return !TextUtils.isEmpty(content)
                && (content.equals(CONNECTION_ERROR)
                || content.equals(ENTER_ROOM_ERROR)
                || content.equals(CONNECT_CHAT_ROOM)
                || content.equals(CONNECT_CHAT_ROOM_SUCC)
                || content.equals(CONNECT_CHAT_ROOM_FAILED)
                || content.equals(CHATROOM_MUTED)
                || content.equals(CHATROOM_DEMUTED)
                || content.equals(FOCUS_MODE_OPEN)
                || content.equals(FOCUS_MODE_CLOSE));
    }

    /**
     * Keys must match those written by setArguments. Bundle.getString returns null for a missing
     * key, so mGroupId can become null despite its default. The room id is only replaced by a
     * non-empty value.
     */
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            mIsLive = args.getBoolean("mIsLive");
            mCourseId = args.getString("mCourseId");
            mLessonId = args.getString("mLessonId");
            mTitle = args.getString("mTitle");
            mLiveId = args.getString("mLiveId");
            mGroupId = args.getString("mGroupId");
            recordType = args.getInt("RECORD_TYPE", 0);
            mUseSoda = args.getBoolean("USE_SODA", false);
            String roomId = args.getString("mRoomId");
            isFree = args.getBoolean("isFree", false);
            if (!TextUtils.isEmpty(roomId)) {
                mRoomId = roomId;
            }
        }
    }

    /**
     * Empty titles are ignored, so the share card keeps the last valid title.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) return;
        this.mTitle = title;
    }

    /**
     * onCreateView also registers, and registration is only undone in onDestroy. The check keeps a
     * later onStart from registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 设置ChatRoomFragment的参数
     *
     * @param IsLive   是否直播课
     * @param CourseId 课程id
     */

    public void setArguments(boolean IsLive, String roomId, String CourseId, String LessonId, String LiveId, String GroupId, int recordType, boolean mUseSoda, String title, boolean isFree) {
        // Writes the values under the keys readArguments reads. It must be called before the view
        // is created, since that is when they are read.
        Bundle bundle = new Bundle();
        bundle.putBoolean("mIsLive", IsLive);
        bundle.putString("mTitle", title);
        bundle.putString("mRoomId", roomId);
        bundle.putString("mCourseId", CourseId);
        bundle.putString("mLessonId", LessonId);
        bundle.putString("mLiveId", LiveId);
        bundle.putString("mGroupId", GroupId);
        bundle.putInt("RECORD_TYPE", recordType);
        bundle.putBoolean("USE_SODA", mUseSoda);
        bundle.putBoolean("isFree", isFree);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registers here so the event handlers work as soon as the view exists; the guard in
        // onStart then skips.
        EventBus.getDefault().register(this);
        mRoomBinding = FragmentChatRoomBinding.inflate(inflater, container, false);

        mContext = getContext();
        // Must run before initView, which depends on mIsLive, mLiveId and isFree.
        readArguments();
        recordMessageLinkedList = new LinkedList<>();

        initView();
        initCommonMsgObserver();
        initOnSentMsgObserver();
        initAnnouncementObserver();

        if (!mIsLive) {  // 如果是回放，则拉取留言记录
            pullRecordMessagesRealtime(new YDChatRoomManager.OnEnterChatRoomListener() {
                @Override
                public void onSuccess() {
                    // The loading bar is hidden whether the first replay fetch succeeds or fails.
                    hideProgress();
                }

                @Override
                public void onError() {
                    hideProgress();
                }
            });
        }
        return mRoomBinding.getRoot();
    }

    /**
     * Builds the list with an empty adapter and wires the click handlers. Because mAnimation is
     * loaded before initLiveView, setMicState can always stop or start it.
     */
    private void initView() {
        if (!isAdded()) {
            return;
        }
        mRoomBinding.setChatRoomFragment(this);

        mRecyclerView = mRoomBinding.recyclerView;
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        mAdapter = new ChatRoomAdapter(mContext);
        mAdapter.setValues(new ArrayList<>());
        mAdapter.setLogInfo(YDAccountInfoManager.getInstance().getUserId(), mLiveId);
        mAdapter.setOnLinkClickListener(mLinkClickListener);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Called with isFirst true, so the focus mode already active is applied without a toast.
        // It needs the adapter and binding created above.
        changeFocusMode(true, YDChatRoomManager.getInstance().isFocusMode());

        mLlProgressBar = mRoomBinding.llProgressBar;
        mRefreshLayout = mRoomBinding.pullToRefresh;

        mCountBoxView = mRoomBinding.vCount;

        mRoomBinding.micTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });

        mRoomBinding.flEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmojiFragment();
            }
        });

        // Toggles the announcement panel. Closing it shows the newest announcement text in the
        // banner and restarts the 8 s hide timer. Opening it clears the banner text and cancels
        // any pending hide.
        mRoomBinding.flNewAnnounce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAnnouncementFragment != null && mAnnouncementFragment.isAdded()) {
                    Glide.with(getContext()).load(R.drawable.ic_annou_show).into(mRoomBinding.ivAnnounce);
                    mAnnouncementFragment.dismiss();// 这个时候需要刷新布告栏
                    Announcement announcement = YDChatRoomManager.getInstance().getLastAnnouncement();
                    if (announcement != null && !TextUtils.isEmpty(announcement.getContent())) {
                        SpanUtils.setTextViewHTML(mRoomBinding.tvAnnounce, announcement.getContent(), null);
                    }
                    if (mHandler != null) {
                        mHandler.removeMessages(MSG_ANNOUNCEMENT_HIDE);
                        mHandler.sendEmptyMessageDelayed(MSG_ANNOUNCEMENT_HIDE, 8000);
                    }
                } else {
                    showAnnouncementFragment();
                    Glide.with(getContext()).load(R.drawable.ic_annou_hide).into(mRoomBinding.ivAnnounce);
                    mRoomBinding.tvAnnounce.setText("");
                    if (mHandler != null) mHandler.removeMessages(MSG_ANNOUNCEMENT_HIDE);
                }
            }

        });

        mAnimation = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.mic_hand_shake);

        initLiveView();

        // Only live messages feed the counting presenter, which is created on first use. The reset
        // listener is set again for each message.
        mAdapter.setMessageObserver(new ChatRoomAdapter.MessageObserver() {
            @Override
            public void onMessageReceive(String timePoint, String content) {
                if (mIsLive) {
                    if (mLiveCountPresenter == null) {
                        mLiveCountPresenter = new LiveCountPresenter(mContext, ChatRoomFragment.this);
                    }
                    mCountBoxView.setResetListener(new CountBoxView.ResetListener() {
                        @Override
                        public void onFinished() {
                            mLiveCountPresenter.setRestarting(false);
                        }
                    });
                    mLiveCountPresenter.handleMessage(timePoint, content);
                }
            }
        });

        initShare();
    }

    /**
     * Only shown for free lessons whose preference flag is on. The card starts expanded and
     * collapses after 3 s. Tapping it while collapsed expands it again for another 3 s, and
     * tapping it while expanded starts the share.
     */
    private void initShare() {
        if (isFree && PreferenceUtil.getBoolean("growth_live_share", false)) {
            mRoomBinding.llShareGroup.setVisibility(View.VISIBLE);
            YDCommonLogManager.getInstance().logOnlyName(getContext(),"LearnTogetherShow");
            mRoomBinding.tvShareContent.setVisibility(View.VISIBLE);
            mRoomBinding.ivShareCollapse.setVisibility(View.VISIBLE);
            mRoomBinding.llShareGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mRoomBinding.tvShareContent.getVisibility() == View.GONE) {
                        mRoomBinding.tvShareContent.setVisibility(View.VISIBLE);
                        mRoomBinding.ivShareCollapse.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessageDelayed(MSG_HIDE_SHARE, 3000);
                    } else {
                        FileUtils.shareMiniProgram(mContext, mCourseId, mLessonId, mLiveId, mTitle);
                        YDCommonLogManager.getInstance().logOnlyName(getContext(),"LearnTogetherClick");
                    }
                }
            });
            mRoomBinding.ivShareCollapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRoomBinding.tvShareContent.setVisibility(View.GONE);
                    mRoomBinding.ivShareCollapse.setVisibility(View.GONE);
                }
            });
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_SHARE, 3000);
        } else{
            mRoomBinding.llShareGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Messages are dropped once the activity is gone or finishing or the fragment is detached, so
     * handleMessage can touch views. onDestroy nulls this field, which is why every caller checks
     * for null.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                return;
            }
            super.dispatchMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mRoomBinding == null) {
                return;
            }
            switch (msg.what) {
                case MSG_TIP:
                    mRoomBinding.micTip.setVisibility(View.GONE);
                    break;
                case MSG_MSG:
                    if (mAdapter == null) {
                        return;
                    }
                    // MSG_MSG always targets the last row. scrollToPosition decides whether a
                    // scroll is actually needed.
                    scrollToPosition(mAdapter.getItemCount() - 1);
                    break;
                case MSG_ANNOUNCEMENT_HIDE:
                    mRoomBinding.flNewAnnounce.setVisibility(View.GONE);
                    break;
                case MSG_HIDE_SHARE:
                    mRoomBinding.tvShareContent.setVisibility(View.GONE);
                    mRoomBinding.ivShareCollapse.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Restarts replay for a new record type. Interval, progress and start moment go back to 0,
     * shown rows are cleared, and a fetch from moment 0 begins.
     */
    public void initData(int recordType) {
        this.recordType = recordType;
        mIntervalEnd = 0;
        needRequest = true;
        mCurrentTime = 0;
        mMoment = 0;
        if (mAdapter != null) {
            mAdapter.clearMessage();
        }
        pullRecordMessagesRealtime(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mLiveCountPresenter != null) {
            mLiveCountPresenter.end();
        }

        if (mCurrentMicState == MIC_STATE_APPLYING && onMicBreakListener != null) {
            onMicBreakListener.doHandsUp();
            setMicState(MIC_STATE_AVAILABLE);
        }

        if (mCurrentMicState == MIC_STATE_CONNECTION && onMicBreakListener != null) {
            // The AV branch's leave result is ignored, since the fragment is going away and state
            // is no longer updated.
            onMicBreakListener.startRequsting(3);
            if (YDChatRoomManager.getInstance().isSoda()) {
                getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
                ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
                mediaChannel.Terminate();
            } else {
                YDChatRoomManager.getInstance().leaveChannel(YDChatRoomManager.getInstance().getMicRoomIdEntered(), new AVChatCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }

                    @Override
                    public void onFailed(int i) {
                    }

                    @Override
                    public void onException(Throwable throwable) {
                    }
                });
            }

        }
        HeadsetDetectReceiver.unregisterHeadsetReceiver(getActivity(), mHeadsetDetectReceiver);
        onMicBreakListener = null;
        onMicLinkListener = null;
    }

    /**
     * Stops the hand animation whenever the current state is APPLYING, and APPLYING starts it
     * again. AVAILABLE shows the tip once, with an audio or video icon depending on getMicType,
     * and hides it after TIP_DELAY. APPLYING adds the local hand-raise row. CONNECTION only swaps
     * the icon and does not call setButtonState.
     */
    public void setMicState(@MicState int state) {
        if (!isAdded()) {
            return;
        }
        if (mCurrentMicState == MIC_STATE_APPLYING) {
            mAnimation.stop();
        }

        if (!mUseSoda) {
            mRoomBinding.applyMic.setVisibility(View.GONE);
            mRoomBinding.micTip.setVisibility(View.GONE);
            return;
        }

        switch (state) {
            case MIC_STATE_AVAILABLE:
                mRoomBinding.applyMic.setVisibility(View.VISIBLE);
                if (!isMicOpened) {
                    mRoomBinding.micTip.setVisibility(View.VISIBLE);
                    Drawable drawable;
                    if (YDChatRoomManager.getInstance().getMicType() == 0) {
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_audio_tip);
                    } else {
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_video_tip);
                    }
                    mRoomBinding.micTip.setImageDrawable(drawable);
                    if (mHandler != null) mHandler.sendEmptyMessageDelayed(MSG_TIP, TIP_DELAY);
                    isMicOpened = true;
                }
                if (onMicLinkListener != null) {
                    onMicLinkListener.setButtonState(MIC_STATE_AVAILABLE);
                }
                mRoomBinding.ivMic.setBackground(mContext.getResources().getDrawable(R.drawable.ic_mic_apply));
                break;
            case MIC_STATE_APPLYING:
                if (onMicLinkListener != null) {
                    onMicLinkListener.setButtonState(MIC_STATE_APPLYING);
                }
                addMicMessage(null, false);
                mRoomBinding.ivMic.setBackground(mAnimation);
                mAnimation.start();
                break;
            case MIC_STATE_CONNECTION:
                mRoomBinding.ivMic.setBackground(mContext.getResources().getDrawable(R.drawable.ic_mic_cancel));
                break;
            case MIC_STATE_UNAVAILABLE:
            default:
                state = MIC_STATE_UNAVAILABLE;
                mRoomBinding.applyMic.setVisibility(View.GONE);
                mRoomBinding.micTip.setVisibility(View.GONE);
                if (onMicLinkListener != null) {
                    onMicLinkListener.setButtonState(MIC_STATE_UNAVAILABLE);
                }
                mRoomBinding.ivMic.setBackground(mContext.getResources().getDrawable(R.drawable.ic_mic_apply_unable));
                isMicOpened = false;
                break;
        }
        mCurrentMicState = state;
    }

    /**
     * Resets the mic state to UNAVAILABLE first, even when the views are not ready. Live mode
     * enables pull-to-refresh history and the input bar; replay replaces the input hint and hides
     * the emoji button.
     */
    private void initLiveView() {
        setMicState(MIC_STATE_UNAVAILABLE);

        if (mRoomBinding == null || mRecyclerView == null || !isAdded()) {
            return;
        } else {
            if (mIsLive) { // 如果是直播，则监听刷新事件，拉取历史消息
                mRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (!mIsLoading) {
                            loadMoreHistoryMessage();
                        }
                    }
                });
                mRoomBinding.cvInput.setVisibility(View.VISIBLE);
                mRoomBinding.ivNewMsg.setVisibility(View.VISIBLE);
            } else {
                mRoomBinding.tvEditText.setText("回放无法发言");
                mRoomBinding.ivFace.setVisibility(View.GONE);
            }

            // Refused while focus mode is on. Otherwise it flips the see-teacher-only filter in
            // both the adapter and the manager, then scrolls to the bottom after 300 ms.
            mRoomBinding.ivChatSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideEmojiFragment();
                    if (YDChatRoomManager.getInstance().isFocusMode()) {
                        showToast("老师已开启专注模式，暂时不能切换模式");
                        return;
                    }
                    boolean isSeeTeacherOnly = YDChatRoomManager.getInstance().isSeeTeacherOnly();
                    if (isSeeTeacherOnly) {
                        showToast("只看老师关闭");
                        Glide.with(getContext()).load(R.drawable.ic_live_im_setting).into(mRoomBinding.ivChatSetting);
                        mAdapter.closeSeeTeacherOnly();
                    } else {
                        showToast("只看老师打开");
                        Glide.with(getContext()).load(R.drawable.ic_live_im_setting1).into(mRoomBinding.ivChatSetting);
                        mAdapter.changeToSeeTeacherOnly();
                    }
                    srollToPosition();
                    YDChatRoomManager.getInstance().setSeeTeacherOnly(!isSeeTeacherOnly);
                }
            });
            mRoomBinding.ivFace.setOnClickListener(new OnValidClickListener() {
                @Override
                public void onValidClick(View view) {
                    if (YDChatRoomManager.getInstance().isChatRoomMute() || YDChatRoomManager.getInstance().isChatRoomGroupMute()) {
                        showToast("禁言中无法发表情");
                    } else if (mRoomBinding.flEmoji.getVisibility() == View.VISIBLE) {
                        hideEmojiFragment();
                    } else {
                        showEmojiFragment();
                    }
                }
            });

            // A callback with dy of -60 marks the user as scrolled up, while -20 does not. In live
            // mode, resting on the fully visible last row hides the new-message badge, which also
            // logs a tap.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy < -40) {
                        isUserScrollUp = true;
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mIsLive) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition == linearLayoutManager.getItemCount() - 1) {
                            if (mIsShownTvNewMsg) {
                                hideTvNewMsg();
                            }
                        }
                    }
                }
            });
        }
    }

    private void initCommonMsgObserver() {
        YDChatRoomManager.getInstance().setOnReceiveCommonMsgListener(new YDChatRoomManager.OnReceiveCommonMsgListener() {
            @Override
            public void onMicAvailable(int action) {
                micUnavailable = false;
                writeLog("RaiseOn");

                if (mCurrentMicState == MIC_STATE_CONNECTION) {
                    return; // 已在连麦中，不改变状态
                }
                setMicState(MIC_STATE_AVAILABLE);
            }

            @Override
            public void onMicUnavailable(int action) {
                micUnavailable = true;
                if (mUseSoda) {
                    Toaster.show(mContext, R.string.mic_state_close);
                }

                if (mCurrentMicState == MIC_STATE_CONNECTION) {
                    return; // 已在连麦中，不改变状态
                }

                if (mCurrentMicState == MIC_STATE_APPLYING && onMicBreakListener != null) {
                    onMicBreakListener.doHandsUp();
                }

                setMicState(MIC_STATE_UNAVAILABLE);
            }

            @Override
            public void onMicAccept(int action) {
                Map<String, String> logInfo = new HashMap<>();
                writeLog("RaiseConnect");
                // joinChannel itself ignores the accept when already connected or when the user
                // has cancelled.
                joinChannel();
            }

            @Override
            public void onMicStop(int action) {
                if (mCurrentMicState != MIC_STATE_CONNECTION) {
                    return;
                }
                Toaster.show(mContext, R.string.mic_state_teacher_stop_connection);
                leaveChannel(false);
            }

            @Override
            public void onMicCommon(String toId, String user, String content) {
                if (!TextUtils.isEmpty(toId) && !TextUtils.equals(toId, YDChatRoomManager.getInstance().getUserIdFromToken())) {
                    addMicMessage(user + " " + CHATROOM_MIC, true);
                }
            }

            @Override
            public void onMicException() {
                leaveChannel(false);
            }

            @Override
            public void onMute(boolean isMute) {
                //do nothing
            }

            @Override
            public void onInfo(String info) {
                if (!TextUtils.isEmpty(info) && (info.equals(CONNECTION_ERROR) || info.equals(ENTER_ROOM_ERROR))) {
                    mEnterSucc = false;
                }
                addSystemMsg(info);
            }

            @Override
            public void onChatRoomGroupMute(boolean mute) {
                if (mute) {
                    addSystemMsg(CHATROOM_MUTED);
                } else {
                    addSystemMsg(CHATROOM_DEMUTED);
                }
            }

            @Override
            public void onEvent(List<com.youdao.ydchatroom.model.Message> messages) {
                if (mAdapter != null && isAdded()) {
                    mAdapter.addCommonMessages(messages);
                    if (isUserScrollUp) {
                        showTvNewMsg();
                    } else {
                        int position = mAdapter.getItemCount() - 1;
                        scrollToPosition(position);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String message) {
        switch (message) {
            case "break_mic_connection":
                leaveChannel(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLotteryEvent(LotteryEnterClickEvent event) {
        showEditTextDialogFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusModeEvent(FocusModeDetail focusModeDetail) {
        if (focusModeDetail == null) {
            return;
        }
        YDChatRoomManager.getInstance().setFocusMode(focusModeDetail.getFocusMode());
        if (!focusModeDetail.isFirst()) {
            addSystemMsg(focusModeDetail.getFocusMode() ? FOCUS_MODE_OPEN : FOCUS_MODE_CLOSE);
        }
        changeFocusMode(focusModeDetail.isFirst(), YDChatRoomManager.getInstance().isFocusMode());
    }

    /**
     * Example: with the user's filter off, focus on saves false and forces the filter on. A second
     * focus-on keeps the saved false because mFocusApplied is set. Focus off then restores the
     * filter to off. If the saved value was true, focus off leaves the filter on and keeps the
     * current icon.
     */
    private void changeFocusMode(boolean isFirst, boolean focusMode) {
        if (focusMode) {
            if (!isFirst) showToast("老师已开启专注模式");
            Glide.with(getContext()).load(R.drawable.ic_live_im_setting1).into(mRoomBinding.ivChatSetting);
            mAdapter.changeToSeeTeacherOnly();
            if (!mFocusApplied) {
                tempSeeTeacherOnly = YDChatRoomManager.getInstance().isSeeTeacherOnly();
            }
            mFocusApplied = true;
            YDChatRoomManager.getInstance().setSeeTeacherOnly(true);
        } else {
            mFocusApplied = false;
            if (!tempSeeTeacherOnly) {
                Glide.with(getContext()).load(R.drawable.ic_live_im_setting).into(mRoomBinding.ivChatSetting);
                mAdapter.closeSeeTeacherOnly();
                YDChatRoomManager.getInstance().setSeeTeacherOnly(false);
            } else {
                YDChatRoomManager.getInstance().setSeeTeacherOnly(true);
            }
        }
    }

    private void setFocusMode(boolean focusMode) {
        YDChatRoomManager.getInstance().setFocusMode(focusMode);
    }

    private void initOnSentMsgObserver() {
        // Only successful sends that carry the local extension written by sendMessage are handled.
        // Their stored row is refreshed and scrolled to, and the badge is hidden.
        YDChatRoomManager.getInstance().setOnSentMsg(new YDChatRoomManager.OnSentMsg() {
            @Override
            public void onEvent(ChatRoomMessage message) {
                if (!isAdded()) {
                    return;
                }
                if (message.getStatus() == MsgStatusEnum.success) {
                    if (message.getLocalExtension() != null) {
                        int position = (int) message.getLocalExtension().get(POSITION);
                        if (mAdapter != null) {
                            mAdapter.refreshData(position);
                            scrollToPosition(position);
                            if (mIsShownTvNewMsg) {
                                hideTvNewMsg();
                            }
                            notifyVisibleItemChanged();
                            notifyLastItemChanged();
                        }
                    }
                }
            }
        });
    }

    private void initAnnouncementObserver() {
        YDChatRoomManager.getInstance().setOnReceiveAnnouncementListener(new YDChatRoomManager.OnReceiveAnnouncementListener() {
            @Override
            public void onEvent(List<Announcement> announcements) {
                // 从最新的公告开始，只处理第一条有内容的公告
                for (int i = announcements.size() - 1; i >= 0; i--) {
                    Announcement announcement = announcements.get(i);
                    if (announcement == null || TextUtils.isEmpty(announcement.getContent())) {
                        continue;
                    }
                    // If the panel is open, only its text is refreshed, and the banner and timer
                    // are left alone.
                    if (mAnnouncementFragment != null && mAnnouncementFragment.isAdded()) {
                        mAnnouncementFragment.updateText();
                        return;
                    }
                    mRoomBinding.flNewAnnounce.setVisibility(View.VISIBLE);
                    // The first announcement opens the panel. Later ones go into the banner with
                    // an 8 s hide, which is skipped once the handler has been nulled. An empty
                    // list does nothing.
                    if (!isAnnouncementShowed) {
                        showAnnouncementFragment();
                        mRoomBinding.tvAnnounce.setText("");
                        isAnnouncementShowed = true;
                    } else if (mHandler != null) {
                        SpanUtils.setTextViewHTML(mRoomBinding.tvAnnounce, announcement.getContent(), null);
                        mHandler.removeMessages(MSG_ANNOUNCEMENT_HIDE);
                        mHandler.sendEmptyMessageDelayed(MSG_ANNOUNCEMENT_HIDE, 8000);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Shorthand that always includes the connection type.
     */
    public void writeLog(String keyName) {
        writeLog(keyName, true);
    }

    /**
     * isFullScr is true only when the requested orientation is exactly
     * SCREEN_ORIENTATION_LANDSCAPE, so a sensor-landscape request reports false. connectType is
     * the manager's mic type, left out when writeType is false.
     */
    public void writeLog(String keyName, boolean writeType) {
        Map<String, String> logInfo = new HashMap<>();
        logInfo.put("liveId", mLiveId);
        logInfo.put("isNewLive", "False");
        logInfo.put("courseId", mCourseId);
        logInfo.put("lessonId", mLessonId);
        logInfo.put("userId", String.valueOf(YDAccountInfoManager.getInstance().getUserId()));
        logInfo.put("isFullScr", getActivity() == null ? "false" : String.valueOf(getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        if (writeType) {
            logInfo.put("connectType", String.valueOf(YDChatRoomManager.getInstance().getMicType()));
        }
        YDCommonLogManager.getInstance().logWithActionName(mContext, keyName, logInfo);
    }

    @SuppressWarnings("unused")
    private void sendHeartLog(String keyName, boolean shouldLogUserId) {
        Map<String, String> logInfo = new HashMap<>();
        logInfo.put("courseId", mCourseId);
        logInfo.put("lessonId", mLessonId);
        logInfo.put("liveId", mLiveId);
        if (shouldLogUserId) {
            logInfo.put("userId", YDAccountInfoManager.getInstance().getUserId());
        }
        logInfo.put("isFullScr", getActivity() == null ? "false" : String.valueOf(getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        YDCommonLogManager.getInstance().logWithActionName(mContext, keyName, logInfo);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK) {
            switch (requestCode) {
                case MSG_DIALOG_REQUEST_CODE:
                    String msg = data.getStringExtra("extra");
                    if (msg.length() > 1000) {
                        Toaster.showMsg(getContext(),getContext().getResources().getString(R.string.comment_content_over_size));
                    } else {
                        sendMessage(msg);
                    }
                    break;
            }
            notifyVisibleItemChanged();
            notifyLastItemChanged();
        }
    }


    /**
     * The local echo is always added and scrolled to, but the network send happens only when no
     * mute applies and the room id is known. The stored position is the index of the row just
     * added, for example 41 when the list now holds 42 rows.
     */
    private void sendMessage(String msg) {
        if (mAdapter != null && !TextUtils.isEmpty(msg)) {
            Map<String, String> logInfo = new HashMap<>();
            logInfo.put("isNewLive", "False");
            logInfo.put("courseId", mCourseId);
            logInfo.put("lessonId", mLessonId);
            logInfo.put("liveid", mLiveId);

            YDCommonLogManager.getInstance().logWithActionName(getContext(), "LiveDicussSend", logInfo);
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(mRoomId, msg.trim());
            mAdapter.addSingleChatMessage(message);
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_MSG, MSG_DELAY);
            }
            if (!YDChatRoomManager.getInstance().isSelfMuted() && !YDChatRoomManager.getInstance().isChatRoomMute() && !YDChatRoomManager.getInstance().isChatRoomGroupMute() && mRoomId != null) {
                Map<String, Object> localExtension = new HashMap<>();
                localExtension.put(POSITION, mAdapter.getItemCount() - 1);
                message.setLocalExtension(localExtension);

                Map<String, Object> remoteExtension = YDChatRoomManager.getInstance().getExtension();
                if (remoteExtension != null && !remoteExtension.isEmpty()) {
                    message.setRemoteExtension(remoteExtension);
                }

                YDChatRoomManager.getInstance().sendMessage(message);
                // Other components are notified only when the message was actually sent.
                EventBus.getDefault().post(new SendInputMsgEvent(msg));
            }
        }
    }

    /**
     * Marks loading before the pull, and the result handler applies data only while this flag
     * holds.
     */
    private void loadMoreHistoryMessage() {
        mIsLoading = true;
        if (mIsLive) {
            pullMessageHistory();
        }
    }

    /**
     * Ignored message kinds are filtered out, and the anchor moves to the time of the last kept
     * message. A page with nothing kept leaves the anchor unchanged. The refresh spinner stops on
     * every result, and a failed pull adds nothing but still clears the loading flag.
     */
    private void pullMessageHistory() {
        YDChatRoomManager.getInstance().pullMessageHistory(mHistoryMessageTime, HISTORY_MESSAGE_COUNT, new RequestCallbackWrapper<List<ChatRoomMessage>>() {
            @Override
            public void onResult(int i, List<ChatRoomMessage> results, Throwable throwable) {
                if (mIsLoading) {
                    if (i == ResponseCode.RES_SUCCESS) {
                        List<ChatRoomMessage> filterResults = new ArrayList<>();
                        for (ChatRoomMessage message : results) {
                            if (!YDChatRoomManager.getInstance().shouldIgnoreMessage(message)) {
                                filterResults.add(message);
                            }
                        }

                        if (filterResults.size() > 0) {
                            mHistoryMessageTime = filterResults.get(filterResults.size() - 1).getTime();
                            if (mAdapter != null) {
                                mAdapter.addHistoryChatMessages(filterResults);
                            }
                        }
                    }
                    mIsLoading = false;
                }
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusProgressChanged(ProgressChangedEvent event) {
        long currentTime = event.getProgress();
        setChatShowByProgress(currentTime);
        Log.d(TAG, "onEventBusProgressChanged: " + currentTime);
        if (currentTime >= mIntervalEnd && needRequest) {
            needRequest = false;
            pullRecordMessagesRealtime(null);
        } else {
            if (isUserScrollUp) {
                Log.d(TAG, "onEventBusProgressChanged: isUserScrollUp=" + isUserScrollUp);
                // Posted again on every progress event while scrolled up. The first one to run
                // clears the others, so auto-scroll returns about 3 s after the first of those
                // events.
                mUserTouchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isUserScrollUp = false;
                        mUserTouchHandler.removeCallbacksAndMessages(null);
                    }
                }, LOCK_AUTO_SCROLL_TIME);
            } else {
                recordMessageAutoScroll(currentTime);
            }
        }
    }

    /**
     * Returns without releasing when progress is less than 1000 ms past the previous value, which
     * includes backward moves. For example, with 5000 before and 7000 now, every buffered item
     * with send time below 7000 is moved into the adapter. Send times are compared directly with
     * player progress, so both use the same time base.
     */
    private void setChatShowByProgress(long currentTime) {
        if (currentTime - mCurrentTime < 1000) {
            mCurrentTime = currentTime;
            return;
        }
        mCurrentTime = currentTime;
        List<RecordMessageItem> toRemoveMessageList = new ArrayList<>();
        if (!EmptyUtils.isEmpty(recordMessageLinkedList) && mAdapter != null) {
            while (recordMessageLinkedList.size() > 0 && recordMessageLinkedList.get(0).getSendTime() < mCurrentTime) {
                toRemoveMessageList.add(recordMessageLinkedList.get(0));
                recordMessageLinkedList.remove(recordMessageLinkedList.get(0));
            }
            if (!EmptyUtils.isEmpty(toRemoveMessageList)) {
                mAdapter.addRecordMessages(toRemoveMessageList);
            }
        }
    }

    /**
     * Each message covers the time from its offset up to the next message's offset. Example with
     * offsets 10000, 20000 and 30000, cursor 0 and progress 25000: rows 0 and 1 are checked, row 1
     * matches, the list scrolls to 1 and the cursor becomes 2. The last message matches any
     * progress at or past its offset.
     */
    private void recordMessageAutoScroll(long currentTime) {
        for (int i = currentIndex; i < mAdapter.getMessages().size(); ) {
            int index = i;
            long startTime = mAdapter.getMessages().get(i).getTime() - mLiveStart;
            if (++i < mAdapter.getMessages().size()) {
                long endTime = mAdapter.getMessages().get(i).getTime() - mLiveStart;
                if (currentTime >= startTime && currentTime < endTime) {
                    scrollToPosition(index);
                    currentIndex = i;
                    break;
                }
            } else if (i == mAdapter.getMessages().size()) {
                if (currentTime >= startTime) {
                    scrollToPosition(index);
                    currentIndex = i;
                    break;
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusSeekChanged(SeekToChangedEvent seekToChangedEvent) {
        mAdapter.clearMessage();
        recordMessageLinkedList.clear();
        YDChatRoomManager.getInstance().clearAllMessage();
        Log.d(TAG, "onEventBusSeekChanged: " + seekToChangedEvent.getProgress());
        mMoment = seekToChangedEvent.getProgress();
        mIntervalEnd = 0;
        currentIndex = 0;
        needRequest = true;
        isUserScrollUp = false;
    }

    public void hideProgress() {
        if (mLlProgressBar != null) {
            mLlProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The URL is built when the request runs. A null live id is replaced by an empty string in the
     * field itself before formatting. The TAG lets the request be cancelled, and cookie headers
     * come from the manager.
     */
    public void pullRecordMessagesRealtime(YDChatRoomManager.OnEnterChatRoomListener listener) {
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                if (mLiveId == null) {
                    mLiveId = "";
                }
                return String.format(ChatroomHttpConsts.GET_RECORDS, mCourseId, mLessonId, mLiveId, mGroupId, mMoment, recordType);
            }

            @Override
            public String getTag() {
                return TAG;
            }

            @Override
            public Map<String, String> getHeaders() {
                return YDChatRoomManager.getInstance().getCookieHeader();
            }


        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String response) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                mIsLoading = false;

                // Once the fragment is detached, the listener is not notified and the response is
                // dropped.
                if (!isAdded()) {
                    return;
                }

                HttpResultFilter.checkHttpResult(mContext, response, new HttpResultFilter.OnHttpResultListener() {
                    @Override
                    public void onHttpError(int i, String s) {
                        if (listener != null) {
                            listener.onError();
                        }
                        pullRecordMessagesError();
                    }

                    @Override
                    public void onHttpSuccess(String msg) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        // Data advances mMoment and mIntervalEnd to the response's interval end
                        // and sets the live start. An empty payload shows a toast and leaves
                        // needRequest false, so no further windows are requested until a seek or
                        // initData.
                        if (!TextUtils.isEmpty(msg)) {
                            RealtimeRecordMessageModel recordMessageModel = YJson.getObj(msg, RealtimeRecordMessageModel.class);
                            ArrayList<RecordMessageItem> itemArrayList = recordMessageModel.getRecordList();
                            if (!EmptyUtils.isEmpty(itemArrayList)) {
                                if (recordMessageLinkedList == null) {
                                    recordMessageLinkedList = new LinkedList<>();
                                }
                                recordMessageLinkedList.addAll(itemArrayList);
                            }
                            mMoment = recordMessageModel.getIntervalEnd();
                            mLiveStart = recordMessageModel.getLiveStart();
                            mIntervalEnd = recordMessageModel.getIntervalEnd();
                            needRequest = true;
                        } else {
                            Toaster.show(mContext, R.string.chat_no_more_msg);
                        }
                    }

                });

            }

            @Override
            public void onError(VolleyError errorResponse) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }

                mIsLoading = false;
                if (listener != null) {
                    listener.onError();
                }
                pullRecordMessagesError();
            }
        });
    }


    /**
     * Public route for a delayed scroll to the bottom through MSG_MSG, 300 ms after the call.
     */
    public void srollToPosition() {
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_MSG, 300);
        }
    }

    /**
     * Adds the enter-failure row and marks entry as failed, which blocks the input dialog.
     */
    private void pullRecordMessagesError() {
        if (mAdapter != null) {
            addSystemMsg(ENTER_ROOM_ERROR);
            mEnterSucc = false;
        }
    }


    /**
     * Only moves down. With last visible row 40, target 35 does nothing and the scrolled-up flag
     * stays set, while target 45 scrolls and clears the flag.
     */
    private void scrollToPosition(int position) {
        if (mRecyclerView != null && mLayoutManager != null && mLayoutManager.findLastVisibleItemPosition() <= position) {
            mLayoutManager.scrollToPosition(position);
            isUserScrollUp = false;
        }
    }

    /**
     * The LiveCountContract view methods pass straight to the count box.
     */
    @Override
    public void showCount(String timePoint) {
        mCountBoxView.addCountView(timePoint);
    }

    @Override
    public boolean addCount(String timePoint, int count) {
        return mCountBoxView.addCountByPoint(timePoint, count);
    }

    @Override
    public boolean couldShowMore() {
        return mCountBoxView.couldShowMore();
    }

    @Override
    public void resetCountView() {
        mCountBoxView.hideCountView();
    }


    /**
     * A remote raise needs a name, while the local one is added without a name. The row is
     * registered with the manager before it is shown and scrolled to.
     */
    private void addMicMessage(String micUserName, boolean isRemote) {
        if (isRemote && TextUtils.isEmpty(micUserName)) {
            return;
        }

        com.youdao.ydchatroom.model.Message message = new com.youdao.ydchatroom.model.Message();
        message.setContent(CHATROOM_MIC);
        message.setName(micUserName);
        message.setType(3); // 举手消息
        if (isRemote) {
            message.setRole(4);
        } else {
            message.setRole(5);
        }

        YDChatRoomManager.getInstance().addMastMessage(message);

        mAdapter.addSingleData(message);
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * Shown only when the text is non-empty and the fragment is attached. The mute and unmute
     * notices also change the input hint.
     */
    private void addSystemMsg(String msg) {
        if (!TextUtils.isEmpty(msg) && mAdapter != null && isAdded()) {
            com.youdao.ydchatroom.model.Message message = new com.youdao.ydchatroom.model.Message(getString(R.string.sys_msg), msg, true);
            message.setType(1); // 系统消息
            message.setRole(6);

            YDChatRoomManager.getInstance().addMastMessage(message);

            mAdapter.addSingleData(message);
            scrollToPosition(mAdapter.getItemCount() - 1);

            if (CHATROOM_MUTED.equals(msg)) {
                mRoomBinding.tvEditText.setText("禁言中");
            } else if (CHATROOM_DEMUTED.equals(msg)) {
                mRoomBinding.tvEditText.setText("来讨论吧");
            }
        }
    }

    /**
     * Refreshes 10 rows ending just before the last visible one, clamped at 0. With last visible
     * 25, rows 15 to 24 are refreshed; with last visible 4, rows 0 to 9.
     */
    private void notifyVisibleItemChanged() {
        if (mLayoutManager != null) {
            if (mAdapter != null) {
                int firstLastPosNumber = 10;

                int Position = mLayoutManager.findLastVisibleItemPosition() - firstLastPosNumber;

                if (Position < 0) {
                    Position = 0;
                }

                if (Position < 0) {
                    return;
                }
                mAdapter.notifyItemRangeChanged(Position, firstLastPosNumber);
            }
        }
    }

    private void notifyLastItemChanged() {
        int range = mAdapter.getItemCount() < 10 ? mAdapter.getItemCount() : 10;
        // Notifies the last up to 10 rows, starting one before them. With 25 items the range is
        // 10, so rows 15 to 24 are refreshed. With 3 items the start index is 0.
        mAdapter.notifyItemRangeChanged(mAdapter.getItemCount() - range, range);
    }

    /**
     * Re-running initLiveView also resets the mic state to UNAVAILABLE.
     */
    public void setLive(boolean isLive) {
        mIsLive = isLive;
        initLiveView();
    }

    /**
     * This listener receives the raise and join steps and the button state; join success passes
     * AVChatData, which is null for Soda.
     */
    public void setOnMicLinkListener(MicListener<AVChatData> onMicLinkListener) {
        this.onMicLinkListener = onMicLinkListener;
    }

    /**
     * This listener receives cancel and leave steps.
     */
    public void setOnMicBreakListener(MicListener<Void> onMicBreakListener) {
        this.onMicBreakListener = onMicBreakListener;
    }

    public ObservableBoolean getIsChatRoomUp() {
        return mIsChatRoomUp;
    }

    public ObservableBoolean getHasCourseKey() {
        return mHasCourseKey;
    }

    public void setHasCourseKey() {
        mHasCourseKey.set(true);
    }

    /**
     * upChatRoom calls this listener with a null view.
     */
    public void setOnUpBtnClickListener(View.OnClickListener listener) {
        mUpBtnClickListener = listener;
    }

    /**
     * Stored so the adapter created in initView picks it up, and also pushed to any adapter or
     * announcement panel that already exists.
     */
    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.mLinkClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnLinkClickListener(mLinkClickListener);
        }
        if (mAnnouncementFragment != null) {
            mAnnouncementFragment.setOnLinkClickListener(mLinkClickListener);
        }
    }

    /**
     * Reuses the child fragment found by its tag and only adds a new one if none exists.
     * commitAllowingStateLoss lets the transaction run after state is saved, at the cost of losing
     * it on restore. The emoji panel is closed.
     */
    public void showAnnouncementFragment() {
        HashMap<String, String> logData = new HashMap<>();
        logData.put("courseId", mCourseId);
        logData.put("lessonId", mLessonId);
        logData.put("isLive", String.valueOf(mIsLive));
        if (isAdded()) YDChatRoomManager.getmLogInterface().logWithActionName(mContext, "LiveMoreNoticeBtn", logData);

        FragmentManager fm = getChildFragmentManager();
        mAnnouncementFragment = (AnnouncementFragment) fm.findFragmentByTag("AnnouncementFragment");
        if (mAnnouncementFragment == null) {
            mAnnouncementFragment = AnnouncementFragment.newInstance();
            mAnnouncementFragment.setOnLinkClickListener(mLinkClickListener);
            fm.beginTransaction().setCustomAnimations(R.anim.dialog_enter_bottom, R.anim.dialog_out_bottom)
                    .add(R.id.fl_chat_container, mAnnouncementFragment, "AnnouncementFragment").commitAllowingStateLoss();
        } else {
            fm.beginTransaction().setCustomAnimations(R.anim.dialog_enter_bottom, R.anim.dialog_out_bottom)
                    .show(mAnnouncementFragment).commitAllowingStateLoss();
        }
        hideEmojiFragment();
    }

    /**
     * The panel is added to the activity's content view, not to this layout. The flEmoji overlay
     * becomes visible so a tap outside closes it. A picked emoji is sent like typed text.
     */
    private void showEmojiFragment() {
        if (emojiFragment == null) {
            emojiFragment = new EmojiFragment();
            emojiFragment.setEmoClickListener(new EmojiBoxView.EmoClickListener() {
                @Override
                public void onEmoClick(String emo) {
                    sendMessage(emo);
                    hideEmojiFragment();
                }
            });
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, emojiFragment);
            transaction.commitAllowingStateLoss();
        }
        mRoomBinding.flEmoji.setVisibility(View.VISIBLE);
    }

    /**
     * The panel is dropped after dismissing, so the next show builds a new one. The overlay is
     * hidden in every case.
     */
    private void hideEmojiFragment() {
        if (emojiFragment != null && emojiFragment.isAdded()) {
            emojiFragment.dismiss();
            emojiFragment = null;
        }
        mRoomBinding.flEmoji.setVisibility(View.GONE);
    }

    /**
     * Nothing happens without a listener. The event logged depends on the value before the toggle,
     * and the toggle runs after the listener.
     */
    public void upChatRoom() {
        if (mUpBtnClickListener != null) {
            HashMap<String, String> logInfo = new HashMap<>();
            logInfo.put("courseId", mCourseId);
            logInfo.put("lessonId", mLessonId);
            logInfo.put("isLive", String.valueOf(mIsLive));

            if (isAdded()) {
                if (mIsChatRoomUp.get()) {
                    YDChatRoomManager.getmLogInterface().logWithActionName(mContext, "LiveExpandDiscussBtn", logInfo);
                } else {
                    YDChatRoomManager.getmLogInterface().logWithActionName(mContext, "LiveRetractDiscussBtn", logInfo);
                }
            }

            mUpBtnClickListener.onClick(null);
            mIsChatRoomUp.set(!mIsChatRoomUp.get());
        }
    }

    /**
     * AVAILABLE raises the hand. APPLYING withdraws it and sets hasStopMicApply. CONNECTION asks
     * before leaving. UNAVAILABLE only logs, without a connection type, and shows a toast. Other
     * states do nothing.
     */
    public void applyMic() {
        hasStopMicApply = false;
        switch (mCurrentMicState) {
            case MIC_STATE_AVAILABLE:
                writeLog("RaiseUp");
                setMicState(MIC_STATE_APPLYING);
                if (onMicLinkListener != null) {
                    onMicLinkListener.doHandsUp();
                }
                break;
            case MIC_STATE_APPLYING:
                hasStopMicApply = true;
                mAnimation.stop();
                writeLog("CancelRaiseUp");
                Toaster.show(mContext, R.string.mic_state_cancel);
                setMicState(MIC_STATE_AVAILABLE);
                if (onMicBreakListener != null) {
                    onMicBreakListener.doHandsUp();
                }
                break;
            case MIC_STATE_CONNECTION:
                leaveChannel(true);
                break;
            case MIC_STATE_UNAVAILABLE:
                writeLog("UnRaiseUp", false);
                Toaster.show(mContext, R.string.mic_state_unavailable);
                break;
        }
    }

    /**
     * Entry point from the mic button. A degenerate Soda session blocks it, and checkMic must pass
     * before applyMic runs.
     */
    public void onMicClick() {
        if (isSodaDegenerate) {
            showToast(getString(R.string.mic_degenerate_text));
        } else if (checkMic()) {
            applyMic();
        }
    }

    /**
     * Permissions are checked only in the AVAILABLE state; every other state passes. Mic type 1
     * needs camera and audio, any other type needs audio only. The permission callbacks are empty,
     * so granting does not continue the raise, and the user taps again.
     */
    public boolean checkMic() {
        if (mCurrentMicState == MIC_STATE_AVAILABLE) {
            if (YDChatRoomManager.getInstance().getMicType() == 1) {
                // video connect
                if (PermissionHelper.hasRecordPermissions(mContext)
                        && PermissionHelper.hasCameraPermissions(mContext)) {
                    return true;
                }
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionHelper.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO}, 0, getString(R.string.mic_video_permission_explain),
                            getString(R.string.mic_video_permission_guide), sodaPermissionListener);
                }
            } else {
                // audio connect
                if (PermissionHelper.hasRecordPermissions(mContext)) {
                    return true;
                }
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionHelper.requestRecordPermission(mContext, sodaPermissionListener);
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public boolean isSodaDegenerate() {
        return isSodaDegenerate;
    }

    public void setSodaDegenerate(boolean sodaDegenerate) {
        isSodaDegenerate = sodaDegenerate;
    }

    /**
     * Starts playout for each remote audio stream as it is added.
     */
    class RealtimeChannelCallback extends MediaChannelListener {
        @Override
        public void OnStreamAdd(final String peerId, final StreamType type, int mediaaddr,
                                StringVector roomUserIds) {
            if (mediaChannel != null) {
                if (type == StreamType.AudioStream) {
                    mediaChannel.StartPlayout(peerId);
                }
            }
        }

        @Override
        public void OnStreamRemove(final String uid, final StreamType type, int mediaaddr) {
            super.OnStreamRemove(uid, type, mediaaddr);
        }
    }

    /**
     * Any earlier session is terminated before starting. Audio switches to communication mode on
     * the voice-call stream, with the loudspeaker off if a wired headset is present. The headset
     * receiver follows later changes. A PublishAudio result of 0 counts as connected.
     */
    private void joinSodaChannel() {
        mediaChannel = RtcEngine.SDK().MediaService().RealtimeChannel();
        mediaChannel.Terminate();
        Settings settings = new Settings();
        final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        if (audioManager.isWiredHeadsetOn()) {
            RtcEngine.SDK().MediaService().Device().SetLoudSpeakerStatus(false);
        } else {
            RtcEngine.SDK().MediaService().Device().SetLoudSpeakerStatus(true);
        }
        mHeadsetDetectReceiver = new HeadsetDetectReceiver();
        HeadsetDetectReceiver.registerHeadsetReceiver(getActivity(), mHeadsetDetectReceiver);
        realtimeChannelCallback = new RealtimeChannelCallback();
        mediaChannel.Initialize(settings, realtimeChannelCallback);
        if (mediaChannel.PublishAudio(AudioSource.MicrophoneSource) == 0) {
            Log.d(TAG, "soda成功上麦");
            setMicState(MIC_STATE_CONNECTION);
            if (onMicLinkListener != null) {
                onMicLinkListener.onSuccess(null);
            }
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                Toaster.show(mContext, R.string.mic_state_connection);
            }
        } else {
            Log.e(TAG, "soda上麦错误");
            if (onMicLinkListener != null) {
                onMicLinkListener.onFailed(-1);
            }
        }
    }

    /**
     * True only when a channel exists and PublishVideo returns 0.
     */
    public boolean publishVideo() {
        return mediaChannel != null && mediaChannel.PublishVideo(VideoSource.CameraSource) == 0;
    }

    public void unPublishVideo() {
        if (mediaChannel != null) {
            mediaChannel.UnPublishVideo();
        }
    }

    private PermissionRequestListener sodaPermissionListener = new PermissionRequestListener() {

        @Override
        public void onAsked(Activity activity, int requestcode) {

        }

        @Override
        public void onGranted(Activity activity, int requestcode) {

        }

        @Override
        public void onDenied(Activity activity, int requestcode) {

        }
    };

    /**
     * Returns at once when already connected or when the user has cancelled the raise. The Soda
     * path connects synchronously, while the AV path changes state only in its success callback.
     * The join is logged separately when a pk id is set.
     */
    public void joinChannel() {
        if (mCurrentMicState == MIC_STATE_CONNECTION) {
            return;
        } else if (hasStopMicApply) {
            return;
        }
        if (onMicLinkListener != null) {
            onMicLinkListener.startRequsting(1);
        }

        if (YDChatRoomManager.getInstance().isSoda()) {
            joinSodaChannel();
        } else {
            YDChatRoomManager.getInstance().joinChannel(new AVChatCallback<AVChatData>() {
                @Override
                public void onSuccess(AVChatData avChatData) {
                    setMicState(MIC_STATE_CONNECTION);
                    if (onMicLinkListener != null) {
                        onMicLinkListener.onSuccess(avChatData);
                    }
                    if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        Toaster.show(mContext, R.string.mic_state_connection);
                    }
                }

                @Override
                public void onFailed(int i) {
                    Log.e(TAG, "join channel failed, code:" + i);
                    if (onMicLinkListener != null) {
                        onMicLinkListener.onFailed(i);
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                    if (onMicLinkListener != null) {
                        onMicLinkListener.onException(throwable);
                    }
                    Log.e(TAG, "join channel exception, throwable:" + throwable.getMessage());
                }
            });
        }

        if (!TextUtils.isEmpty(YDChatRoomManager.getInstance().getPkId())) {
            writeLog("PkInviteConnect");
        }
    }

    /**
     * True only for a video-type connection that is currently active.
     */
    public boolean isOnVideoMic() {
        return YDChatRoomManager.getInstance().getMicType() == 1 && mCurrentMicState == MIC_STATE_CONNECTION;
    }

    /**
     * Confirming leaves with logging and a toast; cancelling only closes the dialog.
     */
    private void showLeaveDialog() {
        final KeDialogShort dialog = new KeDialogShort(getContext());
        dialog.setTitle(getString(R.string.mic_leave_title));
        dialog.setMsg(getString(R.string.mic_leave_message));
        dialog.setPositiveButton(getString(R.string.positive), new KeDialogShort.CustomOnClick() {
            @Override
            public void onClick() {
                doLeaveChannel(true);
            }
        });
        dialog.setNegativeButton(getString(R.string.negative), new KeDialogShort.CustomOnClick() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Restores normal audio, drops the headset receiver and terminates the channel. The toast
     * appears only for a user-initiated leave. The next state follows micUnavailable: UNAVAILABLE
     * if it is set, otherwise AVAILABLE unless the state is already UNAVAILABLE.
     */
    private void releaseSodaLiveChannel(boolean writeLog) {
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
        HeadsetDetectReceiver.unregisterHeadsetReceiver(getActivity(), mHeadsetDetectReceiver);
        mediaChannel.Terminate();
        Log.d(TAG, "leave soda channel success");
        if (writeLog) {
            Toaster.show(mContext, R.string.mic_state_stop_connection);
        }
        if (micUnavailable) {
            setMicState(MIC_STATE_UNAVAILABLE);
        } else if (mCurrentMicState != MIC_STATE_UNAVAILABLE) {
            setMicState(MIC_STATE_AVAILABLE);
        }
        if (onMicBreakListener != null) {
            onMicBreakListener.onSuccess(null);
        }
    }

    /**
     * The flag controls both the log entry and the toast. On the AV path the state changes only on
     * success, so a failed leave stays in CONNECTION and only the break listener hears of it.
     */
    private void doLeaveChannel(boolean writeLog) {
        if (writeLog) {
            writeLog("RaiseOff");
        }

        if (onMicBreakListener != null) {
            onMicBreakListener.startRequsting(3);
        }

        if (YDChatRoomManager.getInstance().isSoda()) {
            releaseSodaLiveChannel(writeLog);
        } else {
            YDChatRoomManager.getInstance().leaveChannel(YDChatRoomManager.getInstance().getMicRoomIdEntered(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.d(TAG, "leave channel success");
                    if (writeLog) {
                        Toaster.show(mContext, R.string.mic_state_stop_connection);
                    }
                    YDChatRoomManager.getInstance().setLastMicType(138);
                    if (micUnavailable) {
                        setMicState(MIC_STATE_UNAVAILABLE);
                    } else if (mCurrentMicState != MIC_STATE_UNAVAILABLE) {
                        setMicState(MIC_STATE_AVAILABLE);
                    }
                    if (onMicBreakListener != null) {
                        onMicBreakListener.onSuccess(aVoid);
                    }
                }

                @Override
                public void onFailed(int i) {
                    Log.e(TAG, "leave channel failed, code:" + i);
                    if (onMicBreakListener != null) {
                        onMicBreakListener.onFailed(i);
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                    if (onMicBreakListener != null) {
                        onMicBreakListener.onException(throwable);
                    }
                    Log.e(TAG, "leave channel exception, throwable:" + throwable.getMessage());
                }
            });
        }

        if (!TextUtils.isEmpty(YDChatRoomManager.getInstance().getPkId())) {
            writeLog("PkHangUp");
        }
    }

    /**
     * Does nothing unless connected. True asks for confirmation first, while false leaves at once
     * without a log or toast.
     */
    public void leaveChannel(boolean showDialog) {
        if (mCurrentMicState != MIC_STATE_CONNECTION) {
            return;
        }
        if (showDialog) {
            showLeaveDialog();
        } else {
            doLeaveChannel(showDialog);
        }
    }

    /**
     * Host callbacks for the mic flow. startRequsting receives 1 before a join and 3 before a
     * leave.
     */
    public interface MicListener<T> {

        void doHandsUp();

        void setButtonState(@MicState int state);

        void startRequsting(int operate);

        void onSuccess(T t);

        void onFailed(int code);

        void onException(Throwable exception);
    }

    private static final int MSG_DIALOG_REQUEST_CODE = 101;

    /**
     * Live only. It is refused after an entry failure or while the room or group is muted. The
     * dialog found by tag is reused, closing it refreshes visible rows, and it is only shown when
     * not already on screen.
     */
    public void showEditTextDialogFragment() {
        if (!mIsLive) {
            return;
        }

        if (!mEnterSucc) {
            if (!isAdded()) {
                return;
            }
            Toaster.show(mContext, R.string.enter_chat_room_error);
            return;
        }

        if (YDChatRoomManager.getInstance().isChatRoomMute() || YDChatRoomManager.getInstance().isChatRoomGroupMute()) {
            showToast(mContext.getString(R.string.chatroom_muting));
        } else {
            hideEmojiFragment();
            FragmentManager fm = getFragmentManager();
            EditTextDialogFragment editTextFragment = (EditTextDialogFragment) fm.findFragmentByTag(TAG_ET);
            if (editTextFragment == null) {
                editTextFragment = EditTextDialogFragment.newInstance(this, MSG_DIALOG_REQUEST_CODE);
            }
            editTextFragment.setDialogInterface(new DialogInterface() {
                @Override
                public void dismiss() {
                    notifyVisibleItemChanged();
                }

                @Override
                public void cancel() {
                    notifyVisibleItemChanged();
                }
            });

            Dialog dialog = editTextFragment.getDialog();
            if (dialog == null || !dialog.isShowing()) {
                editTextFragment.show(fm, TAG_ET);
            }
        }
    }

    /**
     * Slides the badge back, jumps to the last row and logs the tap.
     */
    public void hideTvNewMsg() {
        mRoomBinding.ivNewMsg.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2.f))
                .start();
        mIsShownTvNewMsg = false;
        scrollToPosition(mAdapter.getItemCount() - 1);

        Map<String, String> logInfo = new HashMap<>();
        logInfo.put("courseId", mCourseId);
        logInfo.put("lessonId", mLessonId);
        logInfo.put("isLive", String.valueOf(mIsLive));
        logInfo.put("isNewLive", "False");
        if (isAdded()) {
            YDChatRoomManager.getmLogInterface().logWithActionName(mContext, "LiveNewMessageBtn", logInfo);
        }
    }

    /**
     * Raises the badge by its own height plus 20 dp.
     */
    public void showTvNewMsg() {
        if (!isAdded()) {
            return;
        }

        mRoomBinding.ivNewMsg.animate()
                .translationY(-(mRoomBinding.ivNewMsg.getHeight() + SystemUtil.dip2px(mContext, 20.f)))
                .setInterpolator(new DecelerateInterpolator(2.f))
                .start();
        mIsShownTvNewMsg = true;
    }

    /**
     * Inflates a custom toast view for each message.
     */
    @Override
    public void showToast(String msg) {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.view_toast, null);
        textView.setText(msg);
        com.youdao.keuirepos.toast.Toaster.INSTANCE.show(getActivity(), textView);
    }

    public void removeRequest() {
        VolleyManager.getInstance().cancelAll(TAG);
    }

    /**
     * Toggles the pull-to-refresh container rather than the list itself.
     */
    public void setRecyclerViewEnabled(boolean enabled) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void onDestroyView() {
        // Pending chat-record requests are cancelled here, and the permission listener is
        // cleared.
        VolleyManager.getInstance().cancelAll(TAG);
        sodaPermissionListener = null;
        super.onDestroyView();
    }

}

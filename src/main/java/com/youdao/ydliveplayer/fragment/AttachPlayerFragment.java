/*
 * Hosts the live/replay side panel under the player: a chat room child fragment and, for replays,
 * a portrait key-point list inside a collapsing app bar. Callers pass ids through
 * setArguments(...); onCreateView reads them, builds or reuses child fragments by tag, then
 * initData fetches the key-point list over Volley unless the session is live or recordType is 1.
 * The parsed list feeds the portrait list fragment and the observable fields the layout binds to.
 * During live sessions, answer-card callbacks from the YDChatRoomManager singleton add, update and
 * dismiss an AnswerCardFragment. EventBus registration spans onCreate to onDestroy so key-position
 * events can scroll the app bar.
 */
package com.youdao.ydliveplayer.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.tools.Toaster;
import com.youdao.ydchatroom.fragment.AnswerCardFragment;
import com.youdao.ydchatroom.fragment.ChatRoomFragment;
import com.youdao.ydchatroom.interfaces.OnLinkClickListener;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.answercard.Answer;
import com.youdao.ydchatroom.model.answercard.AnswerCard;
import com.youdao.ydchatroom.model.answercard.AnsweredCard;
import com.youdao.ydliveaddtion.utils.HttpResultFilter;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydliveaddtion.helper.PkHelper;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.activity.YDLiveActivity;
import com.youdao.ydliveplayer.consts.LiveHttpConsts;
import com.youdao.ydliveplayer.databinding.FragmentAttachPlayerBinding;
import com.youdao.ydliveplayer.model.CourseKeyDataModel;
import com.youdao.ydliveplayer.model.CourseKeyNew;
import com.youdao.ydliveplayer.model.KeyPositionEventModel;
import com.youdao.ydvolley.VolleyError;
import com.youdao.yjson.YJson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttachPlayerFragment extends Fragment {

    /**
     * Also the Volley request tag, so removeRequest's cancelAll(TAG) cancels the key-list request
     * made by getCourseKeyNew.
     */
    private static final String TAG = "AttachPlayerFragment";

    /**
     * Child fragment tags: the portrait tag lets initView find an existing list after re-creation,
     * and the land tag is used when adding to whatever manager the caller passes in.
     */
    public static final String TAG_COURSE_KEY_NEW_PORTRATI = "PortraitCourseKeyNewFragment";
    public static final String TAG_COURSE_KEY_NEW_LAND = "LandCourseKeyNewFragment";

    /**
     * Lets initView reuse a chat room fragment the child manager already holds instead of adding a
     * second one.
     */
    private static final String TAG_CHATROOM = "chatRoomFragment";
    /**
     * Set only when the host activity is a YDLiveActivity; otherwise it stays null, which is why
     * every use checks it first.
     */
    public WeakReference<YDLiveActivity> mActivityWR;

    /**
     * Stays null unless the arguments carry a non-empty room id.
     */
    private String mRoomId = null;
    private String mCourseId = null;
    private String mLessonId = null;
    private String mGroupId = "";
    private String mTitle = "";
    private String mLiveId = null;
    private boolean isFree = false;

    //是否直播课
    private ObservableBoolean mIsLive = new ObservableBoolean(false);

    private FragmentAttachPlayerBinding mAttachBinding = null;

    //直播 --> null
    //回放 --> PortraitCourseKeyFragment
    private PortraitCourseKeyFragment portraitCourseKeyFragment = null;
    /**
     * Created lazily by showLandCourseKeyNewFragment, and only once a non-empty key list has
     * loaded.
     */
    private LandCourseKeyFragment landCourseKeyFragment = null;

    /**
     * Filled by parseCourseKeyInfo; null until a successful response arrives, and can stay null if
     * the response has no list.
     */
    private ArrayList<CourseKeyNew> mCourseKeyNewList = null;
    /**
     * Observable key count; zero makes onKeyClick, toggleKeyList and toggleHeader skip list
     * handling and keep the first title row hidden.
     */
    private ObservableInt mCourseKeyNum = new ObservableInt(0);
    /**
     * Kept so initView can hand it to a chat room created later; setOnLinkClickListener also
     * forwards it at once if the chat room exists.
     */
    private OnLinkClickListener mLinkListener = null;
    private AppBarLayout mAppBarLayout = null;
    /**
     * True while the portrait key list is expanded; parseCourseKeyInfo sets it once a non-empty
     * list is shown.
     */
    private ObservableBoolean mIsFirstListShown = new ObservableBoolean(false);
    /**
     * Becomes true only when the response has non-empty summary text.
     */
    private ObservableBoolean mHasContent = new ObservableBoolean(false);

    private ChatRoomFragment mRoomFragment = null;
    /**
     * These mic listeners are passed to the chat room only in initView, so their setters must run
     * before onCreateView to take effect.
     */
    private ChatRoomFragment.MicListener<AVChatData> onMicLinkListener;
    private ChatRoomFragment.MicListener<Void> onMicBreakListener;

    /**
     * Flipped by toggleHeader on each press of the chat room's up button.
     */
    private ObservableBoolean mIsChatRoomUp = new ObservableBoolean(false);
    private YDChatRoomManager.OnEnterChatRoomListener mEnterChatRoomListener = null;
    private View.OnClickListener mCloseLoadingProgressListener = null;
    /**
     * Answer card currently on screen, or null; closeAnswerCard clears it after dismissing.
     */
    private AnswerCardFragment mCardFragment = null;
    private boolean mUseSoda = false;
    private View.OnClickListener mUpBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toggleHeader();
        }
    };
    /**
     * A value of 1 makes initData skip the key-list request.
     */
    private int recordType = 0;


    /**
     * Fires once the app bar is fully collapsed while the list is expanded, e.g. verticalOffset
     * -300 with a total scroll range of 300. It stamps lastTime so onKeyClick ignores taps for the
     * next 500 ms, folds the list and hands scrolling back to the chat room.
     */
    private AppBarLayout.OnOffsetChangedListener onlyOneListListener =
            new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (mIsFirstListShown.get() && -verticalOffset == mAppBarLayout.getTotalScrollRange()) {
                        lastTime = System.currentTimeMillis();
                        if (mCourseKeyNum.get() > 0) {
                            toggleKeyList(false);
                        }
                        removeScrollBehavior();
                    }
                }
            };
    /**
     * Starts at construction time, so onKeyClick also ignores taps in the first 500 ms after the
     * fragment is created.
     */
    private long lastTime = System.currentTimeMillis();

    /**
     * Keys must match those written by setArguments(...). With no bundle the field defaults stay;
     * a missing string key yields null from Bundle.getString, which can replace the empty defaults
     * of mGroupId and mTitle.
     */
    private void readArguments() {
        Bundle extras = getArguments();
        if (extras != null) {
            mIsLive.set(extras.getBoolean("mIsLive"));
            mCourseId = extras.getString("mCourseId");
            mLessonId = extras.getString("mLessonId");
            mLiveId = extras.getString("mLiveId");
            mGroupId = extras.getString("mGroupId");
            mTitle = extras.getString("mTitle");
            mUseSoda = extras.getBoolean("USE_SODA", false);
            recordType = extras.getInt("record_type", 0);
            isFree = extras.getBoolean("isFree", false);
            String roomId = extras.getString("mRoomId");
            if (!TextUtils.isEmpty(roomId)) {
                mRoomId = roomId;
            }
        }
    }

    /**
     * An empty title is ignored so it never overwrites the current one; otherwise it is forwarded
     * to the chat room if one exists.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mTitle = title;
        if (mRoomFragment != null) {
            mRoomFragment.setTitle(title);
        }
    }

    /**
     * Packs the values under the keys readArguments reads back; recordType is stored as
     * "record_type" and useSoda as "USE_SODA".
     */
    public void setArguments(String title, boolean isLive, String roomId,
                             String mCourseId, String mLessonId, String mLiveId, String mGroupId, int recordType,
                             boolean useSoda, boolean isFree) {
        Bundle bundle = new Bundle();
        bundle.putString("mTitle", title);
        bundle.putBoolean("mIsLive", isLive);
        bundle.putString("mRoomId", roomId);
        bundle.putString("mCourseId", mCourseId);
        bundle.putString("mLessonId", mLessonId);
        bundle.putString("mLiveId", mLiveId);
        bundle.putString("mGroupId", mGroupId);
        bundle.putBoolean("USE_SODA", useSoda);
        bundle.putBoolean("isFree", isFree);
        bundle.putInt("record_type", recordType);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册Event
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        mAttachBinding = FragmentAttachPlayerBinding
                .inflate(inflater, container, false);
        if (getActivity() instanceof YDLiveActivity) {
            mActivityWR = new WeakReference<>((YDLiveActivity) getActivity());
        }
        // Order matters: initView needs the ids and the live flag from the arguments, and initData
        // needs recordType. forceInit is false because the chat room already gets recordType
        // through its own arguments.
        readArguments();
        initView();
        initData(recordType, false);
        return mAttachBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only on "scroll" events while the portrait list is expanded. The negated item height
     * sets the app bar's top offset, e.g. an item 120 px high gives -120, pushing the bar up by
     * that much.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyPostionEvent(KeyPositionEventModel event) {
        if (portraitCourseKeyFragment == null) {
            return;
        }
        if (!mIsFirstListShown.get() || !"scroll".equals(event.TYPE)) {
            return;
        }
        int offset = -portraitCourseKeyFragment.getItemHeight(event.position);
        scrollAppbar(offset);
    }

    public ObservableBoolean getIsLive() {
        return mIsLive;
    }

    public ObservableBoolean getIsChatRoomUp() {
        return mIsChatRoomUp;
    }

    public ObservableInt getCourseKeyNum() {
        return mCourseKeyNum;
    }

    public ObservableBoolean getIsFirstListShown() {
        return mIsFirstListShown;
    }

    public ObservableBoolean getHasContent() {
        return mHasContent;
    }

    private void initView() {
        mAttachBinding.setAttachPlayerfragment(this);
        FragmentManager fragmentManager = getChildFragmentManager();
        // After re-creation the child manager may already hold the chat room; a new one is built
        // with this fragment's arguments only when none is found.
        mRoomFragment = (ChatRoomFragment) fragmentManager.findFragmentByTag(TAG_CHATROOM);
        if (mRoomFragment == null) {
            mRoomFragment = new ChatRoomFragment();
            mRoomFragment.setArguments(mIsLive.get(), mRoomId, mCourseId, mLessonId, mLiveId, mGroupId, recordType, mUseSoda, mTitle, isFree);
        }
        // Listeners are set on every call, so a restored chat room gets this instance's listeners
        // too.
        mRoomFragment.setOnUpBtnClickListener(mUpBtnClickListener);
        mRoomFragment.setOnLinkClickListener(mLinkListener);
        mRoomFragment.setOnMicLinkListener(onMicLinkListener);
        mRoomFragment.setOnMicBreakListener(onMicBreakListener);
        // Replay branch. mLiveId is defaulted to "" before being passed on, and the portrait list
        // is added only when course, lesson and group ids are all non-null. The first title row
        // starts hidden.
        if (!mIsLive.get()) {
            if (mLiveId == null) {
                mLiveId = "";
            }
            portraitCourseKeyFragment = (PortraitCourseKeyFragment) getChildFragmentManager().findFragmentByTag(TAG_COURSE_KEY_NEW_PORTRATI);
            if (portraitCourseKeyFragment == null && mCourseId != null && mLessonId != null && mGroupId != null) {

                portraitCourseKeyFragment = PortraitCourseKeyFragment.Companion.newInstance(mCourseId, mLessonId, mGroupId, mLiveId, false);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.fl_attach_key_course, portraitCourseKeyFragment, TAG_COURSE_KEY_NEW_PORTRATI).commit();
            }
            mAttachBinding.rlAttachFirstTitle.setVisibility(View.GONE);

        }

        // Adds the chat room only if it isn't already attached, which covers the restored case.
        if (!mRoomFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.fl_attach_chatroom, mRoomFragment, TAG_CHATROOM).commit();
        }
        mAppBarLayout = mAttachBinding.appbar;
        // Live sessions route each answer-card callback from the shared manager to the matching
        // method here.
        if (mIsLive.get()) {
            YDChatRoomManager.getInstance().setOnReceiveAnswerCardListener(new YDChatRoomManager.OnReceiveAnswerCardListener() {
                @Override
                public void onAnswerPublish(AnswerCard answerCard) {
                    showAnswerCardFragment(answerCard);
                }

                @Override
                public void onAnswerOpen(Answer answer) {
                    openAnswerCard(answer);
                }

                @Override
                public void onAnswerRealtime(AnsweredCard answeredCard) {
                    changeAnswerCardStatus(answeredCard);
                }

                @Override
                public void onAnswerClose() {
                    closeAnswerCard();
                }
            });
        }
    }


    /**
     * With forceInit the chat room is re-initialised with the new recordType. The key list loads
     * only for non-live sessions with recordType other than 1; in every other case the loading
     * progress is closed at once so it never stays up.
     */
    public void initData(int recordType, boolean forceInit) {
        this.recordType = recordType;
        if (mRoomFragment != null && forceInit) {
            mRoomFragment.initData(recordType);
        }
        if (!mIsLive.get() && recordType != 1) {
            getCourseKeyNew();
        } else {
            hideLoadingProgress();
        }
    }

    public void srollToPosition() {
        if (mRoomFragment != null) {
            mRoomFragment.srollToPosition();
        }
    }

    /**
     * True only while the landscape list exists and is visible.
     */
    public boolean isLandFragmentVisible() {
        return landCourseKeyFragment != null && landCourseKeyFragment.isVisible();
    }

    /**
     * Only stores the listener; it reaches the chat room in initView.
     */
    public void setOnMicLinkListener(ChatRoomFragment.MicListener<AVChatData> onMicLinkListener) {
        this.onMicLinkListener = onMicLinkListener;
    }

    public void setOnMicBreakListener(ChatRoomFragment.MicListener<Void> onMicBreakListener) {
        this.onMicBreakListener = onMicBreakListener;
    }

    public void setMicState(int state) {
        if (mRoomFragment != null) {
            mRoomFragment.setMicState(state);
        }
    }

    public boolean isOnVideoMic() {
        return mRoomFragment != null && mRoomFragment.isOnVideoMic();
    }

    public void writeLog(String msg) {
        if (mRoomFragment != null) {
            mRoomFragment.writeLog(msg);
        }
    }

    public void writeLog(String msg, boolean toYDLog) {
        if (mRoomFragment != null) {
            mRoomFragment.writeLog(msg, toYDLog);
        }
    }

    public void setCloseLoadingProgressListener(View.OnClickListener closeLoadingProgressListener) {
        this.mCloseLoadingProgressListener = closeLoadingProgressListener;
    }

    public void leaveChannel(boolean toNullMic) {
        if (mRoomFragment != null) {
            mRoomFragment.leaveChannel(toNullMic);
        }
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.mLinkListener = listener;
        if (mRoomFragment != null) {
            mRoomFragment.setOnLinkClickListener(listener);
        }
    }

    public void setSodaDegenerate(boolean degenerate) {
        if (mRoomFragment != null) {
            if (mRoomFragment != null) {
                mRoomFragment.setSodaDegenerate(degenerate);
            }
        }
    }

    /**
     * Returns false when there is no chat room, or when it is in degenerate mode, which also shows
     * a toast; otherwise the chat room decides.
     */
    public boolean checkMic() {
        if (mRoomFragment == null) {
            return false;
        }
        if (mRoomFragment.isSodaDegenerate()) {
            Toaster.show(getContext(), R.string.mic_degenerate_text);
            return false;
        }
        return mRoomFragment.checkMic();
    }

    /**
     * Skips the card when there is no player view, the player is locked, an interactive quiz is
     * on, the user is on a video mic in landscape, or a PK review is running.
     */
    private void showAnswerCardFragment(AnswerCard answerCard) {
        if (mActivityWR == null || mActivityWR.get() == null || mActivityWR.get().getPlayerView() == null) {
            return;
        }
        if (mActivityWR.get().getPlayerView().isLock()) {
            return;
        }
        if (mActivityWR.get().isOnInteractiveQuiz()) {
            return;
        }
        if (!mActivityWR.get().isPortrait() && isOnVideoMic()) {
            return;
        }
        if (PkHelper.isInPkReview()) {
            return;
        }
        // A landscape screen is forced to portrait so the card container is visible.
        if (!mActivityWR.get().isPortrait()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            mCardFragment = AnswerCardFragment.newInstance(answerCard, mCourseId, mLessonId);
            mAttachBinding.flCourseKeyContainer.setVisibility(View.VISIBLE);
            // Each published card creates a new AnswerCardFragment and becomes mCardFragment.
            // commitAllowingStateLoss lets the add go through even if the callback arrives after
            // state is saved.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_out)
                    .add(R.id.fl_course_key_container, mCardFragment)
                    .commitAllowingStateLoss();
            // Analytics for the quiz shown; isNewLive is always sent as "False".
            Map<String, String> params = new HashMap<>();
            params.put("courseId", mCourseId);
            params.put("lessonId", mLessonId);
            params.put("liveid", mLiveId);
            params.put("isLive", String.valueOf(mIsLive.get()));
            params.put("isNewLive", "False");
            YDChatRoomManager.getmLogInterface().logWithActionName(getContext(), "LiveQuiz", params);
        }

    }

    /**
     * Realtime updates and opened answers are dropped when no card is showing.
     */
    private void changeAnswerCardStatus(AnsweredCard answeredCard) {
        if (mCardFragment != null) {
            mCardFragment.changeAnsweredCard(answeredCard);
        }
    }


    private void openAnswerCard(Answer answer) {
        if (mCardFragment != null) {
            mCardFragment.openAnswer(answer);
        }
    }

    /**
     * The toast appears only if the card is still on screen, but the card is dismissed and the
     * reference cleared either way.
     */
    private void closeAnswerCard() {
        if (mCardFragment != null && isAdded()) {
            if (mCardFragment.isShowing()) {
                Toaster.show(getContext(), R.string.answer_card_close);
            }
            mCardFragment.dismiss();
            mCardFragment = null;
        }
    }

    /**
     * Returns true, consuming the back press, only when it closes a visible landscape list.
     */
    public boolean interceptBackButton() {
        if (landCourseKeyFragment != null && landCourseKeyFragment.isVisible()) {
            landCourseKeyFragment.dismiss();
            return true;
        }
        return false;
    }

    public void hideChatRoomProgress() {
        if (mRoomFragment == null) {
            return;
        }
        mRoomFragment.hideProgress();
    }

    /**
     * With no loaded keys it only shows a toast. The landscape list is built once, needs non-null
     * course, lesson and group ids, and is added into the caller's manager and container id. It is
     * shown again if hidden. The click is logged even when nothing was created.
     */
    public void showLandCourseKeyNewFragment(FragmentManager fragmentManager, int id) {
        if (mCourseKeyNewList == null || mCourseKeyNewList.size() == 0) {
            if (isAdded()) {
                Toast.makeText(getContext(), R.string.key_no_course_key, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (landCourseKeyFragment == null) {
            if (mLiveId == null) {
                mLiveId = "";
            }

            if (mCourseId != null && mLessonId != null && mGroupId != null) {
                landCourseKeyFragment = LandCourseKeyFragment.Companion.newInstance(mCourseId, mLessonId, mGroupId, mLiveId, true, mCourseKeyNewList, false);
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_slide_right, 0)
                        .add(id, landCourseKeyFragment, TAG_COURSE_KEY_NEW_LAND).commit();
            }
        }
        if (landCourseKeyFragment != null && !landCourseKeyFragment.isVisible()) {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_right, 0).show(landCourseKeyFragment).commit();
        }
        commonLogByName("courseFocusBtnClick");
    }

    /**
     * Formats the URL from the four ids; mLiveId is defaulted to "" first so String.format does
     * not write "null". Headers are null when detached. Success parses and then closes the loading
     * progress; an error only closes it.
     */
    private void getCourseKeyNew() {
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
            @Override
            public String getURL() {
                if (mLiveId == null) {
                    mLiveId = "";
                }
                return String.format(LiveHttpConsts.KEY_COURSE_REQUEST, mCourseId, mLessonId, mLiveId, mGroupId);
            }

            @Override
            public Map<String, String> getHeaders() {
                if (!isAdded()) {
                    return null;
                }
                return YDAccountInfoManager.getInstance().getCookieHeader();
            }

            @Override
            public String getTag() {
                return TAG;
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String result) {
                parseCourseKeyInfo(result);

                hideLoadingProgress();
            }

            @Override
            public void onError(VolleyError error) {
                hideLoadingProgress();
            }
        });
    }

    private void parseCourseKeyInfo(String result) {

        // Detached responses are dropped because the binding and context are needed below.
        if (!isAdded()) {
            return;
        }
        // Sets a shared flag on BaseCourseKeyFragment before the list is handed over.
        BaseCourseKeyFragment.Companion.setFIRST_MARK_COLLECT(true);
        HttpResultFilter.checkHttpResult(getContext(), result,
                new HttpResultFilter.OnHttpResultListener() {
                    @Override
                    public void onHttpSuccess(String result) {
                        CourseKeyDataModel courseKeys = YJson.getObj(result, new TypeToken<CourseKeyDataModel>() {
                        });
                        // May be null; the later null checks handle that.
                        mCourseKeyNewList = courseKeys.getEmphasisList();

                        if (!TextUtils.isEmpty(courseKeys.getEmphasisContent())) {
                            mHasContent.set(true);
                            String content = courseKeys.getEmphasisContent();
                            StringBuilder sb = new StringBuilder();
                            // Long summaries are cut, e.g. 80 characters become the first 50 plus
                            // ".....", 55 in all.
                            if (content.length() > 50) {
                                sb.append(content, 0, 50);
                                sb.append(".....");
                            } else {
                                sb.append(content);
                            }
                            mAttachBinding.tvCourseKeyContent.setText(sb.toString());
                        }

                        mCourseKeyNum.set(mCourseKeyNewList != null ? mCourseKeyNewList.size() : 0);
                        // Only a non-empty list with a portrait fragment present marks key frames
                        // on the player, fills the list, expands it, tells the chat room, wires
                        // the app bar listener and logs "focusShow".
                        if (mActivityWR != null && mActivityWR.get() != null &&
                                portraitCourseKeyFragment != null &&
                                mCourseKeyNewList != null &&
                                mCourseKeyNewList.size() > 0) {
                            if (mActivityWR.get().getPlayerView() != null) {
                                mActivityWR.get().getPlayerView().setShowKeyFrames(true);
                            }
                            portraitCourseKeyFragment.initCourseKeys(mCourseKeyNewList);
                            mIsFirstListShown.set(true);
                            if (mRoomFragment != null) {
                                mRoomFragment.setHasCourseKey();
                            }
                            initAppbarLayoutListener();
                            commonLogByName("focusShow");
                        }
                    }

                    // Errors are ignored, so the key count stays at its previous value.
                    @Override
                    public void onHttpError(int errorNo, String strMsg) {
                    }
                });
    }

    /**
     * 重点列表点击
     */
    public void onKeyClick(boolean isShown) {
        // Taps within 500 ms of lastTime are ignored. lastTime is moved only by the app-bar
        // collapse listener, e.g. a collapse at t and a tap at t+300 ms is dropped.
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastTime < 500) {
            return;
        }
        // With no keys it only records the requested state.
        if (mCourseKeyNum.get() == 0) {
            mIsFirstListShown.set(isShown);
            return;
        }

        // Expanding ties the list container to the app bar's scrolling and freezes the chat list;
        // folding reverses both. scrollAppbar(0) then returns the bar to fully expanded.
        if (isShown) {
            addScrollBehavior();
            commonLogByName("unfoldClick");
        } else {
            removeScrollBehavior();
            commonLogByName("foldClick");
        }
        toggleKeyList(isShown);
        scrollAppbar(0);

    }

    /**
     * 列表显示和隐藏
     */
    private void toggleKeyList(boolean isShown) {
        // No-op without a portrait fragment, with zero keys, or when the list is already in the
        // requested state, so toggleCourseKey is called only on a real change.
        if (portraitCourseKeyFragment == null || mCourseKeyNum.get() == 0) {
            return;
        }

        if (mIsFirstListShown.get() == isShown) {
            return;
        }
        portraitCourseKeyFragment.toggleCourseKey(isShown);
        mIsFirstListShown.set(isShown);
    }

    /**
     * 伸缩titleBar
     */
    public void toggleHeader() {
        // Lowering the chat room shows the title row again if there are keys. Raising it folds the
        // list, drops the scroll link and hides the row. With zero keys the row ends hidden in
        // both cases.
        if (mIsChatRoomUp.get()) {
            if (mCourseKeyNum.get() > 0) {
                mAttachBinding.rlAttachFirstTitle.setVisibility(View.VISIBLE);
            }
        } else {
            removeScrollBehavior();
            toggleKeyList(false);
            mAttachBinding.rlAttachFirstTitle.setVisibility(View.GONE);
        }
        mIsChatRoomUp.set(!mIsChatRoomUp.get());
        if (mCourseKeyNum.get() == 0) {
            mAttachBinding.rlAttachFirstTitle.setVisibility(View.GONE);
        }

    }

    /**
     * Hooks the collapse listener onto the app bar, and for replays links the list container to
     * the app bar so they scroll together.
     */
    private void initAppbarLayoutListener() {
        mAppBarLayout.addOnOffsetChangedListener(onlyOneListListener);
        if (!mIsLive.get()) {
            addScrollBehavior();
        }
    }

    /**
     * A null behavior detaches the list container from the app bar scrolling, and the chat list
     * takes scrolling back. mRoomFragment must already be set, which initView ensures.
     */
    private void removeScrollBehavior() {
        mRoomFragment.setRecyclerViewEnabled(true);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAttachBinding.llCourseRec.getLayoutParams();
        params.setBehavior(null);
    }

    private void addScrollBehavior() {
        mRoomFragment.setRecyclerViewEnabled(false);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAttachBinding.llCourseRec.getLayoutParams();
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
    }

    /**
     * Offset 0 shows the app bar fully and negative values push it up. It does nothing if the app
     * bar's layout params have no behavior yet.
     */
    private void scrollAppbar(int offset) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            behavior.setTopAndBottomOffset(offset);
        }
    }

    /**
     * The close callback receives a null view, so the listener must not rely on its argument.
     */
    private void hideLoadingProgress() {
        if (mCloseLoadingProgressListener != null) {
            mCloseLoadingProgressListener.onClick(null);
        }
    }

    /**
     * These three call the chat room directly, so they are valid only after onCreateView has run
     * initView.
     */
    public void applyMic() {
        mRoomFragment.applyMic();
    }

    public boolean publishVideo() {
        return mRoomFragment.publishVideo();
    }

    public void unPublishVideo() {
        mRoomFragment.unPublishVideo();
    }

    /**
     * Cancels this fragment's own tagged Volley requests, then asks each child fragment that
     * exists to cancel its own.
     */
    public void removeRequest() {
        VolleyManager.getInstance().cancelAll(TAG);
        if (mRoomFragment != null) {
            mRoomFragment.removeRequest();
        }
        if (portraitCourseKeyFragment != null) {
            portraitCourseKeyFragment.removeRequest();
        }
        if (landCourseKeyFragment != null) {
            landCourseKeyFragment.removeRequest();
        }
    }


    /**
     * Shared analytics fields; userId is added for every action except "focusShow".
     */
    private void commonLogByName(String actionName) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", mCourseId);
        map.put("lessonId", mLessonId);
        map.put("liveId", mLiveId);
        if (!"focusShow".equals(actionName)) {
            map.put("userId", YDAccountInfoManager.getInstance().getUserId());
        }
        YDChatRoomManager.getmLogInterface().logWithActionName(getContext(), actionName, map);
    }

}

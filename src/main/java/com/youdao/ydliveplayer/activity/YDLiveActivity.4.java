package com.youdao.ydliveplayer.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import com.youdao.blitz.MediaDevice;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.ydchatroom.consts.ChatroomHttpConsts;
import com.youdao.ydchatroom.manager.YDChatRoomManager;
import com.youdao.ydchatroom.model.InteractionQuizModel;
import com.youdao.ydchatroom.model.PkMicModel;
import com.youdao.ydchatroom.model.QuestionStartModel;
import com.youdao.ydchatroom.model.RedPacketComingModel;
import com.youdao.ydchatroom.model.TeacherActionModel;
import com.youdao.ydchatroom.model.chatroom.PencilInfo;
import com.youdao.ydchatroom.model.chatroom.VoiceInfo;
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract;
import com.youdao.ydchatroom.mvp.plugin.LivePraisePresenter;
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract;
import com.youdao.ydchatroom.mvp.plugin.LiveVoicePresenter;
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract;
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter;
import com.youdao.ydchatroom.view.RedPackageView;
import com.youdao.ydchatroom.view.TeacherGoodView;
import com.youdao.ydliveaddtion.base.LiveBaseActivity;
import com.youdao.ydliveaddtion.helper.InteractHelper;
import com.youdao.ydliveaddtion.helper.PkHelper;
import com.youdao.ydliveaddtion.model.LiveButtonType;
import com.youdao.ydliveaddtion.model.LiveFloatButton;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.dialog.CommentDialog;
import com.youdao.ydliveplayer.fragment.BaseYDLiveFragment;
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment;
import com.youdao.ydliveplayer.fragment.LiveQuestionFragment;
import com.youdao.ydliveplayer.fragment.QuestionResultFragment;
import com.youdao.ydliveplayer.fragment.WebViewFragment;
import com.youdao.ydliveplayer.model.QuestionModel;
import com.youdao.ydliveplayer.model.ValidateInfo;
import com.youdao.ydliveplayer.model.VideoMicModel;
import com.youdao.ydliveplayer.view.CameraRenderView;
import com.youdao.ydliveplayer.view.MorePopWindow;
import com.youdao.ydplayerview.YDPlayerView;
import com.youdao.ydplayerview.utils.CPU;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YDLiveActivity extends LiveBaseActivity implements LiveRecordContract.View1, RedPackageContract.View, LivePraiseContract.View {

    protected String mCourseId = null;
    protected String mLessonId = null;
    protected String mLiveId = null;
    private String mGroupId = "";

    protected boolean isFullScreen; //  播放是否全屏
    public boolean needBackToLandscape = false;
    private boolean isDoingLiveQuestion = false;
    private CameraRenderView renderView;
    private MediaDevice mediaDevice;
    protected boolean isLive;

    private FrameLayout root;

    //三分屏模式下视频播放的高度
    private int renderHeight = -1;
    Handler handler = new Handler();

    protected Context mContext;
    //语音连麦
    private LiveVoicePresenter liveVoicePresenter;

    private LivePraisePresenter liveGoodPresenter;
    private TeacherGoodView teacherGoodView;

    private RedPackagePresenter redPackagePresenter;
    private RedPackageView redPackageView;

    private LiveQuestionFragment liveQuestionFragment;
    private QuestionResultFragment questionResultFragment;
    private WebViewFragment mInteractiveFragment;
    private DiaryFragmentFragment qinziDiaryFragment;
    protected BaseYDLiveFragment ydLiveFragment;

    protected ValidateInfo validateInfo;
    private QuestionStartModel mQuestionStartModel;
    private MorePopWindow morePopWindow;

    private CommentDialog commentDialog;
    private Toolbar toolbar;

    private boolean isVisitor;

    private InteractHelper interactHelper;
    private YDPlayerView playerView;


    private void showDiaryFragment(String teacherDiaryId, String diaryInteractId, Boolean teacherRewind) {
        int isTeacherRewind = teacherRewind ? 1 : 0;
        String url =
            String.format("https://live-activity.example/camera?teacherRewind=%d&courseId=%s&lessonId=%s&liveId=%s&diaryId=%s&diaryInteractId=%s",
                    isTeacherRewind, mCourseId, mLessonId, validateInfo.getLiveId(), teacherDiaryId, diaryInteractId)
                + Env.agent().getCommonInfo();
        toolbar.setVisibility(View.INVISIBLE);
        // The diary fragment is created once. Later calls only load the new URL into it, and
        // landscape is requested only on the first show.
        if (qinziDiaryFragment == null) {
            qinziDiaryFragment = DiaryFragmentFragment.newInstance(url, mCourseId, teacherDiaryId);
            qinziDiaryFragment.setInteractHelper(interactHelper);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in_alpha_scale, R.anim.fragment_fade_out);
            fragmentTransaction.add(R.id.content_frame, qinziDiaryFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            qinziDiaryFragment.loadUrl(url, mCourseId, mLiveId, mGroupId, teacherDiaryId);
        }

    }


    private void interactRecLog(InteractionQuizModel interactionQuizModel){
        // Any failure while building or sending the log, for example a null model, is only printed
        // so that it cannot break message handling.
        try {
            Map<String, String> params = new HashMap<>();
            //互动题id
            params.put("interactId", interactionQuizModel.getInteractId());
            //答题卡id
            params.put("questionId", interactionQuizModel.getQuestionId());
            //url
            params.put("url", interactionQuizModel.getUrl());
            //课程id
            params.put("courseId", mCourseId);
            //直播间id
            params.put("liveId", mLiveId);
            YDCommonLogManager.getInstance().logWithActionName(mContext,"interactReceive",params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //播放PK  邀请
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusPkMic(PkMicModel pkMicModel) {
        // Status 0 shows the PK invite. Any other status removes it.
        if (pkMicModel.getStatus() == 0) {
            RelativeLayout fragment_live_root = findViewById(R.id.fragment_live_root);
            PkHelper.INSTANCE.showPkEnter(2, fragment_live_root);
            Map<String, String> map = getLogMap();
            map.put("userId", YDAccountInfoManager.getInstance().getUserId());
            map.put("connectType", String.valueOf(pkMicModel.getType()));
            YDCommonLogManager.getInstance().logWithActionName(this, "PkInviteShow", map);
        } else {
            PkHelper.INSTANCE.removePkEnter();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusVideoMic(VideoMicModel videoMicModel) {
        //视频连麦开关
        if (!YDChatRoomManager.getInstance().isSoda() || CPU.isX86SeriesCPU() || YDChatRoomManager.getInstance().getMicType() != 1) {
            return;
        }
        String msgType = videoMicModel.getMsgType();
        // A switch on a String throws a NullPointerException when msgType is null, so the model
        // must always carry a message type.
        switch (msgType) {
            case "msg_connecting":
                dismissOtherDialog();
                //视频连麦正在申请连麦中
                initRenderView();
                renderView.setMicOk(true);
                renderView.changeHeight(root.getHeight());
                // In full screen the player view owns the camera preview. Otherwise the separate
                // render view shows it together with a connecting state.
                if (isFullScreen) {
                    //当前是全屏状态
                    playerView.hideController();
                    playerView.openCamera();

                } else {
                    renderView.openCamera();
                    renderView.showConnecting(true);
                    renderView.setVisibility(View.VISIBLE);
                }
                break;
            case "msg_connected":

                // A "connected" message only counts if a preceding "connecting" message set the
                // mic flag. A stray or late message without a render view is ignored.
                if (renderView != null && renderView.isMicOk()) {
                    renderView.showConnecting(false);
                    // The gap below the player is measured only on the first connect and then
                    // reused, because later the layout may already include the render view. For
                    // example, a root of 1920 px and a player of 608 px give 1312 px.
                    if (renderHeight == -1)
                        renderHeight = root.getHeight() - playerView.getHeight();
                    renderView.onConnected(renderHeight);
                    playerView.stopPreview();
                    playerView.hideController();
                    playerView.publishVideoOrientation();
                }

                break;
            case "msg_close_camera":
                if (renderView != null) {
                    renderView.closeCamera();
                    renderView.setMicOk(false);
                    renderView.setVisibility(View.GONE);
                }
                // The player camera is closed even when the render view was never created, so that
                // a full screen preview is also stopped.
                playerView.closeCamera();
                break;
            case "msg_PUBLISH_VIDEO":
                ydLiveFragment.publishVideo();
                break;
            default:
                break;
        }
    }


    private void onVideoMicNetError() {
        // Both network handlers act only while the fragment reports an active video mic. The
        // render view must already exist from a connecting message.
        if (renderView != null && ydLiveFragment.isOnVideoMic()) {
            ydLiveFragment.unPublishVideo();
            renderView.closeCamera();
            renderView.setVisibility(View.GONE);
            EventBus.getDefault().post(new LiveFloatButton(false, LiveButtonType.VideoMicButton));
        }
    }

    private void onVideoMicNetVisible() {
        if (renderView != null && ydLiveFragment.isOnVideoMic()) {
            renderView.setConnected(true);
            renderView.openCamera();
            // When coming back in full screen, the render view stays hidden and no float button
            // event is posted. Video publishing still resumes.
            if (!isFullScreen) {
                renderView.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new LiveFloatButton(false, LiveButtonType.VideoMicButton));
            }
            ydLiveFragment.publishVideo();
        }
    }

    private void registerNavigationBarObserver() {
        mNavigationBarHeight = getNavigationBarHeight();
        Uri NAVIGATIONBAR_IS_MIN = Settings.Global.getUriFor("navigationbar_is_min");
        //设置监听 true:不是精确匹配 ,观察NAVIGATIONBAR_IS_MIN关键字，匹配到就会调用mNavigationBarObserver.onChange()
        getContentResolver().registerContentObserver(NAVIGATIONBAR_IS_MIN, true, mNavigationBarObserver);
    }

    public int getNavigationBarHeight() {
        Resources resources = getResources();
        // If the platform has no such dimen, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    private void dismissOtherDialog() {

        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }

        if (morePopWindow != null && morePopWindow.isShowing()) {
            morePopWindow.dismiss();
        }
        // ydLiveFragment must be set before a connecting message arrives, otherwise this throws.
        ydLiveFragment.dismissShareFragment();
    }


    private int mNavigationBarHeight;
    private ContentObserver mNavigationBarObserver;

    CameraRenderView.RenderAction renderAction;

    private void initRenderView() {
        // The render view is set up lazily once. This is also when the navigation bar observer is
        // registered, so it is registered at most once per activity.
        if (renderView == null) {

            renderView = findViewById(R.id.camera_render_view);
            renderView.setDevice(mediaDevice);
            renderView.setRenderAction(renderAction);
            registerNavigationBarObserver();
            EventBus.getDefault().post(new LiveFloatButton(true, LiveButtonType.VideoMicButton));
        }
    }

    private void writeLog(String eventId) {
        Map<String, String> params = new HashMap<>();
        params.put("isNewLive", "False");
        params.put("courseId", mCourseId);
        params.put("lessonId", mLessonId);
        params.put("isFullScr", String.valueOf(isFullScreen));
        YDCommonLogManager.getInstance().logWithActionName(mContext, eventId, params);
    }


    @Subscribe (threadMode = ThreadMode.MAIN) public void onEventBusRedPacketComing(RedPacketComingModel redPacketComingModel) {

        // Visitors never get red packets. The presenter is not even created for them.
        if(isVisitor){
            return;
        }
        // Presenters are created lazily on the first event and then reused with the ids known at
        // that time. Later id changes do not reach them.
        if (redPackagePresenter == null) {
            redPackagePresenter = new RedPackagePresenter(this, mCourseId, mLessonId, mLiveId, mGroupId, this);
            redPackagePresenter.start();
            redPackageView.setRedPackageListener(redPackagePresenter);
        }

        redPackageView.setTeacherInfo(redPacketComingModel.getTeacherAvatar(), redPacketComingModel.getTeacherName());
        redPackagePresenter.onRedPackageComing(redPacketComingModel.getPointsId());

    }


    //添加老师批注的事件
    @Subscribe (threadMode = ThreadMode.MAIN) public void onEventBusPen(PencilInfo pencilInfo) {

        dealPenEvent(pencilInfo);
    }

    @Subscribe (threadMode = ThreadMode.MAIN) public void onEventBusRecord(VoiceInfo voiceInfo) {

        if (liveVoicePresenter == null) {
            liveVoicePresenter = new LiveVoicePresenter(this, mCourseId, mLessonId, mLiveId, mGroupId, this);
            liveVoicePresenter.start();
        }
        liveVoicePresenter.handleMessage(voiceInfo.getStatus(), voiceInfo.getVoiceId(), voiceInfo.getNewTurn());
    }

    @Subscribe (threadMode = ThreadMode.MAIN) public void onEventGoodOrWarning(TeacherActionModel teacherActionModel) {

        if (liveGoodPresenter == null) {
            liveGoodPresenter = new LivePraisePresenter(this, mCourseId, mLessonId, mLiveId, mGroupId);
            liveGoodPresenter.start();
        }
        if (teacherActionModel.isRankList()) {
            liveGoodPresenter.loadRankData();
        } else {
            // The praise view is added to the layout only once, and the presenter view is bound at
            // that point. Following actions are chained through the animation end callback.
            if (teacherGoodView == null) {
                teacherGoodView = new TeacherGoodView(this);
                teacherGoodView.setAnimListener(new TeacherGoodView.OnAnimListener() {
                    @Override public void onAnimEnd() {
                        liveGoodPresenter.onNextTeacherAction();
                    }
                });
                RelativeLayout fragment_live_root = findViewById(R.id.fragment_live_root);
                fragment_live_root.addView(teacherGoodView);
                liveGoodPresenter.setView(this);
            }
            liveGoodPresenter.handleTeacherMessage(teacherActionModel);
        }
    }

    private void removeQuestionFragment() {
        if (liveQuestionFragment != null) {
            liveQuestionFragment.interceptBackButton();
            liveQuestionFragment = null;
        }
        if (questionResultFragment != null) {
            questionResultFragment.interceptBackButton();
            questionResultFragment = null;
        }
        // A pending request to go back to landscape wins over the portrait reset. The flag is
        // cleared after one use.
        if (needBackToLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            needBackToLandscape = false;
        } else if (!hasDisplayCutout() && !isDoingLiveQuestion){
            statusBarToPortrait();
        }
        handleActionBarBack();
        // This is cleared only after handleActionBarBack has posted its runnable. The runnable
        // reads the flag 200 ms later, so it sees the cleared value unless a new question started
        // meanwhile.
        isDoingLiveQuestion = false;
    }

    public void addResultFragment(int id, List<Integer> myAnswer, List<QuestionModel> questions) {
        // The question fragment is dismissed and its reference dropped before the result fragment
        // is added. Only one of them is tracked at a time.
        if (liveQuestionFragment != null) {
            liveQuestionFragment.dismiss();
            liveQuestionFragment = null;
        }
        questionResultFragment = QuestionResultFragment.newInstance(id, myAnswer, questions);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_frame, questionResultFragment);
        // Here the animations are set after add. FragmentTransaction applies custom animations
        // only to operations added after the call, so this add runs without them.
        fragmentTransaction.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void addLiveQuestionFragment(QuestionStartModel questionStartModel) {
        isDoingLiveQuestion = true;
        statusBarToPortrait();
        toolbar.setVisibility(View.INVISIBLE);
        liveQuestionFragment = LiveQuestionFragment.newInstance(0, false);
        // Locally replayed questions also get the current playback speed, presumably so their
        // timing follows the player.
        if (questionStartModel.isFromLocal()) {
            liveQuestionFragment.setQuestionStartModel(questionStartModel, playerView.getSpeed());
        } else {
            liveQuestionFragment.setQuestionStartModel(questionStartModel);
        }
        liveQuestionFragment.setSubmitListener(new LiveQuestionFragment.SubmitListener() {
            @Override public void submit(String quizId) {
                QuizLog("LiveTestSubmit", quizId);
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_frame, liveQuestionFragment);
        fragmentTransaction.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out);
        fragmentTransaction.commitAllowingStateLoss();
        QuizLog("LiveTestShow", questionStartModel.getQuizId());
    }

    private void QuizLog(String eventId, String quizId) {
        Map<String, String> params = new HashMap<>();
        params.put("isNewLive", "False");
        params.put("courseId", mCourseId);
        params.put("lessonId", mLessonId);
        params.put("liveId", mLiveId);
        params.put("isLive", String.valueOf(isLive));
        params.put("quizId", quizId);
        YDCommonLogManager.getInstance().logWithActionName(this, eventId, params);
    }

    public void addCorrectionFragment(int id, List<QuestionModel> questions) {
        // The old reference is dismissed but then overwritten. The correction view reuses the same
        // field, so removeQuestionFragment handles it like a normal question.
        if (liveQuestionFragment != null) {
            liveQuestionFragment.dismiss();
        }
        liveQuestionFragment = LiveQuestionFragment.newInstance(id, true, questions);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_frame, liveQuestionFragment);
        fragmentTransaction.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void addInteractionQuizFragment(InteractionQuizModel interactionQuizModel) {
        String url = interactionQuizModel.getUrl();
        // The format string is expected to take eight arguments in this order. The last one is
        // always false here.
        url = String.format(ChatroomHttpConsts.INTERACTION_QUIZ_URL, url, interactionQuizModel.getInteractId(), interactionQuizModel.getQuestionId(),
                            interactionQuizModel.getMinutes(), mCourseId, mLessonId, isLive, false);
        toolbar.setVisibility(View.INVISIBLE);

        Map<String,String> map = getLogMap();
        map.put("interactId", interactionQuizModel.getInteractId());
        map.put("questionId",interactionQuizModel.getQuestionId());
        map.put("page","直播页");
        map.put("button","调起互动题");
        YDCommonLogManager.getInstance().logWithActionName(this,"dialog",map);

        // The interactive fragment is created once and reused. It stays non-null until
        // forceRemoveInteractionQuizFragment, which is what isOnInteractiveQuiz reports.
        if (mInteractiveFragment == null) {
            mInteractiveFragment = WebViewFragment.newInstance(url, mCourseId, mLiveId, mGroupId,interactionQuizModel.getInteractId(), false);
            mInteractiveFragment.setInteractHelper(interactHelper);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in_alpha_scale, R.anim.fragment_fade_out);
            fragmentTransaction.add(R.id.content_frame, mInteractiveFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            mInteractiveFragment.loadUrl(url, mCourseId, mLiveId, mGroupId, interactionQuizModel.getInteractId());
        }
    }

    public void forceRemoveInteractionQuizFragment() {
        if (mInteractiveFragment != null) {
            mInteractiveFragment.forceRemove();
            mInteractiveFragment = null;
        }
    }

    /**
     * This has no threadMode, so it runs on the posting thread. Only an InteractLookAnswer hide
     * event closes the quiz.
     */
    @Subscribe public void onInteractEvent(LiveFloatButton liveFloatButton) {
        if (liveFloatButton.getType() == LiveButtonType.InteractLookAnswer && !liveFloatButton.isShow()) {
            onInteractionQuizClose(false);
        }
    }

    public boolean isOnInteractiveQuiz() {
        return mInteractiveFragment != null;
    }


    public QuestionStartModel getQuestionStartModel() {
        return mQuestionStartModel;
    }

    private void handleActionBarBack() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs 200 ms later. It re-checks the question flag, so the up button is
                    // not restored if a new question opened during the delay.
                    if (getSupportActionBar() != null && !isDoingLiveQuestion) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }
                }
            }, 200);
        }
    }


    //判断当前请求的方向是否为横屏
    public boolean isScreenLandscape() {
        int currentOrientation = getRequestedOrientation();
        return currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }


}

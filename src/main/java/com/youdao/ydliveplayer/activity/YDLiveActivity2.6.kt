package com.youdao.ydliveplayer.activity

import android.os.Handler
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.support.permission.PermissionHelper
import com.youdao.ydchatroom.model.InteractionQuizModel
import com.youdao.ydchatroom.model.XueBeiModel
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizPresenter
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydliveaddtion.base.LiveBaseActivity
import com.youdao.ydliveaddtion.fragment.EmoNickFragment
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.helper.PracticeHelper
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.model.InteractiveEmoModelEnd
import com.youdao.ydliveaddtion.model.InteractiveEmoModelStart
import com.youdao.ydliveaddtion.model.KillGameModel
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.model.PracticeEndModel
import com.youdao.ydliveaddtion.model.PracticeModel
import com.youdao.ydliveaddtion.model.QinziDiaryModel
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.fragment.LandCourseKeyFragment
import com.youdao.ydliveplayer.fragment.PPTCorpFragment
import com.youdao.ydliveplayer.fragment.WebViewFragment
import com.youdao.ydliveplayer.helper.LiveQuestionHelper
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.model.ValidateInfo
import com.youdao.ydliveplayer.utils.ActivityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class YDLiveActivity2 : LiveBaseActivity(), LiveStudioContract.View, RedPackageContract.View, LiveInteractionQuizContract.View, LivePraiseContract.View, LiveRecordContract.View1, EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener {
    private var mCourseId: String? = null
    private var mLessonId: String? = null

    private var interactHelper: InteractHelper? = null
    private var practiceHelper: PracticeHelper? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null
    private var emoNickFragment: EmoNickFragment? = null //互写昵称的初始化
    private var liveQuestionHelper: LiveQuestionHelper? = null

    var mLiveStudioPresenter: LiveStudioPresenter? = null
    private var mLiveInteractionQuizPresenter: LiveInteractionQuizPresenter? = null
    private var mInteractionQuizFragment: WebViewFragment? = null

    private var mKillGameQuizFragment: WebViewFragment? = null

    lateinit var validateInfo: ValidateInfo
    protected var playerView: YDLivePlayerView? = null

    private var handler: Handler? = Handler()
    private var isFullScreen = true

    private var questionId: String? = ""
    private var landCourseKeyFragment: LandCourseKeyFragment? = null//课程重点,题目讲解
    override fun onCourseKeyClick() {
        val courseKeyNewList = mLiveStudioPresenter?.getModel()?.getCourseKeyNewList()
        if (courseKeyNewList != null && courseKeyNewList.isNotEmpty()) {
            if (landCourseKeyFragment == null) {
                // 防止几个参数有一个为null而崩溃
                if (mCourseId != null && mLessonId != null && validateInfo.groupId != null) {
                    landCourseKeyFragment = LandCourseKeyFragment.newInstance(mCourseId, mLessonId,
                            validateInfo.groupId,
                            validateInfo.liveId,
                            true, courseKeyNewList,
                            true
                    )
                    ActivityUtils.addFragmentToActivity(supportFragmentManager,
                            R.anim.fragment_slide_right,
                            landCourseKeyFragment)
                }
            }
            // An existing fragment is reused: it is only shown again if hidden, not recreated with
            // the new key list.
            landCourseKeyFragment?.apply {
                if (!isVisible) {
                    supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.fragment_slide_right, 0)
                            .show(this)
                            .commit()
                }
            }
            // Logged whenever the key list is non-empty, even if the fragment could not be
            // created.
            mLiveStudioPresenter?.log("courseFocusBtnClick", null)
        }
    }

    override fun onCorpPPT() {
        checkCorpPermission {
            // With no bitmap from the player, the crop screen is not opened and no click is
            // logged.
            val bitmap = playerView?.getBitmap() ?: return@checkCorpPermission
            val fragment = PPTCorpFragment()
            fragment.setBitmap(bitmap)
            fragment.setCorpFinishListener(YDLiveActivity2OnCorpPPTClosure1x1(this, fragment))
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment)
            mLiveStudioPresenter?.log("ScreenshotClick", null)
        }
    }

    /**
     * 截图需要sd卡读写权限
     */
    private fun checkCorpPermission(action: () -> Unit) {
        // Without storage permission the action is handed to the permission request callback
        // instead of running now.
        if (PermissionHelper.hasStoragePermissions(this)) {
            action()
        } else {
            PermissionHelper.requestStoragePermissionWithNoAction(this,
                    YDLiveActivity2CheckCorpPermissionClosure(action)
            )
        }
    }

    override fun shouldInterceptShadow(): Boolean {
        return PkHelper.isPKWorking()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusPracticeStart(model: PracticeModel) {//收到CODE练习就显示
        if (practiceHelper != null) {
            // An already open practice window is reloaded with the new url. Only the first push
            // opens it, sets orientation and shows the entry.
            if (practiceHelper!!.practiceFragment) {
                practiceHelper?.reLoadPracticeFragment(model.url)
            } else {
                practiceHelper!!.openPracticeFragment(model.url)
                // Orientation is set after opening and before showPracticeEnter, so the entry uses
                // the current isFullScreen value.
                practiceHelper!!.isScreenLandscape = isFullScreen
                practiceHelper!!.showPracticeEnter(1, getRootView(), model)
            }

            //打点
            val map = hashMapOf("icodeId" to model.icodeId)
            // Logged for every push while practiceHelper exists; nothing is logged when it is
            // null.
            YDCommonLogManager.getInstance()
                    .logWithActionName(this, "icodePush", map)

        }
    }

    //收到结束练习的通知，关闭窗口（窗口打开时）
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusPracticeEnd(model: PracticeEndModel) {
        practiceHelper?.release()
    }

    //互写昵称的唤起所用的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEmoStart(model: InteractiveEmoModelStart) { //有互动消息,则显示互写昵称
        // A start message with no emoType is dropped, which makes the !! below safe.
        if (model.emoType == null) {
            return
        }
        // Any emo fragment already open is ended and its back handling triggered before a new one
        // replaces the reference. This keeps two nickname panels from stacking in lay_three_left.
        onEmoNickEnd()
        emoNickFragment?.interceptBackPressed()
        emoNickFragment = EmoNickFragment()
        emoNickFragment!!.putBundle(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, model.emoType!!, "", validateInfo.isTeachingNow)
        ActivityUtils.addFragmentToActivity(supportFragmentManager,
                emoNickFragment, R.id.lay_three_left
        )
        // Only types 1 to 3 show the prompt toast; other types open the panel silently.
        if (model.emoType == 1 || model.emoType == 2 || model.emoType == 3) {
            showToast("互动开启,点击回应老师")
        }
    }

    //互写昵称的结束所收到的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEmoEnd(model: InteractiveEmoModelEnd) {
        onEmoNickEnd()
    }

    //互动答题相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusInteractionQuiz(model: InteractionQuizModel) {
        questionId = model.questionId
        // The presenter is created lazily on the first quiz message. The isTeachingNow, liveId and
        // classReward values are fixed at that moment and not refreshed by later messages.
        if (mLiveInteractionQuizPresenter == null) {
            mLiveInteractionQuizPresenter = LiveInteractionQuizPresenter(this, mCourseId, mLessonId, validateInfo.isTeachingNow, validateInfo.liveId, validateInfo.classReward != null, this)
        }
        mLiveInteractionQuizPresenter!!.handleMessage(model)
    }

    //亲子日记
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusQinziDiary(qinziDiaryModel: QinziDiaryModel) {
        // msgType 0 starts, 1 stops and 2 closes the diary. Any other value is ignored.
        if (qinziDiaryModel.msgType == 0) { //亲子日记开始
            qinziDiaryHelper?.getUserAnswerHttp(qinziDiaryModel, true)
        } else if (1 == qinziDiaryModel.msgType) { //结束日记
            qinziDiaryHelper?.stopDiary(qinziDiaryModel.diaryInteractId)
        } else if (2 == qinziDiaryModel.msgType) {//关闭日记
            qinziDiaryHelper?.closeDiary(qinziDiaryModel.diaryInteractId)
        }

    }

    override fun onInteractionQuizStart(url: String, interactId: String?) {
        // Assigns the property to itself; the id used in the delayed log is whatever
        // onEventBusInteractionQuiz last stored.
        questionId = questionId
        // Dialogs, the question helper and any earlier quiz fragment are cleared first, so the new
        // quiz is never shown on top of or beside an old one.
        closeShowingDialog()
        liveQuestionHelper?.release()
        forceRemoveInteractionQuizFragment()
        interactHelper?.showHeibanji()
        // The quiz fragment is created or reloaded only after a 3000 ms delay. A second start
        // within that window posts another runnable, so the url and interactId that run last win.
        handler?.postDelayed({
            //打点
            val map = hashMapOf("courseId" to (mCourseId ?: ""),
                    "lessonId" to (mLessonId ?: ""),
                    "liveId" to (validateInfo.liveId ?: ""),
                    "interactId" to (interactId ?: ""),
                    "questionId" to (questionId ?: ""),
                    "page" to "直播页",
                    "button" to "调起互动题")
            YDCommonLogManager.getInstance()
                    .logWithActionName(this, "dialog", map)
            if (mInteractionQuizFragment == null) {
                mInteractionQuizFragment = WebViewFragment.newInstance(url, mCourseId, validateInfo.liveId, validateInfo.groupId, interactId)
                ActivityUtils.addFragmentToActivity(supportFragmentManager, R.anim.fade_in_alpha_scale,
                        mInteractionQuizFragment)
                mInteractionQuizFragment?.setInteractHelper(interactHelper)
            } else {
                mInteractionQuizFragment?.loadUrl(url, mCourseId, validateInfo.liveId, validateInfo.groupId, interactId)
            }
        }, 3000)
    }

    override fun onInteractionQuizEnd() {
        mInteractionQuizFragment?.notifyTeacherEnd()
    }

    @Subscribe
    fun onFloatEvent(event: LiveFloatButton?){
        // A hide event for the look-answer button closes the quiz non-immediately, so the fragment
        // reference survives. A null event or any other type is ignored.
        if(event?.type == LiveButtonType.InteractLookAnswer && !event.isShow){
            onInteractionQuizClose(false)
        }
    }

    override fun onInteractionQuizClose(immediate: Boolean) {
        mInteractionQuizFragment?.interceptBackButton(immediate)
        if (immediate) {
            // Only an immediate close drops the quiz fragment and removes the look-answer button.
            mInteractionQuizFragment = null
            interactHelper?.removeShowInteractLookAnswerButton()
        }
        mKillGameQuizFragment?.interceptBackButton(immediate)
        // The kill-game fragment reference is always dropped here, even when immediate is false.
        // The quiz reference is kept in that case so a later start can reuse it through loadUrl.
        mKillGameQuizFragment = null
        // Unmutes the player that onKillGameStart muted. It runs on every close, including
        // quiz-only closes.
        playerView?.mute(false)
    }

    private fun forceRemoveInteractionQuizFragment() {
        mInteractionQuizFragment?.forceRemove()
        mInteractionQuizFragment = null
    }

    override fun onKillGameStart(url: String) {
        // While the presenter reports background, the game is not shown. Only the latest url is
        // kept: the list is cleared before the add, so it holds at most one entry.
        if (mLiveStudioPresenter?.isOnBackground() == true) {
            mLiveStudioPresenter?.killWorks?.clear()
            mLiveStudioPresenter?.killWorks?.add(KillGameModel().also {
                it.baseUrl = url
            })
            return
        }
        closeShowingDialog()
        interactHelper?.showHeibanji()
        // Like the quiz, the game fragment appears 3000 ms later. Muting the player happens in the
        // same runnable, so audio keeps playing until the page is actually up.
        handler?.postDelayed({
            if (mKillGameQuizFragment == null) {
                mKillGameQuizFragment = WebViewFragment.newInstance(url, mCourseId, validateInfo.liveId, validateInfo.groupId, null, true)
                ActivityUtils.addFragmentToActivity(supportFragmentManager, R.anim.fade_in_alpha_scale,
                        mKillGameQuizFragment)
            } else {
                mKillGameQuizFragment?.loadUrl(url, mCourseId, validateInfo.liveId, validateInfo.groupId)
            }
            showStatusBar()
            playerView?.mute(true)
        }, 3000)
    }

    override fun onKillGameEnd() {
        // Closes the game immediately, then posts XueBeiModel(0) and clears any game queued while
        // in background, so a stale url is not replayed.
        mKillGameQuizFragment?.interceptBackButton(true)
        mKillGameQuizFragment = null
        playerView?.mute(false)
        showToast("老师关闭答题了～")
        EventBus.getDefault().post(XueBeiModel(0))
        mLiveStudioPresenter?.killWorks?.clear()
    }

}

package com.youdao.square.course.player.fragment.aicourse

import android.os.Handler
import android.os.Looper
import com.hjq.permissions.XXPermissions
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.course.cast.LelinkPresenter
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.square.base.ext.setFullScreen
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.business.tools.onGranted
import com.youdao.square.business.tools.request
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.model.InteractionQuizModel
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizPresenter
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydliveaddtion.fragment.EmoNickFragment
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.helper.PracticeHelper
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.model.InteractiveEmoModelEnd
import com.youdao.ydliveaddtion.model.InteractiveEmoModelStart
import com.youdao.ydliveaddtion.model.PracticeEndModel
import com.youdao.ydliveaddtion.model.PracticeModel
import com.youdao.ydliveaddtion.model.QinziDiaryModel
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.fragment.LandCourseKeyFragment
import com.youdao.ydliveplayer.fragment.WebViewFragment
import com.youdao.ydliveplayer.helper.LiveQuestionHelper
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoTVComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.utils.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>(), LiveStudioContract.View,
    RedPackageContract.View, LiveInteractionQuizContract.View,
    LivePraiseContract.View, LiveRecordContract.View1, EmoNickUI, KillGameUI,
    MediaControlComp.ControlOtherActionListener, AiCoursetFragmentAction {

    private var handler = Handler(Looper.getMainLooper())
    private var isFullScreen = true

    internal var tvPresenter: LelinkPresenter? = null

    private var mLessonId: String? = null
    private var mCourseId: String? = null

    private var liveQuestionHelper: LiveQuestionHelper? = null

    private var landCourseKeyFragment: LandCourseKeyFragment? = null
    private var interactHelper: InteractHelper? = null
    private var practiceHelper: PracticeHelper? = null

    private var mLiveStudioPresenter: LiveStudioPresenter? = null

    internal var mInteractionQuizFragment: WebViewFragment? = null
    private var emoNickFragment: EmoNickFragment? = null
    private var mLiveInteractionQuizPresenter: LiveInteractionQuizPresenter? = null
    private var questionId: String? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null

    fun isLive(): Boolean {
        return getValidateInfo().isTeachingNow
    }

    override fun onCourseKeyClick() {
        val courseKeyModels = mLiveStudioPresenter?.model?.courseKeyNewList
        if (!courseKeyModels.isNullOrEmpty()) {
            // The key fragment is created and added only once, and only when course, lesson and
            // group ids are all known. Otherwise nothing is added, and the show step below is
            // skipped while the field stays null.
            if (landCourseKeyFragment == null && mCourseId != null && mLessonId != null
                && getValidateInfo().groupId != null
            ) {
                val courseKeyFragment = LandCourseKeyFragment.newInstance(
                    mCourseId, mLessonId, getValidateInfo().groupId,
                    getValidateInfo().liveId, true, courseKeyModels, true
                )
                landCourseKeyFragment = courseKeyFragment
                ActivityUtils.addFragmentToActivity(
                    activity?.supportFragmentManager,
                    R.anim.fragment_slide_right, courseKeyFragment
                )
            }
            // A local copy is taken so the null and visibility checks and show() act on the same
            // instance.
            val livingCourseKeyFragment = landCourseKeyFragment
            if (livingCourseKeyFragment != null && !livingCourseKeyFragment.isVisible) {
                activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                    R.anim.fragment_slide_right, 0
                )?.show(livingCourseKeyFragment)?.commitAllowingStateLoss()
            }
            // The click is logged whenever the key list is non-empty, even if no fragment could be
            // created.
            mLiveStudioPresenter?.log("courseFocusBtnClick", null)
        }
    }

    override fun onTvClick() {
        // The presenter is built only on the first click and reused after that. Its box listener
        // and the VideoTVComp listeners are wired once, here.
        checkActivity{
            if(tvPresenter==null){
                /*多端投屏*/
                tvPresenter = LelinkPresenter(getMCourseId()).apply {
                    attach(this@checkActivity)
                    setNewLive(true)
                    setBoxListener(onTvClickBoxListener(this@LiveFragment))
                    leboBtnAction?.let { action ->
                        getMPlayerView().component(VideoTVComp::class.java)?.setTvBtnListener(action)
                    }
                    otherClickAction?.let { action ->
                        getMPlayerView().component(VideoTVComp::class.java)?.setOtherAction(action)
                    }
                    getMPlayerView().component(VideoTVComp::class.java)
                        ?.setTvListener(onTvClickStateListener(this@LiveFragment))

                }
            }
            // The warning dialog is shown until the user confirms it once. The preference is
            // written only from the positive button, so cancelling is impossible
            // (setCancelable(false)) and a dismissed-by-other-means dialog shows again next time.
            if (PreferenceUtil.getBoolean("preference_has_clicked_lebo_before", false)) {
                tvPresenter?.showTVPopupWindow(
                    this@checkActivity.supportFragmentManager, TvProjectionListener()
                )
            } else {
                val kds: KeDialogShort = KeDialogShort(this@checkActivity)
                kds.title = "投屏过程离开或杀掉App进程，会导致出勤信息丢失哦~"
                kds.setCancelable(false)
                kds.setPositiveButton(
                    "我知道了",
                    {
                        tvPresenter?.showTVPopupWindow(
                            this@checkActivity.supportFragmentManager, TvProjectionListener()
                        )
                        // The flag is saved after the popup is requested, so on later clicks the
                        // popup opens directly.
                        PreferenceUtil.putBoolean(
                            "preference_has_clicked_lebo_before", true
                        )
                    })
                kds.show()
            }
        }

    }

    override fun onCorpPPT() {
        checkCorpPermission {
            checkActivity(onCorpPPTActivityAction(this@LiveFragment))
        }
    }

    override fun shouldInterceptShadow(): Boolean {
        return PkHelper.isPKWorking()
    }

    private fun checkCorpPermission(action:()->Unit){
        // The action runs only when every requested permission is granted. A partial grant does
        // nothing.
        XXPermissions.with(mContext)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .onGranted { _, all ->
                if(all){
                    action.invoke()
                }
            }
            .request()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusPracticeStart(model: PracticeModel) {
        // Push events are ignored when practiceHelper is null, and nothing is logged in that case.
        if (practiceHelper != null) {
            // If a practice page is already open, only its URL is reloaded. Otherwise it is
            // opened, oriented to the current full-screen state, and its entry is shown.
            if (practiceHelper?.practiceFragment == true) {
                practiceHelper?.reLoadPracticeFragment(model.url)
            } else {
                practiceHelper?.openPracticeFragment(model.url)
                practiceHelper?.setScreenLandscape(isFullScreen)
                practiceHelper?.showPracticeEnter(1, rootView, model)
            }
            val map: HashMap<String?, String?> =
                HashMap()
            map.put("icodeId", model.icodeId)
            YDCommonLogManager.getInstance().logWithActionName(
                this.mContext, "icodePush", map
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusPracticeEnd(model: PracticeEndModel) {
        practiceHelper?.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEmoStart(emoModel: InteractiveEmoModelStart?) {
        // Events without an emo type are dropped. Past this check getEmoType() is non-null, which
        // the !! below relies on.
        if (emoModel != null && emoModel?.getEmoType() != null) {
            // Any running emo interaction is ended, and the old fragment told to intercept back,
            // before the field is replaced by a new fragment.
            onEmoNickEnd()
            emoNickFragment?.apply {
                interceptBackPressed()
            }
            emoNickFragment = EmoNickFragment()
            emoNickFragment?.putBundle(
                mCourseId, mLessonId, getValidateInfo().getLiveId(),
                getValidateInfo().groupId, emoModel.getEmoType()!!, "",getValidateInfo().isTeachingNow
            )
            ActivityUtils.addFragmentToActivity(
                activity?.supportFragmentManager,
                emoNickFragment, R.id.lay_three_left
            )
            // The toast is shown only for types 1, 2 and 3. Other non-null types still open the
            // fragment silently.
            if (emoModel.getEmoType() != null && (emoModel.getEmoType() == 1)
                || (emoModel.getEmoType() != null && (emoModel.getEmoType() == 2))
                || (emoModel.getEmoType() != null && (emoModel.getEmoType() == 3))
            ) {
                showToast("互动开启,点击回应老师")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEmoEnd(emoModel: InteractiveEmoModelEnd) {
        onEmoNickEnd()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusInteractionQuiz(interactionQuizModel: InteractionQuizModel) {
        // The id is stored before handling, so onInteractionQuizStart can log it later.
        questionId = interactionQuizModel.questionId
        // The presenter is created lazily from the first quiz event. Live status and the reward
        // flag are captured then and not refreshed for later events.
        if (mLiveInteractionQuizPresenter == null) {
            mLiveInteractionQuizPresenter = LiveInteractionQuizPresenter(
                mContext, mCourseId, mLessonId, getValidateInfo().isTeachingNow, getValidateInfo().getLiveId(),
                getValidateInfo().getClassReward() != null, this
            )
        }
        mLiveInteractionQuizPresenter?.handleMessage(interactionQuizModel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusQinziDiary(qinziDiaryModel: QinziDiaryModel) {
        // Message types are 0 = fetch user answer, 1 = stop, 2 = close. Any other value is
        // ignored. Nothing happens while qinziDiaryHelper is null.
        when (qinziDiaryModel.getMsgType()) {
            0 -> qinziDiaryHelper?.getUserAnswerHttp(
                qinziDiaryModel, true
            )

            1 -> {
                qinziDiaryHelper?.stopDiary(qinziDiaryModel.getDiaryInteractId())
                qinziDiaryHelper?.stopDiary(qinziDiaryModel.getDiaryInteractId())
            }

            2 -> qinziDiaryHelper?.closeDiary(
                qinziDiaryModel.getDiaryInteractId()
            )

            else -> {}
        }
    }

    override fun onInteractionQuizStart(url: String, interactId: String?) {
        // Dialogs, the question helper and any previous quiz fragment are cleared first so the new
        // quiz does not open on top of stale UI.
        closeShowingDialog()
        liveQuestionHelper?.release()
        forceRemoveInteractionQuizFragment()
        interactHelper?.showHeibanji()

        /**
         * 延迟3秒打开互动题
         */
        handler.postDelayed({
            val map: HashMap<String?, String?> =
                HashMap()
            map.put("courseId", mCourseId ?: "")
            map.put("lessonId", mLessonId ?: "")
            map.put("liveId", getValidateInfo().getLiveId() ?: "")
            map.put("interactId", interactId ?: "")
            map.put("questionId", questionId ?: "")
            map.put("page", "直播页")
            map.put("button", "调起互动题")
            YDCommonLogManager.getInstance().logWithActionName(
                this.mContext, "dialog", map
            )

            // The suffix is appended with "&", so the incoming url is expected to already carry a
            // query string.
            val urlFinal = url + "&liveType=live"
            // One WebViewFragment is kept and reused. Later quizzes reload it with loadUrl instead
            // of adding another fragment to the activity.
            if (mInteractionQuizFragment == null) {
                mInteractionQuizFragment = WebViewFragment.newInstance(
                    urlFinal, mCourseId, getValidateInfo().getLiveId(),
                    getValidateInfo().groupId, interactId
                )
                ActivityUtils.addFragmentToActivity(
                    activity?.supportFragmentManager,
                    R.anim.fade_in_alpha_scale, mInteractionQuizFragment
                )
                mInteractionQuizFragment?.interactHelper = interactHelper
            } else mInteractionQuizFragment?.loadUrl(
                urlFinal, mCourseId, getValidateInfo().getLiveId(),
                getValidateInfo().groupId, interactId
            )
            // Full screen is reapplied after the fragment is added or reloaded.
            activity?.setFullScreen()
        }, 3000)
    }

}

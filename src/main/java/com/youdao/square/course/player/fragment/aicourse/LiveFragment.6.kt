package com.youdao.square.course.player.fragment.aicourse

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.youdao.commoninfo.Env
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.model.RedPacketComingModel
import com.youdao.ydchatroom.model.TeacherActionModel
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LivePraisePresenter
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter
import com.youdao.ydchatroom.util.FileUtils
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydchatroom.view.TeacherGoodView
import com.youdao.ydliveaddtion.event.DiaryPhotoEvent
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment
import com.youdao.ydliveplayer.fragment.LandscapeShareFragment
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.utils.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>() ,
    LiveStudioContract.View,
    RedPackageContract.View,
    LiveInteractionQuizContract.View,
    LivePraiseContract.View,
    LiveRecordContract.View1,
    EmoNickUI, KillGameUI,
    MediaControlComp.ControlOtherActionListener,
    AiCoursetFragmentAction {

    private var mShareFragment: LandscapeShareFragment? = null
    private var mTeacherGoodView: TeacherGoodView? = null//教师表情
    protected var mCourseId: String? = null
    protected var mLessonId: String? = null
    private var mTitle = ""
    private lateinit var mRedPackageParentLay: View
    private lateinit var mRedPackageView: RedPackageView

    /**
     * 教师点赞
     */
    internal var livePraisePresenter: LivePraisePresenter? = null

    override fun onShareClick() {
        // The mini-program share is used only when the preference flag is set and the course is
        // free; any other case falls back to the in-app share fragment.
        if (PreferenceUtil.getBoolean("growth_live_share", false) && validateInfo.isFreeCourse()) {
            FileUtils.shareMiniProgram(
                context(),
                mCourseId,
                mLessonId,
                validateInfo.getLiveId(),
                mTitle
            )
        } else {
            // The share fragment is built once and reused on later clicks, so its detach listener
            // and new-room setup are applied only on first creation.
            if (mShareFragment == null) {
                mShareFragment =
                    LandscapeShareFragment.newInstance(
                        mCourseId,
                        mLessonId,
                        validateInfo.isTeachingNow,
                        mTitle
                    )
                mShareFragment?.let {
                    // The listener removes the same cached instance from the activity when it
                    // detaches, so the next click can add it again.
                    it.setDetachListener {
                        ActivityUtils.removeFragmentFromActivity(
                            activity?.supportFragmentManager,
                            mShareFragment
                        )
                    }
                }
                mShareFragment?.setNewLiveRoom()
            }
            // The preview bitmap is set only when the add succeeded, so a failed add never
            // captures the player frame.
            if (ActivityUtils.addFragmentToActivity(activity?.supportFragmentManager, mShareFragment)) {
                mShareFragment?.setPreviewBitmap(mPlayerView.bitmap)
            }
        }
    }

    override fun onDownLoadClick() {
        activity?.let {
            checkLoginStatus(it, true) {
                showDownloadDialog()
            }
        }
    }

    /**
     * start region
     *
     * live plugins
     *
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusRedPacketComing(model: RedPacketComingModel) {
        // Visitors never get red packets, and no presenter is created for them.
        if (validateInfo.isVisitor) {
            return
        }
        // The presenter is created lazily on the first red packet and then reused; the view
        // listener and new-room flag are wired only at that point, before any packet is handled.
        if (redPackagePresenter == null) {
            redPackagePresenter = RedPackagePresenter(mContext, mCourseId, mLessonId, validateInfo.getLiveId(), validateInfo.getGroupId(), this)
            redPackagePresenter?.start()
            mRedPackageView.setRedPackageListener(redPackagePresenter)
            redPackagePresenter?.setNewLiveRoom(true)
        }
        mRedPackageView.setTeacherInfo(model.teacherAvatar, model.teacherName)
        redPackagePresenter?.onRedPackageComing(model.pointsId)
        // The parent layout is shown only after the packet is passed to the presenter;
        // closeRedPackage hides both the view and this parent.
        mRedPackageParentLay.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiaryEvent(event: DiaryPhotoEvent?) {
        event?.let {
            // Type 0 opens or reloads the diary page; 1 reports a submit and tells the helper
            // whether the fragment was showing; 3 dismisses without a close notice; 2 hides the
            // record view, notifies close and dismisses; 4 marks as submitted only while the
            // fragment is attached.
            if (it.type == 0) {
                qinziDiaryHelper?.showRecordView(true)
                showDiaryFragment(it.diaryId, it.diaryInteractId, it.stop)
            } else if (it.type == 1) {
                var diaryShowing = false
                qinziDiaryFragment?.let { diaryFragment ->
                    if (diaryFragment.isAdded) {
                        diaryFragment.notifyDiaryStop()
                        diaryShowing = true
                    }
                }
                qinziDiaryHelper?.onSubmitResult(true, true, diaryShowing)
            } else if (it.type == 3) {
                qinziDiaryFragment?.let { diaryFragment ->
                    if (diaryFragment.isAdded) {
                        diaryFragment.dismiss()
                    }
                }
                // The reference is cleared even if the fragment was not added, so the next type 0
                // event builds a fresh fragment.
                qinziDiaryFragment = null
            } else if (it.type == 2) {
                qinziDiaryHelper?.showRecordView(false)
                qinziDiaryFragment?.let { diaryFragment ->
                    if (diaryFragment.isAdded) {
                        diaryFragment.notifyDiaryClose()
                        diaryFragment.dismiss()
                    }
                }
                qinziDiaryFragment = null
            } else if (it.type == 4 && qinziDiaryFragment != null && qinziDiaryFragment!!.isAdded) {
                qinziDiaryHelper?.setHasSubmited(true)
            }
        }
    }

    private var interactHelper: InteractHelper? = null

    private var qinziDiaryFragment: DiaryFragmentFragment? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null

    private var redPackagePresenter: RedPackagePresenter? = null

    private fun showDiaryFragment(diaryId: String, diaryInteractId: String, stop: Boolean) {
        // teacherRewind is 1 when stop is true and 0 otherwise, e.g. stop=true gives
        // teacherRewind=1.
        var url =
            "https://liveweb.example/camera?teacherRewind=%d&courseId=%s&lessonId=%s&liveId=%s&diaryId=%s&diaryInteractId=%s".format(
                if (stop) 1 else 0,
                mCourseId,
                mLessonId,
                validateInfo.getLiveId(),
                diaryId,
                diaryInteractId
            )
        // The common info string is appended directly after the last query value, so it must start
        // with its own separator.
        url += Env.agent().commonInfo
        // An existing diary fragment is reused and only reloads the URL, keeping one diary page on
        // screen at a time.
        if (qinziDiaryFragment == null) {
            qinziDiaryFragment = DiaryFragmentFragment.newInstance(url, mCourseId, diaryId)
            qinziDiaryFragment?.setInteractHelper(interactHelper)
            qinziDiaryFragment?.let {
                ActivityUtils.addFragmentToActivity(
                    activity?.supportFragmentManager,
                    R.anim.fade_in_alpha_scale,
                    it
                )
            }
        } else {
            qinziDiaryFragment?.loadUrl(
                url, mCourseId, validateInfo.getLiveId(), validateInfo.getGroupId(), diaryId
            )
        }
    }

    /**
     * 课内突袭红包
     */
    override fun startRedPackageAnim(json: String, composition: LottieComposition?, loop: Boolean) {
        // The screen mode is switched before the view becomes visible and the animation starts.
        mRedPackageView.changeScreen(true)
        mRedPackageView.visibility = View.VISIBLE
        mRedPackageView.startAnim(json, composition, loop)
    }

    override fun closeRedPackage() {
        mRedPackageView.reset()
        mRedPackageView.cancelCurrentAnim()
        mRedPackageView.visibility = View.GONE
        mRedPackageParentLay.visibility = View.GONE
    }

    /**
     * Visibility of the red packet view is the only state used to decide whether a red packet is
     * showing.
     */
    override fun isRedPackageShowing(): Boolean = mRedPackageView.visibility == View.VISIBLE

    override fun onPointLoad(point: Int) {
        mRedPackageView.setPoint(point)
    }

    /**
     * start region
     *
     * live teacher praise show
     *
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPraiseOrWarning(goodModel: TeacherActionModel) {
        // The body runs inside checkActivity, where this refers to the activity, which is passed
        // to the presenter and the praise view.
        checkActivity {
            if (livePraisePresenter == null) {
                // The presenter is created once and set to the new-room mode before start.
                livePraisePresenter = LivePraisePresenter(this,
                    mCourseId,
                    mLessonId,
                    validateInfo.getLiveId(),
                    validateInfo.getGroupId()).apply {
                    setNewLiveRoom(true)
                    start()
                }
            }
            // Rank list messages only load rank data and never create the praise view.
            if (goodModel.isRankList) {
                livePraisePresenter?.loadRankData()
            } else {
                // The praise view is created once, added to the root view, and hidden again when
                // its animation ends; the presenter's view is set to this fragment at that point.
                if (mTeacherGoodView == null) {
                    mTeacherGoodView = TeacherGoodView(this).let {
                        it.setAnimListener(object : TeacherGoodView.OnAnimListener {
                            override fun onAnimEnd() {
                                mTeacherGoodView?.visibility = View.GONE
                            }
                        })
                        rootView.addView(it)
                        livePraisePresenter?.setView(this@LiveFragment)
                        it
                    }
                }
                livePraisePresenter?.handleTeacherMessage(goodModel)
            }
        }
    }

    override fun onMainTeacherPraise(
        name: String?,
        headUrl: String?,
        studyPay: Int
    ) {
        mTeacherGoodView?.loadTeacherAvatar(headUrl)
        mTeacherGoodView?.setTeacherName(name)
        // The study-pay text is used only when the amount is positive and the global switch is on;
        // zero or negative falls back to the plain praise text.
        if (studyPay > 0 && ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
            mTeacherGoodView?.setContentRes(R.drawable.ic_good_text2)
        } else {
            mTeacherGoodView?.setContentRes(R.drawable.ic_good_text1)
        }
        mTeacherGoodView?.startEnterAnim(false)
    }

    override fun onSubTeacherPraise(name: String?) {
        mTeacherGoodView?.setTeacherAvatar(R.drawable.ic_t_good)
        mTeacherGoodView?.setTeacherName(name)
        mTeacherGoodView?.setContentRes(R.drawable.ic_good_text1)
        mTeacherGoodView?.startEnterAnim(false)
    }

    override fun onTeacherWarning(name: String?) {
        mTeacherGoodView?.setTeacherAvatar(R.drawable.ic_t_ungood)
        mTeacherGoodView?.setTeacherName(name)
        mTeacherGoodView?.setContentRes(R.drawable.ic_warn_text)
        // Warnings start the enter animation with true, while both praise paths pass false.
        mTeacherGoodView?.startEnterAnim(true)
    }
}

package com.youdao.ydliveplayer.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieComposition
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.TeacherActionModel
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LivePraisePresenter
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.util.FileUtils
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydchatroom.view.TeacherGoodView
import com.youdao.ydliveaddtion.base.LiveBaseActivity
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.utils.StatusbarUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment
import com.youdao.ydliveplayer.fragment.LandscapeShareFragment
import com.youdao.ydliveplayer.fragment.RatioSelectionFragment2
import com.youdao.ydliveplayer.fragment.SpeedChangeFragment
import com.youdao.ydliveplayer.interfaces.OnMoreMenuListener
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.ydliveplayer.view.MorePopWindow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YDLiveActivity2 : LiveBaseActivity(),
        LiveStudioContract.View, RedPackageContract.View, LiveInteractionQuizContract.View,
        LivePraiseContract.View, LiveRecordContract.View1, EmoNickUI, KillGameUI, MediaControlComp.ControlOtherActionListener {

    private var playerView: YDLivePlayerView? = null

    private var interactHelper: InteractHelper? = null

    private var mLiveStudioPresenter: LiveStudioPresenter? = null

    private var mShareFragment: LandscapeShareFragment? = null

    private var mMorePopWindow: MorePopWindow? = null

    private var mRatioSelectionFragment: RatioSelectionFragment2? = null

    private var qinziDiaryFragment: DiaryFragmentFragment? = null

    private var mRedPackageView: RedPackageView? = null
    private var mRedPackageParentLay: View? = null

    private var livePraisePresenter: LivePraisePresenter? = null

    private var mTeacherGoodView: TeacherGoodView? = null

    private var mCourseId: String? = null
    private var mLessonId: String? = null
    private var mTitle: String = ""
    private var mCourseTitle: String = ""

    private var speedChangeFragment: SpeedChangeFragment? = null

    private var speed = 1.0f

    private fun showDiaryFragment(diaryId: String?, diaryInteractId: String?, stop: Boolean) {
        // Passing stop as true sets teacherRewind=1. The common info string goes after the
        // formatted query, so it must begin with its own separator. A null id is formatted as the
        // text "null", not left out.
        val url = java.lang.String.format(
            "https://liveweb-activity.example/camera?teacherRewind=%d&courseId=%s&lessonId=%s&liveId=%s&diaryId=%s&diaryInteractId=%s",
            if (stop) 1 else 0, mCourseId, mLessonId, validateInfo!!.liveId, diaryId, diaryInteractId
        ) + Env.agent().commonInfo
        // Only the first call creates and attaches the fragment. Later calls reload the same
        // instance, so the interactHelper set here carries over to every diary.
        if (qinziDiaryFragment == null) {
            qinziDiaryFragment = DiaryFragmentFragment.newInstance(url, mCourseId, diaryId)
            qinziDiaryFragment?.interactHelper = this@YDLiveActivity2.interactHelper
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                R.anim.fade_in_alpha_scale, qinziDiaryFragment
            )
        } else {
            // Reuse the open diary page and just point it at the new url
            qinziDiaryFragment?.loadUrl(
                url, mCourseId,
                validateInfo!!.liveId, validateInfo!!.groupId, diaryId
            )
        }
    }

    override fun startRedPackageAnim(json: String, composition: LottieComposition?, loop: Boolean) {
        mRedPackageView?.changeScreen(true)
        mRedPackageView?.visibility = View.VISIBLE
        mRedPackageView?.startAnim(json, composition, loop)
    }

    override fun closeRedPackage() {
        mRedPackageView?.reset()
        mRedPackageView?.cancelCurrentAnim()
        // Both the red package view and its parent layout are hidden. The animation is cancelled
        // after reset.
        mRedPackageView?.visibility = View.GONE
        mRedPackageParentLay?.visibility = View.GONE
    }

    override fun isRedPackageShowing(): Boolean {
        // The view has to exist and be VISIBLE. A null view counts as not showing.
        return mRedPackageView != null && mRedPackageView?.visibility == View.VISIBLE
    }

    override fun onPointLoad(point: Int) {
        mRedPackageView?.point = point
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPraiseOrWarning(goodModel: TeacherActionModel) {
        // The presenter is built on the first praise or rank event, using the course and live ids
        // current at that moment. Changing those ids later does not rebuild it. validateInfo must
        // already be set by then.
        if (livePraisePresenter == null) {
            livePraisePresenter = LivePraisePresenter(
                this, mCourseId, mLessonId,
                validateInfo!!.liveId, validateInfo!!.groupId
            )

            livePraisePresenter?.isNewLiveRoom = true
            livePraisePresenter?.start()
        }
        // A rank-list event only reloads ranks and never creates the praise view. Praise callbacks
        // that arrive before a non-rank event find mTeacherGoodView null and do nothing.
        if (goodModel.isRankList) {
            livePraisePresenter?.loadRankData()
        } else {
            // The praise view is created lazily on the first teacher action
            if (mTeacherGoodView == null) {
                mTeacherGoodView = TeacherGoodView(this)
                // When each enter animation ends, the presenter is asked for the next queued
                // action, so teacher actions play one at a time.
                mTeacherGoodView!!.setAnimListener(object : TeacherGoodView.OnAnimListener {
                    override fun onAnimEnd() {
                        livePraisePresenter?.onNextTeacherAction()
                    }
                })
                rootView.addView(mTeacherGoodView)

                // The view is attached to the presenter only after the praise view exists. This
                // way the onMainTeacherPraise/onSubTeacherPraise/onTeacherWarning callbacks have
                // something to draw on.
                livePraisePresenter?.setView(this)
            }
            livePraisePresenter?.handleTeacherMessage(goodModel)
        }
    }

    override fun onMainTeacherPraise(name: String?, headUrl: String?, studyPay: Int) {
        mTeacherGoodView?.loadTeacherAvatar(headUrl)
        mTeacherGoodView?.setTeacherName(name)
        // The study-pay artwork needs both a positive studyPay and the global flag. A studyPay of
        // zero or below always gets the plain text.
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
        mTeacherGoodView?.startEnterAnim(true)
    }

    override fun onShareClick() {
        // The mini-program share path is used only for free courses with the growth_live_share
        // preference enabled. Everything else falls back to the landscape share fragment.
        if (PreferenceUtil.getBoolean("growth_live_share", false) && validateInfo!!.isFreeCourse) {
            FileUtils.shareMiniProgram(context(),
                mCourseId,
                mLessonId,
                validateInfo!!.liveId,
                mTitle
            )
        } else {
            // The share fragment and its detach listener are created once and reused on every
            // later click.
            if (mShareFragment == null) {
                mShareFragment = LandscapeShareFragment.newInstance(
                    mCourseId, mLessonId,
                    validateInfo!!.isTeachingNow,
                    mTitle
                )

                mShareFragment!!.setDetachListener {
                    ActivityUtils.removeFragmentFromActivity(
                        supportFragmentManager,
                        mShareFragment
                    )
                }

                mShareFragment!!.setNewLiveRoom()
            }
            val shown = ActivityUtils.addFragmentToActivity(
                this.supportFragmentManager,
                mShareFragment
            )
            // A preview bitmap is only handed over when addFragmentToActivity reports the fragment
            // was actually shown.
            if (shown) {
                mShareFragment!!.previewBitmap = playerView?.bitmap
            }
        }
    }

    override fun onMoreClick() {
        // The media controls are hidden so they don't sit over the popup. A new popup and view are
        // inflated on every click.
        playerView?.component(MediaControlComp::class.java)?.hide()

        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_more_landscape, null)
        mMorePopWindow = MorePopWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            validateInfo!!.isTeachingNow
        )
        mMorePopWindow!!.setData(
            mCourseId,
            mLessonId,
            mCourseTitle,
            mTitle,
            validateInfo!!.groupId,
            validateInfo!!.liveId,
            validateInfo!!.isTeachingNow
        )

        StatusbarUtils.fitPopupWindowOverStatusBar(mMorePopWindow!!, true)
        // The appraise row and the divider above it are always hidden in this screen. That is why
        // onAppraiseClick and onShareClick below are left empty.
        val appraiseBlock = contentView.findViewById<View>(R.id.rl_popupwindow_more_appraise)
        appraiseBlock.visibility = View.GONE
        val firstDivider = contentView.findViewById<View>(R.id.v_divider_1)
        firstDivider.visibility = View.GONE
        mMorePopWindow?.setOnMoreMenuListener(object : OnMoreMenuListener {
            override fun onAppraiseClick() {}

            override fun onShareClick() {}

            override fun onPlayBackgroundChecked(isCheck: Boolean) {
                // The background-play choice is saved both to preferences and to the live manager,
                // so it applies right away as well as on the next launch.
                PreferenceUtil.putBoolean("preference_background_play", isCheck)
                YDLiveManager.getInstance().isRecordLiveBackground = isCheck
                showToast(getString(R.string.sdk_live_setting_successful))
            }

            override fun onHardwareDecodeChecked(isCheck: Boolean) {
                // The hardware-decode choice is only saved to preferences here. Nothing in this
                // class re-applies it to the current player.
                PreferenceUtil.putBoolean("preference_hw_decoder", isCheck)
                YDCommonLogManager.getInstance().logOnlyName(this@YDLiveActivity2, "HWSwitchBtn")
                showToast(getString(R.string.sdk_live_setting_successful))
            }
        })

        mMorePopWindow?.animationStyle = R.style.PopupAnimation
        mMorePopWindow?.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }

    private inner class LineSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(selection: Int) {
            // The chat-room component is notified before the presenter switches lines. The picker
            // is dismissed afterwards.
            val controlComp = playerView?.component(VideoChatRoomComp::class.java)
            controlComp?.onLineSelect()
            mLiveStudioPresenter?.onLineChanged(selection)
            mRatioSelectionFragment?.dismiss()
        }

    }

    private inner class RatioSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(selection: Int) {
            mLiveStudioPresenter?.onRatioChanged(selection)
            mRatioSelectionFragment?.dismiss()
        }
    }

    override fun onLineChangeClick(currentLineIndex: Int, currentRateIndex: Int) {
        // Coach recordings offer the coach lines, falling back to the normal lines when there are none
        val lines = if (validateInfo!!.isTeachingNow || validateInfo!!.recordType != 1) {
            if (!EmptyUtils.isEmpty(mLiveStudioPresenter?.getMSodaServers()) && YDChatRoomManager.getInstance().isSoda) {
                var sodaLines = mLiveStudioPresenter?.createSodaVideoLineModel()
                if (EmptyUtils.isEmpty(sodaLines)) {
                    sodaLines = validateInfo!!.lines
                }
                sodaLines
            } else {
                validateInfo!!.lines
            }
        } else if (validateInfo!!.coachVideolines.isNullOrEmpty()) {
            // A coach recording with no coach lines is switched to recordType 0. After that, later
            // calls treat it as a normal recording and go down the first branch.
            validateInfo!!.setRecordType(0)
            validateInfo!!.lines
        } else {
            validateInfo!!.coachVideolines
        }
        // Each click builds a new picker from the line list chosen above, along with the current
        // line and rate indexes.
        mRatioSelectionFragment = RatioSelectionFragment2.newInstance(
            this, currentLineIndex, currentRateIndex,
            LineSelectListener(), RatioSelectListener(), lines
        )
        ActivityUtils.addFragmentToActivity(
            supportFragmentManager,
            mRatioSelectionFragment
        )
    }

    override fun onChangeSpeedClick() {
        // Nothing happens when the player has no MediaControlComp. The picker opens on that
        // component's current speed index.
        playerView?.component(MediaControlComp::class.java)?.run {
            speedChangeFragment = SpeedChangeFragment()
                .apply {
                    this.selectIndex = this@run.currentSpeedIndex

                }
                .apply {
                    // The chosen speed is stored on the activity, applied to the controls, and
                    // reported to the heartbeat. Only then is the picker removed.
                    this.speedChangeListener = { i, mSpeed ->
                        this@YDLiveActivity2.speed = mSpeed
                        this@run.setCurrentSpeed(
                            i,
                            mSpeed
                        )
                        mLiveStudioPresenter?.changeHeartBeatVideoSpeed(mSpeed)
                        ActivityUtils.removeFragmentFromActivity(
                            supportFragmentManager,
                            speedChangeFragment
                        )
                    }
                }
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                speedChangeFragment
            )
        }
    }

}

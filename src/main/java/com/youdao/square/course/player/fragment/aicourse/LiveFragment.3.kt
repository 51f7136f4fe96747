package com.youdao.square.course.player.fragment.aicourse

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.youdao.keuirepos.dialog.KePermissionDialog
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBinding
import com.youdao.square.webview.fragment.WebviewFragment
import com.youdao.ydchatroom.interfaces.OnLinkClickListener
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydliveaddtion.dispatcher.BuyCourseDispatcher
import com.youdao.ydliveaddtion.dispatcher.CouponDispatcher
import com.youdao.ydliveaddtion.dispatcher.CourseBreakDispatcher
import com.youdao.ydliveaddtion.dispatcher.EmoNickDispatcher
import com.youdao.ydliveaddtion.dispatcher.FocusModeDispatcher
import com.youdao.ydliveaddtion.dispatcher.InspireDispatcher
import com.youdao.ydliveaddtion.dispatcher.KillGameDispatcher
import com.youdao.ydliveaddtion.dispatcher.PkDispatcher
import com.youdao.ydliveaddtion.dispatcher.PracticeDispatcher
import com.youdao.ydliveaddtion.dispatcher.QinziDiaryDispatcher
import com.youdao.ydliveaddtion.helper.CourseBreakHelper
import com.youdao.ydliveaddtion.helper.InspireHelper
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.helper.LotteryHelper
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.helper.PracticeHelper
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.listener.BuyCourseHelper
import com.youdao.ydliveaddtion.listener.CouponHelper
import com.youdao.ydliveaddtion.listener.CourseBreakListener
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.listener.PKListener
import com.youdao.ydliveaddtion.listener.PracticeListener
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveplayer.helper.LiveQuestionHelper
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.utils.CourseConfirmHelper
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper
import com.youdao.ydplayerview.IjkVideoView
import java.lang.ref.WeakReference

open class LiveFragment : BaseFragment<FragmentAiCourseLiveBinding>(), LiveStudioContract.View, LiveRecordContract.View1, RedPackageContract.View, LiveInteractionQuizContract.View, LivePraiseContract.View, MediaControlComp.ControlOtherActionListener, EmoNickUI, KillGameUI, AiCoursetFragmentAction {

    // 视频播放控件
    private var mIjkVideoView: IjkVideoView? = null
    private var mWebviewFragment: WebviewFragment? = null
    private var confirmHelper: CourseConfirmHelper? = null
    private var mAiCourseAction: AiCourseAction? = null
    private var mFlowWindow: YDFloatWindowHelper? = null

    protected var mCourseId: String? = null
    protected var mLessonId: String? = null

    private var interactHelper: InteractHelper? = null
    private var practicePushListener: YDChatRoomManager.OnPracticePushListener? = null
    private var practiceHelper: PracticeHelper? = null
    private var practiceDispatcher: PracticeDispatcher? = null

    private var couponHelper: CouponHelper? = null
    private var couponDispatcher: CouponDispatcher? = null
    private var courseBreakDispatcher: CourseBreakDispatcher? = null
    private var pkDispatcher: PkDispatcher? = null

    private var qinziDiaryHelper: QinziDiaryHelper? = null
    private var qinziDiaryDispatcher: QinziDiaryDispatcher? = null

    var myGoal: Goal? = null
    private var emoNickDispatcher: EmoNickDispatcher? = null
    private var killGameDispatcher: KillGameDispatcher? = null
    private var lotteryHelper: LotteryHelper? = null

    private var buyCourseDispatcher: BuyCourseDispatcher? = null

    private var buyCourseHelper: BuyCourseHelper? = null

    private var practiceListener: PracticeListener? = null
    private var courseBreakListener: CourseBreakListener? = null

    private var pkListener: PKListener? = null

    private var focusModeDispatcher: FocusModeDispatcher? = null
    private var liveQuestionHelper: LiveQuestionHelper? = null


    override fun FragmentAiCourseLiveBinding.setListeners() {
        setOnValidClickListener(ivBack) {
            onBackPressed()
        }

        setOnValidClickListener(ivLessonList) {
            mAiCourseAction?.showList()
        }
    }

    fun checkGuideDownload(): String? {
        return getDownloadUrl(true)
    }

    fun checkDownLoad(): String? {
        return getDownloadUrl(false)
    }

    open fun getLinkClickListener(): OnLinkClickListener? {
        return OnLinkClickListener { url ->
            // 链接中出现多个协议头时，去掉第一个协议头
            val urlCount = url.windowed(3).count { it == "://" }
            val url = if (urlCount > 1) {
                url.substring(url.indexOf("://") + 3)
            } else url
            // The float window is tried before the web page opens, so playback can continue in the
            // overlay while the page is on top.
            showFlowWindow()
            // Below Android M no overlay permission exists, so the page always opens. From M on it
            // opens only once overlay drawing is granted. Otherwise the user stays here while
            // showFlowWindow shows the permission dialog.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                Settings.canDrawOverlays(mContext)
            ) {
                JumpRouterManager.getInstance().startWebviewActivity(url)
            }
        }
    }

    // 展示悬浮窗
    protected fun showFlowWindow() {
        // The float window is built only while the player is playing and a video view exists.
        // Otherwise this call does nothing.
        if (mPlayerView.isPlaying && mIjkVideoView != null) {
            checkActivity { act ->
                mFlowWindow = YDFloatWindowHelper(act, mIjkVideoView!!)
                mFlowWindow?.setLiveData(mCourseId, mLessonId, validateInfo.liveId)
                // 没有悬浮窗权限时，引导去设置页授权

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without overlay permission the dialog is shown and the window is not
                    // displayed. The request code 666 comes back through onActivityResult of the
                    // activity, not of this fragment.
                    if (!Settings.canDrawOverlays(act)) {
                        val dialog = KePermissionDialog(act)
                        dialog.type = KePermissionDialog.PERMISSIONS_FLOAT
                        dialog.kePosBtn?.setOnClickListener {
                            dialog.dismiss()
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + act.packageName)
                            )
                            act.startActivityForResult(intent, 666)
                        }
                        dialog.show()
                        // The early return skips showLastPicture and showFlowWindow, so nothing is
                        // drawn over other apps without permission.
                        return@checkActivity
                    }
                }
                // The last frame is shown in the player first, so the in-page view does not go
                // blank once the video is drawn in the float window.
                mPlayerView.showLastPicture()
                mFlowWindow?.showFlowWindow()
            }
        }
    }

    /**
     * The block runs only for an AppCompatActivity that is neither finishing nor destroyed. With
     * no activity attached, the block is silently skipped.
     */
    internal fun checkActivity(block: (AppCompatActivity) -> Unit) {
        (activity as AppCompatActivity?)?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                block.invoke(it)
            }
        }
    }

    /**
     * Each helper is built before the dispatcher that uses it and is registered with the chat room
     * manager. Dispatchers only receive messages after addCustomAttachDispatcher. All of this is
     * skipped when the activity is finishing or gone.
     */
    private fun initLiveAddition() {
        checkActivity { act ->
            CourseBreakHelper.init(
                act,
                courseBreakListener,
                LiveCommonInfo(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, true)
            )
            courseBreakDispatcher = CourseBreakDispatcher(courseBreakListener)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(courseBreakDispatcher)

            PkHelper.init(
                act,
                LiveCommonInfo(mCourseId, mLessonId, validateInfo.liveId, validateInfo.groupId, true)
            )
            pkDispatcher = PkDispatcher(pkListener, validateInfo.isVisitor)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(pkDispatcher)

            couponHelper = CouponHelper(
                act,
                validateInfo.liveId,
                validateInfo.groupId,
                mLessonId,
                mCourseId,
                validateInfo.isTeachingNow,
                mBinding.layThreeLeft,
                true
            )
            couponDispatcher = CouponDispatcher(couponHelper)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(couponDispatcher)

            qinziDiaryHelper = QinziDiaryHelper(
                act,
                liveCommonInfo,
                R.id.rl_lay_three_parent,
                true
            )
            qinziDiaryDispatcher = QinziDiaryDispatcher(qinziDiaryHelper)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(qinziDiaryDispatcher)

            inspireHelper = InspireHelper(
                act,
                myGoal?.reward ?: 0,
                validateInfo.liveId,
                validateInfo.groupId,
                mCourseId,
                LiveFragmentInitLiveAdditionClosure1x1(this@LiveFragment)
            )
            // This dispatcher is not kept in a field, so nothing here can later refer to it by
            // reference.
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(
                InspireDispatcher(LiveFragmentInitLiveAdditionClosure1x2(this@LiveFragment))
            )

            emoNickDispatcher = EmoNickDispatcher(this)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(emoNickDispatcher)
            killGameDispatcher = KillGameDispatcher(this)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(killGameDispatcher)

            focusModeDispatcher = FocusModeDispatcher()
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(focusModeDispatcher)

            //直播间商品上架
            buyCourseHelper = BuyCourseHelper(buyCourseListener)
            // buyCourseHelper was assigned on the line above, so the non-null assertion cannot
            // fail here.
            buyCourseDispatcher = BuyCourseDispatcher(buyCourseHelper!!)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(buyCourseDispatcher)

            //练习题
            practiceHelper = PracticeHelper(act, R.id.rl_lay_three_parent)
            practiceDispatcher = PracticeDispatcher(practiceListener)
            YDChatRoomManager.getInstance().addCustomAttachDispatcher(practiceDispatcher)

            // 互动题
            interactHelper = InteractHelper(act, interactListener)
            liveQuestionHelper = LiveQuestionHelper(act, R.id.lay_three_left)

            //练习题推送
            YDChatRoomManager.getInstance().setOnPracticeListener(practicePushListener)

            //抽奖
            lotteryHelper = LotteryHelper(act, liveCommonInfo, R.id.lay_three_left, true)
            lotteryHelper?.setLotteryListener(LiveFragmentInitLiveAdditionClosure1x3(this@LiveFragment))

            // The activity is held through a WeakReference, so this helper does not keep a
            // destroyed activity alive.
            confirmHelper = CourseConfirmHelper(
                WeakReference(act),
                mLessonId,
                mCourseId,
                validateInfo.liveId,
                validateInfo.isTeachingNow
            )
            confirmHelper?.setRecordType(validateInfo.recordType)
        }
    }

    // 存在 PK 时锁定播放器
    private fun pkPreDeal() {
        // A null or blank pkId means no PK is running, and the player is left as it is.
        if (YDChatRoomManager.getInstance().pkId.isNullOrBlank()) return
        // toggleLock flips the state, so it is called only while unlocked. Calling it on a locked
        // player would unlock it.
        if (!mPlayerView.isLock) {
            val comp = mPlayerView.component(MediaControlComp::class.java)
            // If the player has no MediaControlComp, the lock is not applied.
            comp?.toggleLock()
        }
    }

    protected fun dismissWebViewFragment() {
        mWebviewFragment?.let { dismiss(it) }
    }
}

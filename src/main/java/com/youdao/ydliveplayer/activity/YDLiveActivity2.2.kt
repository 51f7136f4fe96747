package com.youdao.ydliveplayer.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.dialog.KePermissionDialog
import com.youdao.router.JumpRouterManager
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydliveaddtion.base.LiveBaseActivity
import com.youdao.ydliveaddtion.dialog.InspireDialog
import com.youdao.ydliveaddtion.helper.InspireHelper
import com.youdao.ydliveaddtion.listener.CouponHelper
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.view.BuyCourseView
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.consts.FloatWindowConsts
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioModel
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydliveplayer.model.ValidateInfo
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper
import com.youdao.ydplayerview.IjkVideoView
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydplayerview.widget.VerticalWaterMarkTextView
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus

// This excerpt is part of the YDLiveActivity2 class. It covers the activity's startup,
// the live player and red-packet wiring, the overlay-permission dialog, and the
// inspire-goal dialog logic. It uses these members declared in other parts:
//   protected var mThreeViewParent: FrameLayout
//   var validateInfo: ValidateInfo
//   protected fun setRootView(rootView: RelativeLayout)
//   private fun addScore()
//   private fun initLiveAddition()
//   private fun showStatusBar()
//   fun checkDownLoad(): String
//   fun checkGuideDownload(): String
//   fun context(): YDLiveActivity2
//   val linkClickListener: OnLinkClickListener
open class YDLiveActivity2 : LiveBaseActivity()
    , LiveStudioContract.View
    , RedPackageContract.View
    , LiveInteractionQuizContract.View
    , LivePraiseContract.View, MediaControlComp.ControlOtherActionListener
    , LiveRecordContract.View1, EmoNickUI, KillGameUI {

    private var playerView: YDLivePlayerView? = null
    private var mRedPackageView: RedPackageView? = null
    private var mRedPackageParentLay: View? = null
    protected var isFullScreen: Boolean = true
    private var mThreeHeight = 0
    private var mThreeWidth = 0
    private var mWaterMask: VerticalWaterMarkTextView? = null
    protected var hasReleaseSafely: Boolean = false
    private var initTime: Long = 0L
    private var mIjkVideoView: IjkVideoView? = null
    private var videoParent: ViewGroup? = null
    private var mFlowWindow: YDFloatWindowHelper? = null
    private var mCourseId: String? = null
    private var mLessonId: String? = null
    private var mSeekTime: Long = 0
    private var couponHelper: CouponHelper? = null
    private var mControllerShowAndHideInterface: PlayerInterface.OnControllerShowAndHideInterface? = null

    private var redPackagePresenter: RedPackagePresenter? = null

    var h5Url: String? = null


    //营销相关
    private var buyCourseView: BuyCourseView? = null


    /*打榜相关*/
    var myGoal: Goal? = null
    var mLiveStudioPresenter: LiveStudioPresenter? = null
    var inspireHelper: InspireHelper? = null

    // Reads course, lesson and seek position from the launch intent; a missing seek extra falls
    // back to 0, and missing ids stay null and reach the presenter as null.
    private fun readIntent() {
        mCourseId = intent.getStringExtra(YDLiveManager.COURSE_ID)
        mLessonId = intent.getStringExtra(YDLiveManager.LESSON_ID)
        mSeekTime = intent.getLongExtra(YDLiveManager.SEEK_TIME, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yd_live2)
        initTime = System.currentTimeMillis()
        // Without validate data the activity returns right after setting the layout, so none of
        // the views, presenter or EventBus registration below get set up, while the activity
        // itself stays open.
        val data = intent.getSerializableExtra(YDLiveManager.DATA_VALIDATE) ?: return
        validateInfo = data as ValidateInfo
        readIntent()
        // Guarded so that a second pass through onCreate on the same instance does not register
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mWaterMask = findViewById(R.id.userWaterMark)
        val info = YDAccountInfoManager.getInstance()
        // The watermark is filled only when an account with a non-empty user id exists; otherwise
        // the view keeps whatever the layout gives it.
        if (info != null && !TextUtils.isEmpty(info.userId)) {
            mWaterMask?.setContent(info.userId)
        }
        FloatWindowConsts.clearFloatWindow()
        setRootView(findViewById(R.id.lay_root))
        playerView = findViewById(R.id.view_player)
        mIjkVideoView = playerView?.ijkVideoView
        // Keeps the video view's current parent, taken before the view can be moved into the
        // floating window.
        videoParent = mIjkVideoView?.parent as? ViewGroup
        mThreeViewParent = findViewById(R.id.lay_three_parent)
        mRedPackageView = findViewById(R.id.v_red_package)
        mRedPackageParentLay = findViewById(R.id.lay_red_package)
        // The presenter holds the activity only through a weak reference, so it does not keep a
        // finished activity alive.
        mLiveStudioPresenter = LiveStudioPresenter(
            LiveStudioModel(
                mCourseId,
                mLessonId,
                mSeekTime,
                checkGuideDownload(),
                checkDownLoad(),
                validateInfo
            ),
            WeakReference(this)
        ).also {
            it.setLinkClickListener(linkClickListener)
        }
        mLiveStudioPresenter?.start()
        playerView?.component<MediaControlComp>(MediaControlComp::class.java)?.apply {
            setControlOtherActionListener(this@YDLiveActivity2)
            setBackVisible(true)
        }
        // Width and height are zero until layout has run, so they are read in a posted task after
        // the first layout pass.
        mThreeViewParent.post {
            mThreeHeight = mThreeViewParent.height
            mThreeWidth = mThreeViewParent.width
        }
        mControllerShowAndHideInterface = object : PlayerInterface.OnControllerShowAndHideInterface {
            override fun onMediaControllerHide() {
                showStatusBar()
                couponHelper?.toggleCouponEnter(false)
            }

            override fun onMediaControllerShow() {
                showStatusBar()
                couponHelper?.toggleCouponEnter(true)
            }

        }
        playerView?.setOnControllerShowAndHideInterface(mControllerShowAndHideInterface)
        // A tap on the red-packet area is passed on only while the packet view's animation state
        // is 2; any other state ignores the tap.
        mRedPackageParentLay?.setOnClickListener {
            mRedPackageView?.animState?.let {
                if (it == 2) {
                    redPackagePresenter?.onViewClick(it)
                }
            }
        }
        //营销
        buyCourseView = findViewById(R.id.buy_course_view)
        buyCourseView?.setShowSide(BuyCourseView.Side.LEFT)
        buyCourseView?.setThreeScreenMargin()
        buyCourseView?.setClickJumpListener(object : BuyCourseView.ClickJumpListener {
            override fun onClick(url: String?) {
                h5Url = url
                showFlowWindow()
                // The web page opens at once only when overlays are allowed (always true below
                // Android 6.0); otherwise showFlowWindow has shown the permission dialog and the
                // page is not opened here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this@YDLiveActivity2)) {
                    JumpRouterManager.getInstance().startWebViewActivity(this@YDLiveActivity2, url)
                }
            }

        })
        this.initLiveAddition()
        if (ChatroomConsts.SHOULD_SHOW_STUDY_PAY) {
            addScore()
        }
    }

    // Creates the floating player only while the player is playing (or its state is unknown) and
    // the video view exists. Below Android 6.0 it is shown at once; from 6.0 on it is shown only
    // with overlay permission, otherwise dialog 0 asks for it.
    protected fun showFlowWindow(){
        if (playerView?.isPlaying!=false&&mIjkVideoView!=null) {
            //show mFlowWindow
            mFlowWindow = YDFloatWindowHelper(this, mIjkVideoView!!).apply {
                this.setLiveData(mCourseId, mLessonId, validateInfo.liveId)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0 及以上版本 检测是否有悬浮窗权限，无权限则进入授权页面
                if (!Settings.canDrawOverlays(this)) {
                    showDialog(0)
                } else {
                    // The last frame is shown in the player before the video view moves into the
                    // floating window.
                    playerView?.showLastPicture()
                    mFlowWindow!!.showFlowWindow()
                }
            } else {// <6.0 版本直接可创建悬浮窗
                playerView?.showLastPicture()
                mFlowWindow!!.showFlowWindow()
            }
        }
    }

    // Handles every id passed to showDialog, not only 0; the positive button sends the user to
    // this app's overlay-permission settings page with request code 666.
    override fun onCreateDialog(id: Int): Dialog? {
        val dialog = KePermissionDialog(this)
        dialog?.setType(KePermissionDialog.PERMISSIONS_FLOAT)
        val btnOpen: Button = dialog.getKEPosBtn()!!
        btnOpen.setOnClickListener{
            dialog?.dismiss()
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 666)
        }
        return dialog
    }

    // Chooses the inspire goal. When a reward exists and is not open, the user's goal (or the
    // first of all goals) is used without a dialog. Otherwise a choice dialog is shown while
    // allGoal exists and the activity is alive, and failing that a saved goal is shown directly.
    fun checkInspireGoalDialog(show: Boolean) {

        if ( validateInfo.classReward!= null && validateInfo.classReward!!.open == false) {
            myGoal = validateInfo.classReward?.myGoal
                    ?: validateInfo.classReward?.allGoal?.get(0)
            inspireHelper?.setGoal(myGoal?.reward ?: 0)
            mLiveStudioPresenter?.showInspire(
                myGoal,
                false,
                true
            )
            return
        }
        // Set from the commit callback; a dismissal without a recorded choice still shows the
        // default first goal.
        val isClickDialog = AtomicReference<Boolean?>(false)
        myGoal = validateInfo.classReward?.allGoal?.get(0)
        if (validateInfo.classReward?.allGoal != null && !isFinishing && !isDestroyed) {
            InspireDialog(context())
                .apply {
                    setOnDismissListener {
                        if (isClickDialog.get() != true) {
                            mLiveStudioPresenter?.showInspire(
                                myGoal,
                                true,
                                validateInfo.classReward?.open == false
                            )
                        }
                    }
                    makeChooseDialog(validateInfo.classReward?.allGoal) {
                        myGoal = validateInfo.classReward?.allGoal?.get(it)
                        inspireHelper?.setGoal(myGoal?.reward ?: 0)
                        LiveStudioRemoteDataSource()
                            .commitInspireGoal(it + 1, validateInfo.liveId, validateInfo.groupId,
                                YDLiveActivity2CheckInspireGoalDialogClosure2x1(isClickDialog, this@YDLiveActivity2))
                        // Index 0 is logged as goalAClick; every other index is logged as
                        // goalBClick.
                        val bukey = if (it == 0) "goalAClick" else "goalBClick"
                        YDCommonLogManager.getInstance()?.logWithActionName(context(),
                            bukey,
                            arrayOf("courseid" to (mCourseId ?: ""), "liveid" to validateInfo.liveId).toMap())
                    }.show()
                    // Logged once when the dialog is built, whether or not a goal is later chosen.
                    YDCommonLogManager.getInstance()?.logWithActionName(context(),
                        "goalShow",
                        arrayOf("courseid" to (mCourseId ?: ""), "liveid" to validateInfo.liveId).toMap())
                }
        } else {
            if (validateInfo.classReward?.myGoal != null) {
                myGoal=validateInfo.classReward?.myGoal

                mLiveStudioPresenter?.showInspire(myGoal,show,validateInfo.classReward?.open == false)
                inspireHelper?.setGoal(myGoal?.reward ?: 0)
            }
        }
        // Runs on the dialog path too, so the helper gets the default first goal's reward until a
        // choice replaces it; with no goal the reward is 0.
        inspireHelper?.setGoal(myGoal?.reward ?: 0)
    }
}

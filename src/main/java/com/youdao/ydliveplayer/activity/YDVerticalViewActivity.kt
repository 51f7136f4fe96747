/*
 * Runs a vertical live room screen that can hand its playing video to a floating overlay window
 * while a web page opens on top, and takes the video back when the screen starts again. initView
 * must run first: it captures the video view and its parent, which onStart later uses to reattach
 * the video after showFLowWindow moves it out. mFlowWindow is the shared marker that a floating
 * window exists, and onStart, onPause and onDestroy each check it. The coupon request is sent once
 * per activity, from whichever of the two event handlers first finds mHasFetch false.
 */
package com.youdao.ydliveplayer.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.keuirepos.dialog.KePermissionDialog
import com.youdao.router.JumpRouterManager
import com.youdao.ydliveplayer.utils.StatusbarUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.liveVertical.VerticalLiveDataHelper
import com.youdao.ydliveplayer.liveVertical.comp.VerticalControlComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalVideoUIStateComp
import com.youdao.ydliveplayer.model.vertical.VerticalLiveFlowEvent
import com.youdao.ydliveplayer.utils.YDFloatWindowHelper
import com.youdao.ydplayerview.IjkVideoView
import org.greenrobot.eventbus.Subscribe

class YDVerticalViewActivity : YDVerticalLiveBaseActivity() {

    /**
     * Request code for the overlay settings screen; onActivityResult matches it to know the user
     * is back from that screen.
     */
    private val KE_OVERLAY_PERMISSION_REQ_CODE = 666

    /**
     * Set by either event handler before the coupon request, so a flow event and a login event
     * together still send only one request.
     */
    private var mHasFetch = false;
    /**
     * flow window 相关
     */
    private var mFlowWindow: YDFloatWindowHelper? = null
    private var mIjkVideoView: IjkVideoView? = null
    /**
     * The parent is kept because the floating window takes the video view out of it, and onStart
     * adds the view back here.
     */
    private var mIjkVideoParent: ViewGroup? = null

    private var mLoadFailDialog: KeDialogShort? = null
    /**
     * Last flow event that tried to float the video, kept so the jump can be replayed after the
     * overlay permission is granted.
     */
    private var mFlowEvent: VerticalLiveFlowEvent? = null
    private var mNetDialog: KeDialogShort? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        mIjkVideoView = playerView?.getIjkVideoView()
        mIjkVideoParent = mIjkVideoView?.parent as? ViewGroup
        playerView?.component(VerticalVideoUIStateComp::class.java)?.apply {
            setUIState(0)
        }
        playerView?.component(VerticalControlComp::class.java)?.apply {
            setPrepareViewVisibility(false)
        }
    }

    @Subscribe
    fun onJumpWithFlow(flowEvent: VerticalLiveFlowEvent) {
        // The coupon is fetched only for a logged-in user.
        if (YDAccountInfoManager.getInstance().isLogin && !mHasFetch) {
            mHasFetch = true;
            VerticalLiveDataHelper.requestCoupon(mLiveStudioVerticalPresenter?.parseCouponInfo())
        }
        // A player that exists but is not playing, or a missing video view, leaves nothing to
        // float, so the page opens directly.
        if ((playerView != null && !playerView!!.isPlaying) || mIjkVideoView == null) {
            JumpRouterManager.getInstance().startWebViewActivity(this, flowEvent.url)
        } else {
            // The floating window is set up before the page opens; on Android M and later the page
            // opens only once overlay rights exist, otherwise the permission dialog stays on top
            // and the jump runs again when the right is granted in the settings.
            mFlowEvent = flowEvent
            showFLowWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    JumpRouterManager.getInstance().startWebViewActivity(this, flowEvent.url)
                }
            } else {
                JumpRouterManager.getInstance().startWebViewActivity(this, flowEvent.url)
            }
        }
    }

    @Subscribe
    fun onLoginFetchCoupon(event: String) {
        // Only this exact string triggers the fetch; any other String posted on the bus is
        // ignored.
        if (event == "vertical_live_login_to_fetch_coupon" && !mHasFetch) {
            mHasFetch = true;
            VerticalLiveDataHelper.requestCoupon(mLiveStudioVerticalPresenter?.parseCouponInfo())
        }
    }

    /**
     * 进入直播间前台
     */
    override fun onStart() {
        super.onStart()
        //如果存在flowWindow
        if (mFlowWindow != null) {
            //现将播放状态清空
            playerView?.hideLastPicture()
            mFlowWindow?.removeFlowWindow()
            // Nulling the field lets a later flow event build a new window, since showFLowWindow
            // returns early while one exists.
            mFlowWindow = null
            // The view is added back only when it has no parent, because adding a view that still
            // has one throws.
            if (mIjkVideoView?.parent == null) {
                StatusbarUtils.hideStatusBar(this)
                //将视频组件加入容器中(直播间)
                mIjkVideoView?.start()
                mIjkVideoParent?.addView(mIjkVideoView)
            }
        }
        mLiveStudioVerticalPresenter?.onActivityStart()
    }

    override fun onPause() {
        super.onPause()
        // When a flow window exists and hasStartFlow reports true, the presenter's pause handling
        // is skipped.
        if (mFlowWindow == null || (mFlowWindow != null && !mFlowWindow!!.hasStartFlow())) {
            mLiveStudioVerticalPresenter?.onActivityPause(isFinishing)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing && mNetDialog != null && mNetDialog!!.isShowing) {
            mNetDialog?.dismiss()
        }
        // Cleared on every stop, so the next network error builds a fresh dialog.
        mNetDialog = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 显示悬浮窗
     */
    private fun showFLowWindow() {
        // Same play test as the caller, except that a null player counts as playing here.
        if (playerView == null || playerView!!.isPlaying) {
            if (mIjkVideoView == null || mFlowWindow != null) {
                return
            }
            mFlowWindow = YDFloatWindowHelper(this, mIjkVideoView!!)
            mFlowWindow!!.setFlowWindowSize(100, 164)
            mFlowWindow!!.setLiveData("", "", mData?.liveId)
            mFlowWindow!!.isVerticalLive()
            // Below Android M there is no runtime overlay right, so the window shows at once;
            // otherwise showDialog(0) reaches onCreateDialog.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                playerView?.showLastPicture()
                mFlowWindow!!.showFlowWindow()
            } else {
                showDialog(0)
            }
        }
    }

    /**
     * Every dialog id builds the same overlay permission dialog; the id is not read.
     */
    override fun onCreateDialog(id: Int): Dialog {
        val alertDialog = KePermissionDialog(this)
        alertDialog.setType(KePermissionDialog.PERMISSIONS_FLOAT)
        val positiveBtn = alertDialog.getKEPosBtn()!!
        positiveBtn.setOnClickListener { v ->
            alertDialog.dismiss()
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName))
            // Started for a result so onActivityResult receives the request code and can replay
            // the stored flow event.
            startActivityForResult(intent, KE_OVERLAY_PERMISSION_REQ_CODE)
        }
        return alertDialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the overlay setting with the right granted: the flow jump that asked for it runs
        // again once the room has resumed its video, so the window floats and the page opens.
        if (requestCode == KE_OVERLAY_PERMISSION_REQ_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            mFlowEvent?.let { window.decorView.post { onJumpWithFlow(it) } }
        }
    }

    override fun onNetWorkError() {
        super.onNetWorkError()
        // A dialog already showing is not stacked with a second one, and none is built for a
        // finishing activity.
        if (isFinishing || (mNetDialog != null && mNetDialog!!.isShowing)) {
            return
        }
        mNetDialog = KeDialogShort(this)
        mNetDialog?.setTitle(getString(R.string.net_no_network))
        mNetDialog?.setNegativeButton("退出") {
            finish()
        }
        mNetDialog?.setPositiveButton("重试") {
            mNetDialog?.dismiss()
            // The dialog closes before the presenter checks the network again, so a repeated
            // failure can open a new one.
            mLiveStudioVerticalPresenter?.checkNetThenPlay()
        }
        mNetDialog?.setCancelable(false)
        mNetDialog?.show()
    }

    override fun onLoadFail() {
        super.onLoadFail()
        // Same guard as the network dialog; the negative button's empty handler only lets the
        // dialog close.
        if (isFinishing || (mLoadFailDialog != null && mLoadFailDialog!!.isShowing)) {
            return
        }
        mLoadFailDialog = KeDialogShort(this)
        mLoadFailDialog?.setTitle("加载失败")
        mLoadFailDialog?.setCancelable(false)
        mLoadFailDialog?.setNegativeButton("取消") {

        }
        mLoadFailDialog?.setPositiveButton("重新加载") {
            mLiveStudioVerticalPresenter?.retry()
        }
        mLoadFailDialog?.show()
    }

    override fun onDestroy() {
        // Mirrors the onStart cleanup so the overlay window is removed before the activity is
        // destroyed.
        if (mFlowWindow != null) {
            playerView?.hideLastPicture()
            mFlowWindow?.removeFlowWindow()
            mFlowWindow = null
        }
        super.onDestroy()
    }
}

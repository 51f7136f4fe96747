/*
 * Runs a full-screen voice-answer overlay: as soon as its view is created it builds a presenter
 * from the launch arguments and starts audio recording. The presenter drives the Lottie view
 * through startAnim and cancelCurrentAnim, and it also receives the view's animation callbacks.
 * Tapping the record button asks the presenter to stop recording. Closing calls detach, which
 * stops the animation and recording, removes the fragment, and notifies the listener. Pause and
 * resume toggle mDetached, which gates UI updates and logging through couldUpdateUI.
 */
package com.youdao.ydchatroom.fragment

import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.LiveRecordPresenter
import com.youdao.ydchatroom.util.SystemUtil

/**
 * 语音回答
 */
class AudioRecordFragment: Fragment(), LiveRecordContract.View2 {
    /**
     * Created in init and ended in onDestroy; it also acts as the animator listener of mAnimView.
     */
    private var mLiveRecordPresenter: LiveRecordPresenter? = null
    /**
     * 是否退出
     */
    private var mDetached = false
    private var mAnimView: LottieAnimationView? = null
    private var mCloseView: View? = null
    private var mRecordButton: View? = null
    private var courseId: String? = null
    private var lessonId: String? = null
    private var liveId: String? = null
    private var groupId: String? = null
    private var voiceId: String? = null
    private var isNewLive: Boolean? = false

    var mDetachListener: OnDetachListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with a null parent, so the layout root's XML layout params are not applied.
        return inflater.inflate(R.layout.fragment_audio_record, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys leave the ids null; isNewLive is false when the key is absent and null when
        // there are no arguments at all.
        courseId = arguments?.getString("courseId")
        lessonId = arguments?.getString("lessonId")
        liveId = arguments?.getString("liveId")
        groupId = arguments?.getString("groupId")
        voiceId = arguments?.getString("voiceId")
        isNewLive = arguments?.getBoolean("isNewLive", false)
        init(view)
    }

    /**
     * 初始化部分View
     */
    private fun init(view: View) {
        // Being clickable, the overlay takes touches itself instead of letting them reach views
        // beneath it.
        view.isClickable = true
        mAnimView = view.findViewById(R.id.animation_view)
        mCloseView = view.findViewById(R.id.iv_close)
        mRecordButton = view.findViewById<View>(R.id.v_click)
        // context!! requires the fragment to be attached; recording begins right here, with no
        // user action.
        mLiveRecordPresenter = LiveRecordPresenter(context!!, courseId, lessonId, liveId, groupId, voiceId, this@AudioRecordFragment)
        mLiveRecordPresenter?.start()
        mLiveRecordPresenter?.startAudioRecord()
        mAnimView?.enableMergePathsForKitKatAndAbove(true)
        //添加动画监听
        mAnimView?.addAnimatorListener(mLiveRecordPresenter)
        mCloseView?.setOnClickListener {
            detach()
            writeLog("voiceAnswerExit")
        }
        mRecordButton?.let {
            // Shifts the button down by the shorter screen side / 2.5; for a 1080x1920 screen that
            // is 1080 / 2.5 = 432 px.
            val height: Int = SystemUtil.getScreenHeight(context)
            val width: Int = SystemUtil.getScreenWidth(context)
            val length: Int = if (width > height) {
                height
            } else {
                width
            }
            it.translationY = it.translationY + length / 2.5f
            // This passes false, while detach passes true.
            it.setOnClickListener { mLiveRecordPresenter?.stopAudioRecord(false) }
        }
    }

    override fun couldUpdateUI(): Boolean {
        return activity != null && !activity!!.isFinishing && isAdded && !mDetached
    }

    override fun startAnim(images: String?, composition: LottieComposition?) {
        if (images != null && composition != null) {
            // The image path is plain concatenation of the unzip directory, the images value and
            // the asset file name, so images works as a folder prefix.
            mAnimView?.setImageAssetDelegate(ImageAssetDelegate { lottieImageAsset ->
                return@ImageAssetDelegate BitmapFactory.decodeFile(LottieResManager.getInstance(context).getUnZipPath("lottie_voiceAnswer") + images + lottieImageAsset.getFileName())
            })
            mAnimView?.setComposition(composition)
            // Restarts from the first frame for each new composition.
            mAnimView?.progress = 0f
            mAnimView?.playAnimation()
            // "uploadStart" hides the record button for good; only "uploadLoop" plays in a loop.
            if ("uploadStart" == images) {
                mRecordButton?.visibility = View.GONE
            }
            if ("uploadLoop" == images) {
                mAnimView?.loop(true)
            } else {
                mAnimView?.loop(false)
            }
        }
    }

    override fun cancelCurrentAnim() {
        mAnimView?.let {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
        }
        // Also clears any View animation, separate from the Lottie playback cancelled above.
        mAnimView?.clearAnimation()
    }

    override fun showToast(msg: String?) {
        Toaster.showMsg(activity, msg)
    }

    override fun writeLog(actionName: String?) {
        // Nothing is logged while paused, detached from the activity, or while the activity is
        // finishing.
        if (couldUpdateUI()) {
            val dataMap: HashMap<String, String?> = HashMap()
            // This is "true" only for exactly SCREEN_ORIENTATION_LANDSCAPE, not for other
            // landscape modes.
            val isFullScr: String = (activity!!.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).toString()
            dataMap["isFullScr"] = isFullScr
            dataMap["userId"] = YDAccountInfoManager.getInstance().userId
            dataMap["courseId"] = courseId
            dataMap["lessonId"] = lessonId
            dataMap["liveId"] = liveId
            // The key is left out entirely unless isNewLive is true.
            if (isNewLive == true) {
                dataMap["isNewLive"] = "True"
            }
            YDCommonLogManager.getInstance().logWithActionName(getActivity(), actionName, dataMap)
        }
    }

    override fun detach() {
        // Animation and recording stop first; commitAllowingStateLoss lets the removal go ahead
        // even after state is saved, and the listener is called right away, before the removal has
        // run.
        cancelCurrentAnim()
        mAnimView?.destroyDrawingCache()
        mLiveRecordPresenter?.stopAudioRecord(true)
        val fm = activity?.supportFragmentManager
        val ft = fm?.beginTransaction()
        ft?.setCustomAnimations(R.anim.fragment_record_fade_in, R.anim.fragment_record_fade_out)
        ft?.remove(this@AudioRecordFragment)
        ft?.commitAllowingStateLoss()
        mDetachListener?.onDetach()
    }

    override fun onResume() {
        super.onResume()
        mDetached = false
        mAnimView?.resumeAnimation()
    }

    override fun onPause() {
        // Set before super.onPause, so couldUpdateUI is already false once pausing begins.
        mDetached = true
        super.onPause()
        mAnimView?.pauseAnimation()
    }

    override fun onDestroy() {
        // The presenter is ended whether or not detach ran.
        if (mLiveRecordPresenter != null) {
            mLiveRecordPresenter?.end()
        }
        super.onDestroy()
    }

    interface OnDetachListener {
        fun onDetach()
    }

}

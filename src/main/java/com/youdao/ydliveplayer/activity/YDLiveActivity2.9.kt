package com.youdao.ydliveplayer.activity

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.youdao.keuirepos.toast.Toaster
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydchatroom.interfaces.OnLinkClickListener
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract
import com.youdao.ydchatroom.mvp.plugin.LivePraiseContract
import com.youdao.ydchatroom.mvp.plugin.LivePraisePresenter
import com.youdao.ydchatroom.mvp.plugin.LiveRecordContract
import com.youdao.ydchatroom.mvp.plugin.RedPackageContract
import com.youdao.ydchatroom.mvp.plugin.RedPackagePresenter
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydliveaddtion.base.LiveBaseActivity
import com.youdao.ydliveaddtion.dispatcher.CourseBreakDispatcher
import com.youdao.ydliveaddtion.dispatcher.EmoNickDispatcher
import com.youdao.ydliveaddtion.dispatcher.KillGameDispatcher
import com.youdao.ydliveaddtion.dispatcher.PkDispatcher
import com.youdao.ydliveaddtion.dispatcher.PracticeDispatcher
import com.youdao.ydliveaddtion.dispatcher.QinziDiaryDispatcher
import com.youdao.ydliveaddtion.fragment.EmoNickFragment
import com.youdao.ydliveaddtion.helper.CourseBreakHelper
import com.youdao.ydliveaddtion.helper.InspireHelper
import com.youdao.ydliveaddtion.helper.InteractHelper
import com.youdao.ydliveaddtion.helper.LotteryHelper
import com.youdao.ydliveaddtion.helper.PkHelper
import com.youdao.ydliveaddtion.helper.PracticeHelper
import com.youdao.ydliveaddtion.helper.QinziDiaryHelper
import com.youdao.ydliveaddtion.listener.CourseBreakListener
import com.youdao.ydliveaddtion.listener.EmoNickUI
import com.youdao.ydliveaddtion.listener.KillGameUI
import com.youdao.ydliveaddtion.listener.OnFragmentInteractionListener
import com.youdao.ydliveaddtion.listener.PKListener
import com.youdao.ydliveaddtion.listener.PracticeListener
import com.youdao.ydliveaddtion.model.EmoNickModel
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.model.NickDataModel
import com.youdao.ydliveaddtion.utils.LiveAddtionViewUtils
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.fragment.LandCourseKeyFragment
import com.youdao.ydliveplayer.fragment.RatioSelectionFragment2
import com.youdao.ydliveplayer.helper.LiveQuestionHelper
import com.youdao.ydliveplayer.interfaces.OnRatioLinesSelectListener
import com.youdao.ydliveplayer.live2.YDLivePlayerView
import com.youdao.ydliveplayer.live2.comp.MediaControlComp
import com.youdao.ydliveplayer.live2.comp.VideoChatRoomComp
import com.youdao.ydliveplayer.live2.mvp.LiveStudioContract
import com.youdao.ydliveplayer.live2.mvp.LiveStudioPresenter
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydliveplayer.model.ValidateInfo
import com.youdao.ydliveplayer.utils.ActivityUtils
import com.youdao.ydliveplayer.utils.CourseConfirmHelper
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

open class YDLiveActivity2 : LiveBaseActivity(), LiveStudioContract.View, RedPackageContract.View,
    LiveInteractionQuizContract.View, LivePraiseContract.View,
    LiveRecordContract.View1, EmoNickUI, KillGameUI,
    MediaControlComp.ControlOtherActionListener {
    private var hasReleaseSafely = false
    private var mCourseId: String? = null
    private var mLessonId: String? = null
    private var playerView: YDLivePlayerView? = null
    private var mLiveStudioPresenter: LiveStudioPresenter? = null
    private var livePraisePresenter: LivePraisePresenter? = null
    private var redPackagePresenter: RedPackagePresenter? = null
    private val handler: Handler = Handler()
    private var mRatioSelectionFragment: RatioSelectionFragment2? = null
    private var landCourseKeyFragment: LandCourseKeyFragment? = null
    private var mRedPackageView: RedPackageView? = null
    private var mRedPackageParentLay: View? = null
    private var interactHelper: InteractHelper? = null
    private var inspireHelper: InspireHelper? = null
    private var liveQuestionHelper: LiveQuestionHelper? = null
    private var pkDispatcher: PkDispatcher? = null
    private var practiceDispatcher: PracticeDispatcher? = null
    private var lotteryHelper: LotteryHelper? = null
    private var courseBreakDispatcher: CourseBreakDispatcher? = null
    private var practiceHelper: PracticeHelper? = null
    private var emoNickFragment: EmoNickFragment? = null
    private var emoNickDispatcher: EmoNickDispatcher? = null
    private var killGameDispatcher: KillGameDispatcher? = null
    private var qinziDiaryDispatcher: QinziDiaryDispatcher? = null
    private var mControllerShowAndHideInterface: PlayerInterface.OnControllerShowAndHideInterface? = null
    private var onFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var confirmHelper: CourseConfirmHelper? = null
    private var pkListener: PKListener? = null
    private var courseBreakListener: CourseBreakListener? = null
    private var practiceListener: PracticeListener? = null
    private var practicePushListener: YDChatRoomManager.OnPracticePushListener? = null
    private var qinziDiaryHelper: QinziDiaryHelper? = null

    /**
     * An empty or null message shows nothing. Otherwise a custom toast layout is inflated so the
     * text uses the app's toast style.
     */
    override fun showToast(msg: String?) {
        if(!TextUtils.isEmpty(msg)) {
            val tv = View.inflate(this, R.layout.view_toast, null) as TextView
            tv.text = msg
            Toaster.show(this, tv)
        }
    }

    /**
     * The final flag is always false here.
     */
    fun getLiveCommonInfo() = LiveCommonInfo(
        mCourseId, mLessonId,
        validateInfo.liveId, validateInfo.groupId, false
    )



    /**
     * Release runs before the background-play preference is saved and before super.onDestroy,
     * while the activity's fields are still intact.
     */
    override fun onDestroy() {
        onRelease()
        // Saves the manager's current background-play flag so the next session starts with the
        // same setting.
        PreferenceUtil.putBoolean("preference_background_play", YDLiveManager.getInstance().isRecordLiveBackground)
        super.onDestroy()
    }


    /**
     * Idempotent teardown, called from onDestroy and possibly earlier. The hasReleaseSafely flag
     * makes a second call return at once, so presenters, helpers and the EventBus registration are
     * released only once. The flag is set partway through, after the EventBus unregister, so the
     * later steps also run only on the first call.
     */
    fun onRelease() {
        if (hasReleaseSafely) {
            return
        }
        playerView?.let {
            // Resetting clarity to "0" happens before the view is detached and the reference
            // dropped, because once playerView is null the view can no longer be reached.
            it.clarity = "0"
        }
        mLiveStudioPresenter?.end();
        mLiveStudioPresenter = null
        livePraisePresenter?.end()
        redPackagePresenter?.end()
        mRedPackageView = null
        mRedPackageParentLay = null

        PkHelper.release()

        inspireHelper?.release()
        pkListener = null
        pkDispatcher?.setListener(null)

        courseBreakDispatcher?.setListener(null)
        courseBreakListener = null
        CourseBreakHelper.release()

        landCourseKeyFragment?.removeRequest()

        // Unregistering from EventBus here keeps events from reaching this activity after it is
        // torn down. On a second call to onRelease the early return stops a repeat unregister.
        EventBus.getDefault().unregister(this)
        hasReleaseSafely = true;

        lotteryHelper?.release()

        practiceHelper?.release()

        interactHelper?.release()

        liveQuestionHelper?.release()

        practiceDispatcher?.setListener(null)
        practiceListener = null
        practicePushListener = null
        practiceDispatcher = null

        emoNickDispatcher = null

        killGameDispatcher = null

        onFragmentInteractionListener = null

        mControllerShowAndHideInterface = null
        // The controller callback on the player view is cleared before the view is removed from
        // its parent, so the detached view holds no path back into this activity.
        playerView?.setOnControllerShowAndHideInterface(null)
        LiveAddtionViewUtils.removeSelfFromParent(playerView)
        playerView = null

        AudioPlayer.getInstance(this).stop()
        // YDChatRoomManager is a process-wide instance. Its practice listener and custom attach
        // dispatchers are cleared so it does not keep calling into a destroyed activity.
        YDChatRoomManager.getInstance().setOnPracticeListener(null)
        YDChatRoomManager.getInstance().clearCustomAttachDispatcher()
        // Removes every pending callback on the activity handler. Runnables posted to the separate
        // handler in onEmoNickStart are not removed by this call.
        handler?.removeCallbacksAndMessages(null)
        confirmHelper?.destroy()
        qinziDiaryHelper?.release()
        qinziDiaryDispatcher?.setListener(null)
    }



    /**
     * Fetches validation data for the current course and lesson. If a ValidateInfo parses, this
     * activity finishes and a fresh copy is started with seek time 0. A failed parse or a network
     * error is silently ignored, and the current screen stays as it is.
     */
    private fun requestValidateInfo() {

        LiveStudioRemoteDataSource().getValidateData(this, this.mCourseId, this.mLessonId, validateInfo.liveId, "",
            object : IResponseListener(1002) {
                override fun onResponse(what: Int, result: String) {
                    try {
                        val `object` = JSONObject(result)
                        val jobj = `object`.optJSONObject("value")
                        val info = YJson.getObj(jobj, ValidateInfo::class.java)
                        // A null result, for example when "value" is missing, leaves the activity
                        // running. Only a parsed ValidateInfo triggers the restart.
                        if (info != null) {
                            this@YDLiveActivity2.finish()
                            val intent = Intent(this@YDLiveActivity2, YDLiveActivity2::class.java)
                            intent.putExtra(YDLiveManager.COURSE_ID, mCourseId)
                            intent.putExtra(YDLiveManager.LESSON_ID, mLessonId)
                            intent.putExtra(YDLiveManager.SEEK_TIME, 0)
                            // ValidateInfo is passed through the Intent as a Serializable, so the
                            // new activity receives it under DATA_VALIDATE.
                            intent.putExtra(YDLiveManager.DATA_VALIDATE, info as Serializable)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                    }

                }

                override fun onErrorResponse(what: Int, volleyError: VolleyError?) {}
            })
    }

    /**
     * Sends the same validate request as requestValidateInfo and restarts the activity the same
     * way when the result parses.
     */
    private fun requestInspireResult() {
        LiveStudioRemoteDataSource().getValidateData(this, mCourseId, mLessonId, validateInfo.liveId, "", object : IResponseListener(1002) {
            override fun onResponse(what: Int, result: String) {
                try {
                    val `object` = JSONObject(result)
                    val jobj = `object`.optJSONObject("value")
                    val info = YJson.getObj(jobj, ValidateInfo::class.java)
                    if (info != null) {
                        this@YDLiveActivity2.finish()
                        val intent = Intent(this@YDLiveActivity2, YDLiveActivity2::class.java)
                        intent.putExtra(YDLiveManager.COURSE_ID, mCourseId)
                        intent.putExtra(YDLiveManager.LESSON_ID, mLessonId)
                        intent.putExtra(YDLiveManager.SEEK_TIME, 0)
                        intent.putExtra(YDLiveManager.DATA_VALIDATE, info as Serializable)
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                }

            }

            override fun onErrorResponse(what: Int, volleyError: VolleyError?) {}
        })
    }

    /***************pk 进行中时给播放器加锁 */
    private fun pkPreDeal() {
        // An empty pkId means no PK is in progress, so the player is left unlocked.
        if (TextUtils.isEmpty(YDChatRoomManager.getInstance().pkId)) return

        playerView?.let {
            // toggleLock flips the lock state, so it is called only when the player is unlocked.
            // Otherwise it would unlock an already locked player.
            if (!it.isLock) {
                playerView?.component(MediaControlComp::class.java)?.toggleLock()
            }
        }

    }

    /**
     * Handles line selection. It notifies the chat-room component, switches the line in the
     * presenter, then closes the selection dialog.
     */
    private inner class LineSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(selection: Int) {
            this@YDLiveActivity2.playerView?.let {
                it.component(VideoChatRoomComp::class.java)?.onLineSelect()
            }
            this@YDLiveActivity2.mLiveStudioPresenter?.onLineChanged(selection)
            this@YDLiveActivity2.mRatioSelectionFragment?.dismiss()
        }
    }

    /**
     * Handles clarity (ratio) selection by forwarding it to the presenter and closing the
     * selection dialog.
     */
    private inner class RatioSelectListener : OnRatioLinesSelectListener {
        override fun onSelect(selection: Int) {
            this@YDLiveActivity2.mLiveStudioPresenter?.onRatioChanged(selection)
            this@YDLiveActivity2.mRatioSelectionFragment?.dismiss()
        }
    }

    protected fun dismissWebViewFragment() {
    }

    /**
     * When the studio is in the background, the nick is only recorded in emoWorks, replacing any
     * previous entry, and no fragment is shown. In the foreground, any existing fragment is
     * dismissed and a new EmoNickFragment is added to lay_three_left.
     */
    override fun onEmoNickStart(m: NickDataModel?) {
        m?:return

        if (mLiveStudioPresenter?.isOnBackground == true) {
            mLiveStudioPresenter?.emoWorks?.clear()
            mLiveStudioPresenter?.emoWorks?.add(m)

            // For emoType 4 in the background, the interaction is ended automatically after 15000
            // ms, which is 15 s. A local handler is used, so the activity handler's cleanup does
            // not cancel this runnable.
            if (m.emoType == 4) {
                var handler: Handler? = Handler()
                handler?.postDelayed(
                    {
                        onEmoNickEnd()
                        handler?.removeCallbacksAndMessages(null)
                    }, 15000)
            }

        } else {
            // The previous fragment is dismissed before the reference is replaced, so two nick
            // fragments are never left showing at once.
            emoNickFragment?.interceptBackPressed()
            emoNickFragment = EmoNickFragment()
            emoNickFragment?.putBundle(
                mCourseId,
                mLessonId,
                validateInfo.liveId,
                validateInfo.groupId,
                m.emoType,
                m.id,
                validateInfo.isTeachingNow
            )
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                emoNickFragment!!,
                R.id.lay_three_left
            )

            // Types 1 to 3 expect a reply from the student, so a toast prompts them to respond.
            // Other types show no toast.
            if (m.emoType == 1 || m.emoType == 2 || m.emoType == 3) {
                showToast("互动开启,点击回应老师")
            }
        }

    }


    fun getLinkClickListener(): OnLinkClickListener? {
        return null
    }

    /**
     * A null fragment, meaning none is shown yet, drops the list update.
     */
    override fun onEmoNickListChanged(list: ArrayList<EmoNickModel>?) {
        emoNickFragment?.addNickList(list)
    }

    /**
     * Clears pending background work and closes the fragment if one is shown. This is also called
     * from the 15 s timer for type 4.
     */
    override fun onEmoNickEnd() {
        mLiveStudioPresenter?.emoWorks?.clear()
        emoNickFragment?.close()
    }

    override fun onTvClick() {

    }

    override fun context(): YDLiveActivity2 {
        return this
    }

    override fun onDownLoadClick() { //下载

    }

    fun startNPSActivity() {

    }

    fun checkDownLoad(): String? {
        return null
    }

    override fun onMediaBufferEnd() {

    }

    fun checkGuideDownload(): String? {
        return null
    }

}

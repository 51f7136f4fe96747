/*
 * Runs the red-packet overlay of a live chatroom: an incoming packet plays an appear animation and
 * then loops an unwrap animation, and an open click sends a receive request that plays the opened
 * animation and sound and reports the score. Lottie files are parsed on a background
 * HandlerThread, and the result is posted to a second handler tied to the thread that called
 * start(). That second handler also holds a single 60-second auto-close message. start() must run
 * first because it creates both handlers and the sound helper, and end() tears them down and
 * cancels requests tagged with TAG.
 */
package com.youdao.ydchatroom.mvp.plugin

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.airbnb.lottie.LottieCompositionFactory
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.consts.ChatroomHttpConsts
import com.youdao.ydchatroom.model.RedPacketReceiveModel
import com.youdao.ydchatroom.model.XueBeiModel
import com.youdao.ydchatroom.util.SoundPoolHelper
import com.youdao.ydchatroom.view.RedPackageView
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class RedPackagePresenter(context: Context, var courseId: String?, var lessonId: String?, var liveId: String?, var groupId: String?, var view: RedPackageContract.View?) : RedPackageView.RedPackageListener, RedPackageContract.Presenter {

    companion object {
        const val MSG_CLOSE = 200
        const val RED_PACKET_OPENED_SOUND = "red_packet_opened_sound"
        const val TAG = "RedPackagePresenter"
    }

    /**
     * Held weakly, yet logWithAction and onSuccess cast it to Activity, so callers must pass an
     * Activity.
     */
    private var refContext: WeakReference<Context> = WeakReference(context)

    private var mWorkThread: HandlerThread? = null
    private var mWorkHandler: Handler? = null
    private var handler: RedPackageHandler? = null

    /**
     * Set by onRedPackageComing and used as the last argument of the receive URL.
     */
    private var mPointId: String? = null
    private var soundPoolHelper: SoundPoolHelper? = null

    var isNewLiveRoom = false

    /**
     * A packet that is already showing is closed and replaced, and the auto-close countdown
     * restarts for the new one.
     */
    override fun onRedPackageComing(pointId: String) {
        if (view != null) {
            if (view?.isRedPackageShowing() == true) {
                //如果现在有红包，关闭它
                view?.closeRedPackage()
            }
            mPointId = pointId
            startAnim("Red1.json")
            closeRedPackage60s()

            logWithAction("RedpShow")
        }
    }

    private fun onRedPackageOpen() {
        startAnim("Red3.json")
        soundPoolHelper?.play(RED_PACKET_OPENED_SOUND)
        closeRedPackage60s()

        logWithAction("RedpOpen")
    }

    /**
     * Parsing runs on the work thread and only the view call goes back through handler; before
     * start() or after end() both handlers are null, so nothing plays.
     */
    private fun startAnim(json: String, loop: Boolean = false) {
        mWorkHandler?.post {
            val result = LottieCompositionFactory.fromAssetSync(refContext.get(), json)
            val composition = result.value
            handler?.post {
                view?.startRedPackageAnim(json, composition, loop)
            }
        }
    }

    /**
     * Removing first keeps at most one pending close, so each call resets the countdown: opening
     * 50s after arrival closes the packet 110s after arrival.
     */
    private fun closeRedPackage60s() {
        handler?.removeMessages(MSG_CLOSE)
        handler?.sendEmptyMessageDelayed(MSG_CLOSE, 60000)
    }

    override fun start() {
        mWorkThread = HandlerThread(TAG).apply { start() }
        mWorkHandler = Handler(mWorkThread!!.looper)
        // Built with the no-argument Handler constructor, so it uses the looper of the thread
        // calling start().
        handler = RedPackageHandler(WeakReference(this))

        soundPoolHelper = SoundPoolHelper(refContext.get()).apply {
            putSoundRes(RED_PACKET_OPENED_SOUND, R.raw.redpacket_opend)
        }
    }

    override fun end() {
        view?.closeRedPackage()
        soundPoolHelper?.release()
        // Pending closes and queued parses are dropped before the thread quits, so a late post
        // cannot reach a nulled view.
        handler?.removeCallbacksAndMessages(null)
        mWorkHandler?.removeCallbacksAndMessages(null)
        mWorkThread?.quit()
        mWorkHandler = null
        handler = null
        view = null
        VolleyManager.getInstance().cancelAll(TAG)
    }

    private fun receiveRedPacket() {
        val request = object : BaseRequest() {
            override fun getURL(): String {
                // Placeholders are filled in this order: liveId, groupId, courseId, lessonId, then
                // the point id.
                return String.format(ChatroomHttpConsts.RECEIVE_REDPACKET, liveId, groupId, courseId, lessonId, mPointId)
            }

            override fun getHeaders(): Map<String, String> {
                return YDAccountInfoManager.getInstance().cookieHeader
            }

            override fun getTag(): String {
                return TAG
            }
        }
        VolleyManager.getInstance().doStringRequest(request, object : VolleyManager.Listener<String> {
            override fun onSuccess(s: String) {
                try {
                    // A finishing Activity drops the response; a null or non-Activity context
                    // throws here, and only JSONException is caught below.
                    if ((refContext.get() as Activity).isFinishing) {
                        return
                    }
                    val json = JSONObject(s)
                    // A "value" object opens the packet and a "reason" string closes it with a
                    // toast; with neither, the packet stays until the 60s timer.
                    if (json.has("value")) {
                        val redPacket = YJson.getObj(json.getJSONObject("value"), RedPacketReceiveModel::class.java)
                        onRedPackageOpen()
                        //加载点数，稍微延迟一下
                        handler?.postDelayed({
                            view?.onPointLoad(redPacket.score)
                        }, 500)
                        EventBus.getDefault().post(XueBeiModel(redPacket.score))
                    } else if (json.has("reason")) {
                        val reason = json.getString("reason")
                        view?.showToast(reason)

                        //如果红包不能领，直接关闭红包
                        view?.closeRedPackage()
                    }
                } catch (e: JSONException) {
                    view?.closeRedPackage() //如果遇到错误，关闭红包
                    e.printStackTrace()
                }

            }

            override fun onError(volleyError: VolleyError) {
                view?.closeRedPackage()
            }

        })
    }

    /**
     * Nothing happens unless a packet is showing; animId 2 logs RedpEnd and every other id logs
     * RedpClose before closing.
     */
    override fun onCloseClick(animId: Int) {
        if (view?.isRedPackageShowing() == true) {
            if (animId == 2) {
                logWithAction("RedpEnd")
            } else {
                logWithAction("RedpClose")
            }
            view?.closeRedPackage()
        }
    }

    override fun onOpenClick() {
        receiveRedPacket()
    }

    /**
     * Only id 0 chains on, into the looping Red2 animation; the later animations fire no follow-up
     * here.
     */
    override fun onAnimEnd(animId: Int) {
        if (animId == 0) {
            //如果是出现动画播完，直接转动拆红包动画
            startAnim("Red2.json", true)
        }
    }

    override fun onViewClick(animId: Int) {
        //已领过已结束的红包，用户点击屏幕任意区域时，关闭红包
        if (animId == 2 && view?.isRedPackageShowing() == true) {
            logWithAction("RedpOtherEnd")
            view?.closeRedPackage()
        }
    }

    private fun logWithAction(action: String) {
        val properties = HashMap<String, String?>()
        properties["courseId"] = courseId
        properties["lessonId"] = lessonId
        properties["liveId"] = liveId
        properties["isLive"] = "true"
        properties["isNewLive"] = if (isNewLiveRoom) "True" else "False"
        val activity = refContext.get() as Activity
        // Only exact SCREEN_ORIENTATION_LANDSCAPE counts as full screen, so sensor or reverse
        // landscape logs "false".
        properties["isFullScr"] = if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) "true" else "false"

        YDCommonLogManager.getInstance().logWithActionName(refContext.get(), action, properties)
    }

    /**
     * Holds the presenter weakly; a close message that arrives after the presenter is collected or
     * the view is nulled does nothing.
     */
    private class RedPackageHandler(val presenter: WeakReference<RedPackagePresenter>) : Handler() {

        override fun handleMessage(msg: Message) {
            //收到关闭红包的消息，判断presenter是否有效
            presenter.get()?.view?.closeRedPackage()
        }
    }
}

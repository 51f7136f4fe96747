/*
 * Shows teacher praise and warning messages for the current live room one at a time, and fetches
 * and shows the praise ranking as a fragment laid over the activity content. Incoming actions are
 * queued, and each one goes to the view with a sound and a log event; the next one is shown only
 * after onNextTeacherAction is called. The ranking is requested over HTTP, cut to the top 15 and
 * added as a fragment. A 7-second handler message then detaches it. start() must run first,
 * because it creates the queue, the handler and the sound helper, and end() tears them down.
 */
package com.youdao.ydchatroom.mvp.plugin

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.consts.ChatroomHttpConsts
import com.youdao.ydchatroom.fragment.GoodRankFragment
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.TeacherActionModel
import com.youdao.ydchatroom.model.XueBeiModel
import com.youdao.ydchatroom.model.chatroom.RankUserModel
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.ydchatroom.util.SoundPoolHelper
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedList

/*
 *
 * @Description: 直播间点赞功能MVP {@link LivePraiseContract}
 */
class LivePraisePresenter(activity: AppCompatActivity, courseId: String?, lessonId: String?, liveId: String?, groupId: String?)
    : LivePraiseContract.Presenter {
    /**
     * Held weakly so the presenter does not keep a finished activity alive, which is why every use
     * calls get() again.
     */
    private val mActivity: WeakReference<AppCompatActivity> = WeakReference(activity)
    /**
     * Stays null until start(), so actions that arrive earlier are dropped by the safe call.
     */
    private var mTeacherAction: LinkedList<TeacherActionModel>? = null//老师好评action队列
    var view: LivePraiseContract.View? = null
    private var handler: WorkHandler? = null
    private var isOnRank = false//是否在排行榜上
    /**
     * True while an action is on screen. Only dealTeacherAction clears it, when it finds the queue
     * empty.
     */
    private var hasStarted = false
    var isNewLiveRoom =false
    var courseId: String? = courseId
        set(value) {
            field = value
        }
    var lessonId:String? = lessonId
        set(value) {
            field = value
        }
    var liveId: String? = liveId
        set(value) {
            field = value
        }
    var groupId: String? = groupId
        set(value) {
            field = value
        }
    private var isRankShowing = false//是否正在显示排行榜，dialog被show的过程也包含在内
    private var soundPoolHelper: SoundPoolHelper? = null
    private var mFragment: GoodRankFragment? = null

    override fun start() {
        mTeacherAction = LinkedList()
        // The no-argument Handler binds to the looper of the thread that calls start(), and both
        // the queued actions and the ranking UI work run there.
        handler = WorkHandler(WeakReference(this))
        soundPoolHelper = SoundPoolHelper(mActivity.get())
    }

    /**
     * Holds the presenter weakly so that pending messages do not keep it reachable.
     */
    internal class WorkHandler(var presenter: WeakReference<LivePraisePresenter>) : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_TEACHER_ACTION) {
                presenter.get()?.dealTeacherAction()
            } else if (msg.what == MSG_HIDE_RANK) {//排行榜消失动画做个倒计时
                // When the 7-second countdown ends, it reuses the back-press path to detach the
                // ranking, and the return value is ignored.
                presenter.get()?.interceptBackPressed()
            }
        }
    }

    /**
     * 收到老师好评消息
     * @param action
     */
    override fun handleTeacherMessage(action: TeacherActionModel) {
        // Drops actions meant for another room, including every action that arrives while liveId
        // is null.
        if (TextUtils.isEmpty(action.liveId) || action.liveId != liveId) {
            return /*房间判断*/
        }
        mTeacherAction?.addLast(action)
        // While one action is showing, new ones only wait in the queue until onNextTeacherAction
        // advances it.
        if (hasStarted) {//已经执行了的情况下直接好评会冲突
            return
        } else {
            dealTeacherAction()
        }
    }

    /**
     * 处理好评
     */
    private fun dealTeacherAction() {
        // Each call shows exactly one queued action. For example, if A and B arrive together, A is
        // shown and B is queued; dismissing A shows B, and dismissing B finds the queue empty and
        // resets hasStarted.
        if (mTeacherAction != null && !mTeacherAction!!.isEmpty()) {
            hasStarted = true
            val model = mTeacherAction?.pop()
            //老师是否点赞的是主老师（小组长），小组长的好评需要带送学贝
            if (model!=null && model.isWarning) {//老师警告逻辑
                view?.onTeacherWarning(model.teacherName)
                logGood("warn")
            } else {
                if (model!=null && model.isTeacher) {//老师是否点赞的是主老师（小组长）的点赞
                    view?.onMainTeacherPraise(model.teacherName, model.teacherAvatar, model.score)
                    // Only the main teacher's praise posts a score event on the bus.
                    EventBus.getDefault().post(XueBeiModel(model.score))
                    logGood("like")
                } else {//非小组长点赞的情况
                    view?.onSubTeacherPraise(model?.teacherName)
                    logGood("subLike")
                }
                soundPoolHelper?.playAfterLoaded(VOICE_GOOD, R.raw.teacher_good)
            }
        } else {
            hasStarted = false
        }
    }

    /**
     * dialog消失之后调用，触发下一个事件
     */
    fun onNextTeacherAction() {
        // Goes through the handler so the next action is handled as a separate message. After
        // end() has nulled the handler, this does nothing.
        handler?.sendEmptyMessage(MSG_TEACHER_ACTION)
    }

    override fun loadRankData() {
        // Set before the request and reset on every failure, so only one load or ranking display
        // is active at a time.
        if (isRankShowing) {
            return
        }
        isRankShowing = true
        VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
            override fun getURL(): String {
                // Fills GOOD_RANK with liveId and groupId, then appends the common info string.
                return String.format(ChatroomHttpConsts.GOOD_RANK, liveId, groupId) + Env.agent().commonInfo
            }

            override fun getHeaders(): Map<String, String> {
                return YDChatRoomManager.getInstance().cookieHeader
            }

            // The tag lets end() cancel this request through cancelAll(TAG).
            override fun getTag(): String {
                return TAG
            }
        }, object : VolleyManager.Listener<String> {
            override fun onSuccess(response: String) {
                if (mActivity.get() == null || mActivity.get()!!.isFinishing) {
                    return
                }
                HttpResultFilter.checkHttpResult(mActivity.get(), response, object : HttpResultFilter.OnHttpResultListener {
                    override fun onHttpSuccess(data: String) {
                        dealRankData(data)
                    }

                    override fun onHttpError(status: Int, error: String) {
                        Log.e(TAG, error)
                        isRankShowing = false
                    }
                })
            }

            override fun onError(e: VolleyError) {
                Log.e(TAG, e.toString())
                isRankShowing = false
            }
        })
    }


    /**
     * 显示排行榜的dialog
     *
     * @param data
     */
    internal fun dealRankData(data: String?) {
        // Each early exit resets isRankShowing so that a later loadRankData can run again.
        if (mActivity.get() == null || mActivity.get()!!.isFinishing) {
            isRankShowing = false
            return
        }
        if (TextUtils.isEmpty(data)) {
            isRankShowing = false
            return
        }
        try {
            // Malformed JSON throws here and is handled by the catch below.
            val jsonArray = JSONArray(data)
            val beans = YJson.getList(jsonArray.toString(), Array<RankUserModel>::class.java)
            // Lists with fewer than 15 entries are not shown. For example, 14 entries returns
            // here, while 20 entries go on and are cut to 15 in parseData.
            if (beans == null || beans.isEmpty() || beans!!.size < 15) {
                isRankShowing = false
                return
            }
            val list = parseData(beans)
            handler?.post{
                val isLand = mActivity.get()?.let { isLand(it) } ?: false
                // isOnRank was set by the parseData call just before this.
                mFragment = GoodRankFragment.newInstance(list, isLand, isOnRank)
                //清除之前的隐藏倒计时
                handler?.removeMessages(MSG_HIDE_RANK)
                mFragment?.rankListener = object : GoodRankFragment.RankListener{
                    override fun onShow() {
                        // The hide countdown starts only once the fragment reports that it is
                        // showing.
                        handler?.sendEmptyMessageDelayed(MSG_HIDE_RANK, 7000)//排行榜显示7秒钟
                        soundPoolHelper?.playAfterLoaded(VOICE_ON_RANK, R.raw.good_on_rank)
                    }

                    override fun onHide() {
                        // On the success path, this is the only place that releases the
                        // loadRankData guard.
                        isRankShowing = false
                    }

                }
                //show fragment
                val ft = mActivity.get()!!.supportFragmentManager.beginTransaction()
                ft.setCustomAnimations(R.anim.fragment_rank_fade_in, R.anim.fragment_rank_fade_out)
                // Added on top of android.R.id.content, the activity's root content view.
                ft.add(android.R.id.content, mFragment!!)
                // Allowing state loss avoids the exception that a plain commit throws after the
                // activity has saved its state.
                ft.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isRankShowing = false
        }

    }

    private fun isLand(activity: Activity): Boolean {
        // Only these four requested orientations count as landscape. Sensor or unspecified
        // orientations count as portrait even if the device is turned sideways.
        return activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                || activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    //解析排行榜数据
    private fun parseData(list: List<RankUserModel>): List<RankUserModel> {
        var rankList = list
        // subList returns a view of the first 15 entries, not a copy.
        if (rankList.size > 15) {
            rankList = rankList.subList(0, 15) //取前15
        }
        // Reset on every load so that a previous result does not carry over.
        isOnRank = false
        for (bean in rankList) {
            if (bean.isOneself == true) {
                isOnRank = true//判断是否在榜上，用于最后一个处理
            }
        }
        // The log records whether the current user appears in the trimmed list.
        logRank(isOnRank)
        return rankList
    }

    //常规点赞埋点 type
    private fun logGood(type: String?) {
        val hashMap = HashMap<String, String?>()
        hashMap["courseId"] = courseId
        hashMap["lessonId"] = lessonId
        hashMap["userId"] = YDAccountInfoManager.getInstance()?.userId
        hashMap["type"] = type
        // The flag is sent as the capitalised strings "True" and "False".
        hashMap["isNewLive"] = if (isNewLiveRoom) "True" else "False"
        YDCommonLogManager.getInstance().logWithActionName(mActivity.get(), "ThumbsUp", hashMap)
    }

    //排行榜埋点
    private fun logRank(success: Boolean) {
        val hashMap = HashMap<String, String?>()
        hashMap["courseId"] = courseId
        hashMap["lessonId"] = lessonId
        hashMap["userId"] = YDAccountInfoManager.getInstance()?.userId
        hashMap["succ"] = success.toString()
        hashMap["isNewLive"] = if (isNewLiveRoom) "True" else "False"
        YDCommonLogManager.getInstance().logWithActionName(mActivity.get(), "PraiseListShow", hashMap)
    }

    //拦截返回键点击的事件：排行榜可见时不做界面切换，只执行消失动画
    fun interceptBackPressed(): Boolean {
        // Returns true while the ranking is visible so that the caller consumes the back press.
        // The hide timer calls this too.
        if (mFragment != null && mFragment!!.isVisible){
           mFragment?.detach()
            return true
        }
        return false
    }

    override fun end() {
        // Cancels requests tagged TAG, clears the queue and releases the sounds. It then removes
        // every pending message and posted runnable (the null token matches all) and drops the
        // handler so later calls do nothing.
        VolleyManager.getInstance().cancelAll(TAG)
        mTeacherAction?.clear()
        soundPoolHelper?.release()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    companion object {
        /**
         * Distinct codes let WorkHandler tell the two message kinds apart.
         */
        const val MSG_TEACHER_ACTION = 100
        const val MSG_HIDE_RANK = 200

        const val TAG = "LiveGoodPresenter"
        /**
         * Keys passed to playAfterLoaded, each paired with its raw sound resource.
         */
        const val VOICE_ON_RANK = "voice_on_rank"
        const val VOICE_GOOD = "voice_good"
    }
}

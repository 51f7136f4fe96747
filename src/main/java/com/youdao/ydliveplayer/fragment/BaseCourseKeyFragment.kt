/*
 * Base fragment for a player's list of course key points. It lets the user seek the player to a
 * key or toggle a key's collect mark on the server. initCourseKeys is the entry point: it copies
 * the list, fills timeArray, builds the adapter, runs the subclass initView, and only then gives
 * the adapter its data. A successful mark request flips the stored flag and posts a
 * KeyPositionEventModel on the default EventBus, which onKeyPostionEvent receives to redraw that
 * row. The fragment registers with EventBus in onCreate and unregisters in onDestroy, which also
 * detaches timeListener from the host player.
 */
package com.youdao.ydliveplayer.fragment

import android.os.Bundle
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.ydchatroom.util.SystemUtil
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.activity.YDLiveActivity
import com.youdao.ydliveplayer.adapter.CourseKeyNewAdapter
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.model.CourseKeyNew
import com.youdao.ydliveplayer.model.KeyPositionEventModel
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydvolley.VolleyError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseCourseKeyFragment : BaseLiveInfoFragment() {
    /**
     * Start time of each key, in list order; upperBound bisects it, so results only make sense
     * when keys arrive sorted by ascending time.
     */
    var timeArray = ArrayList<Long>()
    /**
     * Tag put on every mark request, so removeRequest can cancel them; subclasses override the
     * empty default.
     */
    protected open var TAG = ""

    protected var isLand: Boolean = false
    protected var mCourseKeys: ArrayList<CourseKeyNew>? = null
    protected var timeListener: YDPlayerView.OnTimeChangedListener? = null
    protected var keyAdapter: CourseKeyNewAdapter? = null
    protected var mGroupId: String? = ""
    protected var mLiveId: String? = ""
    protected var mIsNewLive: Boolean = false

    /**
     * Lives in the companion, so it is shared by every instance in the process and is cleared
     * after the first successful collect.
     */
    companion object {
        /** 收藏埋点第一次弹窗 */
        var FIRST_MARK_COLLECT = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already done.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(mActivity is YDLiveActivity) {
            (mActivity as YDLiveActivity).playerView?.removeOnTimeChangedListener(timeListener)
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onKeyPostionEvent(event: KeyPositionEventModel) {
        // The position is an index into mCourseKeys, which is the same list given to the adapter.
        if (event.TYPE == "collect") {
            keyAdapter?.notifyItemChanged(event.position)
        }
    }

    /**
     * 显示收藏
     */
    internal fun showMarkSuccess(isCollected: Boolean, isFirstTime: Boolean) {
        // getString throws when the fragment is detached, and these toasts can come from late
        // network callbacks.
        if (!isAdded) {
            return
        }
        if (isCollected) {
            if(isFirstTime) {
                Toaster.showMsg(context, getString(R.string.key_collect_success_first))
            }else{
                Toaster.showMsg(context, getString(R.string.key_collect_success_normal))
            }
        } else {
            Toaster.showMsg(context, getString(R.string.key_cancel_collect_success))
        }
    }

    internal fun showMarkNetworkError() {

        if (!isAdded) {
            return
        }
        if(!SystemUtil.isConnectWifi(context)){
            Toaster.showMsg(context, getString(R.string.star_key_course_fail_no_wifi))
        }else{
            Toaster.showMsg(context, getString(R.string.star_key_course_fail))
        }
    }

    private fun initTime() {
        timeArray.clear()
        // With no keys loaded, timeArray stays empty.
        mCourseKeys?.run {

            for (ckn in this) {
                timeArray.add(ckn.emphasisInfo.time)
            }
        }
    }

    private fun initAdapter() {
        // Needs an attached context; initCourseKeys checks isAdded before calling this.
        keyAdapter = CourseKeyNewAdapter(context!!, isLand)
        keyAdapter!!.setKeyFrameClickListener(object : OnKeyFrameClickListener {
            override fun onPreviewClick(seekTime: Long,keyId:Int) {
                commonLogByName("singleCourseFocusClick",keyId)
                this@BaseCourseKeyFragment.onPreviewClick(seekTime)
            }

            override fun onMarkClick(position: Int, courseKey: CourseKeyNew) {
                if(courseKey.isIsCollected) {
                    commonLogByName("unMarkedBtnClick", courseKey.emphasisInfo.id)
                }else{
                    commonLogByName("markedBtnClick", courseKey.emphasisInfo.id)
                }
                markLesson(position, courseKey)
            }
        })
    }

    /**
     * 预览点击，跳转到指定时间
     */
    protected open fun onPreviewClick(seekTime: Long) {
        (mActivity as? YDLiveActivity)?.apply {
            playerView?.run {
                seekTo(seekTime)
            }
        }
    }

    /**
     * 此列表中第一个大于position的值
     */
    protected fun upperBound(pos: Long): Int {
        // Returns the index of the first time greater than pos, or size if none. For [10,20,30]:
        // pos 20 gives mid 1 (first=2), then mid 2 (end=2), so 2. pos 5 gives 0, pos 40 gives 3,
        // and an empty array gives 0.
        var first = 0
        var end = timeArray.size
        while (first < end) {
            val mid = first + (end - first) / 2
            if (pos >= timeArray[mid]) {
                first = mid + 1
            } else {
                end = mid
            }
        }
        return first
    }

    /**
     *  发送收藏请求
     */
    protected fun markLesson(position: Int, courseKeyNew: CourseKeyNew) {
        // Returns quietly until initCourseKeys has stored a list.
        if (!isAdded || mCourseKeys == null) {
            return
        }
        if (YDAccountInfoManager.getInstance().isLogin) {
            // The key's current flag picks cancel or star, so each click toggles the mark.
            val markUrl = if (courseKeyNew.isIsCollected) LiveHttpConsts.CANCEL_LESSON else LiveHttpConsts.STAR_LESSON
            VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
                override fun getURL(): String {
                    // Fills the URL in order: course, lesson, live, group, then key id.
                    return String.format(markUrl, mCourseId, mLessonId, mLiveId, mGroupId, courseKeyNew.emphasisInfo.id)
                }

                override fun getHeaders(): MutableMap<String, String> {
                    return YDAccountInfoManager.getInstance().cookieHeader
                }

                override fun getTag(): String {
                    return TAG
                }
            }, object : VolleyManager.Listener<String> {
                override fun onSuccess(response: String) {
                    // The response can arrive after the fragment is detached.
                    if (!isAdded) {
                        return
                    }
                    HttpResultFilter.checkHttpResult(context, response, object : HttpResultFilter.OnHttpResultListener {
                        override fun onHttpSuccess(data: String) {
                            // Guards against mCourseKeys being replaced by a shorter list while
                            // the request was pending.
                            if (position >= mCourseKeys!!.size) {
                                return
                            }
                            // Flips the item at this index in the stored list rather than reading
                            // a state from the response.
                            val isCollected = !mCourseKeys!![position].isIsCollected
                            mCourseKeys!![position].isIsCollected = isCollected
                            EventBus.getDefault().post(KeyPositionEventModel(position, "collect"))
                            // The flag is read before it is cleared, so only the first collect in
                            // the process gets the first-time message; cancelling never clears it.
                            showMarkSuccess(isCollected,FIRST_MARK_COLLECT)
                            if(FIRST_MARK_COLLECT && isCollected){
                                FIRST_MARK_COLLECT = false
                            }
                        }

                        // Server-side failures and transport failures (onError below) show the
                        // same message.
                        override fun onHttpError(status: Int, error: String) {
                            showMarkNetworkError()
                        }
                    })
                }

                override fun onError(error: VolleyError) {
                    showMarkNetworkError()
                }
            })
        }else{
            // Users who are not logged in only get a toast, and no request is sent.
            Toaster.showMsg(context,getString(R.string.key_course_need_login))
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()


    fun initCourseKeys(list: ArrayList<CourseKeyNew>?) {
        if (!isAdded || list == null) {
            return
        }

        // A shallow copy: later changes to the caller's list do not reach it, but the key objects
        // are shared.
        mCourseKeys = ArrayList(list)

        // initView runs after keyAdapter exists, so subclasses can attach it, but before the
        // adapter has any data.
        initTime()
        initAdapter()
        initView()
        keyAdapter?.setCourseKeys(mCourseKeys!!)
    }

    fun removeRequest(){
        // Cancels every pending Volley request that carries this TAG value.
        VolleyManager.getInstance().cancelAll(TAG)
    }

    /**
     * 给收藏+  播放器全屏/竖屏 埋点
     * name 枚举 1. singleCourseFocusClick ：重点列表点击预览的埋点 2. unMarkedBtnClick ：重点列表点击 取消收藏 的埋点 3. markedBtnClick ：重点列表点击 收藏 的埋点
     */
    private fun commonLogByName(actionName: String?, keyId: Int? = null) {
        // Logging does nothing until initAdapter has run.
        if(actionName == null || keyAdapter == null){
            return
        }
        val properties = HashMap<String, String>()
        properties["courseId"] = mCourseId
        properties["lessonId"] = mLessonId
        properties["liveId"] = mLiveId ?: ""
        properties["isNewLive"] = if(mIsNewLive) "True" else "False"
        properties["userId"] = YDAccountInfoManager.getInstance().userId
        // A missing keyId becomes the text "null".
        properties["focusId"] = "$keyId"
        when(actionName){
            "singleCourseFocusClick"->{
                // Reads the key id at the adapter's checked position, or the text "null" when that
                // position falls outside the accepted range.
                val formerFocusId: String = if(keyAdapter!!.checkedPosition > 0 && keyAdapter!!.checkedPosition < mCourseKeys!!.size){
                    "${mCourseKeys!![keyAdapter!!.checkedPosition].emphasisInfo.id}"
                }else{
                    "null"
                }
                properties["formerFocusId"] = formerFocusId
            }
            "unMarkedBtnClick" ->{
                //全屏或竖屏
                properties["isFullScr"]="$isLand"
            }
            "markedBtnClick" ->{
                //全屏或竖屏
                properties["isFullScr"]="$isLand"
            }
        }
        // Sends the action name and properties through the chat room manager's log interface.
        YDChatRoomManager.getmLogInterface().logWithActionName(context, actionName, properties)
    }


    /**
     * 重点预览监听
     */
    interface OnKeyFrameClickListener {
        /**
         * seekTime goes to onPreviewClick and keyId is only logged; onMarkClick passes the row
         * index on to markLesson.
         */
        fun onPreviewClick(seekTime: Long,keyId: Int)
        fun onMarkClick(position: Int, courseKey: CourseKeyNew)
    }
}

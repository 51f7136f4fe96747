/*
 * Shows a one-time confirmation dialog during a lesson, either when a break starts or, for
 * recorded playback, when progress reaches CONFIRM_TIMING, and posts the user's answer to the
 * server. Construction registers with EventBus and asks the server whether a dialog is needed.
 * Until that reply sets needConfirm, every trigger is ignored. showConfirm clears the flag, and
 * only the single init request ever sets it, so each instance shows at most one dialog. destroy
 * unregisters from EventBus and dismisses any open dialog.
 */
package com.youdao.ydliveplayer.utils

import android.app.Activity
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.ydchatroom.model.event.ProgressChangedEvent
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydliveaddtion.event.CourseBreakEvent
import com.youdao.ydliveplayer.event.SwitchGuideEvent
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydvolley.VolleyError
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CourseConfirmHelper(
        var activity: WeakReference<Activity>?,
        val lessonId: String?,
        val courseId: String?,
        val liveId: String?,
        val isLive: Boolean) {

    private var confirmDialog: KeDialogShort? = null

    /**
     * Becomes true only from the server's data.needDialog and goes back to false once the dialog
     * is shown.
     */
    private var needConfirm: Boolean = false
    init {
        EventBus.getDefault().register(this)
        requestNeedConfirm()
    }

    /**
     * record type, updated by SwitchGuideEvent
     * type == 1 时不按播放进度弹出确认
     */
    private var recordType: Int = 0

    private fun requestNeedConfirm() {
        // On a request error, or a reply that fails to parse, needConfirm stays false and no
        // dialog is ever shown.
        LiveStudioRemoteDataSource().requestNeedConfirm(lessonId, courseId, object : IResponseListener(1) {
            override fun onResponse(tag: Int, response: String?) {
                try {
                    // A reply whose data object lacks needDialog is treated as false.
                    val jsonObj = JSONObject(response).getJSONObject("data")
                    needConfirm = jsonObj.optBoolean("needDialog", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onErrorResponse(tag: Int, error: VolleyError?) {
            }
        })
    }

    fun setRecordType(recordType: Int) {
        this.recordType = recordType
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressChanged(event: ProgressChangedEvent) {
        // Live lessons rely only on break events, never on playback progress.
        if (isLive) return
        if (recordType == 1) return
        if (!needConfirm) return
        // The window is 1000 wide past the threshold. For example, progress 2,400,500 gives 500
        // and shows the dialog, while 2,401,200 gives 1200 and does not.
        if (0L <= event.progress - CONFIRM_TIMING && event.progress - CONFIRM_TIMING <= 1000) {
            showConfirm()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCourseBreakEvent(event: CourseBreakEvent) {
        // Break events trigger the dialog whatever the value of isLive or recordType.
        if (!event.start) return
        if (!needConfirm) return
        showConfirm()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchGuide(event: SwitchGuideEvent) {
        recordType = event.type
    }

    private fun showConfirm() {
        // Skips showing when the activity reference is cleared, because null == false is false,
        // and also when the activity is finishing.
        if (activity?.get()?.isFinishing == false) {
            // Any dialog still open is dismissed before it is replaced.
            if (confirmDialog?.isShowing == true) {
                confirmDialog?.dismiss()
            }
            confirmDialog = KeDialogShort(activity?.get())
            if (isLive) {
                confirmDialog?.setTitle("课间签到")
                confirmDialog?.setMsg("课间到啦，本节课你很努力，签到确认出勤，休息一下继续加油~")
            } else {
                confirmDialog?.setTitle("为自己加油")
                confirmDialog?.setMsg("你已经努力学习了40分钟，继续加油哦~")
            }
            confirmDialog?.setCanceledOnTouchOutside(false)
            // Result 1 means confirmed; result 2 covers both the cancel button and cancelling the
            // dialog, for example with Back.
            confirmDialog?.setPositiveButton("确定") {
                postConfirmResult(1)
                doLog("breakConfirmClick")
            }
            confirmDialog?.setNegativeButton("取消") {
                postConfirmResult(2)
                doLog("breakConfirmCancel")
            }
            confirmDialog?.setOnCancelListener {
                postConfirmResult(2)
                doLog("breakConfirmCancel")
            }
            confirmDialog?.show()
            needConfirm = false
            doLog("breakConfirmShow")
        }
    }

    private fun doLog(action: String) {
        val args = mutableMapOf(
                "courseid" to (courseId ?: ""),
                "lessonid" to (lessonId ?: ""),
                "liveid" to (liveId ?: ""),
                "isLive" to isLive.toString()
        )
        // Null ids are logged as empty strings.
        YDCommonLogManager.getInstance()?.logWithActionName(activity!!.get(), action, args)
    }

    private fun postConfirmResult(result: Int) {
        // Each call sends the result through a new data source and ignores the reply.
        LiveStudioRemoteDataSource().postConfirmResult(lessonId, courseId, result)
    }

    fun destroy() {
        EventBus.getDefault().unregister(this)
        if (confirmDialog?.isShowing == true) {
            confirmDialog?.dismiss()
        }
    }
}

/*
 * Turns course-break chatroom attachments and status snapshots into start and end calls on an
 * optional listener. Type 245 starts a break and 246 ends it, and both post a CourseBreakEvent on
 * the default EventBus; status() restores an active break from the snapshot's rest block.
 */
package com.youdao.ydliveaddtion.dispatcher

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.model.CourseBreakModel
import com.youdao.ydchatroom.model.attachment.CustomAttachment
import com.youdao.ydliveaddtion.event.CourseBreakEvent
import com.youdao.ydliveaddtion.listener.CourseBreakListener
import com.youdao.ydliveaddtion.model.LiveAddtionStatus
import com.youdao.yjson.YJson
import org.greenrobot.eventbus.EventBus

/**
 * 老师不在（课间休息）事件分发
 */
class CourseBreakDispatcher(var listener: CourseBreakListener?) : OnCustomAttachDispatcher {

    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {

        when (type) {
            // 课间休息开始
            245 -> {
                // Failures in parsing or in the listener are printed and swallowed, so the event
                // is still posted and 245 still reports handled.
                try {
                    val obj = YJson.getObj(
                        (attachMessage as CustomAttachment).value,
                        CourseBreakModel::class.java
                    )
                    // A null url becomes empty, so a model without a url is never passed to
                    // start().
                    val url = obj.url ?: ""

                    if (!url.isEmpty()) {
                        listener?.start(obj!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                EventBus.getDefault().post(CourseBreakEvent(true))
                return true
            }
            // 课间休息结束
            246 -> {
                // Ending a break needs no payload, so the attachment is not read.
                listener?.end()
                EventBus.getDefault().post(CourseBreakEvent(false))
                return true
            }
            else -> return false
        }
    }

    override fun status(status: String?): Boolean {
        if (status == null) {
            return false
        }
        val liveAddtionStatus = YJson.getObj(status, LiveAddtionStatus::class.java) ?: return false
        // A missing rest block reports false, unlike a rest block that is present but inactive.
        if (liveAddtionStatus.rest == null) {
            return false
        }

        // A rest block whose status is null or false leaves the listener untouched and
        // still returns true.
        val restStatus = liveAddtionStatus?.rest?.status ?: false
        if (restStatus) {
            listener?.start(liveAddtionStatus?.rest!!)
        }
        return true
    }
}

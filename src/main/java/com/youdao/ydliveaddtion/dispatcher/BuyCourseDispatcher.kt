package com.youdao.ydliveaddtion.dispatcher

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher
import com.youdao.ydchatroom.model.attachment.CustomAttachment
import com.youdao.ydchatroom.model.chatroom.H5CourseModel
import com.youdao.ydliveaddtion.listener.BuyCourseHelper
import com.youdao.ydliveaddtion.model.LiveAddtionStatus
import com.youdao.yjson.YJson

/**
 * 购买课程事件分发
 *
 * @property helper 购买课程的接口，和UI联系用的
 */
class BuyCourseDispatcher(var helper: BuyCourseHelper) : OnCustomAttachDispatcher {

    /**
     * A true return means this dispatcher consumed the message type; only type 203 is claimed
     * here, every other type returns false.
     */
    override fun dispatch(type: Int, attachMessage: MsgAttachment?): Boolean {
        var flag = false

        when (type) {
            // H5 课程消息
            203 -> {
                val h5Course = YJson.getObj((attachMessage as CustomAttachment).value, H5CourseModel::class.java)
                // A payload that parses to null fails here rather than reaching the helper.
                helper.setCourseData(h5Course!!)
                helper.setShouldShow(true)
                flag = true
            }
        }

        return flag
    }

    override fun status(status: String?): Boolean {
        if (status == null) {
            return false
        }
        // A status string that yields no object reports false.
        val liveAddtionStatus = YJson.getObj(status, LiveAddtionStatus::class.java) ?: return false
        val h5course = liveAddtionStatus.h5Course


        if (h5course != null) {
            helper.setCourseData(h5course)
            helper.setShouldShow(true)
        }

        // True is returned even when there is no H5 course in the status, so only a null or
        // unparsable status reports false.
        return true
    }
}

/*
 * Contract between a video subject and its plug-in components. A component attaches to a subject
 * and receives touch and play events. It drives the subject back through commands or `postEvent`.
 * `Report` exposes read-only playback state. The companion constants are event codes passed
 * through `postEvent` and `handlePlayEvent`.
 */
package com.youdao.ydliveplayer.live2

import android.view.MotionEvent

import com.youdao.ydliveplayer.model.MediaSource

import java.util.HashMap

interface VideoStructContract {
    interface Subject {
        fun setVisibility(vis: Int)
        fun play()
        fun switchPublishIsFlip()
        fun switchCameraFace()
        fun stop()
        fun replay()
        fun setSpeed(speed: Float)
        fun seekTo(position: Long)
        fun report(): Report
        /**
         * With the defaults, the event is posted with no delay and no data.
         */
        fun postEvent(event: Int, isRemove: Boolean = false, delay: Long = 0L, data: Any? = null)
        fun hasChangeProgress(hasChangeProgress: Boolean)
        fun setLock(isLocked: Boolean)
        fun <T> component(clazz: Class<T>): T?
        fun log(eventId: String, map: HashMap<String, String>?)
    }

    interface Component {
        fun attach(subject: Subject)
        fun detach()
        fun handleTouchEvent(ev: MotionEvent): Boolean
        fun handlePlayEvent(event: Int, data: Any?)
    }

    interface Report {
        fun isPlaying(): Boolean
        fun position(): Long
        fun duration(): Long
        fun source(): MediaSource?
        fun isLocked(): Boolean
        fun enableTouch(): Boolean
    }

    /**
     * Codes are grouped by range, for example 4xx subject, 2xx progress layout and 600 prepared.
     */
    companion object {
        // Subject
        const val SEND_PROGRESS = 401 //定时发送显示进度条

        // 进度条布局
        const val HIDE_PROGRESS_GROUP = 201 //隐藏进度条

        // 准备完成
        const val PREPARED = 600
    }
}

/*
 * Shows overlays for waiting, stream-ended and related states, picked by an integer code.
 * setUIState posts the code to a handler that attach creates, so each change is applied later on
 * that handler's looper thread. Each state also sets whether the chat room component's container
 * accepts clicks. The handler holds this view weakly, and detach clears it along with its pending
 * messages.
 */
package com.youdao.ydliveplayer.liveVertical.comp

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.liveVertical.mvp.VerticalUIStateContract
import com.youdao.ydliveplayer.model.vertical.VerticalLiveReleaseEvent

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

/**
 * 竖版直播默认UI展示配置，支持：
 *  · 等待开播
 *  · 正在直播
 *  · 直播结束
 */
class VerticalVideoUIStateComp : FrameLayout, VerticalUIStateContract {

    private var mSubject: VideoStructContract.Subject? = null

    private var handler: UIStateCompHandler? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_video_vertical_ui_state, this)
    }

    override fun setUIState(state: Int) {
        // The code travels as the message's what value; if the handler is null (before attach or
        // after detach), the state is dropped.
        handler?.sendEmptyMessage(state)
    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun handlePlayEvent(event: Int, data: Any?) {
    }

    private fun handleMessage(uiState: Int) {
        // Only codes 0 to 3 change anything; any other code leaves every view as it was, though
        // invalidate still runs.
        when (uiState) {
            // 学生等待开播
            0 -> {
                findViewById<FrameLayout>(R.id.fl_state_ui).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_student_wait).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_live_over).visibility = View.GONE
                mSubject?.component(VerticalChatRoomComp::class.java)?.setContainerClickAble(false)
            }
            // 直播结束
            1 -> {
                findViewById<FrameLayout>(R.id.fl_state_ui).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_student_wait).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_live_over).visibility = View.VISIBLE
                mSubject?.component(VerticalChatRoomComp::class.java)?.setContainerClickAble(false)
            }
            // Code 2 shows the overlay but keeps whichever inner panel an earlier state left
            // visible.
            2 -> {
                //修改上麦状态
                findViewById<FrameLayout>(R.id.fl_state_ui).visibility = View.VISIBLE
                mSubject?.component(VerticalChatRoomComp::class.java)?.setContainerClickAble(false)
            }
            // Code 3 is the only state that hides the overlay and makes the chat container
            // clickable again.
            3 -> {
                findViewById<FrameLayout>(R.id.fl_state_ui).visibility = View.GONE
                mSubject?.component(VerticalChatRoomComp::class.java)?.setContainerClickAble(true)
            }
        }
        invalidate()
    }

    override fun attach(subject: VideoStructContract.Subject) {
        mSubject = subject
        // A fresh handler is made on each attach; the weak reference lets this view be collected
        // even while messages are pending.
        handler = UIStateCompHandler(WeakReference(this))
        findViewById<TextView>(R.id.btn_live_over).setOnClickListener {
            EventBus.getDefault().post(VerticalLiveReleaseEvent(3))
        }
    }

    override fun detach() {
        // Passing null removes every pending message, so no state queued before detach is applied
        // afterwards.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    private class UIStateCompHandler(val view: WeakReference<VerticalVideoUIStateComp>) : Handler() {
        override fun handleMessage(msg: Message) {
            // If the view has already been collected, get() returns null and the message is
            // ignored.
            view.get()?.handleMessage(msg.what)
        }
    }
}

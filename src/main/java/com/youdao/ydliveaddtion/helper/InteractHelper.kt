/*
 * Shows a timed "look answer" floating button and a board entry view in a live room.
 * startShowInteractLookAnswerButton builds the button from the listener's container and layout
 * flags, schedules its removal, and posts a LiveFloatButton event.
 * removeShowInteractLookAnswerButton reverses each of those steps. Show and hide events from other
 * floating buttons arrive through EventBus into annoyBusiness, and each change re-runs the
 * visibility check. Call release to unregister from EventBus and clear pending callbacks.
 */
package com.youdao.ydliveaddtion.helper

import android.content.Context
import android.os.Handler
import android.view.View
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydliveaddtion.listener.InteractListener
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.view.InteractiveEnterView
import com.youdao.ydliveaddtion.view.LookAnswerEnterView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InteractHelper(var context: Context, var listener: InteractListener?) {

    companion object {
        /**
         * 黑板机 按钮展示时长:3s
         */
        const val HEIBANJI_SHOW_TIME = 3000L

        /**
         * 查看答案 按钮展示时长 单位：ms
         */
        var LOOK_ANSWER_SHOW_TIME = 300000L
    }

    private var lookAnswerEnterView: LookAnswerEnterView? = null
    /**
     * True only after a start call made while live, and until removal. Visibility needs this flag
     * plus an allowed annoyBusiness state.
     */
    private var shouldShow: Boolean = false
    private val handler = Handler()
    /**
     * Types of other floating buttons currently reported as shown. Because it is a set, repeated
     * show events for one type count once.
     */
    private val annoyBusiness = mutableSetOf<LiveButtonType>()
    init {
        // EventBus throws when an already-registered subscriber registers again, so the check
        // prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 开始展示 查看答案 按钮
     */
    fun startShowInteractLookAnswerButton(onClickListener: View.OnClickListener?) {
        listener?.let {
            // The old view is dismissed and every pending runnable on this handler is cleared, so
            // an earlier removal timer cannot cut the new button's display time short.
            lookAnswerEnterView?.dismiss()
            handler.removeCallbacksAndMessages(null)
            lookAnswerEnterView = LookAnswerEnterView(
                context,
                it.lookAnswerButtonContainer(),
                it.isLandscape(),
                it.isThreeSplitScreen()
            ).apply {
                setOnClickListener { v ->
                    onClickListener?.onClick(v)
                    YDCommonLogManager.getInstance().logWithActionName(this@InteractHelper.context,
                        "interactBackAns",
                        mutableMapOf("userId" to YDAccountInfoManager.getInstance().userId,
                            "courseId" to it.courseId(),
                            "lessonId" to it.lessonId(),
                            "questionId" to it.questionId(),
                            "isLive" to it.isLive().toString()
                        ))
                }
            }
            // When not live, the view is still created but stays GONE.
            shouldShow = it.isLive()
            // 展示时长结束后移除
            handler.postDelayed({
                removeShowInteractLookAnswerButton()
            }, LOOK_ANSWER_SHOW_TIME)
        }
        checkInteractLookAnswerButtonVisible()
        // onEvent ignores this type, so posting it does not add the button to its own
        // annoyBusiness set.
        EventBus.getDefault().post(LiveFloatButton(true,LiveButtonType.InteractLookAnswer))
    }

    /**
     * 移除 查看答案 按钮
     */
    fun removeShowInteractLookAnswerButton() {
        lookAnswerEnterView?.dismiss()
        shouldShow = false
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().post(LiveFloatButton(false, LiveButtonType.InteractLookAnswer))
    }

    /**
     * 更新位置
     */
    fun refreshLookAnswerButtonPosition() {
        listener?.let {
            lookAnswerEnterView?.setPositionAndSize(it.isLandscape(), it.isThreeSplitScreen())
            checkInteractLookAnswerButtonVisible()
        }
    }

    /**
     * 直播间 检查 查看答案 按钮可见性
     */
    private fun checkInteractLookAnswerButtonVisible() {
        // With an empty set, or {CouponButton}, the button is visible. With {CouponButton, another
        // type} it is hidden unless SFPLockButton or InteractQuiz is also present.
        if (shouldShow && (annoyBusiness.isEmpty()
                    || (annoyBusiness.size == 1 && annoyBusiness.contains(LiveButtonType.CouponButton))
                    || annoyBusiness.contains(LiveButtonType.SFPLockButton)
                    || annoyBusiness.contains(LiveButtonType.InteractQuiz))) {
            lookAnswerEnterView?.visibility = View.VISIBLE
        } else {
            lookAnswerEnterView?.visibility = View.GONE
        }
    }

    /**
     * 显示黑板机
     */
    fun showHeibanji() {
        listener?.let {
            // This helper does not keep the created view.
            InteractiveEnterView(
                context,
                it.heibanjiContainer(),
                it.isLandscape(),
                it.isThreeSplitScreen()
            )
        }
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(liveFloatButton: LiveFloatButton?) {
        liveFloatButton?.apply {
            if (type == LiveButtonType.SFPLockButton) {
                //不处理
                return
            }
            if (type == LiveButtonType.InteractLookAnswer) {
                // no need
                return
            }
            // Removing a type that is not present is a no-op, so a hide event without a matching
            // show event is harmless.
            if (isShow) {
                annoyBusiness.add(type)
            } else {
                annoyBusiness.remove(type)
            }
            checkInteractLookAnswerButtonVisible()
        }
    }

    /**
     * 资源释放
     */
    fun release() {
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        // With listener null, later calls to start, refresh, or showHeibanji skip their
        // listener-dependent work.
        listener = null
    }
}

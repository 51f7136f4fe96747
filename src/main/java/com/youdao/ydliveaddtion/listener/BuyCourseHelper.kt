/*
 * Decides whether the buy-course button is shown. It combines an outside on/off flag with the set
 * of other floating buttons reported over EventBus, and each change to either re-runs
 * setBuyCourseView, which calls listener.show or listener.remove. The course model stored by
 * setCourseData is only passed on at the next such evaluation.
 */
package com.youdao.ydliveaddtion.listener

import com.youdao.ydchatroom.model.chatroom.H5CourseModel
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveFloatButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers itself on the default EventBus when built; the room that built it calls release when
 * it goes away, so the bus no longer keeps it.
 */
class BuyCourseHelper(var listener: BuyCourseListener) {
    private var shouldShow = false
    private var mH5Course: H5CourseModel? = null

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //外部控制显示隐藏
    fun setShouldShow(should: Boolean) {
        shouldShow = should
        setBuyCourseView()
    }

    private fun setBuyCourseView() {
        // Shown only while the flag is on and the other buttons allow it. For example, {} or
        // {CouponButton} shows it, while {CouponButton, InteractLookAnswer} removes it because the
        // set then holds two entries.
        if (shouldShow && (annoyBussiness.isEmpty() ||
                    (annoyBussiness.size == 1 &&
                            (annoyBussiness.contains(LiveButtonType.CouponButton) ||
                                    annoyBussiness.contains(
                                        LiveButtonType.InteractLookAnswer
                                    ))) || annoyBussiness.contains(LiveButtonType.SFPLockButton))
        ) {
            listener.show(mH5Course)
        } else {
            listener.remove()
        }
    }

    //其他业务浮层按钮的显示状态监听
    @Subscribe
    fun onEvent(event: LiveFloatButton?) {
        event?.let {
            // SFPLockButton events are dropped here, so that type never enters annoyBussiness.
            if (it.type == LiveButtonType.SFPLockButton) return
            // This button's own BuyCourse events are ignored, so it cannot hide itself.
            if (it.type != LiveButtonType.BuyCourse) {
                if (it.isShow) {
                    annoyBussiness.add(it.type)
                } else {
                    annoyBussiness.remove(it.type)
                }
                setBuyCourseView()
            }
        }
    }

    /**
     * Holds the types of the other floating buttons currently reported as shown.
     */
    private var annoyBussiness = mutableSetOf<LiveButtonType>()

    fun setCourseData(h5Course: H5CourseModel) {
        mH5Course = h5Course
    }

    fun release() {
        EventBus.getDefault().unregister(this)
    }


}

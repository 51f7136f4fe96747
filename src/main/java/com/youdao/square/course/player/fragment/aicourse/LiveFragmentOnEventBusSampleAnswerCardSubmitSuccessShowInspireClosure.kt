/*
 * Closure run after an answer card is submitted. It plays the inspire animation named by anim and,
 * in every case, logs the event named by action with the course and live ids, using empty strings
 * when an id is null. Both AtomicReferences are read at call time, so callers can set them after
 * building the closure.
 */
package com.youdao.square.course.player.fragment.aicourse

import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydliveaddtion.model.InspireDetailModel
import java.util.concurrent.atomic.AtomicReference

/**
 * 展示激励动画并打点
 */
internal class LiveFragmentOnEventBusSampleAnswerCardSubmitSuccessShowInspireClosure(
    private val fragment: LiveFragment,
    private val anim: AtomicReference<String?>,
    private val action: AtomicReference<String?>
) : (InspireDetailModel?) -> Unit{

    override fun invoke(model: InspireDetailModel?) {
        val function: () -> Unit = {
            fragment.mLiveStudioPresenter?.showInspire(fragment.myGoal, false, fragment.validateInfo.classReward?.open == false)
            fragment.checkActivity { }
        }
        // Closed rewards pass 10 and -1. Open rewards pass combo+10 and combo: combo 3 gives 13
        // and 3, and a null model gives 10 and 0.
        if (fragment.validateInfo.classReward.open == false) {
            fragment.inspireHelper?.showAnimationDialog(
                    anim.get(), "${anim.get()}.json", "学呗", 10, -1, function)
        } else {
            fragment.inspireHelper?.showAnimationDialog(anim.get(),
                    "${anim.get()}.json", "学呗",
                    (model?.combo ?: 0) + 10,
                    model?.combo ?: 0, function)
        }
        YDCommonLogManager.getInstance()?.logWithActionName(fragment.context(), action.get(),
                mapOf("courseid" to (fragment.mCourseId ?: ""),
                        "liveid" to (fragment.validateInfo.liveId ?: ""))
        )
    }
}

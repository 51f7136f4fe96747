/*
 * Reacts to a successful answer-card submission. It plays an inspire animation dialog whose
 * numbers depend on whether class rewards are open, and logs an action with the course and live
 * ids. The animation name and action name are read from AtomicReferences when the callback runs,
 * so the caller's latest values are used.
 */
package com.youdao.ydliveplayer.activity

import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydliveaddtion.model.InspireDetailModel
import com.youdao.ydliveplayer.utils.StatusbarUtils
import java.util.concurrent.atomic.AtomicReference

internal class YDLiveActivity2OnEventBusSampleAnswerCardSubmitSuccessInspireClosure(
    private val activity: YDLiveActivity2,
    private val anim: AtomicReference<String?>,
    private val action: AtomicReference<String?>
) : (InspireDetailModel?) -> Unit {
    override fun invoke(detailModel: InspireDetailModel?) {
        // This runs after the animation dialog. It shows the inspire panel with false and hides
        // the status bar again.
        val callback = {
            activity.mLiveStudioPresenter?.showInspire(activity.myGoal,
                false,
                activity.validateInfo.classReward?.open == false)
            StatusbarUtils.hideStatusBar(activity)
        }
        // When rewards are closed, the dialog gets a fixed 10 and -1. Otherwise it gets combo + 10
        // and the combo itself: a combo of 3 gives 13 and 3, and a null model gives 10 and 0.
        if (activity.validateInfo.classReward.open == false) {
            activity.inspireHelper?.showAnimationDialog(anim.get(), "${anim.get()}.json", "学呗",
                10,
                -1,
                callback)
        } else {
            activity.inspireHelper?.showAnimationDialog(anim.get(), "${anim.get()}.json", "学呗",
                (detailModel?.combo ?: 0) + 10,
                detailModel?.combo ?: 0,
                callback)
        }
        // The log is sent right after the dialog is requested, not in its callback. Null course or
        // live ids are sent as empty strings.
        YDCommonLogManager.getInstance()
            ?.logWithActionName(activity.context(),
                action.get(),
                mapOf("courseid" to "${activity.mCourseId ?: ""}",
                    "liveid" to "${activity.validateInfo.liveId ?: ""}"))
    }
}

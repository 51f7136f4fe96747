/*
 * When the countdown dialog is dismissed, this listener logs a "Team_Task_GoAnswer" event carrying
 * the team, quiz and question ids, then opens the answer screen for that question.
 */
package com.youdao.ydimtask.view

import android.app.Activity
import android.content.DialogInterface
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydimtask.activity.TaskAnswerActivity
import com.youdao.ydimtask.common.CommonLogUtil

class CountDownDismissListener internal constructor(private val owner: TaskBannerViewShowCountDownClosure) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        val paramsMap = CommonLogUtil.getCommonLogMap(owner.view.helper?.teamId)
        paramsMap["quizId"] = owner.view.helper?.currentQuizId ?: ""
        paramsMap["questionId"] = owner.view.helper?.currentQuestionId ?: ""
        YDCommonLogManager.getInstance().logWithActionName(owner.view.context, "Team_Task_GoAnswer", paramsMap)
        // The view's context is cast to Activity here, so the banner view must be hosted directly
        // in an Activity; the ids go through as null when helper is null, whereas the log map
        // above gets empty strings.
        TaskAnswerActivity.startForResult(owner.view.context as Activity, owner.view.helper?.teamId,
                owner.view.helper?.currentQuestionId, owner.view.helper?.currentQuizId, false)
    }
}

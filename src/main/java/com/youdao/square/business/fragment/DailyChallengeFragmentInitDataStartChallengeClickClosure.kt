package com.youdao.square.business.fragment

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.square.business.net.BusinessHttpManager
import org.greenrobot.eventbus.EventBus

internal class DailyChallengeFragmentInitDataStartChallengeClickClosure(val dailyChallengeModel: DailyChallengeModel, val fragment: DailyChallengeFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        LogUtils.click("发起挑战", "dialog_name" to "每日挑战")
        // Only the first question's id is sent. With an empty questionList it is null.
        BusinessHttpManager.startChallenge(
            dailyChallengeModel.id,
            dailyChallengeModel.questionList.getOrNull(0)?.questionId,
            0,
            false
        )

        // The string event is posted before this activity finishes, so subscribers elsewhere can
        // navigate to the challenge. A null activity skips only the finish.
        EventBus.getDefault().post("event_jump_to_daily_challenge")
        fragment.activity?.finish()
    }
}

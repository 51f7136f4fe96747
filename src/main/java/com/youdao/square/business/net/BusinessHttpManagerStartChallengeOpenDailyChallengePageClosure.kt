package com.youdao.square.business.net

import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.business.model.task.StartChallengeModel
import com.youdao.square.ui.SquareDialog

object BusinessHttpManagerStartChallengeOpenDailyChallengePageClosure : (StartChallengeModel) -> Unit {
    override fun invoke(model: StartChallengeModel) {
        // When display is set, the jump waits for the user to confirm the dialog; otherwise it
        // happens immediately.
        if (model.display) {
            SquareDialog().setMessage("每日挑战已更新（19:00）\n将为您跳转至最新挑战内容")
                .setNegativeButton(visible = false)
                .setPositiveButton("知道了") {
                    JumpRouterManager.getInstance()
                        .startDailyChallengeWebPage(model.id, model.progress, false)
                }
        } else {
            JumpRouterManager.getInstance()
                .startDailyChallengeWebPage(model.id, model.progress, false)
        }
    }
}

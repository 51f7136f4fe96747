/*
 * Deferred action that runs on the given activity's UI thread. It reads an achievementId from the
 * optional message and shows the achievement-detail dialog for the current chess type, or shows a
 * toast when the ID is missing.
 */
package com.youdao.square.webview

import androidx.fragment.app.FragmentActivity

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.dialog.AchievementDetailDialog
import com.youdao.square.ui.Toaster

class ShowAchievementDetailCallback(private val msg: Message?) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.runOnUiThread {
            val achievementId =
                YDKMsgUtils.optString(msg, "achievementId", "") ?: ""
            if (achievementId.isEmpty()) {
                Toaster.show("成就ID为空")
                return@runOnUiThread
            }
            AchievementDetailDialog.newInstance(
                SquareUtils.getCurChess(),
                achievementId,
                ""
            )
                .showAllowingStateLoss(
                    activity.supportFragmentManager,
                    "成就详情弹窗"
                )
        }
    }
}

package com.youdao.square.activity

import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil

internal class DevModeActivitySetUpDataIgnoreSslClosure(
    private val activity: DevModeActivity
) : (DailyChallengeModel) -> Unit {
    override fun invoke(data: DailyChallengeModel) {
        // Close the wait dialog before the toast so the toast is not covered.
        WaitDialog.dismiss()
        // The user id and challenge id are joined with no separator, so user 12 and challenge 3
        // give the key suffix "123".
        PreferenceUtil.remove("is_show_last_day_champion${UserInfo.getInstance().userId}${data.id}")
        activity.toast("清除成功，已生效")
    }
}

/*
 * Chooses, after an update check, between showing the update dialog and continuing. A forced
 * update always shows it, a staged one only when UpdateUtils also agrees locally, and nextStep is
 * passed to the dialog or run directly.
 */
package com.youdao.square.common.utils

import com.youdao.square.activity.SplashActivity
import com.youdao.square.model.AppInfo

internal class UpdateCheckDecision(private val activity: SplashActivity, private val nextStep: () -> Unit) : Function1<AppInfo, Unit> {
    override fun invoke(appInfo: AppInfo) {
        if (appInfo.needForceUpdate) {
            //需要强制更新
            UpdateUtils.showUpdateDialog(activity, appInfo, nextStep)
        } else if(appInfo.needShowUpdateDialog && UpdateUtils.getLocalNeedUpdate()) {
            //阶段更新，本地显示时间已过
            UpdateUtils.showUpdateDialog(activity, appInfo, nextStep)
        } else {
            nextStep.invoke()
        }
    }
}

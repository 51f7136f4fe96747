package com.youdao.square.business.dialog

/** No-op callback used by AchievementDetailDialog.initSelectedLevel. */
internal object AchievementDetailDialogInitSelectedLevelNoOpLevelClickClosure : () -> Unit { override fun invoke() {} }

package com.youdao.square.business.dialog

/** No-op callback used by AchievementDetailDialog.initSelectedLevel. */
internal object AchievementDetailDialogInitSelectedLevelClosure2x1 : () -> Unit { override fun invoke() {} }

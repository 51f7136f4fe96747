package com.youdao.square.business.activity

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.model.task.Champion

/**
 * Click handler for the champion avatar that logs the click and then opens that champion's home
 * page dialog.
 */
internal class DailyChallengeActivityInitDataChampionAvatarClickClosure(
    private val activity: DailyChallengeActivity,
    private val info: Champion
) : Function1<View?, Unit> {
    override fun invoke(it: View?) {
        LogUtils.click(activity.getLogPageName(), "状元头像")
        SquareUtils.showHomePageDialog(info.userId)
    }
}

package com.youdao.square.business.fragment

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.model.task.Champion

/**
 * Click handler for the champion avatar: it logs the click and opens that user's home page dialog.
 */
internal class DailyChallengeFragmentInitDataChampionAvatarClickClosure(val champion: Champion) : (View?) -> Unit {
    override fun invoke(view: View?) {
        LogUtils.click("状元头像", "dialog_name" to "每日挑战")
        SquareUtils.showHomePageDialog(champion.userId)
    }
}

/*
 * Toggles the worn flag of the dialog's current achievement model, updating the apply button text
 * and showing a toast to match.
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.databinding.DialogGetAchievementBinding
import com.youdao.square.business.model.AchievementDetailLevelModel
import com.youdao.square.ui.Toaster

/**
 * “佩戴成就 / 取消佩戴”按钮点击事件，切换按钮文字和佩戴状态。
 */
internal class ToggleWornAction(
    private val dialog: GetAchievementDialog,
    private val binding: DialogGetAchievementBinding
) : () -> Unit {

    override fun invoke() {
        val m: AchievementDetailLevelModel? = dialog.mAchievementDetailLevelModel
        // A null model counts as not worn, so it takes the wear branch; the ?. assignment then
        // does nothing, and only the text and toast change.
        if (m?.worn == true) {
            // ---------- 取消佩戴 ----------
            LogUtils.click("获得成就页", "取消佩戴")
            Toaster.show("取消佩戴")
            binding.btnApplyAchievement.text = "佩戴成就"
            dialog.mAchievementDetailLevelModel?.worn = false
        } else {
            // ---------- 佩戴成功 ----------
            LogUtils.click("获得成就页", "佩戴")
            Toaster.show("佩戴成功")
            binding.btnApplyAchievement.text = "取消佩戴"
            dialog.mAchievementDetailLevelModel?.worn = true
        }
    }
}

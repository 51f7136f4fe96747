/*
 * Toggles whether the dialog's selected level is worn, logging the click, showing a toast and
 * re-initialising the selected-level view.
 */
package com.youdao.square.business.dialog

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.business.databinding.DialogAchievementDetailBinding
import com.youdao.square.ui.Toaster

/** 切换选中等级的佩戴状态 */
internal class AchievementDetailDialogSetListenersToggleWearClosure(
    private val dialog: AchievementDetailDialog,
    private val binding: DialogAchievementDetailBinding,
) : () -> Unit {
    override fun invoke() {
        val leveModel = dialog.mSelectedLevel
        leveModel?.let {
            LogUtils.click("成就详情页", if (it.worn) "取消佩戴" else "佩戴")
            if (it.worn) {
                Toaster.show("取消佩戴")
            } else {
                // Before wearing, worn is cleared on every listed level, so the flip below leaves
                // the selected level as the only worn one.
                dialog.mLevelList?.let { levels ->
                    for (i in levels) {
                        i.worn = false
                    }
                }
                Toaster.show("佩戴成功")
            }
            // Unwearing only flips this flag, so other levels keep their state.
            it.worn = !it.worn
            // 每次改变选择等级时都需要重新初始化
            with(dialog) { binding.initSelectedLevel(it) }
        }
    }
}

/*
 * Lets the status pager's retry action rerun the dialog's initData; the pager and view arguments
 * are ignored.
 */
package com.youdao.square.business.dialog

import android.view.View
import com.youdao.square.base.adapter.paging.StatusPager

/**
 * 状态页重试时重新请求数据
 */
internal class AchievementDetailDialogMStatusPagerRetryClosure(private val dialog: AchievementDetailDialog) : (StatusPager, View) -> Unit {
    override fun invoke(pager: StatusPager, view: View) = dialog.initData()
}

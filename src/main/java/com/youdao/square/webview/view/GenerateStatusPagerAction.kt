/*
 * Reports an OK result to the launching screen, then closes the activity.
 */
package com.youdao.square.webview.view

import android.app.Activity

import androidx.fragment.app.FragmentActivity

/**
 * 状态页的默认处理逻辑
 */
internal object GenerateStatusPagerAction : (FragmentActivity) -> Unit {

    /**
     * 向上一页反馈结果，并关闭本页
     */
    override fun invoke(activity: FragmentActivity) {
        // Set before finish so the result is delivered.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

package com.youdao.square.webview.view

import androidx.fragment.app.FragmentActivity

/**
 * 提供点击back键时的默认处理逻辑
 */
internal object BackPressAction : (FragmentActivity) -> Unit {

    /**
     * 关闭当前页面
     */
    override fun invoke(activity: FragmentActivity) = activity.finish()
}

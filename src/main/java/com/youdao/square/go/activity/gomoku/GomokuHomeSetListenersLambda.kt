/*
 * Listener callback that stores the given flag in the activity's mNeedRefreshData, recording
 * whether home data should be reloaded.
 */
package com.youdao.square.go.activity.gomoku

internal class GomokuHomeSetListenersLambda(private val activity : GomokuHomeActivity) : (Boolean) -> Unit {

    override fun invoke(isRefresh: Boolean) {
        // 记录是否需要刷新数据
        activity.mNeedRefreshData = isRefresh
    }

}

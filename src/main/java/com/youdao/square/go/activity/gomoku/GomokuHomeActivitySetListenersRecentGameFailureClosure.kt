/*
 * Failure callback for the recent-game request: it opens the matching dialog and clears the
 * activity's job.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.square.go.dialog.GomokuMatchingDialog

internal class GomokuHomeActivitySetListenersRecentGameFailureClosure(private val activity: GomokuHomeActivity) : (String, String) -> Unit {

    override fun invoke(code: String, message: String) {
        GomokuMatchingDialog { activity.mNeedRefreshData = it }.show(activity)
        activity.mJob = null
    }
}

/*
 * Handles the recent-game response. Without a gameId it opens the matching dialog; with one it
 * builds a dialog that offers to continue that game on this device.
 */
package com.youdao.square.go.activity.gomoku

import com.youdao.square.go.dialog.GomokuMatchingDialog
import com.youdao.square.ui.SquareDialog
import org.json.JSONObject

internal class GomokuHomeActivitySetListenersRecentGameSuccessClosure(private val activity: GomokuHomeActivity) : (String) -> Unit {

    override fun invoke(json: String) {
        val gameId = JSONObject(json).optString("gameId")
        if (gameId.isNullOrBlank()) {
            GomokuMatchingDialog(GomokuHomeSetListenersLambda(activity)).show(activity)
        } else {
            SquareDialog()
                .setMessage("其他设备对战中，是否在此设备继续？")
                .setPositiveButton("确定") { activity.startGamingPage(gameId) }
                .setNegativeButton("取消")
        }
        // Cleared in both branches, as in the failure callback, once the response has been
        // handled.
        activity.mJob = null
    }
}

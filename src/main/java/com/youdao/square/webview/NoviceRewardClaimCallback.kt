/*
 * Callback that takes a string, which it hands to the reward dialog. Inside the webview's activity
 * block it stops all pooled audio and shows the dialog; once the dialog's callback fires, it sets
 * RESULT_OK and finishes the activity.
 */
package com.youdao.square.webview

import android.app.Activity

import com.youdao.square.business.dialog.ReceiveTaskRewardDialog
import com.youdao.square.webview.view.SquareWebview
import com.youdao.ydplayerview.audio.AudioPoolManager

/**
 * 新手引导领取奖励回调
 */
class NoviceRewardClaimCallback(val webview: SquareWebview) :
    (String) -> Unit {
    override fun invoke(it: String) {
        webview.checkActivityInvalid {
            AudioPoolManager.stopAll()
            ReceiveTaskRewardDialog.show(supportFragmentManager, it) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
        }
    }
}

/*
 * Failure callback for the novice reward. The code and message are ignored: a fixed toast is
 * shown, and the activity still finishes with RESULT_OK.
 */
package com.youdao.square.webview

import android.app.Activity

import com.youdao.square.ui.Toaster
import com.youdao.square.webview.view.SquareWebview

class NoviceRewardResultCallback(val webview: SquareWebview) :
    (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        webview.checkActivityInvalid {
            Toaster.show("新手引导物品领取失败")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}

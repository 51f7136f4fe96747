package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.go.constant.GoHttpConsts

/**
 * Opens the puzzle page directly from its constant.
 */
internal object GoHomeActivitySetListenersOpenPuzzlePageClosure : (View?) -> Unit {
    override fun invoke(view: View?) {
        JumpRouterManager.getInstance().startWebviewActivity(GoHttpConsts.GO_PUZZLE)
    }
}

/*
 * On a click, opens GoHttpConsts.GO_PUZZLE in a web view unchanged; the clicked view is ignored.
 */
package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.go.constant.GoHttpConsts

internal object GoHomeActivitySetListenersClosure14x6 : (View?) -> Unit {
    override fun invoke(view: View?) {
        JumpRouterManager.getInstance().startWebviewActivity(GoHttpConsts.GO_PUZZLE)
    }
}

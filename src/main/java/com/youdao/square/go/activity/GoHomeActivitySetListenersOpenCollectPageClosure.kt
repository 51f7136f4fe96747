package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.go.constant.GoHttpConsts

/**
 * Opens the collection page for Go, selected by the curChess=wq query.
 */
internal object GoHomeActivitySetListenersOpenCollectPageClosure : (View?) -> Unit {
    override fun invoke(view: View?) {
        JumpRouterManager.getInstance().startWebviewActivity(GoHttpConsts.COLLECT_PAGE + "?curChess=wq")
    }
}

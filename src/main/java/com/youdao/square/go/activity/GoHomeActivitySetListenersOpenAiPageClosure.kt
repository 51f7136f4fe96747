package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.go.constant.GoHttpConsts

/**
 * The formatted URL already holds a query, so the Go filter is appended with & rather than ?.
 */
internal object GoHomeActivitySetListenersOpenAiPageClosure : (View?) -> Unit {
    override fun invoke(view: View?) {
        JumpRouterManager.getInstance().startWebviewActivity(String.format(GoHttpConsts.GO_AI_PAGE, "home") + "&curChess=wq")
    }
}

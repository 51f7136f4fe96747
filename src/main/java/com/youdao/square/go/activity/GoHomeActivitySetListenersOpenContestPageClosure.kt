package com.youdao.square.go.activity

import androidx.fragment.app.FragmentActivity
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.go.constant.GoHttpConsts

/**
 * Ignores the given activity; the router opens the contest page by itself.
 */
internal object GoHomeActivitySetListenersOpenContestPageClosure : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        JumpRouterManager.getInstance().startWebviewActivity(GoHttpConsts.GO_CONTEST_PAGE)
    }
}

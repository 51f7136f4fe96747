package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.go.constant.GoHttpConsts

/**
 * Opens the battle page with the source marked as "home".
 */
internal object GoHomeActivitySetListenersOpenBattlePageClosure : (View?) -> Unit {
    override fun invoke(view: View?) {
        JumpRouterManager.getInstance().startWebviewActivity(String.format(GoHttpConsts.GO_BATTLE_PAGE, "home"))
    }
}

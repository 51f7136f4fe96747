package com.youdao.square.business.activity

import android.view.View

/**
 * 记录点击的约棋按钮，长连接连上后可再次点击
 */
internal class FriendBattleActivityOnlineFriendAdapterOnBindingViewHolderClosure2x1(
    private val activity: FriendBattleActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.mClickedBtn = v
    }
}

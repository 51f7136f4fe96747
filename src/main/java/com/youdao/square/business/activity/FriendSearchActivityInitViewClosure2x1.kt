package com.youdao.square.business.activity

import android.view.View

/**
 * 记录点击的约棋按钮，连接成功后可再次点击
 */
internal class FriendSearchActivityInitViewClosure2x1(private val activity: FriendSearchActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.mClickedBtn = v
    }
}

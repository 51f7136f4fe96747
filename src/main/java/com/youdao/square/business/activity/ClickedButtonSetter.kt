/*
 * Stores whichever view was clicked into the activity's mClickedBtn, replacing any earlier one.
 */
package com.youdao.square.business.activity

import android.view.View

/**
 * 记录被点击的按钮
 */
internal class ClickedButtonSetter(private val activity: FriendBattleActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.mClickedBtn = view
    }
}

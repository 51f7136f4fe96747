/*
 * Stores whichever view it is invoked with into the activity's mClickedBtn field, replacing the
 * previous one.
 */
package com.youdao.square.business.activity

import android.view.View

/**
 * 被点击按钮记录器
 */
class ClickedButtonTracker(
    private val activity: FriendSearchActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.mClickedBtn = view
    }
}

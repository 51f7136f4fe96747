package com.youdao.square.business.activity

import android.view.View

/**
 * Records which view was clicked so the activity can act on that button later.
 */
internal class FriendListActivityInitEachFollowAdapterSaveClickedBtnClosure(private val activity: FriendListActivity): (View) -> Unit {
    override fun invoke(v: View) {
        activity.mClickedBtn = v
    }
}

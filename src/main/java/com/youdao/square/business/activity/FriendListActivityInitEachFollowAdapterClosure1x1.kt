package com.youdao.square.business.activity

import android.view.View
import kotlin.jvm.functions.Function1

/**
 * Records which view was clicked so the activity can act on that button later.
 */
internal class FriendListActivityInitEachFollowAdapterClosure1x1(private val activity: FriendListActivity): Function1<View, Unit> {
    override fun invoke(v: View) {
        activity.mClickedBtn = v
    }
}

package com.youdao.square.business.activity

import kotlin.jvm.functions.Function0

/**
 * Rebinds the mutual-follow adapter to the view model's current pager; does nothing if the adapter
 * is null.
 */
internal class FriendListActivityInitEachFollowAdapterClosure1x2(private val activity: FriendListActivity): Function0<Unit> {
    override fun invoke() {
        activity.mEachFollowAdapter?.setPager(
            activity.mFriendsViewModel.eachFollowPager
        )
    }
}

package com.youdao.square.business.activity


/**
 * Rebinds the mutual-follow adapter to the view model's current pager; does nothing if the adapter
 * is null.
 */
internal class FriendListActivityInitEachFollowAdapterOnListUpdateClosure(private val activity: FriendListActivity): () -> Unit {
    override fun invoke() {
        activity.mEachFollowAdapter?.setPager(
            activity.mFriendsViewModel.eachFollowPager
        )
    }
}

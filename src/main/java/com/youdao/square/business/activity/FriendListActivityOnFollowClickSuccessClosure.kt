package com.youdao.square.business.activity

import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.business.model.friend.FriendItemModel

internal class FriendListActivityOnFollowClickSuccessClosure(
    private val activity: FriendListActivity,
    private val adapter: PagingAdapter<FriendItemModel, *>?,
    private val data: FriendItemModel
) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        with(activity) {
            with(mFriendsViewModel) {
                val model = mFriendListData.value?.apply {
                    if (isFollowSubTab()) {
                        // Integer division: type 2 adds one follow, type -2 removes one, and 1 or
                        // -1 change nothing.
                        follows += type / 2
                    }
                }
                // Reassigning the same model triggers observers again even though it was mutated
                // in place.
                mFriendListData.value = model
            }

            if (isFollowSubTab()) {
                // On the follow tab a changed relation removes the row outright, and the fans and
                // mutual lists are reloaded.
                adapter?.removeItem(data)
                mFansAdapter?.refresh()
                mEachFollowAdapter?.setPager(
                    mFriendsViewModel.eachFollowPager
                )
            } else {
                // Elsewhere the row stays, with relationStatus shifted by type through a copy so
                // the adapter sees a new item.
                adapter?.updateItem(
                    data.copy(relationStatus = data.relationStatus + type)
                )
                mFollowAdapter?.setPager(
                    mFriendsViewModel.followPager
                )
                mEachFollowAdapter?.setPager(
                    mFriendsViewModel.eachFollowPager
                )
            }

        }
    }
}

/*
 * Reruns the search for the activity's current mKeyword each time it is invoked with a page
 * number.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.databinding.ActivityFriendSearchBinding

/**
 * 好友搜索监听
 */
class KeywordSearchListener(
    private val activity: FriendSearchActivity,
    private val binding: ActivityFriendSearchBinding
) : Function1<Int, Unit> {
    override fun invoke(page: Int) {
        // The page argument is ignored; with(activity) puts the activity's search extension on the
        // binding in scope.
        with(activity) { binding.search(mKeyword) }
    }
}

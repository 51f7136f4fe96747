/*
 * Reruns the search with the activity's current mKeyword as a no-argument action.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.databinding.ActivityFriendSearchBinding

/**
 * 按当前关键词执行搜索
 */
class SearchRetryAction(
    private val activity: FriendSearchActivity,
    private val binding: ActivityFriendSearchBinding
) : Function0<Unit> {
    override fun invoke() {
        with(activity) { binding.search(mKeyword) }
    }
}

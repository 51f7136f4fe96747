package com.youdao.square.business.activity

import com.youdao.square.business.databinding.ActivityFriendSearchBinding

/**
 * 好友状态变了，重新搜索当前关键字
 */
internal class FriendSearchActivityInitViewClosure2x2(
    private val activity: FriendSearchActivity,
    private val binding: ActivityFriendSearchBinding
) : () -> Unit {
    override fun invoke() {
        with(activity) { binding.search(mKeyword) }
    }
}

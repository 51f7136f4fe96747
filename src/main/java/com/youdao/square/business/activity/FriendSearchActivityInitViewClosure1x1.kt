package com.youdao.square.business.activity

import com.youdao.square.business.databinding.ActivityFriendSearchBinding

/**
 * 关注状态改变后重新搜索当前关键字，刷新列表
 */
internal class FriendSearchActivityInitViewClosure1x1(
    private val activity: FriendSearchActivity,
    private val binding: ActivityFriendSearchBinding
) : (Int) -> Unit {
    override fun invoke(change: Int) {
        with(activity) { binding.search(mKeyword) }
    }
}

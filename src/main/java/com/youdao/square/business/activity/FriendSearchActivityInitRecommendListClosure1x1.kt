package com.youdao.square.business.activity

import androidx.core.view.isVisible
import com.youdao.square.business.databinding.ActivityFriendSearchBinding
import com.youdao.square.business.model.friend.FriendItemModel

/**
 * 推荐好友列表：有推荐且没有展示搜索结果时才显示
 */
internal class FriendSearchActivityInitRecommendListClosure1x1(
    private val binding: ActivityFriendSearchBinding,
    private val activity: FriendSearchActivity
) : (Array<FriendItemModel>) -> Unit {
    override fun invoke(list: Array<FriendItemModel>) {
        activity.mRecommendAdapter.setData(list.toList())
        binding.layerRecommended.isVisible = list.isNotEmpty() && !binding.flSearchResult.isVisible
    }
}

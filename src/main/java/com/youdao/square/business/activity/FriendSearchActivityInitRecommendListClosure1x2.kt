package com.youdao.square.business.activity

import com.youdao.square.business.databinding.ActivityFriendSearchBinding

/**
 * 推荐列表请求失败：不展示推荐
 */
internal class FriendSearchActivityInitRecommendListClosure1x2(
    private val binding: ActivityFriendSearchBinding
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        binding.layerRecommended.visibility = android.view.View.GONE
    }
}

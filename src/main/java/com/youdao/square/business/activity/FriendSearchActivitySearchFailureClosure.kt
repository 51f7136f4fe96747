package com.youdao.square.business.activity

import androidx.core.view.isVisible
import com.youdao.square.business.databinding.ActivityFriendSearchBinding

internal class FriendSearchActivitySearchFailureClosure(
    private val binding: ActivityFriendSearchBinding,
    private val activity: FriendSearchActivity
) : (String, String) -> Unit {
    /**
     * Failure handler ignores both messages and only hides the result area.
     */
    override fun invoke(msg: String, showMsg: String) {
        // Unlike success, this ignores whether anything was found.
        binding.layerRecommended.isVisible = activity.mRecommendAdapter.itemCount > 0
        binding.flSearchResult.isVisible = false
    }
}

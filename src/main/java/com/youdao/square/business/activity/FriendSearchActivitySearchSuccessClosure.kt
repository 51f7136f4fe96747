package com.youdao.square.business.activity

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.youdao.square.business.databinding.ActivityFriendSearchBinding
import com.youdao.square.business.model.friend.FriendSearchModel

/**
 * Success handler: switches between the result list, the not-found text and the recommendations.
 */
internal class FriendSearchActivitySearchSuccessClosure(
    private val binding: ActivityFriendSearchBinding,
    private val activity: FriendSearchActivity
) : (FriendSearchModel) -> Unit {
    override fun invoke(model: FriendSearchModel) {
        // Recommendations show only when nothing was found and there is something to recommend.
        binding.layerRecommended.isVisible = !model.found && activity.mRecommendAdapter.itemCount > 0
        binding.flSearchResult.isVisible = model.found
        binding.tvNotFound.isGone = model.found
        activity.mSearchAdapter?.setData(model.searchViewModels)
    }
}

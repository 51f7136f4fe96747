/*
 * Success callback that shows the recommended layer only when the model reports found, and then
 * passes the model's list to the activity's mRecommendAdapter.
 */
package com.youdao.square.business.activity

import androidx.core.view.isVisible
import com.youdao.square.business.databinding.ActivityFriendSearchBinding
import com.youdao.square.business.model.friend.FriendRecommendModel

internal class RecommendListLambda(private val binding: ActivityFriendSearchBinding, private val activity: FriendSearchActivity) : (FriendRecommendModel) -> Unit {
    override fun invoke(model: FriendRecommendModel) {
        binding.layerRecommended.isVisible = model.found

        // When found is false, the layer is hidden and the adapter keeps its earlier data.
        if (model.found) {
            activity.mRecommendAdapter.setData(model.list)
        }
    }

}

/*
 * Failure callback that hides the recommended layer on any failure and ignores the code and
 * message it receives.
 */
package com.youdao.square.business.activity

import androidx.core.view.isVisible
import com.youdao.square.business.databinding.ActivityFriendSearchBinding

internal class RecommendListEmptyLambda(private val binding: ActivityFriendSearchBinding) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        binding.layerRecommended.isVisible = false
    }

}

/*
 * Adapts an Int callback into showing the coin animation for that count over the fragment captured
 * at construction.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.fragment.app.Fragment

internal class AiVideoFragmentInitPushScreenAddCoinSuccessLottieClosure(
    private val owner: AiVideoFragment,
    private val target: Fragment
) : (Int) -> Unit
{
    override fun invoke(count: Int)
    {
        owner.showCoinLottie(count, target)
    }
}

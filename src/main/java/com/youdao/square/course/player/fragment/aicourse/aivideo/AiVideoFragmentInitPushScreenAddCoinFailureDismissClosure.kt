/*
 * Adapts a no-argument callback into dismissing the push screen for the fragment captured at
 * construction.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.fragment.app.Fragment

internal class AiVideoFragmentInitPushScreenAddCoinFailureDismissClosure(
    private val owner: AiVideoFragment,
    private val target: Fragment
) : () -> Unit
{
    override fun invoke()
    {
        owner.dismissPushScreen(target)
    }
}

/*
 * Coroutine that waits 400 ms, then shows a coin-reward dialog for the given count on the owner's
 * activity. When that dialog is dismissed, it dismisses the push-screen fragment through the
 * owner.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import androidx.fragment.app.Fragment
import com.youdao.square.course.player.dialog.aicourse.AiVideoAddCoinDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AiVideoFragmentShowCoinLottieClosure(
    private val coinCount: Int,
    private val owner: AiVideoFragment,
    private val fragment: Fragment
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        delay(400)
        AiVideoAddCoinDialog(coinCount).show(owner.activity)
            .onDismiss {
                owner.dismissPushScreen(fragment)
            }
    }
}

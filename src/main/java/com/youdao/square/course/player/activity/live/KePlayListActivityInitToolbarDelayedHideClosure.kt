/*
 * Coroutine body that waits 5000 ms and then hides the toolbar; cancelling the scope during the
 * delay leaves the toolbar visible.
 */
package com.youdao.square.course.player.activity.live

import android.view.View
import com.youdao.ydtoolbar.YDToolBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 5 秒后隐藏Toolbar
 */
internal class KePlayListActivityInitToolbarDelayedHideClosure(private val bar: YDToolBar) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000L)
        bar.visibility = View.GONE
    }
}

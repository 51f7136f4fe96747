/*
 * Coroutine body that waits half a second, then asks the activity to count pieces again for the
 * same image.
 */
package com.youdao.square.go.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟 500ms 后重新发起数子
 */
internal class TakePhotoCountActivityCountPieceRetryClosure(
    private val activity: TakePhotoCountActivity,
    private val image: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        activity.countPiece(image)
    }
}

/*
 * Runs uploadImages on the Default dispatcher, stores the returned URL list on the task and
 * returns it; any exception from the upload propagates to the calling coroutine.
 */
package com.youdao.ydtiku.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommentTaskStartUploadImagesClosure(val closure: CommentTaskStartClosure) : suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope) : List<String> {
        closure.task.mImageUrls = withContext(Dispatchers.Default) {
            closure.task.uploadImages()
        }
        return closure.task.mImageUrls
    }

}

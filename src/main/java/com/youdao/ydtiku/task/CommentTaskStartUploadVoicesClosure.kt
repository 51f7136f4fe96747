/*
 * Runs uploadVoices on the Default dispatcher, which keeps its synchronous uploadAudio calls off
 * the caller's thread, then stores and returns the list. Since uploadVoices returns the task's own
 * list, the assignment keeps the same object.
 */
package com.youdao.ydtiku.task

import com.youdao.ydtiku.model.VoiceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommentTaskStartUploadVoicesClosure(val closure: CommentTaskStartClosure) : suspend (CoroutineScope) -> MutableList<VoiceInfo>? {
    override suspend fun invoke(scope: CoroutineScope) : MutableList<VoiceInfo>? {
        closure.task.mVoiceUrls = withContext(Dispatchers.Default) {
            closure.task.uploadVoices()
        }
        return closure.task.mVoiceUrls
    }
}

package com.youdao.ydtiku.activity

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria resolves this proxy by its class name, so the name must stay as is.
class `OralConversationResultActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * Set only through setListener; a callback arriving before that throws because the lateinit is
     * still unset.
     */
    private lateinit var obj: OralConversationResultActivity

    override fun onTaskFail(task: DownloadTask, e: Exception) {
        obj.taskFail(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj.taskComplete(task)
    }

    override fun onTaskRunning(task: DownloadTask) {
        obj.running(task)
    }

    override fun setListener(o: Any?) {
        // The cast throws if handed anything other than an OralConversationResultActivity.
        obj = o as OralConversationResultActivity
    }

}

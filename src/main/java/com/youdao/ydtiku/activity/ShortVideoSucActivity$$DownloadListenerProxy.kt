/*
 * Aria task listener that forwards download fail, complete and running events to the
 * ShortVideoSucActivity passed to setListener.
 */
package com.youdao.ydtiku.activity

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `ShortVideoSucActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * Declared lateinit, so setListener must run before any callback arrives.
     */
    private lateinit var obj : ShortVideoSucActivity

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // The exception is not forwarded; only the task, which must be non-null, is passed on.
        obj.taskFail(task!!)
    }

    override fun onTaskComplete(task: DownloadTask?) {
        obj.taskComplete(task!!)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        obj.running(task!!)
    }

    override fun setListener(target: Any?) {
        obj = target as ShortVideoSucActivity
    }
}

/*
 * Forwards download task callbacks for failure, completion and progress to the
 * OralConversationActivity given through setListener, passing each task along and dropping the
 * failure exception.
 */
package com.youdao.ydtiku.activity

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `OralConversationActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask?>() {
    override fun setListener(listener: Any?) {
        // setListener must run before any task callback, because each callback dereferences this
        // field with !! and throws if it is still null.
        activity = listener as OralConversationActivity?
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        activity!!.taskFail(task!!)
    }

    override fun onTaskComplete(task: DownloadTask?) {
        activity!!.taskComplete(task!!)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        activity!!.running(task!!)
    }

    private var activity: OralConversationActivity? = null
}

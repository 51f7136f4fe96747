/*
 * Forwards each download callback for a task to the matching method of the AiCourseViewModel
 * received through setListener. The failure callback passes on only the task and drops the
 * exception.
 */
package com.youdao.aicourse

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// 类名由下载框架按名称查找，不能更改
class `AiCourseViewModel$$DownloadListenerProxy`: AptNormalTaskListener<DownloadTask>() {

    private lateinit var obj: AiCourseViewModel
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj.taskFail(task)
    }

    override fun onTaskResume(task: DownloadTask) {
        obj.taskResume(task)
    }

    override fun onTaskStart(task: DownloadTask) {
        obj.taskStart(task)
    }

    override fun onPre(task: DownloadTask) {
        obj.onPre(task)
    }

    override fun onWait(task: DownloadTask) {
        obj.onWait(task)
    }

    override fun onTaskCancel(task: DownloadTask) {
        obj.taskCancel(task)
    }

    override fun onTaskStop(task: DownloadTask) {
        obj.taskStop(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj.taskComplete(task)
    }


    override fun onTaskRunning(task: DownloadTask) {
        obj.running(task)
    }

    /**
     * This must run before any callback, because obj is lateinit and stays unset until then. A
     * listener of another type makes the cast throw ClassCastException.
     */
    override fun setListener(listener: Any?) {
        obj = listener as AiCourseViewModel
    }

}

/*
 * Declares callbacks for a download task's state changes, each given the Aria DownloadTask; the
 * failure callback also receives an error message.
 */
package com.youdao.download2

import com.arialyy.aria.core.task.DownloadTask

interface DownloadListener {
    /**
     * 等待中
     */
    fun onDownloadPending(task: DownloadTask)

    /**
     * 正在下载
     */
    fun onDownloadProgress(task: DownloadTask)

    /**
     * 下载完成
     */
    fun onDownloadFinish(task: DownloadTask)

    /**
     * 暂停
     */
    fun onDownloadPause(task: DownloadTask)

    /**
     * 下载失败
     */
    fun onDownloadFailed(task: DownloadTask, errMsg: String)
}

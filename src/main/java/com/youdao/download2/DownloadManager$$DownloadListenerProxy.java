/*
 * Receives each task event from Aria's normal-task listener and calls the matching DownloadManager
 * method, so onTaskStart reaches taskStart and onTaskFail passes its exception through. The target
 * is set through setListener and kept in obj, and every callback dereferences obj, so setListener
 * must run before any event arrives.
 */
package com.youdao.download2;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Aria 按类名查找的回调代理，将任务回调转发给 DownloadManager
 */
public final class DownloadManager$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    /**
     * Null until setListener runs; holds the only manager these callbacks reach.
     */
    private DownloadManager obj;

    @Override
    public void onWait(DownloadTask task) {
        obj.onWait(task);
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        obj.taskStart(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        obj.taskStop(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.taskRunning(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task, e);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        obj.taskCancel(task);
    }

    @Override
    public void onPre(DownloadTask task) {
        obj.onPre(task);
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        obj.taskResume(task);
    }

    @Override
    public void setListener(Object listener) {
        // The cast throws ClassCastException for any listener that is not a DownloadManager.
        obj = (DownloadManager) listener;
    }
}

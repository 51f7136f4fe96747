/*
 * Relays each Aria download task event to the matching handler on a FileDownloadActivity.
 * setListener must store the target first, since every callback calls it directly. The failure
 * callback drops the exception and passes only the task.
 */
package com.youdao.ydim.session.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class FileDownloadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    /**
     * The single receiver of every forwarded event; it stays null until setListener runs.
     */
    private FileDownloadActivity obj;

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onWait(DownloadTask task) {
        obj.onWait(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }

    @Override
    public void onPre(DownloadTask task) {
        obj.onPre(task);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        obj.taskCancel(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        obj.taskStop(task);
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        obj.taskResume(task);
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        obj.taskStart(task);
    }

    @Override
    public void setListener(Object obj) {
        // The cast throws ClassCastException for anything other than a FileDownloadActivity.
        this.obj = (FileDownloadActivity) obj;
    }
}

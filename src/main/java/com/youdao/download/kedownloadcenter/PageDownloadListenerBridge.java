/*
 * Receives task callbacks from the download library and turns each task into an info id through
 * BanXueDownloadManager. It then forwards the event, coded as a status bit, to the single wrapper
 * registered for that id, and the wrapper decides whether to notify its page. A wrapper is dropped
 * when it reports that its listener is gone.
 */
package com.youdao.download.kedownloadcenter;

import com.arialyy.aria.core.task.DownloadTask;
import com.youdao.download2.DownloadListener;
import com.youdao.download2.utils.DownloadUtils;

import java.util.HashMap;

public class PageDownloadListenerBridge implements DownloadListener, PageDownloadListenerWrapper.ReleaseObserver {
    /**
     * Holds at most one wrapper per info id; adding another listener for the same id replaces the
     * earlier one.
     */
    private final HashMap<String, PageDownloadListenerWrapper> mListeners = new HashMap<>();
    /**
     * One handler shared by all wrappers, so every page callback goes through the same main-thread
     * queue.
     */
    private final PageDownloadHandler mHandler = new PageDownloadHandler();

    // status values: 1 pending, 2 running, 4 paused, 8 finished, 16 failed

    @Override
    public void onDownloadFailed(DownloadTask downloadTask, String msg) {
        long downloadId = DownloadUtils.getDownloadId(downloadTask);
        notifyListener(downloadId, 16);
    }

    @Override
    public void onDownloadFinish(DownloadTask downloadTask) {
        long downloadId = DownloadUtils.getDownloadId(downloadTask);
        notifyListener(downloadId, 8);
    }

    @Override
    public void onDownloadProgress(DownloadTask downloadTask) {
        long downloadId = DownloadUtils.getDownloadId(downloadTask);
        notifyListener(downloadId, 2);
    }

    @Override
    public void onDownloadPending(DownloadTask downloadTask) {
        long downloadId = DownloadUtils.getDownloadId(downloadTask);
        notifyListener(downloadId, 1);
    }

    @Override
    public void onDownloadPause(DownloadTask downloadTask) {
        long downloadId = DownloadUtils.getDownloadId(downloadTask);
        notifyListener(downloadId, 4);
    }

    private void notifyListener(long downloadId, int status) {
        // Tasks that map to no info id, and ids with no registered wrapper, are ignored.
        String infoId = BanXueDownloadManager.getInstance().getInfoId(downloadId);
        if (infoId != null) {
            PageDownloadListenerWrapper listener = mListeners.get(infoId);
            if (listener != null) {
                // With notifyNow false, the wrapper reports only when the event fits the page's
                // recomputed status (see notifyStatusChanged).
                listener.notifyStatusChanged(status, false);
            }
        }
    }

    public void addListener(String infoId, PageDownloadListener listener){
        if (listener == null) {
            return;
        }
        PageDownloadListenerWrapper listenerWrapper = new PageDownloadListenerWrapper(mHandler, infoId, listener, this);
        mListeners.put(infoId, listenerWrapper);
        // Pushes the current state right away, so a newly added page does not wait for the next
        // task event.
        checkListener(infoId);
    }

    public void removeListener(String infoId){
        mListeners.remove(infoId);
    }

    public void checkListener(String infoId){
        PageDownloadListenerWrapper listener = mListeners.get(infoId);
        if (listener != null) {
            listener.checkStatus();
        }
    }

    @Override
    public void onWrapperRelease(PageDownloadListenerWrapper wrapper, String infoId) {
        removeListener(infoId);
    }
}

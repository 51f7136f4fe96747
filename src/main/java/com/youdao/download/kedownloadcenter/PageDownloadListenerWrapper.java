/*
 * Holds one page's listener for one info id and decides which status to report. Each event's
 * status is compared with the page status stored on the cached BanXueDownload, which is refreshed
 * when the two differ, and the resulting state is sent through the shared PageDownloadHandler.
 * When the soft-referenced listener has been cleared, the wrapper marks itself released and asks
 * its observer to unregister it.
 */
package com.youdao.download.kedownloadcenter;

import com.youdao.download.kedownloadcenter.model.BanXueDownload;

import java.lang.ref.SoftReference;

class PageDownloadListenerWrapper {
    public final SoftReference<PageDownloadListener> mRef;
    private final PageDownloadHandler mHandler;
    private BanXueDownload mDownloadInfo;
    private final String mInfoId;
    private final ReleaseObserver releaseObserver;
    /**
     * Once true, getDownloadInfo returns null, so later events stop at the null check.
     */
    private boolean mRelease = false;

    public PageDownloadListenerWrapper(PageDownloadHandler handler, String infoId, PageDownloadListener listener, ReleaseObserver observer) {
        this.mHandler = handler;
        this.mRef = new SoftReference<>(listener);
        this.mInfoId = infoId;
        this.releaseObserver = observer;
        getDownloadInfo();
    }

    private PageDownloadListener getListener() {
        return mRef.get();
    }

    private BanXueDownload getDownloadInfo() {
        if (mRelease) {
            return null;
        }
        // Loaded once and then reused; if the manager returns null, the lookup is tried again on
        // the next call.
        if (mDownloadInfo == null) {
            mDownloadInfo = BanXueDownloadManager.getInstance().getDownloadInfo(mInfoId);
        }
        return mDownloadInfo;
    }

    public void checkStatus() {
        getDownloadInfo();
        // Status 8 with notifyNow true reports whatever state the page is in now.
        notifyStatusChanged(8, true);
    }

    // status values: 1 pending, 2 running, 4 paused, 8 finished, 16 failed
    public void notifyStatusChanged(int status, boolean notifyNow) {
        PageDownloadListener listener = mRef.get();
        if (listener == null) {
            release();
            return;
        }

        BanXueDownload downloadInfo = getDownloadInfo();
        if (downloadInfo == null) {
            return;
        }

        int pageDownloadStatus = downloadInfo.getPageDownloadStatus();
        // The stored page status is recomputed only when the event disagrees with it.
        if (status != pageDownloadStatus) {
            downloadInfo.updatePageInfo();
            pageDownloadStatus = downloadInfo.getPageDownloadStatus();
        }

        switch (pageDownloadStatus) {
            case 8:
                if (notifyNow || status == 8) {
                    mHandler.notifyOtherStatus(mInfoId, listener, PageDownloadHandler.MSG_FINISH);
                }
                break;
            case 2:
                // A finish event (8) while the page is still running means only part of the page
                // is done, for example 2 of 5 resources, so progress is sent rather than finish.
                if (notifyNow || status == 2 || status == 8) {
                    notifyRunning(downloadInfo, listener);
                }
                break;
            case 4:
                if (notifyNow || status == 4) {
                    mHandler.notifyOtherStatus(mInfoId, listener, PageDownloadHandler.MSG_PAUSE);
                }
                break;
            case 1:
                if (notifyNow || status == 1) {
                    mHandler.notifyOtherStatus(mInfoId, listener, PageDownloadHandler.MSG_PENDING);
                }
                break;
            case 16:
                if (notifyNow || status == 16) {
                    mHandler.notifyOtherStatus(mInfoId, listener, PageDownloadHandler.MSG_FAILED);
                }
                break;
        }
    }

    private void notifyRunning(BanXueDownload downloadInfo, PageDownloadListener listener) {
        // The total count is the number of resources on the page; the complete count and the
        // progress come from the cached info.
        mHandler.notifyRunning(mInfoId, listener, downloadInfo.getResources().size(), downloadInfo.getCompleteCount(), downloadInfo.getPageDownloadProgress());
    }

    private void release() {
        mRelease = true;
        mDownloadInfo = null;
        if (releaseObserver != null) {
            // Lets the bridge remove this wrapper from its map, so that no later event reaches it.
            releaseObserver.onWrapperRelease(this, mInfoId);
        }
    }

    interface ReleaseObserver {
        void onWrapperRelease(PageDownloadListenerWrapper wrapper, String infoId);
    }
}

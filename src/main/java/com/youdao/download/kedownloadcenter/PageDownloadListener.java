/*
 * Callbacks for one download, identified by infoId; PageDownloadHandler invokes them on the main
 * thread.
 */
package com.youdao.download.kedownloadcenter;

public interface PageDownloadListener {

    void onDownloadFailed(String infoId);

    void onDownloadPending(String infoId);

    void onDownloadPause(String infoId);

    void onDownloadFinish(String infoId);

    void onDownloadProgress(String infoId, int totalCount, int completeCount, double progress);
}

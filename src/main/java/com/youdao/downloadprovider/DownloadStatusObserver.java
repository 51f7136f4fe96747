package com.youdao.downloadprovider;

/**
 * Reports the states of a download to its listener.
 */
public class DownloadStatusObserver {

    /**
     * States of one download, with its id and the uri of the local file.
     */
    public interface DownloadListener {
        void onDownloadPending(long id, String localUri);

        void onDownloadProgress(long id, long current, long totalSize, String localUri);

        void onDownloadPause(long id, String localUri);

        void onDownloadFinish(long id, String localUri);

        void onDownloadFailed(long id, String localUri);
    }
}

package com.youdao.ysdk.media;

/**
 * Playback events of an AACPlayer; called on the main thread.
 */
public interface AACPlayerCallback {

    void playerStarted();

    /**
     * isPlaying, bytes decoded and buffer capacity of the feed.
     */
    void playerPCMFeedBuffer(boolean isPlaying, int audioBufferSizeMs, int audioBufferCapacityMs);

    /**
     * perf: milliseconds played before the stop.
     */
    void playerStopped(int perf);

    void playerException(Throwable t);
}

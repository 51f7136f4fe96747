package com.netease.transcoding;

import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.media.MediaFormat;

import com.netease.transcoding.util.LogUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One MP4 muxer shared by a video and, with hasAudio, an audio encoder. It starts once every
 * expected track is added and stops once every encoder has asked it to; threads waiting for the
 * start or the stop can wait on this object.
 */
final class MuxerWrapper {
    private static final String TAG = "MuxerWrapper";
    private final MediaMuxer muxer;
    private final int expectedTracks;
    private int addedTracks;
    private int stopRequests;
    private boolean started;
    private boolean stopped;
    private boolean released;

    MuxerWrapper(String outputPath, boolean hasAudio) throws IOException {
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        expectedTracks = hasAudio ? 2 : 1;
    }

    synchronized int addTrack(MediaFormat format) {
        if (started) {
            throw new IllegalStateException("muxer already started");
        }
        int track = muxer.addTrack(format);
        addedTracks++;
        LogUtil.instance().i(TAG, "addTrack " + track + " of " + expectedTracks + ": " + format);
        return track;
    }

    /**
     * True once the muxer runs; false while tracks are still missing or after it stopped.
     */
    synchronized boolean start() {
        if (stopped) {
            return false;
        }
        if (!started && addedTracks >= expectedTracks) {
            muxer.start();
            started = true;
            notifyAll();
        }
        return started;
    }

    synchronized boolean isStarted() {
        return started;
    }

    synchronized boolean isStopped() {
        return stopped;
    }

    /**
     * Samples given before the start or after the stop are dropped.
     */
    synchronized void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (started && !stopped) {
            muxer.writeSampleData(track, data, info);
        }
    }

    /**
     * Each encoder asks once; the last request stops the muxer.
     */
    synchronized void stop() {
        stopRequests++;
        if (stopRequests >= expectedTracks && !stopped) {
            if (started) {
                try {
                    muxer.stop();
                } catch (IllegalStateException e) {
                    LogUtil.instance().e(TAG, "stop failed", e);
                }
            }
            stopped = true;
            notifyAll();
        }
    }

    synchronized void release() {
        if (stopped && !released) {
            muxer.release();
            released = true;
        }
    }
}

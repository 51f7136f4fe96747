package com.netease.vcloud.video.capture;

import android.os.SystemClock;

/**
 * Thins the camera's frames down to a target rate and measures the rate coming in and the rate let
 * through, each over the last second.
 */
public final class VideoDecimator {
    private static final long WINDOW_MS = 1000;

    private int targetFrameRate;
    private final long[] incoming = new long[120];
    private int incomingCount;
    private int incomingHead;
    private final long[] kept = new long[120];
    private int keptCount;
    private int keptHead;
    private float credit;

    /**
     * 0 or less lets every frame through.
     */
    public void setTargetFrameRate(int fps) {
        targetFrameRate = fps;
    }

    public void updateIncomingFrame() {
        long now = SystemClock.elapsedRealtime();
        incoming[incomingHead] = now;
        incomingHead = (incomingHead + 1) % incoming.length;
        if (incomingCount < incoming.length) {
            incomingCount++;
        }
    }

    /**
     * True when the frame just counted should be dropped to keep the output near the target rate.
     */
    public boolean dropFrame() {
        float inputRate = getInputFrameRate();
        if (targetFrameRate <= 0 || inputRate <= targetFrameRate) {
            keep();
            return false;
        }
        credit += targetFrameRate / inputRate;
        if (credit >= 1.0f) {
            credit -= 1.0f;
            keep();
            return false;
        }
        return true;
    }

    private void keep() {
        kept[keptHead] = SystemClock.elapsedRealtime();
        keptHead = (keptHead + 1) % kept.length;
        if (keptCount < kept.length) {
            keptCount++;
        }
    }

    public float getInputFrameRate() {
        return rate(incoming, incomingHead, incomingCount);
    }

    public float getDecimatedFrameRate() {
        return rate(kept, keptHead, keptCount);
    }

    private static float rate(long[] times, int head, int count) {
        long now = SystemClock.elapsedRealtime();
        int frames = 0;
        for (int i = 1; i <= count; i++) {
            long time = times[(head - i + times.length) % times.length];
            if (now - time > WINDOW_MS) {
                break;
            }
            frames++;
        }
        return frames * 1000f / WINDOW_MS;
    }
}

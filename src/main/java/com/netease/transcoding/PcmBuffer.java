/*
 * Ring buffer where readPos marks the oldest byte and count the bytes held, so writes land at
 * (readPos + count) modulo the array length.
 */
package com.netease.transcoding;

/**
 * First-in first-out byte queue for decoded music PCM, growing as needed.
 */
final class PcmBuffer {
    private byte[] data = new byte[8192];
    private int readPos;
    private int count;

    int available() {
        return count;
    }

    void write(byte[] source, int offset, int length) {
        // When the new bytes won't fit, the array grows to double its size or to exactly what is
        // needed, whichever is larger. read moves the kept bytes to its start; for example, 8192
        // held plus 10000 new gives 18192.
        if (count + length > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, count + length)];
            int kept = read(grown, 0, count);
            data = grown;
            readPos = 0;
            count = kept;
        }
        int writePos = (readPos + count) % data.length;
        int first = Math.min(length, data.length - writePos);
        System.arraycopy(source, offset, data, writePos, first);
        // This copy wraps to index 0 and copies nothing when the first copy took everything.
        System.arraycopy(source, offset + first, data, 0, length - first);
        count += length;
    }

    /**
     * Takes up to length bytes and returns how many were taken.
     */
    int read(byte[] target, int offset, int length) {
        // Asking for more than is held takes only what is there; on empty it returns 0.
        int taken = Math.min(length, count);
        int first = Math.min(taken, data.length - readPos);
        System.arraycopy(data, readPos, target, offset, first);
        System.arraycopy(data, 0, target, offset + first, taken - first);
        readPos = (readPos + taken) % data.length;
        count -= taken;
        return taken;
    }
}

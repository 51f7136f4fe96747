/*
 * Receives each captured audio buffer together with its size, sample rate, channel count and bits
 * per sample.
 */
package com.netease.transcoding.record;

public interface AudioCallback {
    void onAudioCapture(byte[] data, int size, int sampleRate, int channels, int bitsPerSample);
}

/*
 * Declares a callback that receives one audio frame as a type, a timestamp and an array of float
 * values.
 */
package com.netease.transcoding;

public interface AudioFrameCallback {
    void onAudioFrame(int type, long timestamp, float[] values);
}

package com.netease.transcoding.record;

public interface VideoCallback {
    /**
     * Receives one captured frame as raw bytes with its size, rotation and timestamp.
     */
    int onVideoCapture(byte[] data, int width, int height, int rotation, int timeStamp);
}

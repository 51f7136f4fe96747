package com.netease.transcoding.record;

public interface VideoCallback {
    /**
     * Receives one captured frame as raw bytes with its image format, size and the camera's
     * orientation, and returns the texture the frame was drawn into.
     */
    int onVideoCapture(byte[] data, int format, int width, int height, int orientation);
}

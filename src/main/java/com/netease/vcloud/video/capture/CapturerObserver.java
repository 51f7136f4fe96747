package com.netease.vcloud.video.capture;

import android.graphics.SurfaceTexture;

/**
 * Receives a capturer's state and frames, on the capturer's thread. A byte-buffer capturer
 * delivers NV21 data; a texture capturer delivers its external texture and SurfaceTexture, whose
 * image the observer latches itself.
 */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onByteBufferFrameCaptured(int format, byte[] data, CaptureConfig config, int orientation, int rotation,
                                   boolean flipHorizontal, long timeStamp);

    void onTextureFrameCaptured(int oesTextureId, SurfaceTexture surfaceTexture, int width, int height,
                                int orientation, int rotation, boolean flipHorizontal, long timestampNs);

    void onOutputFormatRequest(int width, int height, int fps);
}

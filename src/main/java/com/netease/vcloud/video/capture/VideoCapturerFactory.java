package com.netease.vcloud.video.capture;

/**
 * Makes the capturer for the device camera.
 */
public final class VideoCapturerFactory {
    private VideoCapturerFactory() {
    }

    /**
     * With textureMode the frames arrive as an external texture; otherwise as NV21 buffers.
     */
    public static CameraVideoCapturer createCameraCapturer(boolean frontCamera,
                                                           CameraVideoCapturer.CameraEventsHandler eventsHandler,
                                                           boolean textureMode) {
        return new CameraVideoCapturer(frontCamera, eventsHandler, textureMode);
    }
}

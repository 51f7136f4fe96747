package com.netease.vcloud.video.capture;

/**
 * Size and image format of the frames a capturer delivers.
 */
public final class CaptureConfig {
    public final int width;
    public final int height;
    public final int format;

    public CaptureConfig(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }
}

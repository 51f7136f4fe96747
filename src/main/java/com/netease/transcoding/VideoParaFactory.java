/*
 * Builds preset VideoPara values from a quality level and an orientation flag, filling in frame
 * size, frame rate and a bitrate derived from those.
 */
package com.netease.transcoding;

import android.os.Build;

import com.netease.transcoding.record.MediaRecord;

public final class VideoParaFactory {
    /**
     * Lowered to 20 on one specific device model. Because it is static, the lowered value holds
     * for every later call in the process.
     */
    private static int defaultFps = 30;

    private static int calcBitrate(MediaRecord.VideoPara videoPara) {
        // The bitrate is 0.15 bit per pixel per frame. For example, 1280*720*30*15/100 gives
        // 4,147,200. Even that product before the division (414,720,000) fits in an int.
        return videoPara.getWidth() * videoPara.getHeight() * videoPara.getFps() * 15 / 100;
    }

    public static MediaRecord.VideoPara create(MediaRecord.VideoQuality quality, boolean portrait) {
        if (Build.MODEL.equals("Redmi Note 4X")) {
            defaultFps = 20;
        }

        MediaRecord.VideoPara videoPara = new MediaRecord.VideoPara();
        switch(quality) {
            case SUPER_HIGH:
                videoPara.setFps(defaultFps);
                videoPara.setWidth(1280);
                videoPara.setHeight(720);
                break;
            case SUPER:
                videoPara.setFps(defaultFps);
                videoPara.setWidth(960);
                videoPara.setHeight(540);
                break;
            case HIGH:
                videoPara.setFps(defaultFps);
                videoPara.setWidth(640);
                // Portrait uses 16:9 (640x360), and otherwise 4:3 (640x480).
                if (portrait) {
                    videoPara.setHeight(360);
                } else {
                    videoPara.setHeight(480);
                }
                break;
            case MEDIUM:
                videoPara.setFps(defaultFps);
                videoPara.setWidth(480);
                if (portrait) {
                    videoPara.setHeight(270);
                } else {
                    videoPara.setHeight(360);
                }
                break;
            // Any other quality returns a VideoPara with no size, frame rate or bitrate set.
            default:
                return videoPara;
        }

        videoPara.setBitrate(calcBitrate(videoPara));
        return videoPara;
    }
}

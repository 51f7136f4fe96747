/*
 * Handles camera switch results: on success it tells the record listener which camera now faces
 * the user and makes CameraCapture skip its next four processed frames; errors are only logged.
 */
package com.netease.transcoding;

import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.capture.CameraVideoCapturer;

public final class CameraSwitchListener implements CameraVideoCapturer.CameraSwitchHandler {

    final CameraCapture capture;

    public CameraSwitchListener(CameraCapture capture) {
        this.capture = capture;
    }

    @Override
    public void onCameraSwitchDone(boolean isFrontCamera) {
        RecordEventListener l = capture.listener;
        if (l != null) {
            l.onCameraSwitched(isFrontCamera);
        }
        // 切换后丢弃4帧
        capture.pendingDrops = 4;
        LogUtil.instance().i("VideoManager", "switchCamera done isFrontCamera: " + isFrontCamera);
    }

    @Override
    public void onCameraSwitchError(String message) {
        LogUtil.instance().i("VideoManager", "switchCamera error: " + message);
    }
}

/*
 * Callbacks through which CameraCapture and CameraSwitchListener report camera errors, first
 * frames, switches and snapshots.
 */
package com.netease.transcoding;

import android.graphics.Bitmap;

public interface RecordEventListener {

    void onError(String error);

    void onFlashError();

    void onFirstFrame();

    void onCameraSwitched(boolean isFrontCamera);

    void onBitmap(Bitmap bitmap);
}

/*
 * Maps the device tilt in degrees to a Surface rotation and sets it as the image capture's target
 * rotation; unknown orientations are skipped.
 */
package com.youdao.square.go.activity

import android.view.OrientationEventListener
import android.view.Surface

/**
 * 设备方向监听，根据方向更新拍照的目标旋转角度
 */
class TakePhotoCountActivityOrientationListener internal constructor(
    private val activity: TakePhotoCountActivity
) : OrientationEventListener(activity) {

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        // For example 100 gives ROTATION_270 and 300 gives ROTATION_90, while 0–44 and 315 upward
        // give ROTATION_0.
        val snapshotRotation = when (orientation) {
            in 45 until 135 -> {
                Surface.ROTATION_270
            }
            in 135 until 225 -> {
                Surface.ROTATION_180
            }
            in 225 until 315 -> {
                Surface.ROTATION_90
            }
            else -> Surface.ROTATION_0
        }
        // Nothing is set while the capture is null.
        activity.imageCapture?.targetRotation = snapshotRotation
    }
}

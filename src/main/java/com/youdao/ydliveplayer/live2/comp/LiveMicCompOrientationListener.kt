/*
 * Turns device orientation readings into camera rotation for a LiveMicComp: a reading near 90
 * degrees sets rotation 180 and one near 270 sets rotation 0. The comp's mOrientation field
 * remembers the last band, so the camera is updated only when the band changes.
 */
package com.youdao.ydliveplayer.live2.comp

import android.content.Context
import android.view.OrientationEventListener

import com.youdao.blitz.VideoRotation

class LiveMicCompOrientationListener(private val comp: LiveMicComp, context: Context) :
    OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        // -1 is OrientationEventListener's unknown value, reported for example when the device
        // lies flat.
        if (orientation == -1) {
            return
        }

        // Readings outside both bands, such as 0 or 180, leave the rotation and mOrientation
        // unchanged.
        if (71 <= orientation && orientation < 110) {
            if (comp.mOrientation != 90) {
                comp.mOrientation = 90
                comp.mediaDevice?.SetCameraRotation(VideoRotation.kVideoRotation_180)
            }
        } else if (251 <= orientation && orientation < 290) {
            if (comp.mOrientation != 270) {
                comp.mOrientation = 270
                comp.mediaDevice?.SetCameraRotation(VideoRotation.kVideoRotation_0)
            }
        }
    }
}

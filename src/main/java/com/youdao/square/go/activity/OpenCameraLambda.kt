/*
 * Click action that asks the activity to open the camera.
 */
package com.youdao.square.go.activity

/**
 * 打开相机
 */
internal class TakePhotoCountActivitySetListenersOpenCameraClosure(
    private val activity: TakePhotoCountActivity
) : () -> Unit {

    override fun invoke() {
        activity.openCamera()
    }
}

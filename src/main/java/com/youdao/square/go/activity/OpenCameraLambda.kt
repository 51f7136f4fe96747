/*
 * Listener action that opens the camera through the activity.
 */
package com.youdao.square.go.activity

/**
 * 打开相机
 */
internal class TakePhotoCountActivitySetListenersClosure1x1(
    private val activity: TakePhotoCountActivity
) : () -> Unit {

    override fun invoke() {
        activity.openCamera()
    }
}

package com.youdao.square.go.activity

import androidx.camera.core.ImageProxy

import com.youdao.square.ui.Toaster

import kotlinx.coroutines.CoroutineScope

internal class TakePhotoCountActivityTakePhotoOnCaptureSuccessDealPhotoClosure(
    private val activity: TakePhotoCountActivity,
    private val image: ImageProxy
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both branches close the image, because an ImageProxy left open can block further
        // captures.
        val bitmap = activity.getProcessedBitmap(activity.mContext, image)
        if (bitmap == null) {
            // A null bitmap means processing failed; the user is asked to retake the photo.
            Toaster.show("拍摄失败，请重试")
            image.close()
        } else {
            activity.dealPhoto(bitmap)
            image.close()
        }
    }
}

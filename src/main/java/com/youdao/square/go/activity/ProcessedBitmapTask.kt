/*
 * Copies the captured image's first plane into a byte array and has Glide decode and center-crop
 * it to a square, returning null if loading fails.
 */
package com.youdao.square.go.activity

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import com.bumptech.glide.Glide
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope

/**
 * 将拍摄的图片居中裁剪为正方形，失败时返回 null
 */
internal class TakePhotoCountActivityGetProcessedBitmapCropClosure(
    private val imageProxy: ImageProxy,
    private val context: Context
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val buffer: ByteBuffer = imageProxy.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        // The square's side is the shorter dimension, so a 4000×3000 capture gives 3000×3000.
        val min = minOf(imageProxy.width, imageProxy.height)
        return try {
            // get() blocks the calling thread until Glide finishes or throws.
            Glide.with(context).asBitmap().centerCrop().load(bytes).submit(min, min).get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

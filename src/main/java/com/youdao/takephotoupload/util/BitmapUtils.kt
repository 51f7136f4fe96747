package com.youdao.takephotoupload.util

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /**
     * The bitmap shrunk to 1/scale of its width and height (at least 1 pixel each way), for a
     * smaller upload.
     */
    @JvmStatic
    fun compressBitmap(bitmap: Bitmap, scale: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / scale), maxOf(1, bitmap.height / scale), true)
    }

    /**
     * The bitmap as JPEG bytes at full quality.
     */
    @JvmStatic
    fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        return output.toByteArray()
    }

    /**
     * The bitmap turned clockwise by degrees; a turn by a multiple of 360 gives back the same
     * bitmap, otherwise a new one.
     */
    @JvmStatic
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        if (degrees % 360f == 0f) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}

package com.youdao.takephotoupload.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object FileUtils {

    /**
     * The bitmap as lossless PNG bytes.
     */
    @JvmStatic
    fun bitmap2Bytes(bitmap: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        return output.toByteArray()
    }
}

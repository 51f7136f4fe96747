package com.youdao.takephotoupload.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File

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

    /**
     * Creates the directory when it is missing and hands the path back (null stays null).
     */
    @JvmStatic
    fun checkDirPath(dirPath: String?): String? {
        if (dirPath == null) {
            return null
        }
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dirPath
    }
}

package com.youdao.takephotoupload.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import java.io.File

object PhotoUtils {

    /**
     * Saves a taken photo (JPEG bytes) into the app's pictures folder and announces it to the media
     * scanner. Returns the file, or null if it could not be written.
     */
    @JvmStatic
    fun savePicture(context: Context, bytes: ByteArray): File? {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        return try {
            file.writeBytes(bytes)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

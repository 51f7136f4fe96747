package com.youdao.tools

import android.content.Context
import android.os.Environment
import android.os.StatFs

object StorageUtil {

    /**
     * The storage the app downloads to: the app's external files area when it is mounted, else its
     * internal files directory.
     */
    @JvmStatic
    fun getSelectStoragePath(context: Context): String {
        val external = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.getExternalFilesDir(null)
        } else {
            null
        }
        return (external ?: context.filesDir).absolutePath
    }

    /**
     * Bytes still free for the app on the file system holding path; 0 if it can't be read.
     */
    @JvmStatic
    fun getAvailableSize(path: String): Long = try {
        StatFs(path).availableBytes
    } catch (e: IllegalArgumentException) {
        0L
    }

    /**
     * Total bytes of the file system holding path; 0 if it can't be read.
     */
    @JvmStatic
    fun getTotalSize(path: String): Long = try {
        StatFs(path).totalBytes
    } catch (e: IllegalArgumentException) {
        0L
    }
}

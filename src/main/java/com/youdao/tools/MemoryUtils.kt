package com.youdao.tools

import android.os.Environment
import android.os.StatFs

object MemoryUtils {

    /**
     * Bytes free on the external storage, or -1 when it is not mounted or can't be read.
     */
    @JvmStatic
    fun getAvailableExternalMemorySize(): Long {
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            return -1L
        }
        return try {
            StatFs(Environment.getExternalStorageDirectory().path).availableBytes
        } catch (e: IllegalArgumentException) {
            -1L
        }
    }
}

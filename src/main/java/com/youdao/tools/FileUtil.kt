package com.youdao.tools

import java.io.File
import java.io.FileInputStream

object FileUtil {

    /**
     * A stream over the file, or null when the path is empty or names no readable file.
     */
    @JvmStatic
    fun fileToInputStream(path: String?): FileInputStream? {
        if (path.isNullOrEmpty()) {
            return null
        }
        val file = File(path)
        if (!file.isFile || !file.canRead()) {
            return null
        }
        return FileInputStream(file)
    }
}

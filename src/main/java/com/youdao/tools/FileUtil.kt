package com.youdao.tools

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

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

    /**
     * Deletes the file, or the folder with everything in it. Returns false when something could
     * not be deleted.
     */
    @JvmStatic
    fun deleteFile(file: File): Boolean = !file.exists() || file.deleteRecursively()

    /**
     * Unpacks the zip at zipPath into the folder targetPath (created when missing). Entries that
     * would land outside the folder fail the unpack. Returns true when every entry was written.
     */
    @JvmStatic
    fun unZip(targetPath: String, zipPath: String): Boolean {
        val target = File(targetPath)
        return try {
            target.mkdirs()
            val root = target.canonicalPath + File.separator
            ZipInputStream(FileInputStream(zipPath)).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val out = File(target, entry.name)
                    if (!out.canonicalPath.startsWith(root)) return false
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        FileOutputStream(out).use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}

package com.youdao.tools

import java.io.File
import java.io.RandomAccessFile
import java.net.URI

/**
 * Scrambles downloaded media in place so that it only plays through the app. An encrypted file has
 * its head block scrambled and a marker appended, and is named "name.yd"; decrypting undoes both
 * and names it "name.vi". Both work on file URIs ("file:///...") and plain paths, and each step is
 * done at most once, whatever the file is called.
 */
class FileEncryptUtil private constructor() {

    companion object {
        private const val ENCRYPTED_SUFFIX = "yd"
        private const val DECRYPTED_SUFFIX = "vi"
        private const val HEAD_SIZE = 1024
        private const val KEY = 0x5A
        private val MARKER = "YDENCRYP".toByteArray(Charsets.US_ASCII)

        private val instance = FileEncryptUtil()

        @JvmStatic
        fun getInstance(): FileEncryptUtil = instance
    }

    /**
     * True when the file at uri is now encrypted and named with the encrypted suffix.
     */
    @Synchronized
    fun encrypt(uri: String?): Boolean {
        val file = toFile(uri) ?: return false
        if (!file.isFile) return false
        return try {
            if (!isEncrypted(file)) {
                RandomAccessFile(file, "rw").use { raf ->
                    scrambleHead(raf, raf.length())
                    raf.seek(raf.length())
                    raf.write(MARKER)
                }
            }
            rename(file, ENCRYPTED_SUFFIX)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * True when the file at uri is now plain and named with the decrypted suffix.
     */
    @Synchronized
    fun decrypt(uri: String?): Boolean {
        val file = toFile(uri) ?: return false
        if (!file.isFile) return false
        return try {
            if (isEncrypted(file)) {
                RandomAccessFile(file, "rw").use { raf ->
                    val length = raf.length() - MARKER.size
                    raf.setLength(length)
                    scrambleHead(raf, length)
                }
            }
            rename(file, DECRYPTED_SUFFIX)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun isEncrypted(file: File): Boolean {
        if (file.length() < MARKER.size) return false
        RandomAccessFile(file, "r").use { raf ->
            val tail = ByteArray(MARKER.size)
            raf.seek(raf.length() - MARKER.size)
            raf.readFully(tail)
            return tail.contentEquals(MARKER)
        }
    }

    /** XOR is its own inverse, so the same step scrambles and restores. */
    private fun scrambleHead(raf: RandomAccessFile, length: Long) {
        val head = ByteArray(minOf(HEAD_SIZE.toLong(), length).toInt())
        raf.seek(0)
        raf.readFully(head)
        for (i in head.indices) {
            head[i] = (head[i].toInt() xor KEY).toByte()
        }
        raf.seek(0)
        raf.write(head)
    }

    private fun rename(file: File, suffix: String): Boolean {
        if (file.extension == suffix) return true
        val target = File(file.parentFile, file.nameWithoutExtension + "." + suffix)
        if (target.exists()) target.delete()
        return file.renameTo(target)
    }

    private fun toFile(uri: String?): File? {
        if (uri.isNullOrEmpty()) return null
        return try {
            if (uri.startsWith("file:")) File(URI(uri)) else File(uri)
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Helpers shared by the download code: choosing a local file Uri for a URL, recognising M3U8
 * playlist URLs, reading a download id from the JSON string an Aria entity carries, MD5 hashing,
 * and converting header maps to and from JSON. Playlist files go under a folder named after their
 * URL's directory, and other files get a hidden, hash-based name.
 */
package com.youdao.download2.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import com.arialyy.aria.core.common.AbsEntity
import com.arialyy.aria.core.task.DownloadTask
import org.json.JSONObject
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object DownloadUtils {

    var FILE_ENCRYPTED_SUFFIX = "yd"

    const val HTTP_SCHEME = "http"
    const val M3U8_SUFFIX = "m3u8"
    const val DOWNLOAD_ID = "downloadId"

    @JvmStatic
    fun getFileLocalPath(context: Context, url: String): Uri {
        return if (url.isM3u8()) {
            val folder =
                url.substring(0, url.lastIndexOf('/')).run {
                    "${getDownloadFolder(context)}${substring(lastIndexOf('/'))}"
                }
            val fileParentDir = File(folder)
            if (!fileParentDir.exists()) {
                fileParentDir.mkdirs()
            }
            val fileName = url.substring(url.lastIndexOf('/') + 1)
            Uri.fromFile(File(folder, fileName))
        } else {
            val fileDir = File(getDownloadFolder(context))
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            // The name is '.' plus the hex MD5 of the URL, the current milliseconds and the
            // suffix, so the file is hidden and the same URL fetched twice gets two names.
            val fileName =
                ".${url.MD5()}${System.currentTimeMillis()}.$FILE_ENCRYPTED_SUFFIX"
            Uri.fromFile(File(fileDir, fileName))
        }
    }

    @JvmStatic
    fun localPathToUri(localPath: String): String {
        return Uri.fromFile(File(localPath)).toString()
    }

    private fun getDownloadFolder(context: Context): String {
        val path = context.getExternalFilesDir("course")?.absolutePath.toString()
        // Keeps all but the last twelve characters of the external files path before adding the
        // folder name.
        val index = path.length - 6 - 6
        return path.substring(0, index) + ".Course/"
    }

    @JvmStatic
    fun String?.isM3u8(): Boolean {
        // Case-insensitive suffix test: "a.M3U8" gives true, while null, blank text and a bare
        // "m3u8" of length 4 give false.
        return !isNullOrBlank() && length > 4 && lowercase(Locale.ROOT).endsWith(M3U8_SUFFIX)
    }

    /**
     * 判断当前应用是否是debug状态
     */
    @JvmStatic
    fun isApkInDebug(context: Context): Boolean {
        return try {
            val info = context.applicationInfo
            // Returns true when the FLAG_DEBUGGABLE bit is set; any exception counts as not
            // debuggable.
            0 != info.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun AbsEntity.getDownloadId(): Long? {
        // Parses the entity's str as JSON and reads downloadId through its string form, so numbers
        // and numeric strings both work; a missing key gives null.
        val jsonObject = JSONObject(str)
        if (jsonObject.has(DOWNLOAD_ID)) {
            val opt = jsonObject.opt(DOWNLOAD_ID)
            return opt?.toString()?.toLong()
        }
        return null
    }

    @JvmStatic
    fun DownloadTask.getDownloadId(): Long {
        return downloadEntity.getDownloadId() ?: -1
    }

    @JvmStatic
    fun String.MD5(): String? {
        val md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance("MD5")
            val bytes: ByteArray = md5.digest(toByteArray(StandardCharsets.UTF_8))
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masks the signed byte to 0..255 and pads single digits, so 0x0a becomes "0a" and
                // the result is 32 lowercase hex characters.
                val i = b.toInt() and 0xff
                if (i < 16) {
                    builder.append("0")
                }
                builder.append(Integer.toHexString(i))
            }
            return builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun mapToJson(header: Map<String, String>): String {
        val jsonObject = JSONObject()
        for ((key, value) in header) {
            jsonObject.putOpt(key, value)
        }
        return jsonObject.toString()
    }

    @JvmStatic
    fun jsonToHeader(json: String): Map<String, String> {
        return HashMap<String, String>().apply {
            val jsonObject = JSONObject(json)
            val iterator: Iterator<String> = jsonObject.keys()
            while (iterator.hasNext()) {
                val next = iterator.next()
                put(next, jsonObject.optString(next))
            }
            // 去除自定义的headers
            if (containsKey(DOWNLOAD_ID)) {
                remove(DOWNLOAD_ID)
            }
            // A fixed Referer is always set last and replaces any Referer the JSON held.
            put("Referer", "http://media.example")
        }
    }

}

/*
 * Opens OkHttp web sockets on the shared RetrofitManager client and builds hex-encoded message
 * digests of strings.
 */
package com.youdao.ydliveaddtion.utils

import com.youdao.retrofitlib.RetrofitManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.Request
import okhttp3.WebSocketListener

object WebSocketUtils {
    fun getWebSocket(url: String?, listener: WebSocketListener?) {
        // A null url returns without connecting; a null listener becomes an empty one.
        url?: return
        val request = Request.Builder().url(url).build()
        // The socket returned here is discarded; callers reach it only through listener callbacks.
        RetrofitManager.getInstance().okHttpClient!!.newWebSocket(request, listener ?: object : WebSocketListener() {})
    }

    /**
     * 摘要加签工具，默认使用SHA-256，结果为十六进制字符串
     *
     * @param strSrc 待加签的字符串
     * @param encName 摘要算法名，为空时使用SHA-256
     * @return 十六进制摘要，算法不可用时返回空字符串
     * @throws NoSuchAlgorithmException
     */
    @Throws(NoSuchAlgorithmException::class)
    fun encrypt(strSrc: String, encName: String?): String {
        // Kotlin encodes with UTF-8 here, so digests assume that encoding.
        val bt = strSrc.toByteArray()
        val algorithm = if (encName == null || "" == encName) {
            "SHA-256"
        } else {
            encName
        }
        val md: MessageDigest? = try {
            MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }

        return if (md != null) {
            md.update(bt)
            bytes2Hex(md.digest())
        } else {
            ""
        }
    }

    fun bytes2Hex(bts: ByteArray): String {
        var des = ""
        var tmp: String
        for (i in bts.indices) {
            // Masking with 0xFF maps negative bytes to 0..255; single hex digits get a leading
            // zero, e.g. -1 gives ff, 10 gives 0a.
            tmp = Integer.toHexString(bts[i].toInt() and 0xFF)
            if (tmp.length == 1) {
                des += "0"
            }
            des += tmp
        }
        return des
    }
}

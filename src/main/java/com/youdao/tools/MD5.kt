package com.youdao.tools

import java.security.MessageDigest

object MD5 {

    /**
     * The MD5 digest of the UTF-8 bytes as 32 lower-case hex digits.
     */
    @JvmStatic
    fun stringToMD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder(digest.size * 2)
        for (b in digest) {
            val i = b.toInt() and 0xff
            if (i < 16) builder.append('0')
            builder.append(Integer.toHexString(i))
        }
        return builder.toString()
    }
}

package com.youdao.tools

import java.security.MessageDigest

object StringUtils {

    /**
     * null, "" and the text "null" count as empty.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty() || text.toString() == "null"

    /**
     * Drops a zero fraction: "12.00" -> "12", "12.50" -> "12.5".
     */
    @JvmStatic
    fun removeDoubleZeros(text: String?): String {
        if (text.isNullOrEmpty() || !text.contains('.')) return text ?: ""
        return text.trimEnd('0').trimEnd('.')
    }

    /**
     * The number to two places without a zero fraction: 8.0 -> "8", 0.50 -> "0.5".
     */
    @JvmStatic
    fun removeDoubleZeros(value: Double): String =
        java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /**
     * Lower-case hex MD5 of the UTF-8 text (32 characters); null gives "".
     */
    @JvmStatic
    fun convertToMD5Format(text: String?): String {
        if (text == null) return ""
        val bytes = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}

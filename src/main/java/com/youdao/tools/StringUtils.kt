package com.youdao.tools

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
}

package com.youdao.square.base.utils

import android.net.Uri

object NetUtils {

    /**
     * Appends the params with a value to the url's query (encoded): ("a?x=1", b to "2") -> "a?x=1&b=2".
     */
    @JvmStatic
    fun formatGetUrl(url: String, params: Map<String, String?>): String {
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }

    @JvmStatic
    fun formatGetUrl(url: String, vararg params: Pair<String, String?>): String = formatGetUrl(url, mapOf(*params))
}

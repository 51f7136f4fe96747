/*
 * String extensions for URLs: one appends query parameters with URL-encoded values, the other
 * reads one query parameter back through android.net.Uri.
 */
package com.youdao.square.base.ext

import android.net.Uri

/**
 * 向 URL 追加参数
 */
fun String.appendParameters(parameters: Map<String, String>): String {
    if (parameters.isEmpty()) return this
    val map = LinkedHashMap<String, String>()
    parameters.forEach { (k, v) ->
        if (v != null) map.put(k, v)
    }
    // Only values are encoded; keys are inserted as given.
    val str = map.entries.joinToString(separator = "&") { "${it.key}=${Uri.encode(it.value)}" }
    // Any existing "?" switches to "&", e.g. "a?b" with {c=d} becomes "a?b&c=d".
    val separator = if (!contains("?")) "?" else "&"
    return "$this$separator$str"
}

/**
 * 从 URL 获取参数
 */
fun String.getQueryParameter(key: String): String? {
    return try {
        // Removing "/#" moves a query out of the fragment, e.g. "x/#/p?k=v" becomes "x/p?k=v", so
        // k is found.
        val source = this.replace("/#", "")
        Uri.parse(source).getQueryParameter(key)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

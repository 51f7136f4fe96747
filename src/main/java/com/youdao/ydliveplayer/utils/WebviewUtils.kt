/*
 * Builds web page urls by appending encoded query parameters, and wraps question-bank text as an
 * html page.
 */
package com.youdao.ydliveplayer.utils

import java.net.URLEncoder

object WebviewUtils {

    /**
     * url 后追加参数, 参数值做 encode
     */
    @JvmStatic
    fun getUrl(baseUrl: String, params: Map<String, String>?): String {
        val sb = StringBuilder(baseUrl)
        params?.forEach { (key, value) ->
            sb.append(if (sb.contains("?")) '&' else '?')
            sb.append(key).append("=").append(encode(value))
        }
        return sb.toString()
    }

    @JvmStatic
    fun encode(str: String): String {
        return try {
            URLEncoder.encode(str, "utf-8")
        } catch (e: Throwable) {
            str
        }
    }

    /**
     * 题库题干转成 html: 换行变成 <br/>, 外面包一层 html
     */
    @JvmStatic
    fun convertTikuStringToHtml(content: String?): String {
        // CRLF is folded to LF first so each Windows line break gives one <br/>, not two.
        val body = (content ?: "").replace("\r\n", "\n").replace("\n", "<br/>")
        return "<html><body>$body</body></html>"
    }
}

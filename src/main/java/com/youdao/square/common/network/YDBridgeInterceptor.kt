/*
 * Rewrites the Cookie header of each outgoing OkHttp request. intercept adds the value of a custom
 * mock-cookie header to the existing Cookie header and strips the custom header. It then passes
 * the merged string through duplicateCookieRemove, so each cookie name appears once before the
 * request proceeds.
 */
package com.youdao.square.common.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 设置cookie
 */
class YDBridgeInterceptor

: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        var cookieStr = ""

        // Mock cookies are appended after the existing ones, so on a name clash the later map
        // write wins: Cookie "a=0" plus mock "a=1" gives a=1.
        if (originalRequest.header(COURSE_MOCK_COOKIE) != null) {
            cookieStr = originalRequest.header(COURSE_MOCK_COOKIE)!!
            requestBuilder.removeHeader(COURSE_MOCK_COOKIE)
        }

        if (originalRequest.header(COOKIE) != null) {
            cookieStr = originalRequest.header(COOKIE) + ";" + cookieStr
        }

        val mergedCookie = duplicateCookieRemove(cookieStr)
        if (mergedCookie.isNotEmpty()) {
            requestBuilder.header(COOKIE, mergedCookie)
        }
        // The response is rebuilt to carry the caller's original request, so later code sees the
        // unmerged headers rather than the rewritten ones.
        return chain.proceed(requestBuilder.build()).newBuilder()
            .request(originalRequest).build()
    }

    /**
     * cookie去重
     */
    private fun duplicateCookieRemove(cookieStr: String): String {
        // For example "a=1; b=2;a=3" gives a=3 and b=2. Map order is not kept, and each cookie
        // gets a trailing ";". A value holding "=" is kept whole, and empty entries are skipped,
        // so an empty input gives "".
        val cookies = cookieStr.split(";")
        val cookieMap = HashMap<String, String>()
        for (cookie in cookies) {
            if (cookie.isBlank()) continue
            val item = cookie.split("=", limit = 2)
            if (item.size == 1) {
                cookieMap[item[0].trim()] = ""
            } else if (item.size > 1) {
                // Only the key is trimmed; the value keeps any spaces around it.
                cookieMap[item[0].trim()] = item[1]
            }
        }
        val sb = StringBuilder()
        for ((key, value) in cookieMap) {
            sb.append(key)
            sb.append("=")
            sb.append(value)
            sb.append(";")
        }
        return sb.toString()
    }

    companion object {
        private const val COURSE_MOCK_COOKIE = "course_mock_cookie"
        private val COOKIE = "Cookie"
    }
}

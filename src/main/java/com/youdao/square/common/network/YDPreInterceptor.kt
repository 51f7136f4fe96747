/*
 * Copies the request's Cookie header into a course_mock_cookie header, so that
 * YDBridgeInterceptor, placed later in the chain, can merge it with whatever Cookie holds by then.
 */
package com.youdao.square.common.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 预存cookie-附加在cookie上的头部信息
 */
class YDPreInterceptor

: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        if (originalRequest.header(COOKIE) != null) {
            val cookie = originalRequest.header(COOKIE)
            requestBuilder.addHeader(COURSE_MOCK_COOKIE, cookie!!)
        }

        // The response is rebuilt with the original request, so code that reads response.request
        // never sees the added header.
        return chain.proceed(requestBuilder.build()).newBuilder()
            .request(originalRequest).build()
    }

    companion object {
        private const val COURSE_MOCK_COOKIE = "course_mock_cookie"
        private const val COOKIE = "Cookie"
    }
}

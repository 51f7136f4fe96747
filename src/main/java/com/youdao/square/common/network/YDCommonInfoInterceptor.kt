/*
 * Appends SquareConsts.commonInfo to every request URL except those containing xueoimagea. A URL
 * without a query first gets ?api_version=1.35, so /x becomes /x?api_version=1.35 followed by
 * commonInfo.
 */
package com.youdao.square.common.network

import com.youdao.square.base.consts.SquareConsts
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为请求url附加公共参数
 */
class YDCommonInfoInterceptor : Interceptor {
    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldUrl = chain.request().url.toString()
        var newUrl = oldUrl

        val builder = chain.request().newBuilder()

        if (!oldUrl.contains("xueoimagea")) {
            newUrl = if (oldUrl.contains("?")) {
                newUrl + SquareConsts.commonInfo
            } else {
                newUrl + "?api_version=1.35" + SquareConsts.commonInfo
            }
        }
        return chain.proceed(builder.url(newUrl).build())
    }
}

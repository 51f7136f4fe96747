package com.youdao.square.base.net

import com.youdao.commoninfo.info.YDAccountInfoManager
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Raw-string endpoints; every header map defaults to the current account's cookie header, read at
 * each call.
 */
interface BaseService {
    @GET
    suspend fun get(
        @Url url: String,
        @HeaderMap map: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @QueryMap params: Map<String, String> = LinkedHashMap(),
    ): Response<String>

    /**
     * Params go into the form-encoded body, not the query string.
     */
    @POST
    @FormUrlEncoded
    suspend fun post(
        @Url url: String,
        @HeaderMap map: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @FieldMap params: Map<String, String> = LinkedHashMap(),
    ): Response<String>

    /**
     * The header fixes a JSON Content-Type; the caller must supply JSON text.
     */
    @POST
    @Headers("Content-Type: application/json")
    suspend fun postJson(
        @Url url: String,
        @HeaderMap map: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Body data: String
    ): Response<String>

    @POST
    @Headers("Content-Type: application/json")
    suspend fun postJson(
        @Url url: String,
        @HeaderMap map: Map<String, String> = YDAccountInfoManager.getInstance().cookieHeader,
        @Body data: Map<String, String>
    ): Response<String>
}

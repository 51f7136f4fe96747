/*
 * Declares Retrofit endpoints that take the URL per call and return the raw HTTP response wrapped
 * in an RxJava Observable, so callers read the status and body themselves. GET calls can carry
 * extra headers, and POST calls send form-encoded fields, with or without headers.
 */
package com.youdao.ydaccount.internet

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginInterface {

    @GET
    fun getResponse(@Url url: String): Observable<Response<ResponseBody>>

    @GET
    fun getResponse(@Url url: String, @HeaderMap header: Map<String, String>): Observable<Response<ResponseBody>>

    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @FieldMap params: Map<String, String>): Observable<Response<ResponseBody>>

    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @HeaderMap header: Map<String, String>, @FieldMap params: Map<String, String>): Observable<Response<ResponseBody>>
}

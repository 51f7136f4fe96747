/*
 * Retrofit interface whose one method PUTs a JSON body to the URL passed in, returning an
 * unexecuted Call of String.
 */
package com.youdao.square.net

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Url

interface ApiService {

    @PUT
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun form(
        @Url url: String,
        @Body info: RequestBody
    ): Call<String>

}

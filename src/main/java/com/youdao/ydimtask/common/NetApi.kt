/*
 * Sends POST requests with custom headers and a JSON body through one Retrofit service that is
 * built once and shared; replies come back as plain strings to a MyCallback.
 */
package com.youdao.ydimtask.common

import com.youdao.retrofitlib.MyCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 *
 * description: 本类主要功能： http请求
 *
 */
class NetApi {

    /**
     * The URL comes in as a full address per call, and Retrofit resolves it against the base URL.
     */
    interface NetService {

        @POST
        fun postResponse(@Url url: String, @HeaderMap headers: Map<String?, String?>,
                         @Body body: RequestBody): Call<String>
    }

    companion object {

        /**
         * ScalarsConverterFactory is added before Gson, so the Call<String> reply is handed back
         * as raw text and is not parsed as JSON.
         */
        private val retrofit = Retrofit.Builder().baseUrl(HttpConsts.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        private val service: NetService = retrofit.create(NetService::class.java)

        //带头信息的request
        fun postResponse(url: String,
                         headers: Map<String?, String?>,
                         json: String?,
                         callback: MyCallback<String>) {

            // The body is always sent as UTF-8 JSON; a null json is passed straight to
            // RequestBody.create, which fails on it.
            val body: RequestBody = json!!.toRequestBody("application/json; charset=utf-8"
                    .toMediaTypeOrNull())

            // enqueue runs the call asynchronously, so this returns at once and the result arrives
            // only through the callback.
            service.postResponse(url, headers, body).enqueue(callback)
        }

    }
}

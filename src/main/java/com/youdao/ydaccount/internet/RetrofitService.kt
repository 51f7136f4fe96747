/*
 * Holds one Retrofit-backed LoginInterface and exposes GET and POST calls that return RxJava
 * Observables. init stores the application context, uses the given OkHttpClient or builds a
 * default one, and then creates the interface from a Retrofit instance with RxJava2, Gson and
 * scalar support. get and post pass through the singleton's interface, so they return null until
 * init has run.
 */
package com.youdao.ydaccount.internet

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitService private constructor() {

    companion object {
        /**
         * The base URL that buildRetrofit gives to Retrofit, against which the interface's request
         * paths are resolved.
         */
        private const val BASE_URL = "https://www.service.example/"

        @Volatile
        private var service: RetrofitService? = null
            get() {
                if (field == null) {
                    synchronized(RetrofitService::class.java) {
                        if (field == null) {
                            field = RetrofitService()
                        }
                    }
                }
                return field
            }

        /**
         * Reading service runs its getter, so this call also creates the singleton on first use.
         */
        fun getInstance(): RetrofitService? = service

        /**
         * Kept in the companion object, so a later init call replaces both values for every
         * caller.
         */
        private var mOkHttpClient: OkHttpClient? = null
        private var mContext: Context? = null

        /**
         * Retrofit tries converter factories in the order they were added, so Gson is offered each
         * body type before the scalars converter.
         */
        private fun buildRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(okHttpClient)
                    .build()
        }

        fun isInit() = mContext != null
    }

    val co: CompositeDisposable = CompositeDisposable()

    fun init(context: Context) {
        init(context, null)
    }

    fun init(context: Context, okHttpClient: OkHttpClient?) {
        // Only the application context is kept, so no activity is held by this singleton.
        mContext = context.applicationContext
        mOkHttpClient = okHttpClient
        if (okHttpClient == null) {
            mOkHttpClient = OkHttpClient().newBuilder().build()
        }
        mLoginRetrofit = buildRetrofit(mOkHttpClient!!).create(LoginInterface::class.java)
    }

    private var mLoginRetrofit: LoginInterface? = null

    /**
     * Returns null when init has not run, because mLoginRetrofit is still null then.
     */
    operator fun get(url: String, headers: Map<String, String>) = getInstance()?.mLoginRetrofit?.getResponse(url, headers)

    operator fun get(url: String) = getInstance()?.mLoginRetrofit?.getResponse(url)

    fun post(url: String, param: Map<String, String>) = getInstance()?.mLoginRetrofit?.post(url, param)

    fun post(url: String, headers: Map<String, String>, param: Map<String, String>) = getInstance()?.mLoginRetrofit?.post(url, headers, param)

}

/*
 * Exposes one shared ApiService, built by RetrofitManager when this object first initializes.
 */
package com.youdao.square.chess.repository

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.chess.net.ApiService

object Repository {
    val apiService = RetrofitManager.getInstance().getService(ApiService::class.java)

}

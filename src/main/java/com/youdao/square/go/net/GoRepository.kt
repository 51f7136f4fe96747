package com.youdao.square.go.net

import com.youdao.retrofitlib.RetrofitManager

/**
 * Go 模块 仓库 持有API Service
 */
object GoRepository {
    /**
     * Built once when the object is first used and shared by all callers.
     */
    val apiService: GoApiService =
      RetrofitManager.getInstance().getService(GoApiService::class.java)
}

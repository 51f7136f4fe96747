package com.youdao.square.base.model

/**
 * Response envelope; data is typed T, so its nullability follows T.
 */
data class CommonResponseModel<T>(
    val err: Int?,
    val code: Int?,
    val msg: String?,
    val data: T
)

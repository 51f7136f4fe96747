/*
 * Generic response wrapper holding error and status codes, a message, a success flag and a typed
 * result.
 */
package com.youdao.square.business.model

data class KeCommonResponseModel<T>(
    val error_code: Int?,
    val code: Int?,
    val msg: String?,
    val success: Boolean,
    val result: T
)

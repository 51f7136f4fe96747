/*
 * Generic response wrapper carrying err, code, msg and typed data.
 */
package com.youdao.square.chess.model

data class CommonResponseModel<T>(
    val err: Int?,
    val code: Int?,
    val msg: String?,
    val data: T?
)

package com.youdao.ydliveplayer.model

/**
 * The server's common answer: a code, a message and the payload under "data".
 */
data class BaseRequestModel<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
)

/*
 * Generic response envelope carrying a status, a code and a typed payload.
 */
package com.youdao.square.course.player.viewmodel

data class KeCommonResponse<T>(
    val status:Int,
    val code:Int,
    val data:T
)

/*
 * Holds an immutable status code together with its message text.
 */
package com.youdao.ydtiku.model

data class OralResult(
    val code: Int,
    val msg: String
)

/*
 * Holds an optional business value as extra parameters.
 */
package com.youdao.square.course.player.model

data class ExtraParams(
    val business: String?,
)

/*
 * Holds a player's level, optional medal, level text and progress toward progressMax.
 */
package com.youdao.square.go.model

data class GomokuHomeModel(
    val level: String,
    val medal: String?,
    val levelMessage: String,
    val progress: Int,
    val progressMax: Int,
)

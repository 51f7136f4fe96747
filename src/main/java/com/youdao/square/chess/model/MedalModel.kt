/*
 * Smaller nullable medal record: id, title, image and star count.
 */
package com.youdao.square.chess.model

data class MedalModel(
    val id: Long?,
    val title: String?,
    val img: String?,
    val star: Int?
)

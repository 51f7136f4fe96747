/*
 * Pairs an id with a time, both non-null Long values.
 */
package com.youdao.ydliveplayer.model.vertical

data class ProductExplaining(
    val id: Long,
    val time: Long
)

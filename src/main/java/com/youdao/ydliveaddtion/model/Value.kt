/*
 * Immutable data class wrapping one list of Ints, compared by its contents.
 */
package com.youdao.ydliveaddtion.model

data class Value(
    val list: List<Int>
)

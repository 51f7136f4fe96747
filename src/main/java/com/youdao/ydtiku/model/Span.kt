/*
 * Pairs integer end and start values, compared by value; the constructor accepts any two integers.
 */
package com.youdao.ydtiku.model

data class Span(
    val end: Int,
    val start: Int
)

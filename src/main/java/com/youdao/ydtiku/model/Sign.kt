/*
 * liaison and plosion hold nested lists of integers, while prominence holds a flat list.
 */
package com.youdao.ydtiku.model

data class Sign(
    val liaison: List<List<Int>>,
    val plosion: List<List<Int>>,
    val prominence: List<Int>
)

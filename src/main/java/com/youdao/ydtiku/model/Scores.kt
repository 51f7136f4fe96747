/*
 * Bundles three integer scores; the generated equality compares all three values.
 */
package com.youdao.ydtiku.model

data class Scores(
    val overall: Int,
    val prominence: Int,
    val pronunciation: Int
)

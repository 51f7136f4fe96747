/*
 * Immutable result whose integer scores, version strings and words list are required, while the
 * liaison and plosion lists may be null.
 */
package com.youdao.ydtiku.model

data class Result(
    val duration: String,
    val fluency: Int,
    val integrity: Int,
    val kernel_version: String,
    val liaison: List<Liaison>?,
    val overall: Int,
    val plosion: List<Plosion>?,
    val pronunciation: Int,
    val rear_tone: String,
    val resource_version: String,
    val rhythm: Int,
    val speed: Int,
    val words: List<WordItem>
)

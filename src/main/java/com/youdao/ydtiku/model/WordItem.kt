/*
 * Data class holding one word with its phonemes, phonics, scores and span, all in read-only,
 * non-null properties.
 */
package com.youdao.ydtiku.model

data class WordItem(
    val charType: Int,
    val phonemes: List<Phoneme>,
    val phonics: List<Phonic>,
    val scores: Scores,
    val span: Span,
    val word: String
)

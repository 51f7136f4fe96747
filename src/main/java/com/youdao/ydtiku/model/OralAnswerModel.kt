/*
 * Carries an integer score plus a list of sentence results that may be null.
 */
package com.youdao.ydtiku.model

data class OralAnswerModel(
    val score: Int,
    val signData: List<OralSentenceModel>?
)

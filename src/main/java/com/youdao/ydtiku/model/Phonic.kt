/*
 * One OralWordInfoModel.phonics entry: a spelling, its phoneme strings and an overall score.
 */
package com.youdao.ydtiku.model

data class Phonic(
        val overall: Int,
        val phoneme: List<String>,
        val spell: String
)

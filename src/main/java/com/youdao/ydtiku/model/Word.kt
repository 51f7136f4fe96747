package com.youdao.ydtiku.model

import java.io.Serializable

/**
 * A dictionary lookup result: phonetics, meanings (first ones first) and the voice url.
 */
data class Word(
    val phone: String? = null,
    val ukPhone: String? = null,
    val usPhone: String? = null,
    val paraphrase: List<String> = ArrayList(),
    val videoUrl: String? = null
) : Serializable

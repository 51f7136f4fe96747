/*
 * Holds three nullable strings and is Serializable, so instances can go through Java
 * serialization.
 */
package com.youdao.ydtiku.model

import java.io.Serializable

data class Sentence(
    val sentence: String?,
    val meaning: String?,
    val source: String?
) : Serializable

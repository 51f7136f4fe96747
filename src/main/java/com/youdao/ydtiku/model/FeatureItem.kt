/*
 * Immutable pair of an integer index and a word string.
 */
package com.youdao.ydtiku.model

data class FeatureItem(val index: Int,
                       val word: String)

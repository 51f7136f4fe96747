/*
 * Holds an immutable pair of FeatureItem values named first and second.
 */
package com.youdao.ydtiku.model

data class Liaison(
    val first: FeatureItem,
    val second: FeatureItem
)

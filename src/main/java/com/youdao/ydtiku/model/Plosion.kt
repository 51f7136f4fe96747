/*
 * Holds an ordered pair of FeatureItem values, first and second.
 */
package com.youdao.ydtiku.model

data class Plosion(
        val first: FeatureItem,
        val second: FeatureItem
)

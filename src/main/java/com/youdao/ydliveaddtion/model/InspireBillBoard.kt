/*
 * Serializable record pairing a mutable Friend list with a remaining count.
 */
package com.youdao.ydliveaddtion.model

import java.io.Serializable

data class InspireBillBoard(
    val rankList: MutableList<Friend>, val remaining: Int
) : Serializable

/*
 * Serializable record of combo, score, rank percent and a read-only Friend list.
 */
package com.youdao.ydliveaddtion.model

import java.io.Serializable

data class InspireDetailModel(
    val combo: Int, val friends: List<Friend>, val rankPercent: Int, val score: Int
) : Serializable

/*
 * Serializable immutable record of a description, goal percent, reward and type.
 */
package com.youdao.ydliveaddtion.model

import java.io.Serializable

data class Goal(
    val description: String, val goalPercent: Int, val reward: Int, val type: Int
) : Serializable

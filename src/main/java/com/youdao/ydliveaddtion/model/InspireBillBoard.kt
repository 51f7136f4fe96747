package com.youdao.ydliveaddtion.model

import java.io.Serializable

/**
 * Serializable only works because its Friend elements are serializable too.
 */
data class InspireBillBoard(
    val rankList: List<Friend>, val remaining: Int
) : Serializable

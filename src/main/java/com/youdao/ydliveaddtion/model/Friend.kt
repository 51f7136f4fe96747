/*
 * Serializable record with the same five fields as Detail, in order.
 */
package com.youdao.ydliveaddtion.model

import java.io.Serializable

data class Friend(
    val avatar: String, val nickName: String, val ranking: Int, val score: Int, val userId: String
) : Serializable

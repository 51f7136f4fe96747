/*
 * Holds a robot id together with a chess type string.
 */
package com.youdao.square.xiangqi.model

data class Ext(
        val robotId: String,
        val chessType: String
)

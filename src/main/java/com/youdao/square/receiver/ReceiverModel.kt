/*
 * Holds the push payload fields parsed from JSON; only url is read.
 */
package com.youdao.square.receiver

data class ReceiverModel(
    val badge: Int,
    val alert: String,
    val fromUser: String,
    val id: Long,
    val title: String,
    val type: String,
    val url: String
)

/*
 * Holds eleven read-only fields; all are non-null, with creation and edit times stored as Long
 * values.
 */
package com.youdao.ydtiku.model

data class Script(
    val channelId: Int,
    val conclusion: String,
    val content: String,
    val createTime: Long,
    val creator: String,
    val editor: String,
    val editorTime: Long,
    val id: Int,
    val operation: String,
    val title: String,
    val type: Int
)

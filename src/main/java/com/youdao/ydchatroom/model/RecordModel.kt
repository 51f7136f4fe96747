/*
 * Mutable voice record: nullable id, a flag defaulting false, score defaulting 0.
 */
package com.youdao.ydchatroom.model

data class RecordModel (
    var voiceId: String?,
    var isFirst: Boolean = false, //是否是当前结束语音
    var score: Int = 0
)

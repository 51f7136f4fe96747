package com.youdao.square.go.model

/**
 * 残局类型
 */
data class EndingGameType(
    /**
     * 名字
     */
    val name: String,
    /**
     * 残局类型
     */
    val type: String,
    /**
     * 是否选中
     */
    val select: Boolean,
    /**
     * 星级数
     */
    var starCount: String? = null
)

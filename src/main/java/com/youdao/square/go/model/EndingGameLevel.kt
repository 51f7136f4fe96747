package com.youdao.square.go.model

/**
 * 残局级别
 */
data class EndingGameLevel(
    /**
     * 大小
     */

    val size: Int,
    /**
     * 起始星级
     */
    val start: Int,
    /**
     * 结束星级
     */
    val end: Int,
    /**
     * 是否选中
     */
    val select: Boolean,
    /**
     * 残局类型
     */
    val typeList: List<EndingGameType>
)

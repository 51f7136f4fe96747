package com.youdao.square.go.model

/**
 * 残局分类
 */
data class EndingGameCategory(
    /**
     * 级别列表
     */
    val banner: List<EndingGameLevel>
)

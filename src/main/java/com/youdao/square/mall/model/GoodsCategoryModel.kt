package com.youdao.square.mall.model

/**
 * 物品类别Model
 */
data class GoodsCategoryModel(
    // 物品类别id
    val categoryId: Long,
    // 物品类别名
    val categoryName: String,
)

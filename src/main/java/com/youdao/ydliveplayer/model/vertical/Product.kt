package com.youdao.ydliveplayer.model.vertical

/**
 * 直播间商品模型
 */
data class Product(
    val id: Long,
    val type: Int,
    val url: String,
    val title: String,
    val price: Double,
    val sellingPoint: String,
    var status: Int
)

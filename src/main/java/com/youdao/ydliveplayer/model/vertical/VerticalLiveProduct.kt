package com.youdao.ydliveplayer.model.vertical

/**
 * 直播间商品信息
 */
data class VerticalLiveProduct(
    val explaining: ProductExplaining?,
    val onSellNum: Int?,
    val allProductNum: Int?,
    val products: List<Product>?
)

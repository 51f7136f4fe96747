package com.youdao.square.mall.model

import java.io.Serializable

/*
* 商品的价格与有效期
*/
data class PriceWithDayModel(
    val validDate: Int, // 物品的有效期,-1为永久
    val coinPrice: Int // 购买物品需要的夺宝币价格
):Serializable

package com.youdao.square.mall.model

import java.io.Serializable

// 商店的物品
class ShopGoodsModel(
    id: Long,
    name: String,
    categoryId: Long,
    categoryName: String,
    val owned: Boolean,// 拥有没拥有
    val coinPrice: Int?,// 价格,不为空没有有效期,
    detail: GoodsOtherInfo,
    userValidDate: Int,
    val priceList: List<PriceWithDayModel>, // 阶梯物品 按照时间价格
    purpose: Int
) : BaseGoodsModel(
    id = id,
    name = name,
    categoryId = categoryId,
    categoryName = categoryName,
    detail = detail,
    userValidDate = userValidDate,
    purpose = purpose
), Serializable

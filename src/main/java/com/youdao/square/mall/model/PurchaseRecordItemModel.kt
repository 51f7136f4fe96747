package com.youdao.square.mall.model

/**
 * Every field is nullable, so callers must handle values absent from the record.
 */
data class PurchaseRecordItemModel(
    // 物品id
    val goodsId: Int?,
    // 物品名字
    val goodsName: String?,
// 物品有效期 -1为永久
    val validDate: Int?,
// 购买价格
    val coinPrice: Int?,
// 购买时间
    val purchaseTime: Long?,
// 结果图
    val resultUrl: String?
)

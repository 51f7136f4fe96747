package com.youdao.square.mall.model

/*
* 交易记录的数据
*/
data class PurchaseRecordModel(
    val total: Int?,
    val size: Int?,
    val current: Int?,
    val list: List<PurchaseRecordItemModel>?
)

/*
 * Bag item that adds the isUsed and isDefault flags to the shared goods model and passes every
 * other field to BaseGoodsModel.
 */
package com.youdao.square.mall.model

import java.io.Serializable

class BagGoodsModel(
    id: Long,
    name: String,
    val isUsed: Boolean,
    categoryId: Long,
    categoryName: String,
    val isDefault: Boolean,
    detail: GoodsOtherInfo,
    userValidDate: Int,
    purpose: Int
) : BaseGoodsModel(
    id,
    name,
    categoryId,
    categoryName,
    detail,
    userValidDate,
    purpose
), Serializable{

}

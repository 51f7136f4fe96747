/*
 * Check-in item extended with a rank; every other argument passes unchanged to CheckInItemModel,
 * status defaults to 0, and the class is Serializable.
 */
package com.youdao.square.business.model.task

import java.io.Serializable

class RankAward(
    val rank: Int,
    id: Long,
    week: Int,
    awardType: Int,
    goodsId: Long,
    categoryId: Long,
    goodsName: String?,
    shelvesUrl: String,
    amount: Int,
    status: Int = 0,
    reminder: String?
) : CheckInItemModel(
    id,
    week,
    awardType,
    goodsId,
    categoryId,
    goodsName,
    shelvesUrl,
    amount,
    status,
    reminder
), Serializable

/*
 * Shared base for shop and bag goods. It holds the common fields and derives kind flags from the
 * private purpose code, and from categoryId with detail.goods. toString serializes the object to
 * JSON through Gson.
 */
package com.youdao.square.mall.model

import com.google.gson.Gson
import java.io.Serializable

// 商店或者背包物品通用的父类
open class BaseGoodsModel(
    val id: Long,
    val name: String,
    val categoryId: Long, // 1.普通头像 2.靓号 3.限定头像 4.限定气泡 5.自定义群特效
    val categoryName: String,
    val detail: GoodsOtherInfo,// 补充信息
    val userValidDate: Int, // 购买后的的有效期,也是选中后的有效期
    private val purpose: Int // 用于什么位置 1.普通商品 2.vip专属商品 3.段位赛奖励（赛季结束后需要在背包中移除） 4.帮会奖励 5.限时物品（到期后背包需要移除）
) : Serializable {

    val isSaleGoods: Boolean get() {
        return purpose == 1
    }

    val isMemberGoods: Boolean get() {
        return purpose == 2
    }

    val isRankAwardGoods: Boolean get() {
        // Purpose codes 3 and 4 both count as rank awards, so this is true for either one.
        return purpose == 3 || purpose == 4
    }

    val isTimeLimitedGoods: Boolean get() {
        return purpose == 5
    }

    val isGroupGoods: Boolean get() {
        // 查看商品的组成 不是空的就是组品
        return detail.goods != null && detail.goods.isNotEmpty()
    }

    val isEffectGoods: Boolean get() {
        // Category 5 counts as an effect only when it has no component goods; with components it
        // is a group item instead.
        return categoryId == 5L && (detail.goods == null || detail.goods.isEmpty())
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    data class GoodsOtherInfo(
        val shelvesUrl: String?,// 商品上架图片地址
        val applicationUrl: String?,// 商品佩戴图片地址
        val resultUrl: String?, // 商品结果图片地址
        val goods: List<BaseGoodsModel>? // 组品商品明细，需要显示全部商品
    ) : Serializable

}

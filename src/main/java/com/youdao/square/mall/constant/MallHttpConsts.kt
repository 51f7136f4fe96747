/*
 * Builds the mall endpoint URLs by appending paths to the mall base URL from BaseUrlManager. Each
 * value is lazy, so the base URL is read on first access and then kept, and a later base URL
 * change is not seen.
 */
package com.youdao.square.mall.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

object MallHttpConsts {

    /**
     * 商城商品种类
     */
    val SHOP_GOODS_CATEGORIES by lazy {
        BaseUrlManager.getBaseUrlInterface().mallBaseUrl + "common/goods/categories"
    }

    /**
     * 我的包包商品列表
     */
    val BAG_GOODS_ITEMS by lazy {
        BaseUrlManager.getBaseUrlInterface().mallBaseUrl + "bag/listGoods"
    }

    /**
     * 更换挂件
     * @param goodsId 商品id
     */
    val BAG_APPLY_GOODS by lazy {
        // The one %s slot takes the goods id, filled with String.format.
        BaseUrlManager.getBaseUrlInterface().mallBaseUrl + "bag/applyGoods?goodsId=%s"
    }

    /**
     * 查询智币数
     */
    val SHOP_USER_COIN by lazy {
        BaseUrlManager.getBaseUrlInterface().mallBaseUrl + "coin/query"
    }

    /**
     * 商品列表
     */
    val SHOP_GOODS_ITEMS by lazy {
        BaseUrlManager.getBaseUrlInterface().mallBaseUrl + "mall/listGoods"
    }

    /**
     * 购买商品
     * @param goodsId 商品id
     * @param days 购买天数
     */
    val SHOP_PURCHASE_GOODS by lazy {
        // The first %s slot takes the goods id and the second takes the number of days.
        BaseUrlManager.getBaseUrlInterface().mallBaseUrl + "mall/purchaseGoods?goodsId=%s&days=%s"
    }


    val PURCHASE_RECORD_LIST by lazy {
        BaseUrlManager.getBaseUrlInterface().mallBaseUrl + "mall/pagePurchase"
    }

    /**
     * The number of records requested per page of purchase history.
     */
    const val PURCHASE_RECORD_PAGE_SIZE = 10

}

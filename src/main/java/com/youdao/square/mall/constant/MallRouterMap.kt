/*
 * Route path strings for the mall's shop, bag and purchase dialog activities, each in the form
 * /group/activity/Name.
 */
package com.youdao.square.mall.constant

object MallRouterMap {

    /**
     * 我的商店
     */
    const val MyShopActivity = "/mall/activity/MyShopActivity"

    /**
     * 我的包包
     */
    const val MyBagActivity = "/mall/activity/MyBagActivity"


    /**
     * 购买商品
     */
    const val PurchaseGoodsDialogActivity =
        "/mall/activity/PurchaseGoodsDialogActivity"


}

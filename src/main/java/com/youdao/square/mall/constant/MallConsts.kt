/*
 * Collects shared string keys for the mall's selected category, purchased goods, coin count, rule
 * flag and selected goods id.
 */
package com.youdao.square.mall.constant

object MallConsts {


    const val MY_SHOP_SELECTED_CATEGORY_NAME = "my_shop_selected_category_name"

    const val MY_SHOP_PURCHASE_GOODS = "my_shop_purchase_goods"


    const val MY_SHOP_USER_COIN_NUMBER = "my_shop_user_coin_number"

    const val PURCHASE_GOODS_IS_RULE = "purchase_goods_is_rule"


    /**
     * This is a var, not a const, so it can be reassigned at run time.
     */
    var MY_SHOP_SELECTED_GOODS_ID = "my_shop_selected_goods_id"

}

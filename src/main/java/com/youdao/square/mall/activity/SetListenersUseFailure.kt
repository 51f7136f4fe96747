/*
 * A no-argument callback showing the same use-failed toast as PurchaseGoodsUseFailure.
 */
package com.youdao.square.mall.activity

import com.youdao.square.ui.Toaster

object SetListenersUseFailure :() -> Unit {
    override fun invoke() {
        //提示使用失败
        Toaster.show("使用失败")
    }
}

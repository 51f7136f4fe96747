/*
 * Shows the use-failed toast when run as a no-argument callback.
 */
package com.youdao.square.mall.activity

import com.youdao.square.ui.Toaster

object PurchaseGoodsUseFailure :() -> Unit {

    override fun invoke() {
        Toaster.show("使用失败")
    }
}

/*
 * Shows the equip-failed toast when run as a no-argument callback.
 */
package com.youdao.square.mall.activity

import com.youdao.square.ui.Toaster

object PurchaseGoodsEquipFailure :() -> Unit {
    override fun invoke() {
        Toaster.show("装备失败")
    }
}

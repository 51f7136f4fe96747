/*
 * A separate no-argument callback that shows the same equip-failed toast.
 */
package com.youdao.square.mall.activity

import com.youdao.square.ui.Toaster

object PurchaseGoodsEquipFailureAgain : () -> Unit  {
    override fun invoke() {
        Toaster.show("装备失败")
    }
}

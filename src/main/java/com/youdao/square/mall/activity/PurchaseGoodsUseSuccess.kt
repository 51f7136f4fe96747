/*
 * Shows the use-succeeded toast, then posts the "user_avatar_frame_change" string on the default
 * EventBus.
 */
package com.youdao.square.mall.activity

import com.youdao.square.ui.Toaster
import org.greenrobot.eventbus.EventBus

object PurchaseGoodsUseSuccess:()->Unit {
    override fun invoke() {
        Toaster.show("使用成功")
        EventBus.getDefault().post("user_avatar_frame_change")
    }
}

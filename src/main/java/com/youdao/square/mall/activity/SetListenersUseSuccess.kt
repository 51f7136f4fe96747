/*
 * Shows the success toast and posts the avatar frame change event. It then reloads the activity's
 * goods list for its current category and goods selection.
 */
package com.youdao.square.mall.activity

import com.youdao.square.ui.Toaster
import org.greenrobot.eventbus.EventBus

class SetListenersUseSuccess(private val activity: MyShopActivity) : ()->Unit {
    override fun invoke() {
        Toaster.show("使用成功")
        EventBus.getDefault().post("user_avatar_frame_change")
        //重新拉去数据,刷新相关状态
        activity.getGoodsListData(activity.mSelectedCategory,activity.mSelectedGoods)
    }
}

package com.youdao.square.business.activity

import android.view.View
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.model.friend.FriendItemModel

/**
 * 点击在线好友头像，打开其个人主页
 */
internal class FriendBattleActivityOnlineFriendAdapterOnBindingViewHolderClosure(
    private val bean: FriendItemModel
) : (View?) -> Unit {
    override fun invoke(v: View?) {
        SquareUtils.showHomePageDialog(bean.userId)
    }
}

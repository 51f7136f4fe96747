package com.youdao.square.business.activity

/**
 * 好友状态变了，重新加载在线好友列表
 */
internal class FriendBattleActivityOnlineFriendAdapterOnBindingViewHolderClosure2x2(
    private val activity: FriendBattleActivity
) : () -> Unit {
    override fun invoke() {
        activity.initOnlineFriendList()
    }
}

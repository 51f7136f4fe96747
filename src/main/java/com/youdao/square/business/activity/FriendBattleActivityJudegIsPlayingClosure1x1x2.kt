package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils

/**
 * 不回到进行中的对局，留在好友约战首页
 */
internal class FriendBattleActivityJudegIsPlayingClosure1x1x2(
    private val activity: FriendBattleActivity
) : () -> Unit {
    override fun invoke() {
        LogUtils.click(activity.getLogPageName(), "取消")
    }
}

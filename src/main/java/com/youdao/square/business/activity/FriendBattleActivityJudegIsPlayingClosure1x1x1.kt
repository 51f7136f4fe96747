package com.youdao.square.business.activity

import com.youdao.square.base.commoninterface.JumpRouterManager

/**
 * 确认回到进行中的对局：先看班级赛对局，再看普通对局，都没有就回到房间
 */
internal class FriendBattleActivityJudegIsPlayingClosure1x1x1(
    private val classCompetitionGameId: String,
    private val activity: FriendBattleActivity,
    private val gameId: String,
    private val roomId: String
) : () -> Unit {
    override fun invoke() {
        when {
            classCompetitionGameId.isNotEmpty() ->
                JumpRouterManager.getInstance().startGamingPage(classCompetitionGameId)
            gameId.isNotEmpty() -> JumpRouterManager.getInstance().startGamingPage(gameId)
            else -> FriendRoomActivity.start(activity, roomId)
        }
    }
}

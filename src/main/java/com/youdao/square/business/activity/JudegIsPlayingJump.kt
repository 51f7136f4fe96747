/*
 * Picks the destination to open from a FriendBattleActivity when invoked: a class battle web page,
 * a friend battle web page, or the friend room.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.business.constant.BusinessHttpConsts

internal class JudegIsPlayingJump(
    val competitionGameId: String, // 游戏ID
    val activity: FriendBattleActivity,
    private val gameId: String,
    private val roomId: String
) : () -> Unit {
    override fun invoke() {
        // The checks run in order. For example, competitionGameId "" with gameId "g1" opens the
        // friend battle page. If both are empty, the room opens with roomId and an empty gameId.
        if (competitionGameId.isNotEmpty()) {
            // 班级战
            JumpRouterManager.getInstance().startWebviewActivityForResult(
                activity,
                BusinessHttpConsts.getClassBattleWebPage(competitionGameId),
                requestCode = FriendBattleActivity.CLASS_BATTLE_REQUEST_CODE
            )
        } else if (gameId.isNotEmpty()) {
            // 好友战
            JumpRouterManager.getInstance().startFriendBattleWebPage(gameId)
        } else {
            // 返回好友对战房间
            FriendRoomActivity.start(activity, roomId, gameId)
        }
    }
}

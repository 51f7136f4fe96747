/*
 * Callback that opens the friend battle page for the room's game, and does nothing when the model
 * has no gameId.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.model.FriendRoomModel

internal class FriendRoomActivityCheckStatusClosure(
    val roomData: FriendRoomModel,
    val activity: FriendRoomActivity,
) : () -> Unit {
    override fun invoke() {
        roomData.gameId?.let {
            activity.enterFriendBattlePage(it)
        }
    }
}

package com.youdao.square.business.activity

internal class FriendRoomActivityInitRoomDataFailureFinishClosure(private val activity: FriendRoomActivity) : () -> Unit {
    /**
     * Closes the room screen when room data cannot be loaded.
     */
    override fun invoke() {
        activity.finish()
    }
}

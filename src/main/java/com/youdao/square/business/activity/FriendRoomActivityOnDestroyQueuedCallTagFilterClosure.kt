package com.youdao.square.business.activity

import okhttp3.Call

/**
 * Matches only calls tagged with the friend room websocket tag; an untagged call gives false.
 */
internal object FriendRoomActivityOnDestroyQueuedCallTagFilterClosure : (Call) -> Boolean {
    override fun invoke(call: Call): Boolean {
        return call.request().tag()?.equals("friend_room_websocket_tag") ?: false
    }
}

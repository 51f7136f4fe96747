/*
 * A two-string callback with the same rule as the one-argument version: the activity finishes only
 * when isInitiative or model.isOwner() holds and isTimeout is false, whatever code and msg are.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.model.FriendRoomModel

class BreakupRoomFinishTwo(private val isInitiative: Boolean, private val model: FriendRoomModel, private val isTimeout: Boolean, private val activity: FriendRoomActivity): (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        if ((isInitiative || model.isOwner()) == false) {
            return
        }
        if (isTimeout) {
            return
        }
        activity.finish()
    }
}

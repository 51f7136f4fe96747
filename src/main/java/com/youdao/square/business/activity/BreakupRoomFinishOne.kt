/*
 * A one-argument callback that finishes the activity only when isInitiative is true or the model
 * reports an owner, and isTimeout is false.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.model.FriendRoomModel

class BreakupRoomFinishOne(private val isInitiative: Boolean, private val model: FriendRoomModel, private val isTimeout: Boolean, private val activity: FriendRoomActivity): (String) -> Unit {
    override fun invoke(it: String) {
        if ((isInitiative || model.isOwner()) == false) {
            return
        }
        if (isTimeout) {
            return
        }
        activity.finish()
    }
}

package com.youdao.square.business.activity

import com.youdao.square.business.databinding.ActivityFriendRoomBinding
import com.youdao.square.ui.SquareDialog

internal class FriendRoomActivitySetListenersStartBattleFailureClosure(
    private val binding: ActivityFriendRoomBinding,
    private val activity: FriendRoomActivity
) : (String, String) -> Unit {
    override fun invoke(code: String, errMsg: String) {
        // The button is re-enabled before the dialog, so it stays usable even after an error.
        binding.btnStartBattle.isEnabled = true
        // The only action is confirming, which closes the room screen.
        SquareDialog(activity.mContext)
            .setMessage(errMsg)
            .setNegativeButton(visible = false)
            .setPositiveButton { activity.finish() }
    }
}

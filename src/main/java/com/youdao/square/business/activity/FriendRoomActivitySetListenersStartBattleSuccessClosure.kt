package com.youdao.square.business.activity

import com.youdao.square.business.databinding.ActivityFriendRoomBinding

internal class FriendRoomActivitySetListenersStartBattleSuccessClosure(val binding: ActivityFriendRoomBinding) : (String) -> Unit {
    override fun invoke(result: String) {
        // Re-enables the start button that was disabled while the request was pending.
        binding.btnStartBattle.isEnabled = true
    }
}

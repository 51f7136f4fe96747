package com.youdao.square.business.tools

import android.view.View
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.net.BusinessHttpManager

object FriendUtils {

    /**
     * The start-game button of a friend: watches the friend's game when the friend is playing,
     * else invites the friend. onClick gets the button first; the server then checks that the
     * action is still possible (onListUpdate runs when the list has to be reloaded).
     */
    fun onStartGameClick(
        data: FriendItemModel,
        view: View,
        onClick: (View) -> Unit,
        onListUpdate: () -> Unit
    ) {
        onClick(view)
        BusinessHttpManager.checkStatus(
            data,
            if (data.isGaming) FriendItemModel.OB else FriendItemModel.INVITATION,
            view,
            onListUpdate
        )
    }
}

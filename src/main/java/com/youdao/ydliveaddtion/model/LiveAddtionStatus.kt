/*
 * Extends ChatRoomStatus with nullable sub-states, a summary flag and a nested PK status.
 */
package com.youdao.ydliveaddtion.model

import com.youdao.ydchatroom.model.CourseBreakModel
import com.youdao.ydchatroom.model.chatroom.ChatRoomStatus
import com.youdao.ydchatroom.model.chatroom.H5CourseModel

class LiveAddtionStatus : ChatRoomStatus() {
    var contest: KillGameModel? = null
    var summary: Boolean = false
    var pk: PkStatusModel? = null
    var raffle: LotteryModel? = null
    var h5Course: H5CourseModel? = null
    var rest: CourseBreakModel? = null

    /**
     * Constructing this with no arguments gives false flags and an empty pkId.
     */
    class PkStatusModel(
        var status: Boolean = false,
        var pkId: String = "",
        var isSubmit: Boolean = false
    )
}

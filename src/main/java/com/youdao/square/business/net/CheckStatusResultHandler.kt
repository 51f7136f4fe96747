/*
 * Success callback for a status check started from a clicked view. It re-enables the view, then
 * acts on the checker. When the friend is available, the INVITATION action opens a room-creation
 * dialog for the friend, and any other action jumps to watching using the extra info. When
 * unavailable, it builds a dialog with the error text whose confirm button refreshes the list only
 * if the checker asks for it.
 */
package com.youdao.square.business.net

import android.view.View
import com.youdao.square.business.dialog.CreateRoomDialog
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.model.friend.FriendStatusChecker
import com.youdao.square.ui.SquareDialog
import java.util.Locale

internal class CheckStatusResultHandler(
    private val clickView: View,
    private val action: String,
    private val user: FriendItemModel,
    private val onListUpdate: () -> Unit
) : (FriendStatusChecker) -> Unit {

    override fun invoke(checker: FriendStatusChecker) {
        clickView.isEnabled = true
        if (checker.available) {
            if (action == "INVITATION") {
                CreateRoomDialog(false, user).show()
            } else {
                // Each extInfo and source field is read null-safely, so a missing extInfo passes
                // null for every argument; the chess type is lowercased with Locale.ROOT so the
                // result does not depend on the device language.
                BusinessHttpManager.jumpToWatching(
                    checker.extInfo?.chessType?.lowercase(Locale.ROOT),
                    checker.extInfo?.gameId,
                    checker.extInfo?.source?.nonKingBattle,
                    checker.extInfo?.source?.from,
                    checker.extInfo?.source?.jieqiBattle
                )
            }
        } else {
            SquareDialog().setMessage(checker.errStr)
                .setNegativeButton(visible = false)
                .setPositiveButton("知道了") {
                    if (checker.needUpdateList) {
                        onListUpdate()
                    }
                }
        }
    }
}

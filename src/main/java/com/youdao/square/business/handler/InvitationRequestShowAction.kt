/*
 * Shows an InvitationRequestDialog for each InvitationInfo it receives, and fits wherever an
 * (InvitationInfo) -> Unit is expected.
 */
package com.youdao.square.business.handler

import com.youdao.square.business.dialog.online.InvitationRequestDialog
import com.youdao.square.business.model.friend.InvitationInfo

internal object InvitationRequestShowAction : (InvitationInfo) -> Unit{

    override fun invoke(result: InvitationInfo) {
        InvitationRequestDialog(result).show()
    }
}

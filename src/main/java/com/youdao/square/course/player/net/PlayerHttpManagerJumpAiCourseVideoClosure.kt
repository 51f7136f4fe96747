/*
 * Error callback that dismisses the waiting dialog and shows the message as a toast, ignoring the
 * code.
 */
package com.youdao.square.course.player.net

import com.kongzue.dialogx.dialogs.WaitDialog
import com.youdao.square.ui.Toaster

object PlayerHttpManagerJumpAiCourseVideoClosure : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        WaitDialog.dismiss()
        Toaster.show(message)
    }
}

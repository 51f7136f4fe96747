/*
 * Click handler that asks the user to confirm re-recording before anything recorded is discarded.
 * Each click builds a new KeDialogShort, stores it in the activity's alertDialog field, sets the
 * title and message, adds the two buttons and shows it. The negative button only closes the
 * dialog. The positive button closes it, clears the recorded voices, releases the player view,
 * calls finishExtract and logs a discard event.
 */
package com.youdao.ydtiku.activity

import android.view.View
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.dialog.KeDialogShort
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydtiku.R

internal class OralConversationActivityFinishMergeClosure(val activity: OralConversationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Touches outside the dialog are disabled below, so the user must pick a button to leave
        // it.
        activity.alertDialog = KeDialogShort(activity)
        if (activity.alertDialog != null) {
            activity.alertDialog!!.setCanceledOnTouchOutside(false)
        }
        if (activity.alertDialog != null) {
            activity.alertDialog!!.setTitle("确定重新录制吗？")
        }
        if (activity.alertDialog != null) {
            activity.alertDialog!!.setMsg("重新录制，已录入内容将会丢失")
        }
        if (activity.alertDialog != null) {
            // 声明取消按钮
            activity.alertDialog!!.setNegativeButton("取消", KeDialogShort.CustomOnClick {
                // The field is read when the button is tapped, so this closes whichever dialog the
                // activity holds at that moment.
                val kds = activity.alertDialog
                kds?.dismiss()
            })
        }
        if (activity.alertDialog != null) {
            // 声明确定按钮
            activity.alertDialog!!.setPositiveButton("确定", KeDialogShort.CustomOnClick {
                if (activity.alertDialog != null) {
                    activity.alertDialog!!.dismiss()
                }
                // The recorded voice list is emptied and the player released before finishExtract
                // runs.
                activity.voiceList.clear()
                activity.findViewById<YDPlayerView>(R.id.player_view).release()
                activity.finishExtract()
                YDCommonLogManager.getInstance().logWithActionName(activity, "DialogueDiscardClick", activity.getBaseMap())
            })
        }
        if (activity.alertDialog != null) {
            activity.alertDialog!!.show()
        }
    }

}

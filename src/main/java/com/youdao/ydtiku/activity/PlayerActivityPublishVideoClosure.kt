/*
 * A single shared cancel listener: when the dialog is cancelled, it stops the running VOD process
 * through the TranscodingAPI singleton.
 */
package com.youdao.ydtiku.activity

import android.content.DialogInterface
import com.netease.transcoding.TranscodingAPI

object PlayerActivityPublishVideoClosure : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        TranscodingAPI.getInstance().stopVODProcess()
    }

}

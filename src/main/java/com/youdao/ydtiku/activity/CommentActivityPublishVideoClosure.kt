/*
 * Cancel listener that stops the running video transcoding process when its dialog is cancelled.
 */
package com.youdao.ydtiku.activity

import android.content.DialogInterface

import com.netease.transcoding.TranscodingAPI

internal object CommentActivityPublishVideoClosure : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        TranscodingAPI.getInstance().stopVODProcess()
    }
}

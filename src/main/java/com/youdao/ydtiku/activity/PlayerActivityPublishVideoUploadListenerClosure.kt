/*
 * Handles video upload events for a PlayerActivity by posting UI updates to its main thread.
 * Progress moves the progress bar. Success stores the returned vid, closes the dialog and adds a
 * comment. Failure and cancel reset the bar and show the recheck dialog. Every terminal event sets
 * isCanBack back to true.
 */
package com.youdao.ydtiku.activity

import com.youdao.ydphotoupload.UploadUtils

class PlayerActivityPublishVideoUploadListenerClosure(
    private val activity: PlayerActivity
) : UploadUtils.OnVideoUploadListener {

    override fun onProgress(current: Int, max: Int) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(Runnable {
                activity.progressBar?.progress = current
            })
        }
    }

    override fun onSuccess(vid: String) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                // mVid is assigned before addComment runs, inside the same UI-thread block.
                activity.mVid = vid
                activity.dialog?.dismiss()
                activity.addComment()
                activity.isCanBack = true
            }
        }
    }

    override fun onFail() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                activity.progressBar?.progress = 0
                activity.dialog?.dismiss()
                activity.isCanBack = true
                activity.showReCheckDialog()
            }
        }
    }

    override fun onCanceled() {
        // Unlike the other callbacks, these three steps run on the calling thread and even while
        // the activity is finishing; only the recheck dialog is guarded and posted.
        activity.progressBar?.progress = 0
        activity.dialog?.dismiss()
        activity.isCanBack = true
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread { activity.showReCheckDialog() }
        }
    }

}

/*
 * Relays video upload callbacks to the activity on the UI thread, because they update views; both
 * failure and cancellation go to uploadFail.
 */
package com.youdao.ydtiku.activity

import com.youdao.ydphotoupload.UploadUtils

class OralConversationActivityPublishVideoClosure internal constructor(val activity: OralConversationActivity) : UploadUtils.OnVideoUploadListener {
    /**上传中*/
    override fun onProgress(current: Int, max: Int) {
        activity.runOnUiThread {
            if (activity.progressBar != null) {
                // With a single data entry the upload fills the upper half of the bar, so current
                // 40 shows 70. Otherwise the raw value is shown.
                activity.progressBar!!.progress = if (activity.data.size == 1) (50 + current * 0.5f).toInt() else current
            }
        }
    }

    override fun onSuccess(vid: String?) {
        activity.runOnUiThread {
            activity.uploadComment(vid)
        }
    }

    override fun onFail() {
        activity.runOnUiThread {
            activity.uploadFail()
        }
    }

    override fun onCanceled() {
        activity.runOnUiThread {
            activity.uploadFail()
        }
    }
}

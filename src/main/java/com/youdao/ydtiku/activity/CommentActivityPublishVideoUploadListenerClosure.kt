/*
 * Forwards video upload callbacks to CommentActivity on the UI thread so that every view change
 * runs on the main thread. Progress moves the bar. Success stores the video id, closes the dialog,
 * blocks adding another video, allows going back and shows the preview over a blurred copy.
 * Failure and cancellation both go through videoUploadFail.
 */
package com.youdao.ydtiku.activity

import android.view.View

import com.youdao.ydphotoupload.UploadUtils
import com.youdao.ydtiku.util.FastBlur

class CommentActivityPublishVideoUploadListenerClosure internal constructor(private val activity: CommentActivity) : UploadUtils.OnVideoUploadListener {
    override fun onProgress(current: Int, max: Int) {
        // 进度回调
        activity.runOnUiThread {
            activity.progressBar?.progress = current
        }
    }

    override fun onSuccess(vid: String) {
        // 上传成功回调
        activity.runOnUiThread {
            activity.videoId = vid
            activity.dialog?.dismiss()
            activity.checkCanPublish()
            activity.addVideoEnable(false)
            activity.isCanBack = true
            // Without a captured preview frame, the video group stays hidden even though the
            // upload succeeded.
            if (activity.videoPreview != null){
                activity.mBinding!!.videoGroup.visibility = View.VISIBLE
                activity.mBinding!!.videoPreview.setImageBitmap(activity.videoPreview)
                val bitmap = FastBlur.doBlur(activity.videoPreview, 50, false)
                activity.mBinding!!.videoPreviewBackground.setImageBitmap(bitmap)
            }
        }
    }

    override fun onFail() {
        // 上传失败回调
        activity.runOnUiThread {
            // Passes true when the bar had reached at least 60 before failing, such as 75 giving
            // true and 40 giving false; a missing bar counts as 0.
            activity.videoUploadFail((activity.progressBar?.progress ?: 0) >= 60)
        }
    }

    override fun onCanceled() {
        activity.runOnUiThread {
            activity.videoUploadFail()
        }
    }
}

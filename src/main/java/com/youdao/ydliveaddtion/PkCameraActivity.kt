/*
 * Camera screen that uploads the photo it takes and returns the resulting URL to the caller. The
 * base camera activity hands the captured bitmap to cameraResult, and uploadImage sends it through
 * a compressing Upload request while a loading dialog is shown. On success the URL goes into the
 * result intent under IMAGE_URL with RESULT_OK and the screen finishes; on failure a toast is
 * shown and the screen stays open. The companion keeps the latest live instance so that remove()
 * can close it from elsewhere.
 */
package com.youdao.ydliveaddtion

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import com.youdao.takephotoupload.activity.CameraBaseActivity
import com.youdao.takephotoupload.consts.Type
import com.youdao.tools.Toaster
import com.youdao.ydphotoupload.OnUploadListener
import com.youdao.ydphotoupload.Upload

class PkCameraActivity : CameraBaseActivity() {

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so remove() can finish the screen without
         * holding a reference to it.
         */
        var myselfActivity: PkCameraActivity? = null

        const val IMAGE_URL = "image_url"

        /**
         * The caller reads the uploaded URL from the IMAGE_URL extra in onActivityResult when the
         * result code is RESULT_OK.
         */
        fun startForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, PkCameraActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }

        fun remove() {
            myselfActivity?.let {
                if (!it.isFinishing) {
                    it.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myselfActivity = this
    }

    override fun onDestroy() {
        // Identity check so that destroying an older instance does not clear the reference after a
        // newer instance has replaced it.
        if (myselfActivity === this) {
            myselfActivity = null
        }
        super.onDestroy()
    }

    override fun cameraResult(bitmap: Bitmap) {
        uploadImage(bitmap)
    }

    override fun getType(): Type {
        return Type.TAKE_PHOTO_UPLOAD
    }

    override fun getHint(): String {
        return getString(com.youdao.takephotoupload.R.string.take_photo_upload_hint)
    }

    private fun uploadImage(bitmap: Bitmap) {
        // Ignores further captures while an upload is running; both onSuccess and onFail reset the
        // flag.
        if (isUploading) {
            return
        }
        isUploading = true
        runOnUiThread {
            onShowLoadingDialog(getString(com.youdao.takephotoupload.R.string.take_photo_uploading))
        }

        Upload.with(this)
                ?.setIsCompress(true)
                ?.setBitmap(bitmap)
                ?.setCallBack(object : OnUploadListener {
                    override fun onSuccess(url: String) {
                        isUploading = false
                        onDismissLoadingDialog()

                        val returnIntent = Intent()
                        returnIntent.putExtra(IMAGE_URL, url)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                        Log.d(TAG, "uploadImage: $url")
                    }

                    // No result is set here, so the screen stays open and the user can capture
                    // again.
                    override fun onFail(errorMsg: String) {
                        isUploading = false
                        onDismissLoadingDialog()
                        Toaster.showMsg(this@PkCameraActivity, getString(com.youdao.takephotoupload.R.string.take_photo_upload_fail))
                    }

                    override fun onProgress(time: Int, progress: Int) {}

                    override fun onCanceled() {}
                })
                ?.start()
    }
}

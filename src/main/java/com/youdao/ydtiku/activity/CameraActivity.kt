/*
 * Takes a photo through the inherited camera flow, uploads it for text recognition and returns the
 * recognised text to the caller. cameraResult hands the bitmap to uploadImageToOCR, which
 * compresses it, Base64-encodes it into a request map and posts it with the account cookie header.
 * The callback either finishes the activity with RESULT_OK, the image and the recognised data, or
 * shows a non-cancelable error dialog from setLEDialogContent whose button brings back the camera
 * view. The isUploading flag allows only one request at a time.
 */
package com.youdao.ydtiku.activity

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.dialog.KEDialogNotice2
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.takephotoupload.activity.CameraBaseActivity
import com.youdao.takephotoupload.consts.Type
import com.youdao.takephotoupload.util.BitmapUtils
import com.youdao.ydtiku.R
import com.youdao.ydtiku.common.TikuConsts

import org.json.JSONException
import org.json.JSONObject

class CameraActivity : CameraBaseActivity() {
    override fun getHint(): String {
        return getString(R.string.camera_hint)
    }

    override fun cameraResult(bitmap: Bitmap) {
        uploadImageToOCR(bitmap)
    }

    override fun getType(): Type = Type.TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR
    private fun uploadImageToOCR(bitmap: Bitmap?) {
        // A second capture during an upload is ignored; both callbacks clear the flag.
        if (isUploading) {
            return
        }
        isUploading = true
        val compressBitmap = bitmap?.let { BitmapUtils.compressBitmap(it, 2) }!!
        val imageBuffer = BitmapUtils.bitmapToByteArray(compressBitmap)
        val base64 = Base64.encodeToString(imageBuffer, Base64.NO_WRAP)
        val requestBody = HashMap<String, String>()
        requestBody["image"] = base64
        // Falls back to a fixed default host when the configured base URL is null or empty, then
        // appends the OCR path.
        var url = TikuConsts.TIKU_BASE_URL
        if (url.isNullOrEmpty()) {
            url = "https://api.example/"
        }
        url = "${url}${TikuConsts.OCR_IMAGE}"
        RetrofitManager.getInstance().postResponseToString(url,
            YDAccountInfoManager.getInstance().cookieHeader,
            requestBody, object : MyCallback<String>() {
                override fun onSuccess(response: String?) {
                    isUploading = false
                    // If the upload was cancelled while the request was in flight, the result is
                    // dropped once the flag is cleared.
                    if (mIsCancelUpload) {
                        return
                    }
                    scanViewItem?.visibility = View.GONE
                    cropImageViewItem?.setHideFrame(true)
                    // An unparsable or null response becomes an empty object, whose opt("code") is
                    // null, so it takes the failure branch below.
                    val resultJSONObj = try {
                        JSONObject(response ?: "")
                    } catch (e: JSONException) {
                        JSONObject()
                    }
                    // For example, {"code":0,"data":"abc"} finishes with "abc" as the result,
                    // while {"code":1} or an empty "data" shows the error dialog.
                    if (resultJSONObj.opt("code") == 0) {
                        if (TextUtils.isEmpty(resultJSONObj.get("data").toString())) {
                            val dialog = KEDialogNotice2(this@CameraActivity)
                            dialog.setCancelable(false)
                            val str = getString(R.string.take_photo_upload_ocr_failed)
                            setLEDialogContent(this@CameraActivity,str , dialog)
                            dialog.show()
                        } else {
                            // The compressed bitmap is encoded again so the caller receives the
                            // same image that was sent for recognition.
                            intent?.putExtra("image", BitmapUtils.bitmapToByteArray(compressBitmap))
                            intent?.putExtra("resultContent", resultJSONObj.get("data").toString())
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    } else {
                        val dialog = KEDialogNotice2(this@CameraActivity)
                        dialog.setCancelable(false)
                        val str = getString(R.string.take_photo_upload_ocr_failed)
                        setLEDialogContent(this@CameraActivity,str , dialog)
                        dialog.show()
                    }
                }

                override fun onFail(error: ResponseError?, t: Throwable?) {
                    isUploading = false
                    if (mIsCancelUpload) {
                        return
                    }
                    scanViewItem?.visibility = View.GONE
                    cropImageViewItem?.setHideFrame(true)
                    val dialog = KEDialogNotice2(this@CameraActivity)
                    dialog.setCancelable(false)
                    val str = getString(R.string.take_photo_upload_ocr_failed)
                    setLEDialogContent(this@CameraActivity,str , dialog)
                    dialog.show()
                }

            })
    }
    /**
     * Logs the error event, inflates the shared dialog layout, shows str in it and wires the
     * single button. Tapping it re-enables cropping, reinitialises the camera and clears the scan
     * overlay so the user can take another photo.
     */
    fun setLEDialogContent(context: Activity, str: String, leDialogNotice: KEDialogNotice2) {
        YDCommonLogManager.getInstance().logOnlyName(this, "ErrorEngQuseOcr")
        val customView = LayoutInflater.from(context).inflate(com.youdao.takephotoupload.R.layout.tpu_dialog_content, null)
        leDialogNotice.setBtn("重新拍照", object : KEDialogNotice2.CustomOnClick {
            override fun onClick() {
                cropImageViewItem?.isEnabled = true
                cropImageViewItem?.setHideFrame(false)
                mCameraHelper?.reInitCamera()
                showTakePictureView()
                setEnableRotate(true)
                scanViewItem?.visibility = View.GONE
                scanViewItem?.mGriddingPath = null
            }
        })
        leDialogNotice.setCanceledOnTouchOutside(false)
        leDialogNotice.setCustomView(customView)
        customView?.findViewById<TextView>(R.id.identify_failed)?.text = str
    }

    /**
     * Rotation stays enabled here; the retry button also turns it back on after a failure.
     */
    override fun getRotateEnable(): Boolean {
        return true
    }
}

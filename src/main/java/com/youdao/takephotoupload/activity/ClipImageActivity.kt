/*
 * Lets the user crop an image passed in either as encoded bytes or as a Uri, and returns the crop
 * to the caller. The companion startForResult overloads each put one of the two sources into the
 * intent. readIntent reads both, and onResume loads whichever is present into clipViewLayout,
 * preferring bytes. Saving crops the view, encodes the bitmap with FileUtils.bitmap2Bytes and sets
 * it as an OK result. Cancelling finishes without setting a result, so the caller gets the default
 * canceled result.
 */
package com.youdao.takephotoupload.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.kanyun.kace.AndroidExtensions
import com.youdao.takephotoupload.R
import com.youdao.takephotoupload.consts.Consts
import com.youdao.takephotoupload.util.FileUtils
import com.youdao.tools.Toaster
import com.youdao.tools.UploadToOImageUtil
import kotlinx.android.synthetic.main.tpu_activity_clip_image.*

class ClipImageActivity : BaseActivity(), View.OnClickListener, AndroidExtensions {

    // Assigned only in initControls, so it cannot be read before onCreate has run.
    private lateinit var mContext: Context
    private var originImageByteArray : ByteArray? = null
    private var originUri: Uri? = null

    override fun getLayoutId(): Int {
        return R.layout.tpu_activity_clip_image
    }

    override fun readIntent() {
        // A missing extra reads as null here, so at most one of these fields is normally set,
        // depending on which startForResult overload launched the activity.
        originImageByteArray = intent.getByteArrayExtra(Consts.ORIGIN_BITMAP_BYTE_ARRAY)
        originUri = intent.getParcelableExtra(Consts.ORIGIN_IMAGE_URI)
    }

    override fun initControls(savedInstanceState: Bundle?) {
        mContext = this
    }

    override fun setListeners() {
        btn_cancel.setOnClickListener(this)
        tv_clip_activity_save.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        clipViewLayout?.visibility = View.VISIBLE
        // The image is reloaded on every resume. When both sources are set the bytes win, and when
        // neither is set no source is passed to the view.
        when {
            originImageByteArray != null -> {
                clipViewLayout?.setImageSrc(originImageByteArray)
            }
            originUri != null -> {
                clipViewLayout?.setImageSrc(originUri)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> {
                finish()
            }
            // The clipped bitmap is returned as bytes in the launching intent, which still carries
            // the original extras except the original image bytes.
            R.id.tv_clip_activity_save -> {
                // The !! throws if clipViewLayout is not bound. The original byte extra is removed
                // before the result is added, so the returned intent does not carry both images.
                val bitmap = clipViewLayout!!.clip()
                intent.removeExtra(Consts.ORIGIN_BITMAP_BYTE_ARRAY)
                intent.putExtra(Consts.RESULT_BITMAP_BYTE_ARRAY, FileUtils.bitmap2Bytes(bitmap))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun uploadImage(bitmap: Bitmap) {
        onShowLoadingDialog(getString(R.string.take_photo_uploading))
        UploadToOImageUtil.upload(mContext, bitmap, object: UploadToOImageUtil.Listener{
            override fun onSuccess(url: String) {
                onDismissLoadingDialog()
                val intent = Intent()
                intent.putExtra(Consts.RESULT_IMAGE_URL, url)
                intent.putExtra(Consts.RESULT_BITMAP_BYTE_ARRAY, FileUtils.bitmap2Bytes(bitmap))
                setResult(Activity.RESULT_OK, intent)
                finish()
                Log.d(TAG, "uploadImage: $url")
            }

            override fun onFail(throwable: Throwable) {
                onDismissLoadingDialog()
                Toaster.showMsg(mContext, getString(R.string.take_photo_upload_fail))
            }
        })
    }

    companion object {
        private const val TAG = "ClipImageActivity"

        fun startForResult(activity: Activity, byteArray: ByteArray?, requestCode: Int) {
            val intent = Intent(activity, ClipImageActivity::class.java)
            // A null byteArray leaves the bytes field null in readIntent, and since no Uri is set
            // either, onResume loads nothing.
            intent.putExtra(Consts.ORIGIN_BITMAP_BYTE_ARRAY, byteArray)
            activity.startActivityForResult(intent, requestCode)
        }

        fun startForResult(activity: Activity, uri: Uri, requestCode: Int) {
            val intent = Intent(activity, ClipImageActivity::class.java)
            intent.putExtra(Consts.ORIGIN_IMAGE_URI, uri)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

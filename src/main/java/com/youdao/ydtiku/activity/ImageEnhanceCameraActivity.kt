/*
 * Takes a bitmap from the camera base class and checks for storage permission, asking for it if
 * needed. Once permission is granted, it saves the image with the enhanced save routine and asks
 * the media scanner to index the file. It then returns the image to the caller as a one-item photo
 * list under the SELECTED_PHOTOS extra and closes.
 */
package com.youdao.ydtiku.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment

import com.youdao.photo.base.PicUtil
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.takephotoupload.activity.CameraBaseActivity
import com.youdao.takephotoupload.consts.Type

import java.io.File
import java.io.Serializable
import java.util.ArrayList

import me.iwf.photopicker.entity.Photo

class ImageEnhanceCameraActivity : CameraBaseActivity() {
    /**
     * The base class calls this with the captured image. mContext is set first because both the
     * permission check and the permission request use it.
     */
    override fun cameraResult(bitmap: Bitmap) {
        mContext = this
        if (PermissionHelper.hasStoragePermissions(mContext)) {
            handleBitmap(bitmap)
        } else {
            PermissionHelper.requestStoragePermission(mContext, object : PermissionRequestListener {
                override fun onGranted(activity: Activity, requestCode: Int) {
                    handleBitmap(bitmap)
                }

                override fun onAsked(activity: Activity, requestCode: Int) {}
                // Denial saves nothing and sets no result here.
                override fun onDenied(activity: Activity, requestCode: Int) {}
            })
        }
    }

    /**
     * If external storage is not mounted, the activity finishes without calling setResult, so the
     * caller gets Android's default canceled result.
     */
    private fun handleBitmap(bitmap: Bitmap) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val file: File? = PicUtil.saveEnhancedBitmapToFile(this, bitmap)
            if (file != null) {
                sendBroadcast(Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                ))
            }
            val path = file?.absolutePath
            // The photo id is the hash code of the absolute path, or 0 when the path is null.
            val photo = Photo(path?.hashCode()?:0, path, 0, true)
            val photos = ArrayList<Photo>()
            photos.add(photo)
            val intent = Intent()
            intent.putExtra("SELECTED_PHOTOS", photos as Serializable)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Reports the enhance capture type to the base class.
     */
    override fun getType(): Type = Type.TAKE_PHOTO_ENHANCE

    override fun getRotateEnable(): Boolean = true


    var mContext: Context? = null
}

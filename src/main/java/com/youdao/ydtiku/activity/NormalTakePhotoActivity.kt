/*
 * Takes a bitmap from the camera base class and makes sure storage permission is held before
 * saving it with the plain save routine. It has the saved file scanned into the media store and
 * returns it as a one-item SELECTED_PHOTOS list with RESULT_OK. Unlike the enhance camera, a
 * failed save stops early, and rotation is left to the base class default.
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

class NormalTakePhotoActivity : CameraBaseActivity() {
    /**
     * Runs when a shot is taken. mContext must be assigned before the permission helper receives
     * it.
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
                // A denied request leads to no save and no result.
                override fun onDenied(activity: Activity, requestCode: Int) {}
            })
        }
    }

    /**
     * Without mounted external storage, the activity finishes with no result set, which Android
     * reports as canceled.
     */
    private fun handleBitmap(bitmap: Bitmap) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val file: File? = PicUtil.saveBitmapToFile(this, bitmap)
            // A failed save finishes with no result, so no photo without a path is ever returned.
            if (file == null) {
                finish()
                return
            }
            sendBroadcast(Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
            ))
            val path = file?.absolutePath
            // The id is the absolute path's hash code. The flag passed here is false, while the
            // enhance camera passes true.
            val photo = Photo(path?.hashCode()?:0, path, 0, false)
            val photos = ArrayList<Photo>()
            photos.add(photo)
            val intent = Intent()
            intent.putExtra("SELECTED_PHOTOS", photos as Serializable)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun getType(): Type = Type.TAKE_PHOTO_UPLOAD

    var mContext: Context? = null
}

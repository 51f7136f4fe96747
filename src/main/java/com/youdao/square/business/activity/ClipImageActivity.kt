/*
 * Lets the user crop the image whose Uri arrives as the intent data, and returns the crop to the
 * caller. Setup reads the EXIF rotation into mDegree. It then decodes a downsampled RGB_565 bitmap
 * sized to the clip border, turns it upright and shows it in clipImageView. The clip button writes
 * the clipped bitmap as PNG to a new external-cache file and returns that file's Uri with
 * RESULT_OK. Cancel, or any failure, just finishes the activity.
 */
package com.youdao.square.business.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.dylanc.activityresult.launcher.FileProviderUtils
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.ActivityClipImageBinding
import com.youdao.square.ui.Toaster
import java.io.File

class ClipImageActivity : BaseActivity<ActivityClipImageBinding>() {

    /**
     * EXIF rotation of the source image in degrees: 0, 90, 180 or 270.
     */
    private var mDegree = 0

    override fun readIntent() {
    }

    override fun ActivityClipImageBinding.initBinding(savedInstanceState: Bundle?) {
        val imgPath = intent.data ?: return
        // Posting waits for clipImageView's layout, so clipBorder.width() is measured before it
        // picks the sample size.
        clipImageView.post {
            mDegree = readPictureDegree(imgPath)
            // At 90 or 270 degrees the stored height becomes the shown width, so the height is
            // compared with the border.
            val widthFirst = mDegree == 90 || mDegree == 270

            val options = BitmapFactory.Options()
            // The first pass reads only outWidth/outHeight and allocates no pixels. The stream is
            // consumed, so the second decode opens a new one.
            options.inJustDecodeBounds = true
            try {
                contentResolver.openInputStream(imgPath)?.use { BitmapFactory.decodeStream(it, null, options) }
            } catch (e: Exception) {
                e.printStackTrace()
                Toaster.show("裁剪出错")
                finish()
                return@post
            }
            val sample = findBestSample(
                if (widthFirst) {
                    options.outHeight
                } else {
                    options.outWidth
                }, clipImageView.clipBorder.width()
            )
            options.run {
                inJustDecodeBounds = false
                inSampleSize = sample
                inPreferredConfig = Bitmap.Config.RGB_565
            }
            var bitmap =
                contentResolver.openInputStream(imgPath)?.use { BitmapFactory.decodeStream(it, null, options) }
            if (bitmap == null) {
                Toaster.show("裁剪出错")
                finish()
                return@post
            }
            if (mDegree != 0) {
                val matrix = Matrix()
                matrix.postRotate(mDegree.toFloat())
                val rotateBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    false
                )
                // The rotated bitmap replaces the source. The source is recycled only when it is a
                // different object, so the bitmap about to be shown is never recycled.
                if (rotateBitmap != bitmap && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                bitmap = rotateBitmap
            }
            clipImageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Returns 0 for a null Uri, an unreadable stream, or any orientation other than the three pure
     * rotations, such as mirrored ones.
     */
    private fun readPictureDegree(path: Uri?): Int {
        var degree = 0
        if (path == null) {
            return degree
        }
        try {
            contentResolver.openInputStream(path)?.use {
                val exifInterface = ExifInterface(it)
                when (exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        degree = 90
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        degree = 180
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        degree = 270
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * Doubles the power-of-two sample while half the current size still exceeds target, so the
     * decoded side stays above target. Example: origin 4000, target 900 gives 2000 then 1000, so
     * the sample is 4 and the decoded side is 1000.
     */
    private fun findBestSample(origin: Int, target: Int): Int {
        var sample = 1
        var size = origin / 2
        while (size > target) {
            sample *= 2
            size /= 2
        }
        return sample
    }

    override fun ActivityClipImageBinding.setListeners() {
        btnCancel.setOnValidClickListener {
            finish()
        }
        btnClip.setOnValidClickListener {
            try {
                val bitmap = clipImageView.clip()
                val uri = getExternalCacheUri()
                // If openOutputStream returns null, no result is set and the activity stays open.
                contentResolver?.openOutputStream(uri)?.use {
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    val intent = Intent()
                    intent.data = uri
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } catch (e: Exception) {
                Toaster.show("裁剪出错")
                finish()
                e.printStackTrace()
            }
        }
    }

    /**
     * The file name comes from the current time in milliseconds. On M and later it becomes a
     * FileProvider content Uri, with packageName + ".provider" as the fallback authority; older
     * versions get a plain file Uri.
     */
    fun getExternalCacheUri(): Uri {
        val file = File(
            mContext.externalCacheDir.toString() + File.separator + System.currentTimeMillis() + ".jpg"
        )
        val photoURI: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            photoURI = FileProvider.getUriForFile(
                mContext, FileProviderUtils.getAuthority() ?: "${mContext.packageName}.provider", file
            )
        } else {
            photoURI = Uri.fromFile(file)
        }
        return photoURI
    }

}

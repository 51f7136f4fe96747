/*
 * Shows a cropped bitmap with rounded corners, shrinks it over half a second, then saves it to the
 * device gallery and tells a listener it is done. mBitmap must be set, directly or through
 * setBitmap, before the view is created, because onViewCreated reads it only once. When the shrink
 * ends, a coroutine in the fragment's lifecycle scope saves the image through MediaStore on the IO
 * dispatcher. It shows a toast only if the fragment is still attached, then calls
 * corpFinishListener. onDestroyView recycles the bitmap once that save job has finished.
 */
package com.youdao.ydliveplayer.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.youdao.tools.Toaster
import com.youdao.ydliveaddtion.fragment.BaseFragment
import com.youdao.ydliveplayer.R

import java.util.concurrent.ExecutorService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PPTCorpFragment : BaseFragment(), AndroidExtensions {
    private lateinit var mIvCorp: ImageView
    var mBitmap: Bitmap? = null
    /**
     * Kept so that onDestroyView can delay recycling the bitmap until the save has finished.
     */
    private var saveJob: Job? = null
    var corpFinishListener: CorpFinishListener? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_ppt_corp
    }

    override fun initControls(savedInstanceState: Bundle?) {
    }

    override fun setListeners() {
    }

    override fun readIntent() {
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIvCorp = view.findViewById(R.id.iv_corp_ppt)
        // post runs the load and the animation after the view has been laid out.
        mIvCorp.post {
            Glide.with(context!!).load(mBitmap).apply(RequestOptions.bitmapTransform(RoundedCorners(100))).into(mIvCorp)
            mIvCorp.animate().scaleX(0.7f).scaleY(0.7f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    runCatching {
                        saveJob = lifecycleScope.launch{
                        val isSaved = saveImageToStorage(context, mBitmap)
                        // The save suspends, so the fragment may have been detached by the time it
                        // returns; in that case the toast is skipped.
                        if (context != null && isAdded) {
                            if (isSaved) {
                                Toaster.showMsg(context, "图片已保存至相册")
                            } else {
                                Toaster.showMsg(context, "截图保存失败")
                            }
                        }
                        // Runs after success and after failure alike, but not if the coroutine was
                        // cancelled.
                        corpFinishListener?.onFinish()
                        }
                    }
                }
            }).setDuration(500).start()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The cropped bitmap is recycled with the view, once any running save has finished, so it
        // must not be drawn or saved after this point.
        val bitmap = mBitmap
        // The bitmap is captured in a local first, so the bitmap that gets recycled is fixed now,
        // even if mBitmap is reassigned later.
        saveJob?.invokeOnCompletion { bitmap?.recycle() } ?: bitmap?.recycle()
        executorService?.shutdown()
    }


    /**
     * Keeps the left-hand 4:3 region of the source at full height: a 900-pixel-tall bitmap gives a
     * width of 1200. The source must be at least that wide, or createBitmap throws. The source is
     * recycled here unless it is returned as is, so callers must not use it after this call.
     */
    fun setBitmap(bitmap: Bitmap) {
        val height = bitmap.height
        val width: Int = (height * (4f / 3f)).toInt()
        mBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height)
        // createBitmap can return the source object itself, for example an immutable 1200x900
        // source, so that case must not be recycled.
        if (mBitmap !== bitmap) bitmap.recycle()
    }

    interface CorpFinishListener {
        fun onFinish()
    }

    private var executorService: ExecutorService? = null

    /**
     * Only the part of imgPath after its last '/' is used, as the display name; the millisecond
     * timestamp keeps names distinct.
     */
    suspend fun saveImageToStorage(
        context: Context?,
        bitmap: Bitmap?,
        imgPath: String = "${Environment.getExternalStorageDirectory()}/Pictures/Square/YoudaoSquare_${System.currentTimeMillis()}.jpg"
    ): Boolean = withContext(Dispatchers.IO) {
        // A missing context or bitmap counts as a failed save.
        if (context == null || bitmap == null) return@withContext false
        return@withContext try {
            saveBitmapToMediaStore(context, bitmap, imgPath)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }



    /**
     * 通过 MediaStore 保存图片到相册
     */
    private fun saveBitmapToMediaStore(context: Context, bitmap: Bitmap, imgPath: String): Boolean {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, imgPath.substringAfterLast('/'))
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // On Q and newer, IS_PENDING=1 hides the entry from other apps until it is cleared
            // after the write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Square")
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        val resolver = context.contentResolver
        // A null uri means no row was created, so there is nothing to clean up.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: return false

        return try {
            // written is false if no stream could be opened or compress fails; use closes the
            // stream before the check.
            val written = resolver.openOutputStream(uri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            } ?: false
            if (!written) {
                // Removes the empty row so that no broken image is left in the gallery.
                resolver.delete(uri, null, null)
                return false
            }

            // 标记为完成
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing the values means the update changes only IS_PENDING.
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }

            true
        } catch (e: Exception) {
            // Any failure after the insert removes the partial entry.
            resolver.delete(uri, null, null)
            false
        }
    }

}

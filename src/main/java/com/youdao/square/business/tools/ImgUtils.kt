/*
 * Uploads images with the Upload builder and reports the results through callbacks or a suspending
 * call. The two uploadPicture overloads differ only in where the bitmap comes from: a content URI
 * is decoded first, while a bitmap is sent as is. Both pass progress, success and failure on to
 * the caller's lambdas. uploadImages decodes and uploads each picked media item, collects one pair
 * per item and resumes the coroutine once every item has reported. viewToBitmap draws a view into
 * a new bitmap, which can then go to the bitmap overload.
 */
package com.youdao.square.business.tools

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.youdao.commoninfo.Env
import com.youdao.tools.Logcat
import com.youdao.ydphotoupload.OnUploadListener
import com.youdao.ydphotoupload.Upload
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no state. Each call builds its own Upload request with the context from Env, except
 * uploadImages, which uses the given activity.
 */
object ImgUtils {
    fun uploadPicture(uri: Uri,
                      onSuccess: (String) -> Unit,
                      onFailure: (String) -> Unit = {},
                      onProgress: (Int, Int) -> Unit = { _, _ -> }){
        // openInputStream can also throw for a missing URI, and that exception reaches the caller
        // instead of onFailure.
        val inputStream = Env.context().contentResolver.openInputStream(uri)
        // decodeStream returns null for unreadable or non-image data; the stream is closed
        // after decoding.
        val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
        if (bitmap == null){
            onFailure.invoke("获取Bitmap失败")
            return
        }
        // Cancellation only logs, so neither onSuccess nor onFailure runs in that case.
        Upload.with(Env.context()).setBitmap(bitmap).setCallBack(object : OnUploadListener{
            override fun onCanceled() {
                Logcat.d("uploadPicture", "onCanceled: ")
            }

            override fun onFail(error: String) {
                onFailure.invoke(error ?: "上传失败")
            }

            override fun onProgress(current: Int, max: Int) {
                onProgress.invoke(current, max)
            }

            override fun onSuccess(url: String) {
                url?.let {
                    onSuccess.invoke(it)
                } ?: onFailure.invoke("上传失败")

            }

        }).start()
    }

    /**
     * Uses the same callback wiring as the URI overload but has no decode step, so a failure here
     * can only come from the upload.
     */
    fun uploadPicture(bitmap: Bitmap,
                      onSuccess: (String) -> Unit,
                      onFailure: (String) -> Unit = {},
                      onProgress: (Int, Int) -> Unit = { _, _ -> }){
        Upload.with(Env.context()).setBitmap(bitmap).setCallBack(object : OnUploadListener{
            override fun onCanceled() {
                Logcat.d("uploadPicture", "onCanceled: ")
            }

            override fun onFail(error: String) {
                onFailure.invoke(error ?: "上传失败")
            }

            override fun onProgress(current: Int, max: Int) {
                onProgress.invoke(current, max)
            }

            override fun onSuccess(url: String) {
                if (url != null)
                    onSuccess.invoke(url)
                else onFailure.invoke("上传失败")
            }

        }).start()
    }

    /**
     * Pairs are added in the order the callbacks fire, not the order of images, so callers should
     * match results by the LocalMedia in each pair. For example, if the second of three images
     * fails to decode, it gets its "-1" pair at once during the loop, and the call resumes when
     * the last upload callback arrives.
     */
    suspend fun uploadImages(activity: Activity,
                             images: List<LocalMedia>
    ): List<Pair<LocalMedia, String>> {
        return suspendCoroutine { cont ->
            val returnUrls = mutableListOf<Pair<LocalMedia, String>>()
            try {
                if (images.isNotEmpty()){
                    for (image in images){
                        // An image whose stream or bitmap is null is recorded with "-1", so the
                        // count still reaches images.size.
                        activity.contentResolver.openInputStream(Uri.parse(image.availablePath))
                            ?.use { BitmapFactory.decodeStream(it) }
                            ?.also { bitmap ->
                                Upload.with(activity)
                                    .setBitmap(bitmap)
                                    .setCallBack(object : OnUploadListener{
                                        override fun onSuccess(url: String) {
                                            // A blank or null URL is recorded with "-1", so the
                                            // count still reaches images.size.
                                            returnUrls.add(Pair<LocalMedia, String>(image,
                                                if (url.isNullOrBlank()) "-1" else url))
                                            // Whichever callback brings the list to images.size
                                            // resumes the caller. With two images, that is the
                                            // second completion, whichever upload finishes later.
                                            if (returnUrls.size == images.size){
                                                cont.resume(returnUrls)
                                            }
                                        }

                                        override fun onProgress(current: Int, tot: Int) {
                                        }

                                        override fun onFail(error: String) {
                                            returnUrls.add(Pair<LocalMedia, String>(image, "-1"))
                                            if (returnUrls.size == images.size){
                                                cont.resume(returnUrls)
                                            }
                                        }

                                        override fun onCanceled() {
                                        }
                                    }) .start()
                            } ?: run {
                                returnUrls.add(Pair<LocalMedia, String>(image, "-1"))
                                if (returnUrls.size == images.size){
                                    cont.resume(returnUrls)
                                }
                            }
                    }
                }else{
                    // An empty list resumes at once with an empty result, because no callback
                    // would ever fire.
                    cont.resume(returnUrls)
                }
            }catch (e: Exception){
                // Catching here logs and then fails the caller with the exception, so a throw
                // before all uploads start does not leave the caller suspended.
                Logcat.e("CommentTask", "uploadImages error$e")
                cont.resumeWithException(e)
            }

        }
    }

    /**
     * Reads the view's current width and height, so it only gives a useful image after layout.
     * Bitmap.createBitmap throws IllegalArgumentException when either size is zero. ARGB_8888 uses
     * four bytes per pixel, so a 100×50 view takes 20,000 bytes.
     */
    fun viewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
}

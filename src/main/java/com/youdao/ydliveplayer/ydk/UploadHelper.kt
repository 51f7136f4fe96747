/*
 * Captures photos or video with the system camera and uploads picked media, then answers a bridge
 * Message with the resulting URLs. goToCamera is a static entry point that writes the capture into
 * the app's external pictures folder. uploadPhoto shows a blocking dialog, uploads videos and then
 * photos through uploadList, and sends one combined JSON reply once both passes finish. It then
 * hides the dialog. The Activity is held weakly, and the dialog is reused between calls.
 */
package com.youdao.ydliveplayer.ydk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.tools.Logcat
import com.youdao.takephotoupload.util.FileUtils
import com.youdao.ydliveplayer.dialog.PhotoUploadDialog
import com.youdao.ydphotoupload.OnListUploadListener
import com.youdao.ydphotoupload.Upload
import me.iwf.photopicker.entity.Photo
import java.io.File
import java.lang.ref.WeakReference

class UploadHelper(private val mYDKManager: LiveYDKManager?, activity: Activity?) {

    companion object {
        private const val TAG = "UploadHelper"

        /**
         * by lazy fixes the timestamp at first read, so every later read in the same process
         * returns the same name; videoName behaves the same way.
         */
        val imageName by lazy { "image-${System.currentTimeMillis()}.png" }

        val videoName by lazy { "video-${System.currentTimeMillis()}.mp4" }

        /**
         * 跳转相机
         * [context] must be an Activity
         */
        fun goToCamera(context: Context?, requestCode: Int, isImage: Boolean = true) {
            val TAG = "goToCamera"
            Logcat.d(TAG, "*****************打开相机********************")
            // Returns without launching anything when the context is null or external storage
            // gives no directory.
            val path = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: return
            val file = File(FileUtils.checkDirPath(path), if (isImage) imageName else videoName)
            val intent = Intent(if (isImage) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE)
            if (Build.VERSION.SDK_INT >= 24) {
                intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                val fileUri = FileProvider.getUriForFile(context!!, context.packageName, file)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            }
            (context as Activity).startActivityForResult(intent, requestCode)
        }

    }

    /**
     * Held weakly so a pending upload does not keep a closed Activity alive.
     */
    private var mWRActivity = WeakReference(activity)

    /**
     * Created on first show and reused by later uploads.
     */
    private var kqDialog: PhotoUploadDialog? = null

    fun uploadPhoto(selectList: List<Photo>?, liteCompress: Boolean, mKQMessage: Message?) {
        // The dialog title follows only the first item's type.
        val isVideo = !selectList.isNullOrEmpty() && selectList[0].isVideo
        showPhotoUploadLoading(true, isVideo)
        // A null list still gets an OK reply, carrying an empty object.
        if (selectList == null) {
            mKQMessage?.let { mYDKManager!!.response(it, JsonUtils.makeOkJsonObject(JsonObject())) }
            showPhotoUploadLoading(false, isVideo)
            return
        }

        val json = JsonObject()

        // Videos upload first, then photos in the nested callback, so the reply goes out once,
        // after both passes. Example: one video and two photos give videos with one item and
        // photos with two items. A pass with no matching items, or one that is cancelled, leaves
        // its key out.
        uploadList(selectList, liteCompress, true) { videoList ->
            videoList?.let {
                json.add("videos", it)
            }
            uploadList(selectList, liteCompress, false) { photoList ->
                photoList?.let {
                    json.add("photos", it)
                }
                mKQMessage?.let { mYDKManager!!.response(it, JsonUtils.makeOkJsonObject(json)) }
                showPhotoUploadLoading(false, isVideo)
            }
        }
    }


    private fun uploadList(
        selectList: List<Photo>?,
        liteCompress: Boolean,
        isVideo: Boolean,
        callback: (JsonArray?) -> Unit
    ) {
        val imageList = ArrayList<String>()
        // 过滤出符合条件的选项
        val list = selectList?.filter { it.isVideo == isVideo }
        // Invoking with null lets the caller skip this key and go on to the next pass.
        if (list.isNullOrEmpty()) {
            callback.invoke(null)
            return
        }
        list?.run {
            forEach { imageList.add(it.path) }
        }

        // 上传
        Upload.with(mWRActivity.get())
            .setImageList(imageList)
            .setIsBitmap(!isVideo)
            .setIsCompress(true)
            .setLiteCompress(liteCompress)
            .setIsEnhance(false)
            .setListCallBack(object : OnListUploadListener {
                override fun onSuccess(url: List<String>) {
                    val jsonArray = JsonArray()
                    // Each name is found by the URL's position in the result list, which is read
                    // as an index into the filtered selection.
                    url.forEach {
                        val itemJson = JsonObject()
                        itemJson.addProperty("url", it)
                        itemJson.addProperty("status", 0)
                        // 在上传完成之后，恢复文件名
                        val fileName = list?.get(url.indexOf(it))?.path!!
                            .run { substring(lastIndexOf("/") + 1) }
                        // A path such as /sdcard/DCIM/a.jpg gives a.jpg. A path with no slash
                        // stays whole, since lastIndexOf gives -1 and the substring starts at 0.
                        itemJson.addProperty("name", fileName)
                        jsonArray.add(itemJson)
                        Log.d(TAG, "upload success $it")
                    }
                    callback.invoke(jsonArray)
                }

                // Builds the same item shape as onSuccess from the URLs it receives; the error
                // text is not passed on.
                override fun onFail(error: String, url: List<String>) {
                    val jsonArray = JsonArray()
                    url.forEach {
                        val itemJson = JsonObject()
                        itemJson.addProperty("url", it)
                        // Only the items that did upload reach onFail, so each carries the success status.
                        itemJson.addProperty("status", 0)
                        val fileName = list?.get(url.indexOf(it))?.path!!
                            .run { substring(lastIndexOf("/") + 1) }
                        itemJson.addProperty("name", fileName)
                        jsonArray.add(itemJson)
                    }
                    callback.invoke(jsonArray)
                }

                override fun onProgress(current: Int, max: Int) {

                }

                // Null makes the caller omit this pass's key, but the bridge reply is still sent.
                override fun onCanceled() {
                    callback.invoke(null)
                }
            })
            .start()
    }

    /**
     * loading
     */
    private fun showPhotoUploadLoading(shouldShow: Boolean, isVideo: Boolean) {
        val activity = mWRActivity.get()
        // Skips both showing and dismissing while the Activity is finishing.
        if (activity != null && activity.isFinishing) {
            return
        }

        if (shouldShow) {
            if (kqDialog == null) {
                kqDialog = PhotoUploadDialog(mWRActivity.get()!!)
            }
            kqDialog!!.setTitle(if (isVideo) "视频上传中..." else "图片上传中...")
            // Not cancellable, so the user waits until the reply is sent and the dialog is
            // dismissed.
            kqDialog!!.setCanceledOnTouchOutside(false)
            kqDialog!!.setCancelable(false)
            kqDialog!!.show()
        } else {
            kqDialog!!.dismiss()
        }
    }
}

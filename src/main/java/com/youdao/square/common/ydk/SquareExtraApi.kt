/*
 * Exposes native actions to a web page hosted in WebviewActivity. Each @JsBridgeInterface method
 * returns a BaseJsHandler whose handle reads the weak activity reference and posts the real work
 * to the UI thread with runOnUiThread. Handlers that answer the page do so through
 * mYdkManager.response with an ok or error JSON object. Image saving checks storage permission,
 * downloads and writes the file on a worker thread, then replies on the UI thread. The two setting
 * handlers relay data to and from Flutter through SquareBridge, and the mini program share keeps
 * its message in miniProgramMsg.
 */
package com.youdao.square.common.ydk

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.JsBridgeInterface
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.ShareType
import com.youdao.square.activity.WebviewActivity
import com.youdao.square.common.util.Utils
import com.youdao.square.common.view.Toaster
import com.youdao.square.flutter.SquareBridge
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener

import io.flutter.plugin.common.MethodChannel

import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * Bridge handlers exposed to web pages inside WebviewActivity. The activity is held only weakly so
 * a pending handler or the download thread does not keep a closed page alive; every handler
 * therefore reads the reference once per message and skips work when it is null or finishing.
 */
class SquareExtraApi(activity: WebviewActivity) {
    private val mWRActivity: WeakReference<WebviewActivity> = WeakReference(activity)

    @JsBridgeInterface
    fun back(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        // Back handling is left to the activity's own backPress; a finishing
                        // activity is skipped so a late message cannot act on a page that is
                        // closing.
                        activity.runOnUiThread { activity.backPress() }
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun setTitle(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        // The title is read on the calling thread before posting, and a missing
                        // key yields an empty string, which clears the title.
                        val title = YDKMsgUtils.optString(message, "title", "")
                        activity.runOnUiThread { activity.title = title }
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun hideLoading(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        activity.runOnUiThread { activity.setFinishLoad() }
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun downloadImgToLocal(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                // With permission already held the image is saved at once; otherwise only
                // onGranted saves, and the empty onAsked and onDenied mean the page gets no
                // response in those cases.
                if (PermissionHelper.hasStoragePermissions(mWRActivity.get())) {
                    saveImg(message)
                } else {
                    PermissionHelper.requestStoragePermission(mWRActivity.get(), object : PermissionRequestListener {
                        override fun onGranted(activity: Activity, requestCode: Int) {
                            saveImg(message)
                        }

                        override fun onAsked(activity: Activity, requestCode: Int) {}
                        override fun onDenied(activity: Activity, requestCode: Int) {}
                    })
                }
            }

            /**
             * The file name comes from the "id" query parameter, so an imgUrl ending in "?id=42"
             * is saved as youdaocourse_42.png; without an id the current millisecond count is used
             * instead.
             */
            fun saveImg(message: Message) {
                val imgUrl = YDKMsgUtils.optString(message, "imgUrl", null)
                var imageId = Uri.parse(imgUrl).getQueryParameter("id")
                if (TextUtils.isEmpty(imageId)) {
                    imageId = "" + System.currentTimeMillis()
                }
                // If the activity is already gone no thread is started and the page receives no
                // response.
                if (mWRActivity.get() != null) {
                    Thread {
                        try {
                            // submit().get() blocks until Glide has loaded and decoded the bitmap,
                            // which is why this runs on its own thread and not on the UI thread.
                            val bitmap =
                                Glide.with(mWRActivity.get()!!.applicationContext).asBitmap().load(imgUrl).submit()
                                    .get()
                            // The storage check runs after the download, so an unmounted card
                            // still costs the full fetch; any exception here, including a failed
                            // load, is printed and the JS caller gets an error response.
                            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                                throw Exception("没有SD卡")
                            }
                            val sdCardDir = Environment.getExternalStorageDirectory()
                            val destPath = "$sdCardDir/Pictures/Course/"
                            val destDir = File(destPath)
                            val file = File(destDir, "youdaocourse_$imageId.png")
                            // The trailing separator makes the prefix test require a real child of
                            // Pictures/Course, so an id whose path segments climb above that
                            // folder, or into a sibling folder such as Course2, fails the check
                            // and becomes an error response.
                            if (!file.canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                                throw Exception("文件名无效")
                            }
                            // The Pictures/Course folder is created on the first save.
                            if (!file.parentFile.exists()) {
                                file.parentFile.mkdirs()
                            }
                            val fos = FileOutputStream(file)
                            // use closes the stream even if compress throws, and isSuccess is
                            // compress's own return value; PNG is lossless, so the quality value
                            // of 90 has no effect.
                            val isSuccess = fos.use {
                                // 保存成png的圖片
                                val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
                                fos.flush()
                                saved
                            }
                            // The toast and the JS response are posted after the stream is
                            // flushed and closed, but before the file is added to the media store.
                            mWRActivity.get()?.runOnUiThread {
                                // The weak reference is read again inside the UI block because the
                                // activity may have gone between posting and running.
                                if (isSuccess) {
                                    mWRActivity.get()
                                        ?.let { Toaster.show(it, "图片已保存至/Pictures/Course/下") }
                                    mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                                } else {
                                    mWRActivity.get()?.let { Toaster.show(it, "保存失败!") }
                                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                                }
                            }
                            // The bitmap's pixel width and height are passed along with the saved
                            // file, on the worker thread after the reply has been posted.
                            Utils.insertImageToMediaStore(mWRActivity.get(), file, bitmap.width, bitmap.height)
                        } catch (e: Exception) {
                            // Any failure in this block, from the download to the file write, ends
                            // here, and the error reply is only sent if the activity still exists.
                            e.printStackTrace()
                            mWRActivity.get()?.runOnUiThread {
                                mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                            }
                        }
                    }.start()
                }
            }
        }
    }

    @JsBridgeInterface
    fun hideShare(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        // Hiding the share entry is delegated to the activity and must run on the
                        // UI thread like the other view changes.
                        activity.runOnUiThread { activity.hideShare() }
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun setHorizontalScreen(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        activity.runOnUiThread {
                            // The landscape request stays in force for this activity; nothing in
                            // these handlers sets the orientation back.
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun setFullScreen(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        activity.runOnUiThread {
                            // FLAG_FULLSCREEN is only added here and is never cleared by any
                            // handler.
                            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        }
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun close(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        // Once finish is called, isFinishing turns true, so later messages to the
                        // guarded handlers are skipped.
                        activity.runOnUiThread { activity.finish() }
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun shareWxMiniProgram(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val title = YDKMsgUtils.optString(message, "title", "")
                val desc = YDKMsgUtils.optString(message, "desc", "")
                val webpageUrl = YDKMsgUtils.optString(message, "webpageUrl", "")
                val userName = YDKMsgUtils.optString(message, "userName", "")
                val path = YDKMsgUtils.optString(message, "path", "")
                val hdImageUrl = YDKMsgUtils.optString(message, "hdImageUrl", "")
                val withShareTicket = YDKMsgUtils.optBoolean(message, "withShareTicket", false)
                val miniprogramType = YDKMsgUtils.optInt(message, "miniprogramType", 0)
                // This handler sends no response of its own; the message is stored in
                // miniProgramMsg, replacing any earlier one, so only the latest share request is
                // held.
                miniProgramMsg = message
                val ydShare = YDShare.getInstance().setTitle(title).setContent(desc)
                    .setMPUserName(userName).setShareUrl(webpageUrl).setMPPath(path)
                    .setImageUrl(hdImageUrl)
                    .setType(ShareType.MINIPROGRAM).setMPType(miniprogramType)
                    .setMPWithTicket(withShareTicket)
                // Unlike the other handlers, the share is started on the calling thread without
                // the null or finishing check.
                ydShare.share(mWRActivity.get())
            }
        }
    }

    @JsBridgeInterface
    fun vibrate(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        activity.runOnUiThread {
                            activity.window.decorView
                                .performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        }
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun updateSetting(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        // Both flags default to false, so a message carrying only systemBGM true
                        // produces the map {systemBGM: true, doubleClickConfirm: false} and resets
                        // the missing flag.
                        val setting = HashMap<String, Any>()
                        setting[SYSTEM_BGM] = YDKMsgUtils.optBoolean(message, SYSTEM_BGM, false)
                        setting[DOUBLE_CLICK_CONFIRM] = YDKMsgUtils.optBoolean(message, DOUBLE_CLICK_CONFIRM, false)
                        activity.runOnUiThread {
                            // Flutter method channel calls must be made on the main thread;
                            // because no result callback is passed, the page gets ok as soon as
                            // the event is fired, not after Flutter has handled it.
                            SquareBridge.getInstance()!!.fire("onUpdateSetting", setting, null)
                            mYdkManager.response(message, JsonUtils.makeOkJsonObject())
                        }
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun currentSetting(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        activity.runOnUiThread {
                            // The reply to the page is sent only from this callback, so its timing
                            // depends on when the Flutter side returns.
                            SquareBridge.getInstance()!!.fire("onCurrentSetting", null, object : MethodChannel.Result {
                                override fun success(result: Any?) {
                                    if (result != null) {
                                        // A non-null result is read as a map keyed by the same
                                        // constants used in updateSetting, so both sides must keep
                                        // those key names in step.
                                        val data = result as Map<String?, Any?>
                                        val obj = JsonUtils.makeOkJsonObject()
                                        obj.addProperty("systemBGM", data[SYSTEM_BGM] as Boolean?)
                                        obj.addProperty(
                                            "doubleClickConfirm",
                                            data[DOUBLE_CLICK_CONFIRM] as Boolean?
                                        )
                                        mYdkManager.response(message, obj)
                                    } else {
                                        // A null result is treated as a failure rather than as all
                                        // settings being off.
                                        mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                                    }
                                }

                                // Flutter errors and an unimplemented method both reach the page
                                // as the same generic error object, so it cannot tell them apart.
                                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                                }

                                override fun notImplemented() {
                                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    @JsBridgeInterface
    fun toast(): BaseJsHandler {
        return object : BaseJsHandler() {
            override fun handle(message: Message) {
                val activity = mWRActivity.get()
                if (activity != null) {
                    if (!activity.isFinishing) {
                        // A missing msg key gives an empty string, which is still shown as a
                        // toast.
                        val msg = YDKMsgUtils.optString(message, TOAST_MSG, "")
                        activity.runOnUiThread {
                            // The activity is looked up again on the UI thread, so a toast posted
                            // just before the page closed is dropped instead of being shown on a
                            // dead activity.
                            mWRActivity.get()?.let { Toaster.show(it, msg) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Written only by shareWxMiniProgram; it holds the last share message and stays set until it
     * is overwritten.
     */
    var miniProgramMsg: Message? = null

    /**
     * These strings act both as keys in the page's messages and as keys in the map exchanged with
     * Flutter.
     */
    companion object {
        const val SYSTEM_BGM = "systemBGM"
        const val DOUBLE_CLICK_CONFIRM = "doubleClickConfirm"
        const val TOAST_MSG = "msg"
    }
}

/*
 * Routes guide links to in-app web pages or a WeChat mini program, and saves QR code images into
 * the external DCIM Camera folder. Link methods check their input first and show a toast rather
 * than navigating when the address is missing. Saving picks a writer by the runtime type of the
 * source: a URL string, a drawable resource id or a Bitmap. The file is written on a new thread,
 * then a check that it exists decides which toast and listener result follow. Callers learn the
 * outcome only through ResultListener.
 */
package com.youdao.ydtiku.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youdao.router.JumpRouterManager
import com.youdao.tools.Toaster
import com.youdao.ydtiku.R

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URLEncoder

import kotlin.jvm.JvmStatic

object GuideJumpUtils {

    const val WX_MINI_APP_ORIGIN_ID: String = "YOUR_WX_MINI_APP_ORIGIN_ID"

    /**
     * 启动微信小程序
     */
    @JvmStatic
    fun jumpWeChatApplet(url: String?, activity: Activity, requestCode: Int) {
            // Goes through the web page router like jumpUrl, not through openMiniApp.
            jumpUrl(url, activity, requestCode)
    }

    /**
     * 启动QQ群
     */
    @JvmStatic
    fun jumpQQGroup(url: String?, activity: Activity, requestCode: Int) {
        jumpUrl(url, activity, requestCode)
    }

    /**
     * 启动H5页面
     */
    @JvmStatic
    fun jumpUrl(url: String?, activity: Activity, requestCode: Int) {
        // A null or empty address shows a toast and starts no page, so no result comes back for
        // requestCode.
        if (url == null || url.isEmpty()) {
            Toaster.showMsgShort(activity, activity.getString(R.string.address_not_exist))
        } else {
            JumpRouterManager.getInstance().startWebPageForResult(activity, url, requestCode)
        }
    }

    /**
     * 微信内置跳转
     */
    @JvmStatic
    fun encodeAndJumpMiniApp(context: Context, imgUrl: String) {
        // The image URL is encoded before it goes into the query string; for example "a b&c"
        // becomes "pages/paySuccess/index?autoReplyImg=a+b%26c".
        val targetPath = String.format("pages/paySuccess/index?autoReplyImg=%s", URLEncoder.encode(imgUrl, "utf-8"))
        openMiniApp(context, WX_MINI_APP_ORIGIN_ID, targetPath)
    }

    const val WX_APP_ID = "YOUR_WX_APP_ID"

    /**
     * 微信小程序打开
     */
    @JvmStatic
    fun openMiniApp(context: Context, originId: String, url: String) {
        // An empty path or origin id returns silently, with no toast.
        if (url.isEmpty() || originId.isEmpty()) {
            return
        }
        //通过WXAPIFactory工厂获取IWXApI的示例
        val wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID)
        // Checks for the WeChat app before building the request; when it is absent the user gets a
        // long toast and no request is sent.
        if (!wxApi.isWXAppInstalled) {
            Toast.makeText(context, context.getString(R.string.please_install_wechat_first),
                    Toast.LENGTH_LONG).show()
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = originId
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.path = url
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        wxApi.sendReq(req)
        return
    }

    @JvmStatic
    fun saveQrCode(activity: Activity, source: Any, listener: ResultListener?) {
        // The path is taken on the calling thread so that a missing storage mount fails at once,
        // before any thread starts.
        val imagePath = getCameraPath()
        if (imagePath == null) {
            listener?.onResult(false, null)
            Toaster.showMsgShort(activity, activity.getString(R.string.qr_code_saved_failed))
            return
        }
        var file = File(imagePath)
        // Every branch does blocking I/O, so the work runs on its own thread rather than the
        // caller's.
        Thread(Runnable {
            try {
                when (source) {
                    is String -> {
                        // submit().get() blocks until Glide has the image as a file; copyTo
                        // without overwrite throws if the target already exists, and the catch
                        // below handles that.
                        val bitmap = Glide.with(activity).asFile().load(source).submit().get()
                        bitmap.copyTo(file)
                    }
                    is Int -> {
                        // saveDrawable swallows its own exceptions and removes the file it failed
                        // to write, so the existence check below sees the failure.
                        saveDrawable(activity, source, imagePath)
                    }
                    is Bitmap -> {
                        val imagePath = getCameraPath()
                        if (imagePath != null) {
                            file = bitmapToFile(source, imagePath)
                        }
                    }
                    else -> {
                        // An unsupported source type reports failure to the listener but shows no
                        // toast.
                        listener?.onResult(false, null)
                        return@Runnable
                    }
                }
                // A missing file makes check throw IllegalStateException, which sends control to
                // the catch below, so the failure toast and result follow.
                check(file.exists()) { "image not written" }
                activity.runOnUiThread {
                    Toaster.showMsgShort(activity, activity.getString(R.string.qr_code_saved))
                    // The media scanner broadcast makes the new image show up in the gallery.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(file)
                    activity.sendBroadcast(intent)
                }
                // The listener runs on the worker thread, not the UI thread, both here and in the
                // catch.
                listener?.onResult(true, file)
            } catch (e: Exception) {
                activity.runOnUiThread {
                    Toaster.showMsgShort(activity, activity.getString(R.string.qr_code_saved_failed))
                }
                listener?.onResult(false, null)
            }
        }).start()
    }

    @JvmStatic
    fun getCameraPath(): String? {
        val sdStatus = Environment.getExternalStorageState()
        // Returns null when external storage is not mounted, which saveQrCode treats as failure.
        if (sdStatus != Environment.MEDIA_MOUNTED) { // 检测sd是否可用
            return null
        }
        var path = Environment.getExternalStorageDirectory().absolutePath
        path = path + File.separator + Environment.DIRECTORY_DCIM
        val time = System.currentTimeMillis()
        // The file name is the current time in milliseconds, for example
        // ".../DCIM/Camera/12345.png"; the Camera folder is not created here.
        return "$path/Camera/$time.png"
    }

    @JvmStatic
    fun saveDrawable(context: Context, resId: Int, path: String) {
        val res = context.resources
        val blogo = ResourcesCompat.getDrawable(res, resId, null)
        val bitmapDrawable = blogo as BitmapDrawable
        val bitmap = bitmapDrawable.bitmap
        try {
            val output = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
            File(path).delete()
        }
    }

    @JvmStatic
    fun bitmapToFile(bitmap: Bitmap, path: String): File {
        val baos = ByteArrayOutputStream()
        // The bitmap is compressed to JPEG at quality 80 in memory first, then copied to the file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        val file = File(path)
        try {
            file.createNewFile()
            FileOutputStream(file).use { fos ->
            val `is`: InputStream = ByteArrayInputStream(baos.toByteArray())
            var byteCount: Int
            // Bytes are copied in chunks of up to 102400 bytes; use closes the output stream even
            // if a write throws.
            val buffer = ByteArray(1024 * 100)
            while (`is`.read(buffer).also { byteCount = it } != -1) {
                fos.write(buffer, 0, byteCount)
            }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
        // The File is returned even if writing failed; a failed write deletes it, so callers check its existence.
        return file
    }

    /**
     * Receives true with the written file, or false with null, from saveQrCode.
     */
    interface ResultListener {
        fun onResult(success: Boolean, file: File?)
    }
}

/*
 * Serves the kid-dictionary Flutter method channel, choosing an action by method name and running
 * it against the given activity. It shares images flattened onto white, closes the activity,
 * renders LaTeX to a cached image, forwards log events, and posts a render-finished event on
 * EventBus. It also shows toasts and acknowledges navigate. Unknown method names get
 * notImplemented.
 */
package com.youdao.ydtiku.flutter.dispatcher

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.course.flutter.CloseMathLoadingEvent
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.ShareType
import com.youdao.tools.Toaster
import com.youdao.ydtiku.util.ImageUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus

class KidDictHandler(val activity: AppCompatActivity) :
    MethodChannel.MethodCallHandler {

    companion object {
        /**
         * The Flutter side must open a MethodChannel with this exact name for its calls to reach
         * this handler.
         */
        const val channelName = "com.kiddict.flutter/common-method"
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {

        when (methodCall.method) {
            "shareImage" -> {
                val outputBitmap: Bitmap
                val shareImagePath = methodCall.argument<String>("imagePath")
                val shareEvent = methodCall.argument<String>("event")
                val shareParams = methodCall.argument<HashMap<String, String>>("params")
                // An empty or missing imagePath skips sharing but still sends the usual reply
                // below.
                if (!TextUtils.isEmpty(shareImagePath)) {
                    val sourceBitmap: Bitmap = BitmapFactory.decodeFile(shareImagePath)
                        ?: run { result.success("messageReturnToFlutter"); return }
                    // Drawing over white turns transparent pixels white; for example, a 400x300
                    // source gives a 400x300 ARGB_8888 copy.
                    outputBitmap = Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
                    val paint = Paint()
                    val canvas = Canvas(outputBitmap)
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)
                    YDShare.getInstance()
                        .setBitmap(outputBitmap)
                        .setTitle("有道精品课")
                        .setActionName("share_done")
                        .setLogMap(shareParams)
                        .setType(ShareType.IMAGE)
                        .share(activity)
                }
                result.success("messageReturnToFlutter")
            }
            "popFlutter" -> {
                // The reply is still sent after finish is requested.
                activity.finish()
                result.success("messageReturnToFlutter")
            }
            "fetchLatexImage" -> {
                //解析latex，并缓存在本地
                val bitmap = ImageUtils.getLatexBitmap(methodCall.arguments.toString())
                // The whole arguments value, as a string, is the LaTeX source. The rendered bitmap
                // is stored under the app cache directory, and whatever storeImageToDataFile
                // returns is sent back.
                val path = "${activity.cacheDir}/Youdao/kiddict/temp/latex_imgs/"
                val cachePath = ImageUtils.storeImageToDataFile(bitmap, path)
                result.success(cachePath)
            }
            "log" -> {
                // Logging failures are swallowed, so this branch always replies with null success.
                try {
                    val eventId = methodCall.argument<String>("eventId")
                    val stringHashMap = methodCall.argument<HashMap<String, String>>("params")
                    YDCommonLogManager.getInstance().logWithActionName(activity, eventId, stringHashMap)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                result.success(null)
            }
            "event" -> {
                try {
                    val eventId = methodCall.argument<String>("eventId")
                    // Only renderFinish does anything: it posts a CloseMathLoadingEvent to the
                    // default EventBus; other ids are only acknowledged.
                    when (eventId) {
                        "renderFinish" -> {
                            val event = CloseMathLoadingEvent()
                            EventBus.getDefault().post(event)
                        }
                        else -> {

                        }
                    }
                    result.success(null)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            "toast" -> {
                val message = methodCall.arguments.toString()
                Toaster.showMsg(activity, message)
                result.success(null)
            }
            "navigate" -> {
                val url = methodCall.argument<String>("url")
                val params = methodCall.argument<String>("params")
                result.success(null)
            }
            else -> {
                // Tells Flutter the method name is not handled by this channel.
                result.notImplemented()
            }
        }
    }

}

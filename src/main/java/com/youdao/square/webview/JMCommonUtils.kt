/*
 * Helpers that read image URLs from a JS-bridge message, request storage permission, ask the user
 * to confirm, and write the images under Pictures/Square. getImgsArray decides whether
 * saveMsgImgToLocal asks for permission at all. The save itself is a plain blocking list extension
 * that LifecycleTask can run on the IO dispatcher. Both saveImagesToLocal and LifecycleTask return
 * a failure as an Exception value instead of throwing, so callers must test the type of the
 * result.
 */
package com.youdao.square.webview

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonArray
import com.hjq.permissions.XXPermissions
import com.youdao.commoninfo.Env
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.utils.PicUtils
import com.youdao.square.ui.SquareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 网页图片保存到本地相册的公共方法
 */
object JMCommonUtils {

    /**
     * 申请保存消息中图片所需的权限，结果回调是否已授权；消息中没有图片时不申请
     */
    fun saveMsgImgToLocal(activity: FragmentActivity, msg: Message?, permission: String, onResult: (granted: Boolean) -> Unit) {
        // With no images there is nothing to save, so the permission prompt is skipped and the
        // caller gets false.
        if (getImgsArray(msg).isEmpty()) {
            onResult(false)
            return
        }
        // allGranted is passed through as it is, so a partial grant also ends as false.
        XXPermissions.with(activity)
            .requestMessage("获取储存权限用于保存图片到本地相册")
            .permission(permission)
            .onGranted { _, allGranted -> onResult(allGranted) }
            .onDenied { _, _ -> onResult(false) }
            .request()
    }

    /**
     * 由用户确认保存图片，确认且已授权后回调
     */
    fun chooseMyImage(activity: FragmentActivity, permission: String, onChosen: () -> Unit) {
        SquareDialog(activity).apply {
            setMessage("保存图片到相册？")
                .setPositiveButton(listener = {
                    if (XXPermissions.isGranted(activity, permission)) {
                        // Permission is checked again when the button is pressed; if it is not
                        // held at that moment, onChosen is not called and nothing is reported.
                        onChosen()
                    }
                })
        }
    }

    /**
     * 消息中要保存的图片地址：imgUrls 数组，没有时取 imgUrl
     */
    fun getImgsArray(msg: Message?): List<String> {
        // Non-primitive entries are dropped and empty strings filtered out, so ["a.jpg", "", {}]
        // gives ["a.jpg"]; the single imgUrl field counts only when nothing is left.
        val urls = YDKMsgUtils.optJsonArray(msg, "imgUrls", JsonArray())
            .mapNotNull { if (it.isJsonPrimitive) it.asString else null }
            .filter { it.isNotEmpty() }
        if (urls.isNotEmpty()) {
            return urls
        }
        // The elvis operator covers a null from optString, so a missing imgUrl ends as an empty
        // list.
        val imgUrl = YDKMsgUtils.optString(msg, "imgUrl", "") ?: ""
        return if (imgUrl.isEmpty()) emptyList() else listOf(imgUrl)
    }
}

/**
 * 把图片逐张保存到 Pictures/Square 下，返回保存的路径；有一张失败时返回异常
 */
fun List<String>.saveImagesToLocal(): Any {
    val paths = mutableListOf<String>()
    // The index keeps file names distinct when several images are saved in the same millisecond,
    // giving YoudaoSquare_<millis>_0.jpg, then _1.jpg.
    forEachIndexed { index, url ->
        val path = "${Environment.getExternalStorageDirectory()}/Pictures/Square/YoudaoSquare_${System.currentTimeMillis()}_$index.jpg"
        if (!PicUtils.saveImageToStorage(Env.context(), url, path)) {
            // Saving stops at the first failure and returns an Exception that names that URL; the
            // paths collected so far are not returned.
            return Exception("保存失败：$url")
        }
        paths.add(path)
    }
    return paths
}

/**
 * 在生命周期内的IO线程执行任务，结果回到主线程
 */
fun <T> LifecycleOwner.launchLifecycle(block: suspend () -> T): LifecycleTask<T> = LifecycleTask(this, block)

/**
 * Holds the block until execute is called; nothing runs at construction, so a task that is never
 * executed never starts.
 */
class LifecycleTask<T>(private val owner: LifecycleOwner, private val block: suspend () -> T) {

    /**
     * 执行任务，任务抛出异常时把异常作为结果回调
     */
    fun execute(onResult: (Any?) -> Unit) {
        owner.lifecycleScope.launch {
            // An Exception thrown by block on the IO dispatcher becomes the result instead of
            // being rethrown; onResult then runs in lifecycleScope, on the main thread.
            val result: Any? = try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: Exception) {
                e
            }
            onResult(result)
        }
    }
}

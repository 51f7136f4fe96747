/*
 * Saves an image named by the page into Pictures/Square on external storage and answers the page
 * with an ok or error object. invoke takes a name part from the URL's id parameter, or else the
 * current time. It then saves through PicUtils in an IO coroutine launched from the activity,
 * shows a toast and responds through the handler's mYdkManager.
 */
package com.youdao.square.webview

import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.ext.launch
import com.youdao.square.base.utils.PicUtils
import com.youdao.square.ui.Toaster
import kotlinx.coroutines.Dispatchers
import java.io.File

internal class SaveImgAction(
    private val message: Message,
    private val handler: DownloadImgToLocalHandler
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        var id = ""
        // If optString yields null, the action returns without sending any response.
        val mImgUrl = YDKMsgUtils.optString(message, "imgUrl", "") ?: return
        // Only values starting with http are parsed for an id; any other value falls back to the
        // timestamp.
        if (mImgUrl.startsWith("http") || mImgUrl.startsWith("https")) {
            //解析链接id用于命名参数
            id = Uri.parse(mImgUrl).getQueryParameter("id")
                ?.takeIf { !it.contains('/') && !it.contains(File.separatorChar) } ?: ""
        }
        val finalP: String = if (TextUtils.isEmpty(id)) {
            "${System.currentTimeMillis() }"
        } else {
            id
        }
        activity.launch(Dispatchers.IO) {
            // A second timestamp is appended, so a later save with the same id, e.g.
            // YoudaoSquare_42_<millis>.jpg, gets a different file name.
            val u =
                "${Environment.getExternalStorageDirectory()}/Pictures/Square/YoudaoSquare_${finalP}_${System.currentTimeMillis()}.jpg"
            //保存图片到相册目录
            val success = PicUtils.saveImageToStorage(activity, mImgUrl, u)
            if (success) {
                Toaster.show("图片已保存至/Pictures/Square/下")
                handler.mYdkManager.response(message, JsonUtils.makeOkJsonObject())
            } else {
                Toaster.show("保存失败!")
                handler.mYdkManager.response(message, JsonUtils.makeErrorJsonObject())
            }
        }
    }
}

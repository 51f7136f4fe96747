package com.youdao.square.base.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

/**
 * Shares a picture or a link to WeChat (chat or moments) or QQ (chat or QZone) through the
 * platform app's own share screen: a picture goes in as an image, a link as text (title,
 * description and address). The platform app must be installed; otherwise the share fails.
 * Success means the platform app took the share.
 */
object ShareUtils {
    @JvmField val QQ: String = "QQ"
    @JvmField val QZONE: String = "QZone"
    @JvmField val WECHAT: String = "Wechat"
    @JvmField val WECHATMOMENTS: String = "WechatMoments"

    private const val QQ_PACKAGE = "com.tencent.mobileqq"
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    interface ShareCallback {
        fun onSuccess(platform: String?)
        fun onCancel(platform: String?)
        fun onError(platform: String?)
    }

    /**
     * @param type "img" shares a picture (bitmap, else the local file, else the image address),
     * "link" shares title, desc and link
     */
    @JvmStatic
    fun share(
        context: Context,
        platform: String?,
        type: String = "img",
        title: String? = null,
        image: String? = null,
        bitmap: Bitmap? = null,
        imageUrl: String? = null,
        desc: String? = null,
        link: String? = null,
        onLaunch: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        localImageUrl: String? = null,
        callback: ShareCallback? = null
    ) {
        val intent = Intent(Intent.ACTION_SEND).setPackage(
            if (platform == QQ || platform == QZONE) QQ_PACKAGE else WECHAT_PACKAGE
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val picture = bitmap ?: localImageUrl?.let { BitmapFactory.decodeFile(it) }
        if (type == "img" && picture != null) {
            val uri = MediaStore.Images.Media.insertImage(context.contentResolver, picture, title ?: "share", desc)
            if (uri == null) {
                failed(platform, onError, callback)
                return
            }
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
        } else {
            intent.type = "text/plain"
            val text = if (type == "img") image ?: imageUrl else listOfNotNull(title, desc, link).joinToString("\n")
            intent.putExtra(Intent.EXTRA_TEXT, text ?: "")
        }
        title?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            failed(platform, onError, callback)
            return
        }
        onLaunch?.invoke()
        callback?.onSuccess(platform)
    }

    private fun failed(platform: String?, onError: (() -> Unit)?, callback: ShareCallback?) {
        onError?.invoke()
        callback?.onError(platform)
    }
}

/*
 * Stateless helpers for the web pages. They build request urls by encoding parameter values and
 * adding Env's common info, and rewrite one parameter in an existing url. They also wipe WebView
 * databases, history, cookies and web storage, and register a saved image in MediaStore. The board
 * and channel checks read preferences and Env on every call, so nothing is cached.
 */
package com.youdao.square.webview

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import android.webkit.WebView

import com.youdao.commoninfo.Env
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.base.utils.SquareUtils

import java.io.File
import java.net.URLEncoder
import java.util.Locale

object WebviewUtils {

    /**
     * 对url参数进行encode，并追加公共参数
     *
     * @param baseUrl 基础url
     */
    fun getUrl(baseUrl: String, params: Map<String, String>): String {
        // Keys are appended raw and only values go through encode. Example: base "a" with x to "1
        // 2" gives "a?x=1+2". A base already holding "?" only ever gets '&', so "a?b=1" gives
        // "a?b=1&x=1+2".
        val sb = StringBuffer(baseUrl)
        val iterator = params.entries.iterator()
        var isFirst = true
        while (iterator.hasNext()) {
            if (sb.contains("?")) {
                sb.append('&')
            } else {
                sb.append(if (isFirst) '?' else '&')
            }
            isFirst = false
            val item = iterator.next()
            val key = item.key
            val value = item.value
            sb.append(key).append("=").append(encode(value))
        }

        // The common info is appended directly after the last character. With no params and no "?"
        // in the base, "a" becomes "a?" followed by it.
        if (sb.contains("?")) {
            sb.append(Env.agent().getCommonInfo())
        } else {
            sb.append("?").append(Env.agent().getCommonInfo())
        }

        return sb.toString()
    }

    /**
     * 清除web缓存
     * 包括：本地存储的数据、浏览器历史浏览记录、保存在本地的cookies、网页的历史浏览记录、localStorage、WebSQLaBases...
     */
    fun clearCache(context: Context, webView: WebView) {
        // These names are removed from this app's database directory, and deleteDatabase returns
        // false rather than throwing when a file is absent.
        context.deleteDatabase("webview.db")
        context.deleteDatabase("webviewCache.db")
        webView.clearHistory()
        // Created before CookieManager is used. Both session and persistent cookies are then
        // removed, and flush writes the emptied store to disk.
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager?.let {
            it.removeSessionCookies(null)
            it.removeAllCookie()
            it.flush()
        }
        // Clears web storage for every origin, not only the page loaded in webView.
        WebStorage.getInstance().deleteAllData()
    }

    fun getProxyUrl(url: String): String {
        return SquareUtils.proxyUrl(url)
    }

    /**
     * 插入图片到Mediastore
     */
    fun insertImageToMediaStore(context: Context, file: File, width: Int, height: Int) {
        // A missing file is skipped silently, and the Uri returned by insert is discarded, so
        // callers get no result either way.
        if (!file.exists()) {
            return
        }

        val curTime = System.currentTimeMillis()
        val values = initCommonContentValues(file, curTime)

        // DATE_TAKEN is in milliseconds, while initCommonContentValues divides the same time by
        // 1000 for the seconds-based columns. Sizes of zero or less leave WIDTH and HEIGHT unset.
        values.put(MediaStore.Images.Media.DATE_TAKEN, curTime)
        values.put(MediaStore.Images.Media.ORIENTATION, 0)
        values.put(MediaStore.Images.Media.ORIENTATION, 0)
        if (width > 0) {
            values.put(MediaStore.Images.Media.WIDTH, width)
        }
        if (height > 0) {
            values.put(MediaStore.Images.Media.HEIGHT, height)
        }
        val filePath = file.path
        values.put(MediaStore.Images.Media.MIME_TYPE, getPhotoMimeType(filePath))

        context.applicationContext.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
    }

    private fun initCommonContentValues(file: File, time: Long): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.TITLE, file.name)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time / 1000)
        values.put(MediaStore.MediaColumns.DATE_ADDED, time / 1000)
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        return values
    }

    private fun getPhotoMimeType(path: String): String {
        // Only the ending is checked, with no dot required. Anything unrecognised, e.g. "a.webp",
        // falls back to image/jpeg.
        val lowerPath = path.lowercase(Locale.getDefault())
        if (lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg")) {
            return "image/jpeg"
        }
        if (lowerPath.endsWith("png")) {
            return "image/png"
        }
        if (lowerPath.endsWith("gif")) {
            return "image/gif"
        }
        return "image/jpeg"
    }

    private fun encode(str: String): String {
        // If the charset lookup throws, the raw value is used unencoded.
        return try {
            URLEncoder.encode(str, "utf-8")
        } catch (e: Throwable) {
            str
        }
    }

    fun isBbkChannel(): Boolean {
        // Exact, case-sensitive match: only "bbk" and "bbg" count.
        val channel = Env.agent().Mkt()
        return when (channel) {
            "bbk", "bbg" -> true
            else -> false
        }
    }

    /**
     * 根据当前棋盘设置返回棋种标识
     * @return chess、wq 或 xiangqi
     */
    fun curChess(): String {

        // An unset preference defaults to 2, giving "wq". Any value other than 1 or 2, such as 0
        // or 3, gives "xiangqi".
        return when (FlutterPreferenceUtil.getInt("kCurrentBoard", 2)) {
            1 -> "chess"
            2 -> "wq"
            else -> "xiangqi"
        }
    }

    /**
     * 替换url中参数值
     * @param url String 整个url
     * @param name String 参数key
     * @param value String 参数value
     * @return String 修改参数后的url
     */

    fun replaceParams(url: String, name: String, value: String): String {
        var newUrl = url
        // Only the first parameter called name is replaced, and value is inserted unencoded. Example:
        // replaceParams("p?id=1&t=2", "id", "9") gives "p?id=9&t=2". When no "&" follows, the rest
        // of the url after the old value is dropped. A url without the key is returned unchanged.
        val match = Regex("(^|[?&])" + Regex.escape(name) + "=").find(url)
        // range.first points at the separator, and adding group 1's length (0 at the start, 1
        // after ? or &) lands on the key. For "p?id=1" the match starts at 1, so position is 2 and
        // start is "p?".
        val position = if (match == null) -1 else match.range.first + match.groupValues[1].length
        if (position != -1) {
            val builder: StringBuffer = StringBuffer()
            val start: String = url.substring(0, position)
            builder.append(start)
            builder.append(name+"="+value)
            val end: Int = url.indexOf("&", position)
            if (end != -1) {
                val last = url.substring(end)
                builder.append(last)
            }
            newUrl = builder.toString()
        }
        return newUrl
    }


}

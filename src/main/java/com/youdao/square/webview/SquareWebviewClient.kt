/*
 * Drives a SquareWebview's loading screens and routes its requests and navigations. onPageStarted
 * shows the loading view only while mIsFirstLoading is set. During the load, either
 * onReceivedError overload may set mLoadError; onPageFinished reads it to choose the error or
 * content view, then clears it and mIsFirstLoading. Resource requests go to the shared cache
 * interceptor unless a dev preference or an excluded host skips it. Navigations pass through
 * overrideUrl, an ordered chain of URL tests where the first match decides: true means the app
 * handles the URL, false means the WebView loads it.
 */
package com.youdao.square.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.ui.Toaster
import com.youdao.square.webview.view.SquareWebview
import com.youdao.tools.Logcat
import com.youdao.tools.PackageUtil
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Utils
import java.lang.ref.SoftReference
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

class SquareWebviewClient(webview: SquareWebview) : WebViewClient() {

    companion object {

        /**
         * Preference key; when its boolean is true, both shouldInterceptRequest overloads bypass
         * the cache interceptor.
         */
        const val DEV_MODE_NOT_USE_CACHE = "dev_mode_not_use_cache"
    }

    /**
     * Held softly so this client does not keep the view alive. Every use calls get() and, once the
     * view has been cleared, does nothing or falls back to the default behaviour.
     */
    private val mWebview = SoftReference(webview)

    private var mStartTime: Long = 0L
    /**
     * Error flag for the current load. The onReceivedError overloads set it, and onPageFinished
     * consumes and resets it, so an error from one load does not carry into the next.
     */
    private var mLoadError = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        mStartTime = System.currentTimeMillis()
        mWebview.get()?.apply {
            // Later navigations skip showLoading, so only the first load shows the loading view.
            if (mIsFirstLoading) {
                showLoading()
            }
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Both overloads apply the same three exclusions before handing the request to the single
        // cache interceptor instance.
        if (PreferenceUtil.getBoolean(DEV_MODE_NOT_USE_CACHE, false) || isAlipay(request?.url?.toString()) || isBeian(
                request?.url?.toString()
            )
        ) {
            return super.shouldInterceptRequest(view, request)
        }

        // A null result lets the WebView fetch the resource itself.
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(request)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (PreferenceUtil.getBoolean(DEV_MODE_NOT_USE_CACHE, false) || isAlipay(url) || isBeian(url)) {
            return super.shouldInterceptRequest(view, url)
        }
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(url)
    }

    /**
     * 支付宝相关域名不缓存
     */
    private fun isAlipay(url: String?): Boolean {
        var host: String? = null
        // A parse failure is caught and leaves host null, so the result is false.
        try {
            host = Uri.parse(url).host
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (host != null) {
            // matches needs the whole host to fit, so "mapi.alipay.com" and "alipay.com" match
            // while "alipay.com.cn" does not.
            val reg = Regex(".*alipay.com")
            return reg.matches(host)
        }
        return false
    }

    /**
     * 备案页面不缓存
     */
    private fun isBeian(url: String?): Boolean {
        // A plain substring test on the whole URL, so the host also matches when it appears in a
        // path or query.
        return url?.contains("beian.miit.gov.cn") ?: false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        mWebview.get()?.apply {

            // The flag holds any error recorded since the last finish. For example, a failing
            // subresource reported to the newer overload ends this load on the error view even
            // though the main page loaded.
            if (mLoadError) {
                // 如果有load error 直接展示 load error
                showError()
            } else {
                showContent()
            }

            // 加载完毕后就不是首次加载了
            mIsFirstLoading = false
        }

        // Reset even when the view has been cleared, so the next page starts without an error.
        mLoadError = false
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        // 竖屏页面不处理加载错误
        val activityOrientation = mWebview.get()?.activity?.requestedOrientation ?: 0
        // A missing view or activity yields 0, which is SCREEN_ORIENTATION_LANDSCAPE, so such
        // errors are still recorded; only these four portrait values return early.
        if (activityOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || activityOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            || activityOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT || activityOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            return
        }

        // 忽略mp3、动画图片和sentry的加载错误
        if ((failingUrl ?: "").contains("mp3")) {
            // Any URL containing "mp3" anywhere, including in a query value, is skipped.
            return
        }
        if ((failingUrl ?: "").contains("/static/images/app/anis/")) {
            return
        }
        if ((failingUrl ?: "").startsWith("https://sentry")) {
            return
        }

        // Only errors that pass every filter are logged and flagged; the view change waits for
        // onPageFinished.
        LogUtils.webDebug(failingUrl ?: "无链接", "errCode: $errorCode, desc: $description")
        mLoadError = true
    }

    /**
     * Same rules as the older overload.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)

        // 竖屏页面不处理加载错误
        val activityOrientation = mWebview.get()?.activity?.requestedOrientation ?: 0
        if (activityOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || activityOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            || activityOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT || activityOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            return
        }

        // 忽略mp3、动画图片和sentry的加载错误
        if ((request?.url?.toString() ?: "").contains("mp3")) {
            return
        }
        if ((request?.url?.toString() ?: "").contains("/static/images/app/anis/")) {
            return
        }
        if ((request?.url?.toString() ?: "").startsWith("https://sentry")) {
            return
        }

        // Only the request is logged; the WebResourceError object is not read, so no error code or
        // description appears.
        LogUtils.webDebug(request?.url?.toString() ?: "无链接", "error: $request")
        mLoadError = true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null view or URL goes to the default; otherwise overrideUrl's return value decides
        // whether the WebView loads the URL.
        return if (view != null && url != null) {
            overrideUrl(view, url)
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (PreferenceUtil.getBoolean("dev_mode_ignore_ssl", false)) {
            handler?.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    private fun overrideUrl(webview: WebView, url: String): Boolean {

        // Once the soft reference is cleared, no routing happens and the default decides.
        val weak = mWebview.get() ?: return super.shouldOverrideUrlLoading(webview, url)
        Logcat.d(weak.toString(), "shouldOverrideUrlLoading: $url")

        // The payment scheme is handed to the external app only when its package is installed. It
        // is always consumed, so the WebView never tries to load it.
        if (url.startsWith("weixin://wap/pay?")) {
            weak.activity?.apply {
                if (!PackageUtil.isInstalled(this, "com.tencent.mm")) {
                    Toaster.show("微信未安装", 1)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            }
            return true
        }

        // When isBbkChannel is true, these fixed pages open outside the app through an ACTION_VIEW
        // intent carrying the fixed address, not url, so any query is not passed on. A failing
        // startActivity is caught and the URL is still consumed.
        if (url.contains("https://c.youdao.com/youdaoqiyuan/sdk.html") && WebviewUtils.isBbkChannel()) {
            try {
                weak.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://c.youdao.com/youdaoqiyuan/sdk.html")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        if (url.contains("https://c.youdao.com/xue/wap/aftersale.html") && WebviewUtils.isBbkChannel()) {
            try {
                weak.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://c.youdao.com/xue/wap/aftersale.html")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        // Reloaded in this WebView with an added Referer header; returning true stops the original
        // navigation so only the load with the header runs.
        if (url.startsWith("https://wx.tenpay.com")) {
            val header = mutableMapOf<String, String>()
            header["Referer"] = "https://ke.youdao.com"
            webview.loadUrl(url, header)
            return true
        }

        // Both markers must appear. The view is told first, then the activity returns RESULT_OK
        // and closes.
        if (url.contains("wap/pay/success")
            && url.contains("isXiangqiCourse")
        ) {
            weak.buyXiangqiCourseSuccess()
            weak.activity?.setResult(Activity.RESULT_OK)
            weak.activity?.finish()
            return true
        }

        // Where Utils.isPad is true nothing is dialled, but the URL is still consumed.
        if (url.startsWith("tel:")) {
            weak.activity?.apply {
                if (!Utils.isPad(this)) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                }
            }
            return true
        }

        if (url.startsWith("https://ke.youdao.com/wap/login") || url.startsWith("https://ke.youdao.com/login")
        ) {
            // Opens the login screen for a result with request code 2190 instead of loading the
            // page, passing the receiver that checkActivityInvalid supplies to the lambda.
            weak.checkActivityInvalid {
                JumpRouterManager.getInstance().apply {
                    startLoginActivityForResult(this@checkActivityInvalid, 2190)
                }
            }
            return true
        }

        // Every other web URL loads normally, so the https rules above must stay before this line
        // to take effect.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false
        }

        if (url.startsWith("ydcourse") && url.contains("xue.youdao.com/course/login")) {
            weak.checkActivityInvalid {
                JumpRouterManager.getInstance().apply {
                    startLoginActivityForResult(this@checkActivityInvalid, 2190)
                }
            }
            return true
        }

        if (url.startsWith("ydsquare")) {
            val uri = Uri.parse(url)
            // A missing or non-numeric pageCode gives -1.
            val pageCode = uri.getQueryParameter("pageCode")?.toIntOrNull() ?: -1
            JumpRouterManager.getInstance().apply {
                startPageWithCode(pageCode, url)
            }
            return true
        }

        // These URLs are loaded by the WebView itself.
        if (url.startsWith("data") || url.startsWith("kuaidi100://")) {
            return false
        }

        try {
            val uri = Uri.parse(url)
            // Opaque URIs such as "mailto:a@b" are consumed without action. This check must come
            // before getQueryParameter, which throws on opaque URIs.
            if (uri == null || uri.isOpaque) {
                return true
            }
            val extra = uri.getQueryParameter("extra_url")
            weak.activity?.apply {
                // 如果extra_url是有意义的，打开一个新的网页，否则打开App
                if (!TextUtils.isEmpty(extra)) {
                    if (extra != null && extra.startsWith("http")) {
                        webview.loadUrl(extra)
                    } else {
                        // 限定打开方式为ACTION_VIEW，防止启动其它exported为true的activity
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(extra))
                        // startActivity runs only when some activity resolves the intent, so an
                        // unhandled scheme is dropped instead of throwing.
                        if (intent.resolveActivity(application.packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                } else {
                    // 限定打开方式为ACTION_VIEW，防止启动其它exported为true的activity
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intent.resolveActivity(application.packageManager) != null) {
                        startActivity(intent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse or launch failure is printed, and the URL is still consumed by the return
            // below.
            e.printStackTrace()
        }

        return true
    }
}

/*
 * Base fragment that hosts a WebView: it reads a URL from its arguments, configures the WebView,
 * writes login cookies for the target domain, loads the page and drives a share panel.
 * initControls runs setup in a fixed order: WebView settings and client first, then the subclass
 * hooks initYDK and initView, then URL checks, common-parameter appending, cookie sync and
 * loading, and finally setLoadingView. Share data stored by setShareInfo is read by share(), which
 * fills in defaults, while share(ShareInfo) passes its argument straight through. Both share paths
 * run the optional callback after YDShare.share.
 */
package com.youdao.ydliveaddtion.fragment

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.kanyun.kace.AndroidExtensions
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.jssdk.model.ShareInfo
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.tools.Logcat
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.ShareType
import com.youdao.tools.Toaster
import com.youdao.ydliveaddtion.R
import com.youdao.ydtoolbar.YDToolBar
import kotlinx.android.synthetic.main.fragment_live_base_web.*

import java.util.HashMap

/**
 * Subclasses must implement initYDK, initView and setLoadingView; initControls calls them around
 * the page load.
 */
abstract class BaseWebFragment : BaseFragment(), AndroidExtensions {

    /**
     * Assigned in initControls; share() reads its current URL when no share link was configured.
     */
    var mWebView: WebView? = null
    var mToolbar: YDToolBar? = null
    /**
     * Empty string when the "web_url" argument is missing, and may gain common query parameters
     * before loading.
     */
    var mUrl: String? = null

    /**
     * Only the value "img" changes behaviour, switching the share to image type.
     */
    private var mShareType: String? = null

    // 分享参数
    private var mShareText: String? = null
    private var mSharetitle: String? = null
    private var mShareUrl: String? = null
    private var mShareImageUrl: String? = null
    private var shareCallback: (() -> Unit)? = null
    /**
     * Set only when a configured share link has business=kaoqing; setShareInfo does not clear it
     * on other links.
     */
    private var mShareLogMap: HashMap<String, String>? = null
    private var mShareActionName: String? = null
    val DEFAULT_SHARE_ICON = "https://ydschool-video.nosdn.127.net/1596446985692ic_launcher.png"

    override fun initControls(savedInstanceState: Bundle?) {
        mWebView = webView
        // The elvis fallback turns a missing argument into "", which takes the toast-and-dismiss
        // branch below.
        mUrl = arguments?.getString("web_url") ?: ""
        mToolbar = toolbar

        // Settings and client are installed before loadUrl so they apply to the very first
        // request; subclass hooks also run before the load.
        initWebView()
        initYDK()
        initView(savedInstanceState)
        if (TextUtils.isEmpty(mUrl)) {
            Toaster.show(activity, R.string.live_url_cannot_null)
            dismiss()
        } else {
            Logcat.d(toString(), mUrl)
            val parse = Uri.parse(mUrl)
            val host = parse.host
            // Matches the bare domain or any subdomain, ignoring case; a host that ends with the
            // domain without the leading dot fails both tests. For a matching URL without "?", the
            // common info is joined with "?"; otherwise it is appended directly.
            if (host != null && (host.equals("youdao.com", ignoreCase = true) || host.endsWith(".youdao.com", ignoreCase = true))) {
                // 有道域名追加公共参数
                mUrl = if (mUrl!!.contains("?")) mUrl + Env.agent().getCommonInfo() else "$mUrl?${Env.agent().getCommonInfo()}"
            }
            // Cookies are written before loadUrl so the first request already carries them.
            synCookies(webView, mUrl)
            mUrl?.let { webView?.loadUrl(it) }
            setLoadingView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_base_web
    }

    /**
     * Writes login cookies for the URL's domain; returns without effect on a null WebView or empty
     * URL.
     */
    fun synCookies(webView: WebView?, url: String?) {
        if (webView == null || TextUtils.isEmpty(url))
            return
        val context = webView.context
        var domain: String? = null
        try {
            domain = Uri.parse(url).host
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fallback when no host was parsed: for "example.org/page" with no scheme, Uri gives a
        // null host, so the domain becomes "example.org".
        if (domain == null) {
            domain = url
            if (domain!!.contains("/")) {
                domain = domain.substring(0, domain.indexOf("/"))
            }
        }
        Logcat.d(this.toString(), "domain: $domain")
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        // Hosts containing this domain get one account cookie; every other host gets separate
        // session and login cookies. The Domain attribute lets subdomains share the cookie.
        if (domain.contains("zhidaoxuexiao.com")) {
            val userAccountCookie = String.format("ZHIDAO_USER_ACCOUNT=%s;Domain=.zhidaoxuexiao.com",
                    YDAccountInfoManager.getInstance().getCookieString())
            cookieManager.setCookie(domain, userAccountCookie)
        } else {
            val sessionCookie = String.format("%s=%s;Domain=.youdao.com",
                    "DICT_SESS", YDAccountInfoManager.getInstance().getSessionCookie())
            val loginCookie = String.format("%s=%s;Domain=.youdao.com", "DICT_LOGIN",
                    YDAccountInfoManager.getInstance().getLoginCookie())

            cookieManager.setCookie(domain, sessionCookie)
            cookieManager.setCookie(domain, loginCookie)
        }

        // Flushes so the cookies are persisted before the page requests them.
        CookieManager.getInstance().flush()
        // 使用DICT_SESS跟DICT_LOGIN登录
    }

    fun initWebView() {
        // Uses the synthetic view directly, so it must run after the layout is inflated.
        val ws = webView.settings
        setupWebSettings(ws)
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.webViewClient = LocalWebViewClient()
    }

    fun setToolBarVisibility(isShow: Boolean) {
        if (isShow)
            toolbar.visibility = View.VISIBLE
        else
            toolbar.visibility = View.GONE
    }

    fun setTitle(title: String) {
        toolbar.setTitle(title)
    }

    fun setupWebSettings(settings: WebSettings) {
        // Caching is off, so each load hits the network. The later setSupportZoom(true) overrides
        // the earlier false, while built-in zoom controls stay off.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
        settings.setBuiltInZoomControls(false)
        settings.saveFormData = false
        settings.setSupportZoom(false)
        settings.javaScriptEnabled = true
        settings.setGeolocationEnabled(true)
        settings.domStorageEnabled = true
        settings.setSupportZoom(true)
        // A fixed 100 keeps page text from following the system font scale.
        settings.textZoom = 100
        settings.databaseEnabled = false
        settings.defaultTextEncodingName = "utf-8"
        // Together with overview mode, the page is laid out at its declared width and fitted to
        // the screen.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Lets pages in this WebView set and send cookies from other domains.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Remote debugging is enabled only when the app's manifest marks it debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // Allows media to autoplay without a tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false// 网页自动播放
    }

    abstract fun initYDK()

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun setLoadingView()

    /**
     * 配置分享
     */
    fun setShareInfo(shareInfo: ShareInfo) {
        // Values are stored as given; empty ones are replaced only when share() runs.
        mSharetitle = shareInfo.title
        mShareText = shareInfo.desc
        mShareImageUrl = shareInfo.imgUrl
        mShareUrl = shareInfo.link
        mShareType = shareInfo.shareType
        val ydShare = YDShare.getInstance()
        try {
            // Parse errors are printed and leave the log fields as they were.
            val business = Uri.parse(mShareUrl).getQueryParameter("business")
            val lessonId = Uri.parse(mShareUrl).getQueryParameter("lessonId")
            if (!TextUtils.isEmpty(business)) {
                if ("kaoqing".equals(business)) {
                    mShareLogMap = HashMap<String, String>(8)
                    mShareLogMap!!.put("lessonId", if (lessonId != null) lessonId else "")
                    mShareActionName = "EaViewpageShare"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 分享面板
     */
    fun share() {
        // Defaults are written back into the fields, so they stay for later share() calls.
        if (TextUtils.isEmpty(mSharetitle)) {
            mSharetitle = getString(R.string.app_name)
        }
        if (TextUtils.isEmpty(mShareText)) {
            mShareText = "为你精选好课"
        }
        if (TextUtils.isEmpty(mShareImageUrl)) {
            mShareImageUrl = DEFAULT_SHARE_ICON
        }
        if (TextUtils.isEmpty(mShareUrl)) {
            // Falls back to whatever page the WebView currently shows.
            mShareUrl = mWebView?.url
        }
        if (TextUtils.isEmpty(mShareType)) {
            mShareType = null
        }
        val ydShare = YDShare.getInstance()
        ydShare.setTitle(mSharetitle).setContent(mShareText).setImageUrl(mShareImageUrl).setShareUrl(mShareUrl)
        // Any type other than "img" leaves the share type unset here.
        if (!TextUtils.isEmpty(mShareType) && "img" == mShareType) {
            ydShare.setType(ShareType.IMAGE)
        }
        val map = HashMap<String, String>()
        map.put("url", if (mShareUrl != null) mShareUrl!! else "")
        // Every share from this path logs under "YdkShare" with the URL, or "" when none.
        ydShare.setActionName("YdkShare").setLogMap(map)
        // The extra log event is sent only if setShareInfo saw a kaoqing link.
        if (!EmptyUtils.isEmpty(mShareActionName)) {
            YDCommonLogManager.getInstance().logWithActionName(context, mShareActionName,
                    mShareLogMap)
        }
        ydShare.share(context)
        // The callback runs right after the share call returns.
        shareCallback?.invoke()
    }

    /**
     * 分享面板
     */
    fun share(info: ShareInfo) {
        // Unlike share(), no defaults are applied; every value comes from info as is.
        val ydShare = YDShare.getInstance()
        ydShare.setPlatForm(info.type).setTitle(info.title)
                .setImageUrl(info.imgUrl)
                .setShareUrl(info.link).setNeedPreview(
                        info.isNeedPreview())
                .setContent(info.desc)
        val shareType = info.shareType
        if (!TextUtils.isEmpty(shareType) && "img" == shareType) {
            ydShare.setType(ShareType.IMAGE)
        }
        try {
            val activity = Uri.parse(info.link).getQueryParameter("activity")
            val type = Uri.parse(info.link).getQueryParameter("type")
            val source = Uri.parse(info.link).getQueryParameter("shareId")
            // All three query parameters must be non-empty for the group-buy log to be attached.
            if (!TextUtils.isEmpty(activity) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(source)) {
                val map = HashMap<String, String>(8)
                map.put("activity", if (activity != null) activity else "")
                map.put("type", if (type != null) type else "")
                map.put("source", if (source != null) source else "")
                //参团页分享有日志上报需要
                ydShare.setActionName("CobuyShareAim").setLogMap(map)
            }
            val business = Uri.parse(info.link).getQueryParameter("business")
            val lessonId = Uri.parse(info.link).getQueryParameter("lessonId")
            // If the link also has business=kaoqing, this later call replaces the group-buy action
            // name and log map.
            if (!TextUtils.isEmpty(business)) {
                if ("kaoqing".equals(business)) {
                    val map = HashMap<String, String>(8)
                    map.put("lessonId", if (lessonId != null) lessonId else "")
                    ydShare.setActionName("EaViewpageShare").setLogMap(map)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ydShare.share(context)
        shareCallback?.invoke()
    }

    /**
     * Stores a single callback; a new call replaces the previous one.
     */
    open fun setShareCallback(call: () -> Unit) {
        shareCallback = call
    }

    override fun onDestroyView() {
        // Destroys the WebView before the fragment tears its view down.
        webView?.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }

    inner class LocalWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Logcat.d(toString(), url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            Logcat.d(toString(), url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logcat.d(toString(), url)
            return false
        }

        /**
         * Delegates to WebViewClient's default handling of SSL errors.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
        }
    }
}

/*
 * Loads and displays web pages in a WebView that is set up at construction with chrome and page
 * clients, settings suited to JavaScript pages, an extended user agent and a bridge callback on
 * the lazily built SquareYDKManager. When attached to a window, it shows a loading state,
 * registers on the default EventBus and binds to a host LifecycleOwner, so the host's resume,
 * pause and destroy drive the WebView's own onResume, onPause and destroy. Every page load passes
 * through loadUrl(String): for square.example hosts it first appends common query parameters, then
 * writes login cookies before loading. Status views, a loading dialog and the onEvent handler work
 * from shared state on mExtraApi and mYDKManager, answering pending bridge messages when login,
 * share or pay events arrive.
 */
package com.youdao.square.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.dylanc.activityresult.launcher.StartIntentSenderLauncher
import com.google.gson.JsonObject
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.jssdk.common.util.JsonUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.ui.SimpleLoadingDialog
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager
import com.youdao.square.webview.R
import com.youdao.square.webview.SquareExtraApi
import com.youdao.square.webview.SquareHandlerCallback
import com.youdao.square.webview.SquareWebChromeClient
import com.youdao.square.webview.SquareWebviewClient
import com.youdao.square.webview.SquareYDKManager
import com.youdao.square.webview.WebviewUtils
import com.youdao.square.webview.activity.FullscreenWebviewActivity
import com.youdao.square.webview.activity.ToolbarWebviewActivity
import com.youdao.tools.Logcat
import com.youdao.tools.NetWorkUtils
import com.youdao.tools.PreferenceUtil
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.ydplayerview.audio.AudioPoolManager
import java.io.File
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

class SquareWebview @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Reading this forces the lazy mYDKManager to be created, though initYDK already does that
     * during construction.
     */
    val ydkManager: SquareYDKManager
        get() = mYDKManager
    /**
     * Both launchers are filled in only when the observed host's onCreate fires and the host is
     * FullscreenWebviewActivity or ToolbarWebviewActivity; otherwise they stay null.
     */
    var senderLauncher: StartIntentSenderLauncher? = null
    var launcher: StartActivityLauncher? = null
    /**
     * Holds the URL after generateUrl rewrote it; loadUrl() with no argument loads it again, and
     * refresh overwrites it with the current url with visitorMode replaced.
     */
    var mUrl: String? = null
    private var mLoadingDialog: SimpleLoadingDialog? = null
    /**
     * Built on the first load by initStatusPager and then reused; while it is null, showLoading,
     * showError and showContent change no status view.
     */
    var mStatusPager: StatusPager? = null
    /**
     * The status views receive the negation of this flag, so their back icon is shown only when no
     * toolbar is shown.
     */
    var mShowToolbar = false
    var mTitle = MutableLiveData<String>("")

    //是否能够返回
    var mCanGoBack = false

    //是否是第一次加载
    var mIsFirstLoading = true

    //是否正在界面
    var mIsStoping = false

    val mExtraApi by lazy { SquareExtraApi(this) }
    /**
     * The lazy provider runs on first read, and initYDK in init reads it, so the manager exists
     * from construction on.
     */
    private val mYDKManager by lazy(YdkManagerProvider(context, this))

    /**
     * Can be set from outside before attachment; when it is null, onAttachedToWindow falls back to
     * findLifecycleOwner(context).
     */
    var hostLifecycleOwner: LifecycleOwner? = null  // 用于保存生命周期持有者
    /**
     * The owner currently observed, kept together with mHostLifecycleObserver so that switching to
     * another owner can first remove the old observer.
     */
    private var mHostLifecycleOwner: LifecycleOwner? = null
    private var mHostLifecycleObserver: DefaultLifecycleObserver? = null

    /**
     * Resolved on first use by setupWebSettings, giving a database path of
     * <cacheDir>/databaseCache.
     */
    private val baseCacheDir: File by lazy {
        context.cacheDir
    }
    private val databaseCachePath: String by lazy {
        File(baseCacheDir, "databaseCache").absolutePath
    }

    init {
        Logcat.d(TAG, "创建Webview")
        // initYDK runs after setupWebSettings and appends to whatever user agent the settings
        // report at that point.
        setWebChromeClient(SquareWebChromeClient(this))
        setupWebSettings()
        initYDK()
        scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        overScrollMode = WebView.OVER_SCROLL_NEVER
        webViewClient = SquareWebviewClient(this)
        // Downloads are handed to any app that can view the URL; runCatching swallows failures
        // such as no matching activity being found.
        setDownloadListener { url, _, _, _, _ ->
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        initDevMode()
        mCanGoBack = true
    }

    /**
     * Each attach shows loading, but only while the activity is alive. It registers on EventBus if
     * not already registered and binds a lifecycle owner; binding the same owner again is ignored,
     * so reattaching adds no duplicate observer.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showLoading() // 及时显示加载动画
        initEventBus()
        // 重点：尝试获取并绑定生命周期，但不在这里移除
        val owner = hostLifecycleOwner ?: findLifecycleOwner(context)
        owner?.let {
            addHostLifecycleObserver(it)
        }
        Logcat.d(TAG, "onAttachedToWindow")
    }

    /**
     * Only the EventBus registration is dropped here. The lifecycle observer stays in place, so
     * the host's destroy still reaches destroy() after detachment, and a later attach registers on
     * the bus again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        Logcat.d(TAG, "onDetachedFromWindow")
    }

    private fun addHostLifecycleObserver(owner: LifecycleOwner) {
        // 增加调试日志
        Logcat.d(TAG, "addLifecycleObserver")

        // A different owner first has the previous observer removed, so only one host drives this
        // view at a time.
        if (mHostLifecycleOwner === owner) return
        mHostLifecycleObserver?.let { mHostLifecycleOwner?.lifecycle?.removeObserver(it) }
        mHostLifecycleOwner = owner

        // 为宿主容器添加 LifecycleObserver 以监听宿主容器的生命周期方法
        val observer = object : DefaultLifecycleObserver {

            // LifecycleRegistry replays past events to a newly added observer, so this also runs
            // when the view attaches to an activity that is already running.
            override fun onCreate(owner: LifecycleOwner) {
                // 增加调试日志
                Logcat.d(TAG, "onHostCreate")
                super.onCreate(owner)

                // 判断当前 Fragment 的属主 Activity
                when (owner) {
                    is FullscreenWebviewActivity -> {
                        senderLauncher = owner.mSenderLauncher
                        launcher = owner.mLauncher
                    }

                    is ToolbarWebviewActivity -> {
                        senderLauncher = owner.mSenderLauncher
                        launcher = owner.mLauncher
                    }

                    else -> {}
                }
            }

            // Keeps the WebView's own timers and media processing in step with the host.
            override fun onResume(owner: LifecycleOwner) {
                // 增加调试日志
                Logcat.d(TAG, "onHostResume: ")
                this@SquareWebview.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                // 增加调试日志
                Logcat.d(TAG, "onHostPause: ")
                // When the host is finishing, all pooled audio is stopped, unless the current
                // activity is reported as FullscreenWebviewActivity.
                if (activity?.isFinishing == true) {
                    if (FunctionManager.getInstance().curActivity() != "FullscreenWebviewActivity") {
                        AudioPoolManager.stopAll()
                    }
                }
                this@SquareWebview.onPause()
            }

            // Host destroy tears the view down through the overridden destroy, which posts refresh
            // events and shuts down the bridge manager before WebView.destroy runs.
            override fun onDestroy(owner: LifecycleOwner) {
                // 增加调试日志
                Logcat.d(TAG, "onHostDestroy: ")
                destroy()
            }
        }
        mHostLifecycleObserver = observer
        owner.lifecycle.addObserver(observer)

    }

    private fun initEventBus() {
        // The isRegistered check matters because EventBus throws when the same subscriber is
        // registered twice, and attach can happen more than once.
        if (!EventBus.getDefault().isRegistered(this@SquareWebview)) {
            EventBus.getDefault().register(this@SquareWebview)
        }
    }

    /**
     * Only the context itself, or the base of a MutableContextWrapper, is checked; any other
     * wrapper gives null, and then no lifecycle binding happens.
     */
    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        if (context is LifecycleOwner) {
            return context
        }
        if (context is MutableContextWrapper) {
            val base = context.baseContext
            if (base is LifecycleOwner) {
                return base
            }
        }
        return null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebSettings() {
        settings.apply {
            setBuiltInZoomControls(false)
            setSaveFormData(false)
            setSupportZoom(false)
            setJavaScriptEnabled(true)
            // A textZoom of 100 keeps page text at its declared size regardless of the system font
            // scale.
            textZoom = 100
            setSavePassword(false)
            setGeolocationEnabled(true)
            setDomStorageEnabled(true)
            databaseEnabled = true
            setDatabasePath(databaseCachePath)
            setSupportZoom(true)
            defaultTextEncodingName = "utf-8"
            mediaPlaybackRequiresUserGesture = false
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Remote debugging of page content is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
    }

    fun initYDK() {
        val ua = settings.userAgentString
        // The markers are appended directly after the existing agent string, carrying the agent
        // version and the app version name.
        settings.userAgentString =
            ua + "youdaoCourse/${Env.agent().version()} (jsbridge/1.0;youdaoSquare/${FunctionManager.getInstance().appVersionName()})"
        // The callback holds the manager only through a weak reference, so the callback alone does
        // not keep the manager reachable.
        val callback = SquareHandlerCallback(WeakReference(mYDKManager), this)
        mYDKManager.setHandlerCallback(callback)
    }

    private fun initDevMode() {
        // This debug preference is read each time a view is constructed and is not reset here, so
        // the WebView cache and the interceptor cache are cleared on every construction while it
        // is on.
        if (PreferenceUtil.getBoolean("dev_mode_clear_web_cache", false)) {
            WebviewUtils.clearCache(context, this)
            WebViewCacheInterceptorInst.getInstance().clearCache()
        }
    }

    /**
     * Sends mUrl back through loadUrl(String), which rewrites and cookie-syncs it again;
     * generateUrl leaves URLs that already hold wvScreen unchanged, so parameters are not appended
     * twice.
     */
    fun loadUrl() {
        initStatusPager()
        mUrl?.let {
            this.loadUrl(it)
        }
    }

    override fun loadUrl(url: String) {
        // On the channel that isBbkChannel reports, this support page opens in an outside viewer,
        // and the view goes back or finishes the activity instead of loading it.
        if (url.contains("https://c.square.example/support/sdk.html") && WebviewUtils.isBbkChannel()) {
            activity?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://c.square.example/support/sdk.html"));
                it.startActivity(intent)
            }
            backPress()
            return
        }
        Logcat.d(TAG, "loadUrl: $url")
        initStatusPager()
        // Cookies are written for the rewritten URL before super.loadUrl, so the first request can
        // carry them; mUrl then records the rewritten form.
        generateUrl(url).apply {
            //同步cookie
            synCookies(this)
            super.loadUrl(this)
            mUrl = this
        }
    }

    private fun initStatusPager() {
        if (mStatusPager == null) mStatusPager = generateStatusPager()
    }

    /**
     * Returns the input unchanged when wvScreen or visitorMode appears anywhere in it, which
     * covers URLs this method produced earlier. Only hosts whose name contains square.example
     * receive the common info, visitorMode, curChess (when it is absent) and wvScreen parameters.
     */
    private fun generateUrl(url: String): String {
        var tmpUrl = url
        if (tmpUrl.contains("wvScreen")) {
            return url
        }
        if (tmpUrl.contains("visitorMode")) {
            return url
        }
        var generateUrl = tmpUrl
        val host = Uri.parse(tmpUrl)?.let {
            it.host
        }
        if (host?.contains("square.example") == true) {
            // A URL without a '?' gets one before the common info is appended.
            tmpUrl = if (tmpUrl.contains("?")) {
                tmpUrl + "${Env.agent().getCommonInfo()}&visitorMode=${SquareUtils.isVisitorLogin()}"
            } else {
                "$tmpUrl?${Env.agent().getCommonInfo()}&visitorMode=${SquareUtils.isVisitorLogin()}"
            }

            //如果连接中没有curChess参数，则添加
            if (!tmpUrl.contains("curChess")) {
                tmpUrl += "&curChess=${WebviewUtils.curChess()}"
            }
            // The screen size is given in dp, rounded to whole numbers; for example, 1080x2340 px
            // at density 3.0 gives wvScreen=360x780.
            val dm: DisplayMetrics? = resources.displayMetrics
            dm?.let { display ->
                val formatWidth = String.format(
                        "%.0f", display.widthPixels / display.density
                )
                val formatHeight = String.format(
                        "%.0f", display.heightPixels / display.density
                )
                tmpUrl += "&wvScreen=${formatWidth}x${formatHeight}"
            }

            generateUrl = tmpUrl
        }
        Logcat.d("WebviewFragment", "WebviewUrl = $generateUrl")
        return generateUrl
    }

    /**
     * Runs the block with the host activity as receiver only when activity resolves and is neither
     * finishing nor destroyed; otherwise the block is skipped without notice.
     */
    fun checkActivityInvalid(success: FragmentActivity.() -> Unit) {
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) success.invoke(activity)
    }

    private fun generateStatusPager(): StatusPager {
        // Retry reloads through refresh, and the back icon in the status layouts finishes the live
        // activity.
        return StatusPager.builder(this).emptyViewLayout(R.layout.state_empty)
                .loadingViewLayout(R.layout.webview_state_loading)
                .errorViewLayout(R.layout.webview_state_error).addRetryButtonId(R.id.btn_retry)
                .addRetryButtonId(R.id.iv_back).setRetryClickListener { _, view ->
                    when (view.id) {
                        R.id.btn_retry -> {
                            refresh()
                        }
                        R.id.iv_back -> {
                            checkActivityInvalid { finish() }
                        }
                    }
                }.build()
    }

    /**
     * Writes the DICT_SESS and DICT_LOGIN cookies, scoped to .square.example, then flushes; any
     * exception is printed and swallowed, so the page still loads.
     */
    private fun synCookies(url: String) {
        try {
            val parse = Uri.parse(url)
            parse?.let {
                var domain = it.host
                if (domain == null) {
                    // When Uri gives no host, the text before the first '/' is used; for example,
                    // "a.square.example/x" gives "a.square.example".
                    domain = if (url.contains("/")) {
                        url.substring(0, url.indexOf("/"))
                    } else {
                        url
                    }
                }
                Logcat.d("WebviewFragment", "domain: $domain")
                if (!isCookieDomain(domain)) {
                    return
                }
                CookieSyncManager.createInstance(context)
                val cookieManager = CookieManager.getInstance()
                val cookieDICT_SESS = String.format(
                        "%s=%s;Domain=.square.example", "DICT_SESS",
                        YDUserManager.getInstance(context?.applicationContext).getSessionCookie()
                )
                cookieManager.setCookie(domain, cookieDICT_SESS)
                val cookieDICT_LOGIN = String.format(
                        "%s=%s;Domain=.square.example", "DICT_LOGIN",
                        YDUserManager.getInstance(context?.applicationContext).getLoginCookie()
                )
                cookieManager.setCookie(domain, cookieDICT_LOGIN)
                cookieManager.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isCookieDomain(domain: String?): Boolean {
        val host = domain?.lowercase() ?: return false
        // The check is case-insensitive: "square.example" and "m.square.example" pass, while
        // "notsquare.example" fails because the suffix check includes the leading dot.
        return host == "square.example" || host.endsWith(".square.example")
    }

    //--------------------带状态动画处理----------------------//
    fun showLoading() {
        // mIsFirstLoading is reset to true each time loading is shown, but only while the activity
        // is alive.
        checkActivityInvalid {
            mIsFirstLoading = true
            mStatusPager?.showLoading()?.setBackIcon(!mShowToolbar)
        }
    }

    fun showError() {
        checkActivityInvalid {
            mStatusPager?.showError()?.apply {
                setBackIcon(!mShowToolbar)
                setFailureText()
            }
            // The listener receives the WebView's current url, which can differ from mUrl, and it
            // is called even when no status pager exists.
            mOnErrorListener(url)
        }
    }

    fun showContent() {
        checkActivityInvalid {
            mStatusPager?.showContent()
            // The load-finish listener runs whenever content is shown, including when the status
            // pager is still null.
            mOnLoadFinishListener(url)
        }
    }

    /**
     * Both listeners default to empty lambdas, and each setter replaces the one previous listener.
     */
    private var mOnErrorListener: (String?) -> Unit = { }

    fun setOnErrorListener(listener: (String?) -> Unit) {
        mOnErrorListener = listener
    }

    private var mOnLoadFinishListener: (String?) -> Unit = { }

    fun setOnLoadFinishListener(listener: (String?) -> Unit) {
        mOnLoadFinishListener = listener
    }

    //--------------------------------------------------//

    //--------------------dialog处理----------------------//
    fun showLoadingDialog() {
        // A single dialog is created lazily, with the activity as its context, and reused; show is
        // skipped if the dialog is already showing.
        checkActivityInvalid {
            if (this@SquareWebview.mLoadingDialog == null) {
                this@SquareWebview.mLoadingDialog = SimpleLoadingDialog(this).apply {
                    setCancelable(true)
                }
            }
            this@SquareWebview.mLoadingDialog?.let {
                if (!it.isShowing) it.show()
            }
        }
    }

    internal fun StatusPager.ViewHelper.setBackIcon(isVisible: Boolean = false) {
        findViewById<View>(R.id.iv_back)?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The default text is chosen at call time: the server-error message when the network is
     * available, the network message otherwise. Only the first child of ll_load_error is changed,
     * and only if it is a TextView.
     */
    internal fun StatusPager.ViewHelper.setFailureText(
            text: String = if (NetWorkUtils.isNetworkAvailable(Env.context())) {
                "很抱歉服务器出错了，请稍后再试～"
            } else // 网络不可用
            {
                "您的网络有问题，请稍后再试"
            }
    ) {
        val viewGroup = findViewById<ViewGroup>(R.id.ll_load_error) ?: return
        when (val openView = viewGroup[0]) {
            is TextView -> openView.text = text
            else -> return
        }
    }

    fun buyXiangqiCourseSuccess() {
        EventBus.getDefault().post("xiangqi_buy_course_success_event")
    }

    /**
     * Runs on the main thread for every String posted on the default bus while this view is
     * registered, including strings this view posts itself; unrecognised strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {
        when (result) {
            "user_login_state_change" -> {
                mExtraApi.bindPhoneMsg?.let {
                    if (SquareUtils.isNotLogin() || SquareUtils.isVisitorLogin())
                        // The bind-phone request is answered with an error when the user is logged
                        // out or logged in only as a visitor.
                        mYDKManager.response(it, JsonUtils.makeErrorJsonObject())
                    else
                        mYDKManager.response(it, JsonUtils.makeOkJsonObject())
                }
                mExtraApi.loginMessage?.let {
                    val result = JsonObject().apply {
                        addProperty("isLogin", !SquareUtils.isNotLogin())
                        // isLogin comes from SquareUtils, while the user fields depend on
                        // YDAccountInfoManager's own login state.
                        if (YDAccountInfoManager.getInstance().isLogin) {
                            addProperty("userName", UserInfo.getInstance().userNickname)
                            addProperty("userAvatar", UserInfo.getInstance().userAvatar)
                            addProperty("userId", UserInfo.getInstance().userId)
                        }
                    }
                    mYDKManager.response(it, JsonUtils.makeOkJsonObject(result))
                }
                mExtraApi.huaweiMsg?.let {
                    reload()
                }

                // All three pending messages are cleared after being handled, so a later login
                // change does not answer them again.
                mExtraApi.bindPhoneMsg = null
                mExtraApi.loginMessage = null
                mExtraApi.huaweiMsg = null
            }
            "event_share_success_local" -> {
                mExtraApi.shareMessage?.let {
                    mYDKManager.response(it, JsonUtils.makeOkJsonObject())
                }
            }
            "pay_success" -> {
                hideLoadingDialog()
                mExtraApi.buyVipMsg?.let {
                    mYDKManager.response(it, JsonUtils.makeOkJsonObject())
                }
                // After the profile is fetched again, user_vip_change is posted and the vip log
                // parameter is updated from the new profile.
                UserInfoHttpManager.getProfileData(context, {
                    EventBus.getDefault().post("user_vip_change")
                    LogUtils.addCommonParams("vip" to if (UserInfo.getInstance(context).isVip()) "是" else "否")
                })
            }
            "event_my_accept_invitation" -> {
                mYDKManager.onCancelMatching()
            }
            "pay_failed" -> {
                this.hideLoadingDialog()
                mExtraApi.buyVipMsg?.let {
                    mYDKManager.response(it, JsonUtils.makeErrorJsonObject())
                }
            }
        }
    }

    /**
     * Does nothing when no dialog was ever created or when the dialog is already hidden.
     */
    fun hideLoadingDialog() {
        mLoadingDialog?.let {
            if (it.isShowing) {
                it.cancel()
            }
        }
    }

    /**
     * Posts the bridge message itself on the bus, but only while the activity is alive.
     */
    fun rematch(message: Message) {
        checkActivityInvalid {
            EventBus.getDefault().post(message)
        }
    }

    fun finishQuestion() {
        // about:blank has no square.example host, so generateUrl passes it through unchanged;
        // clearHistory then drops the earlier entries.
        loadUrl("about:blank")
        clearHistory()
        EventBus.getDefault().post("event_question_finish")
    }

    fun gameVictory() {
        EventBus.getDefault().post("event_game_victory")
    }

    fun backPress() {
        // Goes back only when the overridden canGoBack allows it; otherwise the live activity is
        // finished.
        if (canGoBack()) {
            goBack()
        } else checkActivityInvalid { finish() }
    }

    override fun canGoBack(): Boolean {
        var tmpCanGoBack = super.canGoBack()
        val hosts = copyBackForwardList()
        // With exactly one step back available and a first entry that has no host, such as
        // about:blank, going back is refused, so backPress finishes the activity instead.
        if (hosts.currentIndex == 1) {
            // 原始页面没有域名时不允许返回
            if (Uri.parse(hosts.getItemAtIndex(0).url).host.isNullOrBlank()) {
                tmpCanGoBack = false
            }
        }
        return tmpCanGoBack
    }

    /**
     * Syncs cookies for the current url and shows loading, then reloads the current url with
     * visitorMode set to the present visitor state; when url is null, mUrl becomes null and
     * nothing loads.
     */
    fun refresh() {
        Logcat.d(TAG, "refresh: ${url}")
        url?.apply {
            synCookies(this)
        }
        showLoading()
        mUrl = this.url?.let {
            WebviewUtils.replaceParams(
                    it, "visitorMode", "${SquareUtils.isVisitorLogin()}"
            )
        }
        loadUrl()
    }

    /**
     * Unwraps one level of MutableContextWrapper; any other context gives null, which turns off
     * checkActivityInvalid blocks, the voice callbacks and the support-page hand-off.
     */
    val activity: FragmentActivity? get() {
        return when (val contextTemp = context) {
            is MutableContextWrapper -> {
                contextTemp.baseContext as? FragmentActivity
            }
            is FragmentActivity -> {
                contextTemp
            }
            else -> null
        }
    }

    override fun destroy() {
        // Refresh events for coin, elo, avatar frame, level and task state are posted before the
        // bridge manager shuts down and WebView.destroy runs.
        EventBus.getDefault().post("user_coin_change")
        EventBus.getDefault().post("user_elo_change")
        EventBus.getDefault().post("user_avatar_frame_change")
        //棋力缓存
        EventBus.getDefault().post("user_xiangqi_level_change")
        //刷新任务状态
        EventBus.getDefault().post("event_update_daily_task_status")
        mYDKManager.onDestroy()
        super.destroy()
    }

    /**
     * Voice callbacks reach the bridge only while a FragmentActivity context resolves.
     */
    fun onVoicePrepared(url: String){
        activity?.let {
            mYDKManager.onVoicePrepared(url)
        }
    }

    fun onVoicePause(url: String){
        activity?.let {
            mYDKManager.onVoicePause(url)
        }
    }

    fun onVoicePlayEnd(url: String){
        activity?.let {
            mYDKManager.onVoicePlayEnd(url)
        }
    }

    /**
     * Registers a JavaScript handler under the given method name on the bridge manager.
     */
    fun addHandler(method: String, handler: BaseJsHandler) {
        mYDKManager.addHandler(method, handler)
    }

    companion object {
        const val TAG = "SquareWebview"
    }
}

/*
 * Hosts a SquareWebview taken from WebviewCachePool inside a fragment, configured from the
 * arguments that newInstance packs and readIntent unpacks. initBinding registers two built-in JS
 * handlers plus any queued through addHandler, attaches the webview to the container, loads the
 * URL and routes the page title into the toolbar. When the page calls setHorizontalScreen or
 * setFullScreen, the fragment changes orientation or hides the toolbar, then updateWvscreen
 * reloads the page if its wvScreen size parameter no longer fits the screen. Lifecycle callbacks
 * pass the stop state to the webview, detach and destroy it in onDestroy, and refresh it when the
 * login request returns.
 */
package com.youdao.square.webview.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler
import com.youdao.square.base.ext.setFullScreen
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.webview.WebviewCachePool
import com.youdao.square.webview.WebviewUtils
import com.youdao.square.webview.databinding.FragmentWebviewBinding
import com.youdao.square.webview.view.SquareWebview
import com.youdao.tools.AdaptScreenUtils

class WebviewFragment : BaseFragment<FragmentWebviewBinding>() {

    companion object {

        const val WEB_URL = "web_url"

        const val WEB_ORIENTATION = "web_orientation"

        const val WEB_TITLE = "web_title"

        const val WEB_SHOW_TOOLBAR = "web_show_toolbar"

        const val LOGIN_CODE = 2190

        const val TAG = "WebviewFragment"

        fun newInstance(
            url: String,
            title: String? = null,
            isShowToolbar: Boolean = false,
            orientation: Int = Configuration.ORIENTATION_LANDSCAPE
        ) = WebviewFragment().apply {
            val bundle = Bundle()
            bundle.putString(WEB_URL, url)
            bundle.putString(WEB_TITLE, title)
            bundle.putBoolean(WEB_SHOW_TOOLBAR, isShowToolbar)
            bundle.putInt(WEB_ORIENTATION, orientation)
            this.arguments = bundle
        }
    }

    private var mShowToolbar: Boolean = false

    var mUrl = ""

    var mTitle = ""

    private var mOrientation = Configuration.ORIENTATION_LANDSCAPE

    /**
     * Built on first access from the pool with mContext, and every later use shares that one
     * instance.
     */
    val mWebview: SquareWebview by lazy {
        WebviewCachePool.acquireWebViewInternal(mContext)
    }

    /**
     * Keyed by JS method name, so a second addHandler call with the same name replaces the first
     * entry.
     */
    private var mHandlers: MutableMap<String, BaseJsHandler> = mutableMapOf()

    override fun readIntent() {
        // Falls back to a fixed home page when the argument is absent or arguments is null.
        mUrl = arguments?.getString(WEB_URL) ?: "https://webview.example/home.html"
        // The default passed to getInt keeps landscape when the key is missing, and the elvis
        // covers null arguments.
        mOrientation = arguments?.getInt(WEB_ORIENTATION, mOrientation) ?: mOrientation
        mTitle = arguments?.getString(WEB_TITLE) ?: ""
        mShowToolbar = arguments?.getBoolean(WEB_SHOW_TOOLBAR, false) ?: false
    }

    override fun FragmentWebviewBinding.setListeners() {

        ivBack.setOnValidClickListener {
            onBackPressed()
        }

    }

    private fun setHorizontalScreen() {
        // Posted to the UI thread because it changes the activity's requested orientation and the
        // toolbar layout.
        activity?.runOnUiThread {
            mOrientation = Configuration.ORIENTATION_LANDSCAPE
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            initOrientation()
            updateWvscreen()
        }
    }

    override fun FragmentWebviewBinding.initBinding(savedInstanceState: Bundle?) {
        llToolbar.visibility = if (mShowToolbar) View.VISIBLE else View.GONE
        // Built-in handlers are added before the queued ones in mHandlers.
        mWebview.addHandler("setHorizontalScreen", object : BaseJsHandler() {
            override fun handle(message: Message) {
                setHorizontalScreen()
            }
        })
        mWebview.addHandler("setFullScreen", object : BaseJsHandler() {
            override fun handle(message: Message) {
                setFullScreen()
            }
        })
        // Only handlers queued before this point reach the webview, because the map is read
        // nowhere else.
        mHandlers.forEach {
            mWebview.addHandler(it.key, it.value)
        }
        mWebview.mShowToolbar = mShowToolbar
        flWebviewContainer.addView(mWebview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mWebview.loadUrl(mUrl)
        // The observer is tied to the fragment's lifecycle, and the assignment below pushes the
        // argument title through setTitle.
        mWebview.mTitle.observe(this@WebviewFragment) {
            setTitle(it)
        }
        mWebview.mTitle.value = mTitle
        initOrientation()
    }

    private fun setFullScreen() {
        activity?.runOnUiThread {
            enterFullScreen()
            updateWvscreen()
        }
    }

    // Reloads the page when its "wvScreen" parameter no longer matches the screen size in dp
    private fun updateWvscreen() {
        // runCatching swallows failures such as a value without "x", where split[1] throws, so a
        // bad parameter just leaves the page as is.
        kotlin.runCatching {
            val url = mWebview.url ?: return@runCatching
            val parse = Uri.parse(url)
            val queryParameter = parse.getQueryParameter("wvScreen") ?: return@runCatching
            val split = queryParameter.split("x")
            val width = split[0]
            val height = split[1]
            val displayMetrics = this.resources.displayMetrics
            // Example: 2001 pixels at density 3 gives 667.0 dp, formatted as "667", which must
            // match the URL's width text exactly.
            val currentWidth = String.format("%.0f", displayMetrics.widthPixels / displayMetrics.density)
            val currentHeight = String.format("%.0f", displayMetrics.heightPixels / displayMetrics.density)
            if (currentWidth == width && currentHeight == height) {
                return@runCatching
            }
            // Reloads with only the wvScreen value rewritten, for example 375x667 becoming 667x375
            // after a switch to landscape.
            mWebview.loadUrl(WebviewUtils.replaceParams(url, "wvScreen", "${currentWidth}x${currentHeight}"))
        }
    }

    private fun enterFullScreen() {
        mBinding.llToolbar.visibility = View.GONE
        activity?.setFullScreen()
    }

    fun onBackPressed() {
        // Does nothing when the webview cannot go back, and the activity is not finished here.
        if (!mWebview.mCanGoBack) return
        activity?.setResult(Activity.RESULT_OK)
        mWebview.backPress()
    }

    fun setTitle(title: CharSequence?) {
        // A title that contains the current URL is ignored, so the toolbar keeps the earlier
        // title.
        if (title != null && title.contains(mUrl)) {
            return
        }
        if (title == null) {
            return
        }
        mTitle = title.toString()
        mBinding.tvTitle.text = title
    }

    fun loadUrl(url: String) {
        mWebview.loadUrl(url)
    }

    @Suppress("DEPRECATION")
    fun initOrientation() {
        checkActivityInvalid {
            val llToolbar = mBinding.llToolbar
            // The toolbar width is 1334pt in landscape and 750pt otherwise, converted to pixels by
            // AdaptScreenUtils.
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                var layoutParams: LinearLayout.LayoutParams = llToolbar.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = AdaptScreenUtils.pt2Px(1334f)
                llToolbar.layoutParams = layoutParams
            } else {
                var layoutParams: LinearLayout.LayoutParams = llToolbar.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = AdaptScreenUtils.pt2Px(750f)
                llToolbar.layoutParams = layoutParams
            }
        }
    }

    /**
     * Runs the callback only when the fragment is attached to an activity that is neither
     * finishing nor destroyed.
     */
    fun checkActivityInvalid(success: (activity: FragmentActivity) -> Unit) {
        val activity = activity ?: return
        if (activity.isFinishing) return
        if (activity.isDestroyed) return
        success(activity)
    }

    override fun onStop() {
        // Set before super.onStop and cleared after super.onResume, so the webview sees the
        // stopped state for the whole time in between.
        mWebview.mIsStoping = true
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        mWebview.mIsStoping = false
        mWebview.hideLoadingDialog()
    }

    override fun onDestroy() {
        (mWebview.parent as? ViewGroup)?.removeView(mWebview)
        // The webview is removed from its parent first, so the container no longer holds it when
        // it is destroyed.
        mWebview.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The login request refreshes the page whether it ends with RESULT_OK or RESULT_CANCELED,
        // and other request codes are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    LOGIN_CODE -> {
                        mWebview.refresh()
                    }
                    else -> {
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                when (requestCode) {
                    LOGIN_CODE -> {
                        mWebview.refresh()
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun getStatusBarHeight(activity: Activity): Int {
        val resourceId: Int = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform dimension cannot be found.
        return if (resourceId > 0) {
            activity.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * Must be called before initBinding runs, because only then are the queued handlers copied
     * onto the webview.
     */
    fun addHandler(method: String, handler: BaseJsHandler) {
        mHandlers[method] = handler
    }

}

/*
 * Hosts a WebviewFragment full screen with no toolbar, opening the url and orientation that start
 * puts in the intent. The extras are read lazily through delegated properties, and the fragment is
 * built on first use in initBinding. Back presses and activity results are forwarded to that same
 * fragment, and onCreate stamps WebviewCachePool.startTime.
 */
package com.youdao.square.webview.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.dylanc.activityresult.launcher.OpenDocumentLauncher
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.dylanc.activityresult.launcher.StartIntentSenderLauncher
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.getIntentInt
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.common.util.AndroidBug5497Workaround
import com.youdao.square.webview.R
import com.youdao.square.webview.WebviewCachePool
import com.youdao.square.webview.databinding.ActivityWebviewBinding
import com.youdao.square.webview.fragment.WebviewFragment

/**
 * orientation 屏幕方向 竖屏：1，横屏：2
 */
class FullscreenWebviewActivity : BaseActivity<ActivityWebviewBinding>() {
    companion object {
        fun start(
            context: Context,
            url: String,
            orientation: Int = 2
        ) {
            // Orientation 1 means portrait. The default 2, and any other value, becomes landscape
            // in initOrientation.
            val intent = Intent(context, FullscreenWebviewActivity::class.java)
            intent.putExtra("web_url", url)
            intent.putExtra("web_show_toolbar", false)
            intent.putExtra("web_orientation", orientation)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent on first access. A missing extra gives an empty url or landscape.
     */
    private val mUrl: String by getIntentString("web_url", "")
    private val mOrientation: Int by getIntentInt("web_orientation", 2)

    override fun isLandscape() = mOrientation == 2

    /**
     * Lazy, so the delegates read the intent only when the fragment is first needed. The one
     * instance also receives back presses and results.
     */
    private val mWebviewFragment: WebviewFragment by lazy {
        WebviewFragment.newInstance(mUrl, orientation = mOrientation)
    }


    var mLauncher: StartActivityLauncher? = null

    var mSenderLauncher: StartIntentSenderLauncher? = null

    /*
     * 根据mOrientation设置屏幕方向
     */
    private fun initOrientation() {
        requestedOrientation = if (mOrientation == 1) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }


    override fun readIntent() {

    }

    override fun ActivityWebviewBinding.initBinding(savedInstanceState: Bundle?) {
        mLauncher = launcher
        initOrientation()
        AndroidBug5497Workaround.assistActivity(this@FullscreenWebviewActivity)
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after state
        // has been saved. replace keeps a single fragment in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_webview_container, mWebviewFragment, "横屏Webview")
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate returns and stores the current time in milliseconds in
        // WebviewCachePool's shared startTime.
        WebviewCachePool.startTime = System.currentTimeMillis()
    }

    override fun ActivityWebviewBinding.setListeners() {
    }

    override fun showNavigationBar() = false
    /**
     * Built as a property initializer, so it exists from the moment the activity object is
     * constructed, before any lifecycle callback.
     */
    var mOpenDocumentLauncher = OpenDocumentLauncher(this)
    @Suppress("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The back press goes to the fragment alone: it steps back through the page's history and
        // closes the screen once there is none.
        mWebviewFragment.onBackPressed()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the base handling, so the fragment also sees results delivered through
        // the older startActivityForResult path.
        mWebviewFragment.onActivityResult(requestCode, resultCode, data)
    }

}

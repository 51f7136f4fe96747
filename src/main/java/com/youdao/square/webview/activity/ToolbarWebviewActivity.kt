/*
 * Hosts a WebviewFragment beneath a titled toolbar, with url, title and orientation taken from the
 * extras that start writes. Landscape doubles as full screen, while portrait gets immersive system
 * bars from initBars. AndroidBug5497Workaround is attached only in landscape. The fragment is
 * created lazily in initBinding and receives back presses and activity results.
 */
package com.youdao.square.webview.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View

import com.dylanc.activityresult.launcher.OpenDocumentLauncher
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.dylanc.activityresult.launcher.StartIntentSenderLauncher
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.getIntentInt
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.common.util.AndroidBug5497Workaround
import com.youdao.square.webview.R
import com.youdao.square.webview.databinding.ActivityWebviewBinding
import com.youdao.square.webview.fragment.WebviewFragment

/**
 * orientation 屏幕方向 竖屏：1，横屏：2
 */
class ToolbarWebviewActivity : BaseActivity<ActivityWebviewBinding>() {
    companion object {
        /**
         * 启动带顶部导航栏的Webview页面
         * @param title  标题
         */
        fun start(
            context: Context,
            url: String,
            title: String = "",
            orientation: Int = 2
        ) {
            val intent = Intent(context, ToolbarWebviewActivity::class.java)
            intent.putExtra("web_url", url)
            // Unlike the fullscreen variant, the toolbar flag is true and a title is passed, empty
            // by default.
            intent.putExtra("web_show_toolbar", true)
            intent.putExtra("web_title", title)
            intent.putExtra("web_orientation", orientation)
            context.startActivity(intent)
        }
    }


    private val mUrl: String by getIntentString("web_url", "")
    private val mTitle: String by getIntentString("web_title", "")
    private val mOrientation: Int by getIntentInt("web_orientation", 2)

    override fun isLandscape() = mOrientation == 2
    /**
     * Full screen follows orientation: only value 2 makes the screen both landscape and full
     * screen.
     */
    override fun isFullScreen(): Boolean {
        return isLandscape()
    }

    private val mWebviewFragment: WebviewFragment by lazy {
        // The title and the true flag are passed to the fragment along with the url and
        // orientation.
        WebviewFragment.newInstance(mUrl, mTitle, true, orientation = mOrientation)
    }


    var mLauncher: StartActivityLauncher? = null

    var mSenderLauncher: StartIntentSenderLauncher? = null

    override fun readIntent() {

    }

    /**
     * 根据mOrientation设置屏幕方向
     */
    private fun initOrientation() {
        requestedOrientation =
            if (mOrientation == 1) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    private fun initBars() {
        // On API 23 and up, the light status bar flag is added so status bar icons draw dark.
        // Older versions get only hidden navigation with sticky immersive mode.
        val uiOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        } else
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Flags are applied only in portrait; in landscape the decor view flags are left
        // untouched.
        if (!isLandscape()) {
            window.decorView.systemUiVisibility = uiOptions
        }
    }


    override fun ActivityWebviewBinding.initBinding(savedInstanceState: Bundle?) {
        mLauncher = launcher
        // Orientation is requested before the bars and fragment are set up. The same isLandscape
        // check gates both initBars and the workaround.
        initOrientation()
        initBars()
        if (isLandscape()) {
            AndroidBug5497Workaround.assistActivity(this@ToolbarWebviewActivity)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_webview_container, mWebviewFragment, "横屏Webview")
            .commitAllowingStateLoss()
    }

    override fun ActivityWebviewBinding.setListeners() {
    }

    /**
     * Created as a property initializer, before any lifecycle callback runs.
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
        mWebviewFragment.onActivityResult(requestCode, resultCode, data)
    }

}

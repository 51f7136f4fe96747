/*
 * Base for activities whose layout comes from a resource id given by getLayoutId and is inflated
 * through DataBindingUtil into an untyped binding. onCreate keeps the screen on, stores the saved
 * state, applies full screen when asked and sets the content view unless the id is -1. It then
 * calls init, which runs readIntent, initControls and setListeners in that order. Orientation,
 * foreground tracking, page logging and resource adaptation follow the same rules as BaseActivity,
 * and onResume also adds the keep-screen-on flag again.
 */
package com.youdao.square.base.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.youdao.commoninfo.Env
import com.youdao.square.base.ext.setFullScreen
import com.youdao.square.base.utils.LogUtils
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.Logcat
import com.youdao.tools.Utils

abstract class BaseBindingActivity : AppCompatActivity() {
    /**
     * Kept so that init, which takes no arguments, can pass it on to initControls; it is null on a
     * first launch.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Stays null when getLayoutId returns -1, because no content view is inflated in that case.
     */
    protected var binding: ViewDataBinding? = null

    /**
     * 当前Activity的上下文
     */
    protected var context: Context? = null

    /**
     * Holds the id read once in onCreate; it is null before onCreate runs.
     */
    private var layoutId: Int? = null

    protected lateinit var launcher: StartActivityLauncher

    protected var mIsForeground: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Logcat.d("BaseActivity", "当前Activity: ${javaClass.simpleName}")
        super.onCreate(savedInstanceState)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // It must be stored before init runs, since initControls receives this field and not the
        // onCreate argument.
        this.savedInstanceState = savedInstanceState

        layoutId = getLayoutId()
        if (isFullScreen()) {
            setFullScreen(showNavigationBar())
        }
        // A layout id of -1 skips inflation, so nothing is set as content here and binding stays
        // null.
        if (layoutId != -1) {
            // layoutId was assigned a non-null Int just above, so the !! here cannot throw.
            binding = DataBindingUtil.setContentView(this, layoutId!!)
        }
        context = this
        launcher = StartActivityLauncher(this)
        init()
    }

    /**
     * 初始化
     */
    protected fun init() {
        // Calling init again repeats all three steps with the state saved in onCreate, not with
        // any newer state.
        readIntent()
        initControls(savedInstanceState)
        setListeners()
    }

    override fun onResume() {
        if (isLandscape() && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            && Build.VERSION.SDK_INT != Build.VERSION_CODES.O
        ) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        // The keep-screen-on flag is added on each resume as well as in onCreate.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mIsForeground = true
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        getLogPageName()?.let { LogUtils.pageEnter(it) }
    }

    override fun onStop() {
        // The foreground flag is cleared before the page-leave report, which is the reverse of the
        // order in BaseActivity.
        mIsForeground = false
        getLogPageName()?.let { LogUtils.pageLeave(it) }
        super.onStop()
    }
    /**
     * 默认横屏显示
     */
    protected open fun isLandscape() = true

    /**
     * Defaults to true; an override that returns false leaves the window as the theme defines it.
     */
    protected open fun isFullScreen() = true

    /**
     * 全屏模式下是否显示虚拟导航
     */
    protected open fun showNavigationBar() = true

    /**
     * 获取布局Id
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 子类实现此方法,
     * 获取Activity中用到的Intent传递而来的数据
     */
    protected abstract fun readIntent()

    /**
     * 初始化view
     * @param savedInstanceState Activity重建时的存储数据
     */
    protected abstract fun initControls(savedInstanceState: Bundle?)

    protected abstract fun setListeners()

    override fun getResources(): Resources = getRealResources(super.getResources())

    protected open fun getRealResources(superResources: Resources): Resources {
        // A pad is adapted by its longer side with 1334, any other device by its shorter side with
        // 750; subclasses can override this to change it.
        return if (Utils.isPad(Env.context())) {
            AdaptScreenUtils.adaptLonger(superResources, 1334)
        } else {
            AdaptScreenUtils.adaptShorter(superResources, 750)
        }
    }

    /**
     * Returning null, the default, skips the pageEnter and pageLeave calls.
     */
    protected open fun getLogPageName(): String? = null
}

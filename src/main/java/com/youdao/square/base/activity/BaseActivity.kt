/*
 * Base for activities that show a typed data binding, created lazily from the subclass's binding
 * type, and that default to landscape and full screen. onCreate keeps the screen on, applies full
 * screen when asked, sets the binding root as content, then calls readIntent, initBinding and
 * setListeners in that order, so intent data is read before any view is set up. mIsForeground is
 * true from onResume until onStop. onStart and onStop report page enter and leave when
 * getLogPageName gives a name, and every resource lookup passes through getRealResources.
 */
package com.youdao.square.base.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.youdao.commoninfo.Env
import com.youdao.square.base.ext.setFullScreen
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.getViewBinding
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.Logcat
import com.youdao.tools.Utils

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {
    /**
     * The binding is built on first access, which onCreate makes through setContentView; NONE does
     * no locking, so that first access is expected on a single thread.
     */
    protected val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) {
        getViewBinding(layoutInflater)
    }

    lateinit var launcher: StartActivityLauncher
        protected set

    lateinit var mContext: Context
        protected set

    protected var mIsForeground: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Logcat.d("BaseActivity", "当前Activity: ${javaClass.simpleName}")
        super.onCreate(savedInstanceState)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // isFullScreen and showNavigationBar both default to true, so a subclass opts out by
        // overriding them.
        if (isFullScreen()) {
            setFullScreen(showNavigationBar())
        }
        setContentView(mBinding.root)
        // mContext and launcher are lateinit, so reading them before this point in onCreate throws
        // UninitializedPropertyAccessException.
        mContext = this
        launcher = StartActivityLauncher(this)
        // readIntent runs before initBinding, so initBinding can use the values read from the
        // intent.
        readIntent()
        mBinding.initBinding(savedInstanceState)
        mBinding.setListeners()
    }

    /**
     * 子类实现此方法, 初始化控件
     */
    protected abstract fun VB.initBinding(savedInstanceState: Bundle?)

    protected abstract fun VB.setListeners()

    override fun onResume() {
        // Sensor landscape is requested again on each resume if it was changed, except when the
        // device runs API level 26 (O).
        if (isLandscape() && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            && Build.VERSION.SDK_INT != Build.VERSION_CODES.O
        ) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        // Set here but cleared only in onStop, so it stays true while the activity is paused.
        mIsForeground = true
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Only a non-null page name is logged, and onStop reports leaving under the same name.
        getLogPageName()?.let { LogUtils.pageEnter(it) }
    }

    override fun onStop() {
        getLogPageName()?.let { LogUtils.pageLeave(it) }
        mIsForeground = false
        super.onStop()
    }

    /**
     * 默认横屏显示
     */
    protected open fun isLandscape() = true

    /**
     * 默认全屏
     */
    protected open fun isFullScreen() = true

    /**
     * 全屏模式下是否显示虚拟导航
     */
    protected open fun showNavigationBar() = true

    /**
     * 子类实现此方法,
     * 获取Activity中用到的Intent传递而来的数据
     */
    protected abstract fun readIntent()

    /**
     * Every call goes through getRealResources, including calls made during super.onCreate.
     */
    override fun getResources(): Resources = getRealResources(super.getResources())

    protected open fun getRealResources(superResources: Resources): Resources {
        // Env.context() decides the branch: a pad is adapted by its longer side with 1334, any
        // other device by its shorter side with 750.
        return if (Utils.isPad(Env.context())) {
            AdaptScreenUtils.adaptLonger(superResources, 1334)
        } else {
            AdaptScreenUtils.adaptShorter(superResources, 750)
        }
    }

    /**
     * Null, the default, turns page enter and leave logging off.
     */
    protected open fun getLogPageName(): String? = null
}

/*
 * Acts as the Tinker-loaded application delegate: when the base context attaches it installs
 * MultiDex and Tinker patching, and in onCreate it publishes the application to shared static
 * holders, runs AppInitMgr stages and sets up Umeng. Until the stored privacy flag is true, Umeng
 * is only pre-initialized; initPrivacyRelated, which is public, performs the full init. Activity
 * lifecycle callbacks keep a started-activity count in the companion object and use it to send
 * "play", "pause" and "stop" to SquareBridge. The same callbacks use isKilled to send the app back
 * to SplashActivity when another activity is created first.
 */
package com.youdao.square.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.multidex.MultiDex
import com.tencent.tinker.entry.DefaultApplicationLike
import com.tencent.tinker.lib.tinker.TinkerInstaller
import com.umeng.commonsdk.UMConfigure
import com.youdao.tools.Logcat
import com.youdao.square.SquareApplicationContext
import com.youdao.square.activity.SplashActivity
import com.youdao.square.common.component.ShellComponent
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.util.FlutterPreferenceUtil
import com.youdao.square.common.util.ThreadUtils
import com.youdao.square.common.util.Utils
import com.youdao.square.flutter.SquareBridge
import com.youdao.square.tinker.MyLogImp
import com.youdao.square.tinker.TinkerManager
import com.youdao.support.appInit.AppInitMgr

class SquareApplicationLike(application: Application?, tinkerFlags: Int, tinkerLoadVerifyFlag: Boolean, applicationStartElapsedTime: Long, applicationStartMillisTime: Long, tinkerResultIntent: Intent?) :
    DefaultApplicationLike(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent) {
    /**
     * Runs before onCreate, so classes from secondary dex files become loadable and Tinker can
     * apply a patch before any application setup runs.
     */
    override fun onBaseContextAttached(base: Context) {
        super.onBaseContextAttached(base)
        MultiDex.install(base)
        TinkerManager.setTinkerApplicationLike(this)
        TinkerManager.initFastCrashProtect()
        TinkerManager.setUpgradeRetryEnable(true) // 设置后台自动下载补丁时是否重试
        TinkerInstaller.setLogIml(MyLogImp())
        // Tinker is installed only after the log implementation and retry setting above are
        // configured.
        TinkerManager.installTinker(this) // 安装tinker
    }

    override fun onCreate() {
        super.onCreate()
        // Must run first so the static application references exist before components and init
        // stages use them; at this point passedPrivacy still holds its default true, which
        // initApplication then overwrites.
        initGlobalConst()
        AppInitMgr.addComponent(ShellComponent())
        initApplication()
        initActivityLifecycle()
    }

    private fun initActivityLifecycle() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                Logcat.d(TAG, "onActivityCreated activity=($activity) bundle=($savedInstanceState)")
                // SplashActivity clears isKilled when it is created with no started activities, or
                // when it is the root of its task; nothing in this class sets it back to true.
                if (activity != null && activity is SplashActivity) {
                    if (activityCount == 0) {
                        isKilled = false
                    } else if ((activity as SplashActivity).isTaskRoot) {
                        isKilled = false
                    }
                }
                // Example: in a fresh process whose first created activity is not SplashActivity,
                // isKilled is still true, so the app restarts from the splash screen.
                if (isKilled) {
                    Logcat.d(TAG, "onActivityCreated isKilled == true, start restartApp")
                    restartApp(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Counts activities that are started and not yet stopped; zero means no activity
                // is visible.
                activityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                if (activityCount != 0) {
                    // Fires on every resume while at least one activity is started.
                    SquareBridge.instance?.fire("play")
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                activityCount--
                if (activityCount == 0) {
                    SquareBridge.instance?.fire("pause")
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Sends "stop" only when an activity is destroyed while no activity is started.
                if (activityCount == 0) {
                    SquareBridge.instance?.fire("stop")
                }
            }
        })
    }

    private fun initGlobalConst() {
        SquareApplicationLike.application = application
        instance = this
        SquareApplicationContext.application = application
        SquareApplicationContext.context = application
        Consts.application = application
        Consts.passedPrivacy = passedPrivacy
    }

    private fun initApplication() {
        AppInitMgr.init(10)
        // Defaults to false, so without a stored value only the Umeng pre-init below runs.
        passedPrivacy = FlutterPreferenceUtil.getBoolean("kSquareAlreadyShowPrivacy", false)
        Consts.passedPrivacy = passedPrivacy
        Logcat.KEUI_DEBUG = false
        val channel = Utils.getChannelName(application)
        preInitUmengChannel(channel)
        if (passedPrivacy) {
            initPrivacyRelated()
        }
    }

    fun initPrivacyRelated() {
        AppInitMgr.init(7)
        // Stage 7 runs in every process, while stage 5 and the full Umeng init run only when
        // ThreadUtils reports the square process.
        if (ThreadUtils.isSquareProcess(
                application)) {
            AppInitMgr.init(5)
            // 初始化友盟
            val channel = Utils.getChannelName(application)
            initUmengChannel(channel)
        }
    }

    /**
     * 功能描述：友盟预初始化
     */
    private fun preInitUmengChannel(channel: String) {
        try {
            val context = application
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA)
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    var appKey: String? = ""
                    appKey += applicationInfo.metaData.get("UMENG_APPKEY").toString()
                    UMConfigure.preInit(application, appKey, channel)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the error is printed and Umeng is not pre-initialized,
            // but startup continues.
            e.printStackTrace()
        }
    }

    /**
     * 功能描述：友盟初始化
     */
    private fun initUmengChannel(channel: String) {
        try {
            val context = application
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA)
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    var appKey: String? = ""
                    appKey += applicationInfo.metaData.get("UMENG_APPKEY").toString()
                    // Unlike preInit, this call also passes the phone device type and a null push
                    // secret.
                    UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 在新任务栈中重新打开SplashActivity，并结束当前页面
     */
    private fun restartApp(activity: Activity?) {
        val intent = Intent(activity, SplashActivity::class.java)
        // CLEAR_TASK, used together with NEW_TASK, removes the existing activities in the task so
        // the splash screen starts from an empty task; the calling activity is then finished.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity?.startActivity(intent)
        activity?.finish()
    }

    companion object {
        var instance: SquareApplicationLike? = null
        private var application: Application? = null
        const val TAG = "SquareApplication"
        var ON_DEBUG = false
        /**
         * Stays true until initApplication reads the stored privacy flag.
         */
        var passedPrivacy = true
        @JvmStatic
        var activityCount = 0
        @JvmStatic
        var isKilled = true
    }

}

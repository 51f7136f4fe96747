/*
 * Sets up the application process. onCreate first publishes this instance to global holders and
 * registers startup components with AppInitMgr, then runs them in stages by the numbers passed to
 * AppInitMgr.init. Later stages and SDK setup wait for a stored privacy-consent flag. A lifecycle
 * callback tracks each created activity in a shared list, counts started activities, records the
 * current activity name, keeps weak references to game home screens and grays out selected
 * screens. Companion state exposes all of this to the app, and exitApp finishes the tracked
 * activities before ending the process.
 */
package com.youdao.square.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.facebook.stetho.Stetho
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.DialogX
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.xiaomi.mipush.sdk.NotificationClickedActivity
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.activity.SchemeProxyActivity
import com.youdao.square.activity.SplashActivity
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.tools.PermissionInterceptor
import com.youdao.square.common.component.AriaComponent
import com.youdao.square.common.component.BuglyComponent
import com.youdao.square.common.component.ChatRoomComponent
import com.youdao.square.common.component.LogTrackerUnsafeComponent
import com.youdao.square.common.component.MobComponent
import com.youdao.square.common.component.NimComponent
import com.youdao.square.common.component.PreInitUmengComponent
import com.youdao.square.common.component.ShellComponent
import com.youdao.square.common.component.UmengComponent
import com.youdao.square.common.component.YdPushComponent
import com.youdao.square.common.constant.CommonInterface
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.crash.CrashCatcherManager
import com.youdao.square.common.crash.CustomExceptionHandler
import com.youdao.square.common.other.qiyu.UILImageLoader
import com.youdao.square.common.util.ThreadUtils
import com.youdao.square.common.util.Utils
import com.youdao.square.ui.Toaster
import com.youdao.support.appInit.AppInitMgr
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.Logcat
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydeyeprotect.EyeProtectManager
import com.youdao.ydpush.huawei.HuaweiPushReceiveActivity
import com.youdao.ydpush.oppo.OppoLoadActivity
import com.youdao.ydplayerview.audio.AudioPoolManager
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlin.system.exitProcess

/**
 * Every field in the companion is process-wide, so each process that creates this Application
 * keeps its own copy.
 */
open class SquareApplication : Application() {

    var minorsEnable = false

    override fun onCreate() {
        super.onCreate()
        // Runs first so that mApplication, Consts.application and AdaptScreenUtils.application are
        // set before the components and initApplication read them.
        initGlobalConst()
        MultiDex.install(this)
        // Components are only registered here; initApplication and initPrivacyRelated call
        // AppInitMgr.init afterwards with stage numbers.
        AppInitMgr.addComponent(ShellComponent())
                .addComponent(LogTrackerUnsafeComponent())
                .addComponent(MobComponent())
                .addComponent(UmengComponent())
                .addComponent(BuglyComponent())
                .addComponent(PreInitUmengComponent())
                .addComponent(YdPushComponent())
                .addComponent(AriaComponent())
                .addComponent(ChatRoomComponent())
                .addComponent(NimComponent())

        initApplication()
        // Runs after initApplication, so activity tracking starts only once startup and, if
        // consent is stored, the SDK setup are done.
        initActivityLifecycle()
    }

    private fun initActivityLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        // The audio pool is bound to the process lifecycle rather than to any single activity.
        AudioPoolManager.init(3, 5, ProcessLifecycleOwner.get().lifecycle)
        EyeProtectManager.getInstance(this)?.init(this)
        // mApplication is this instance, assigned in initGlobalConst, so the callbacks see every
        // activity of this process.
        mApplication?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The name is set at creation as well as at resume, so currentActivity is filled
                // before the first resume.
                currentActivity = activity.javaClass.simpleName ?: ""
                // Only the three game home screens are kept, as weak references so finished
                // screens can be collected; entries are never removed, and closeHomePage and
                // homeActivity skip cleared ones through get().
                if(homeActivity.contains(currentActivity)) {
                    mWeakHomeActivities.add(WeakReference(activity))
                }
                // In gray mode the window is drawn through a hardware layer with mPaint, turning
                // it grayscale; CommonHomeActivity is grayed but, being absent from homeActivity,
                // is never tracked.
                if(grayActivity.contains(currentActivity) && Consts.isGrayHome) {
                    activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, mPaint)
                }
                Logcat.d(TAG, "onActivityCreated: ${activity.javaClass.simpleName}")
                // isKilled starts true and is cleared only when the splash or scheme entry screen
                // is created with no activity started yet (activityCount 0) or as the root of its
                // task.
                if(activity is SplashActivity || activity is SchemeProxyActivity) {
                    if(activityCount == 0 || activity.isTaskRoot) {
                        isKilled = false
                    }
                }
                // Each created activity stays here until onActivityDestroyed removes it; exitApp
                // walks this list.
                activities.add(activity)
                if (isKilled) {
                    Logcat.d(TAG, "onActivityCreated isKilled == true, start restartApp")
                    if (activity is HuaweiPushReceiveActivity || activity is OppoLoadActivity || activity is NotificationClickedActivity) return
                }
            }

            override fun onActivityStarted(activity: Activity) {
                Logcat.d(TAG, "onActivityStarted: ${activity.javaClass.simpleName}")
                // activityCount counts activities between start and stop: A started gives 1, B
                // started 2, A stopped 1, so 0 means none is visible.
                activityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity.javaClass.simpleName ?: ""
                Logcat.d(TAG, "onActivityResumed: ${activity.javaClass.simpleName}")
            }

            override fun onActivityPaused(activity: Activity) {
                Logcat.d(TAG, "onActivityPaused: ${activity.javaClass.simpleName}")
            }

            override fun onActivityStopped(activity: Activity) {
                activityCount--
                Logcat.d(TAG, "onActivityStopped: ${activity.javaClass.simpleName}")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                Logcat.d(TAG, "onActivityDestroyed: ${activity.javaClass.simpleName}")
                activities.remove(activity)
            }

        })
    }

    /**
     * Built lazily, on the first grayed screen; saturation 0 maps every color to its gray level.
     */
    private val mPaint by lazy {
        Paint().apply {
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            colorFilter = ColorMatrixColorFilter(cm)
        }
    }



    /**
     * Finishes every tracked activity, then ends the process 200 ms later on the main looper so
     * the finish calls get time to run first.
     */
    fun exitApp() {
        Logcat.d(TAG, "正逐步退出容器内所有Activity")
        for (activity in activities) {
            Logcat.d(TAG, activity.javaClass.simpleName)
            activity.finish()
        }
        Handler(mainLooper).postDelayed(
                {
                    exitProcess(0)
                },
                200
        )
    }

    /**
     * Consts.passedPrivacy gets the companion default, true, here; initApplication replaces it
     * with the stored value shortly after.
     */
    private fun initGlobalConst() {
        mApplication = this
        instance = this
        Consts.application = mApplication
        Consts.passedPrivacy = passedPrivacy
        AdaptScreenUtils.application = mApplication
        XXPermissions.setInterceptor(PermissionInterceptor)
    }

    /**
     * UI helpers come first so stage 10 components can already use toasts and dialogs.
     */
    private fun initApplication() {
        initUiComponment()
        // Stage 10 runs on every launch, before consent is checked; stages 7 and 5 run only from
        // initPrivacyRelated.
        AppInitMgr.init(10)
        // A fresh install reads false, so initPrivacyRelated is skipped here and left to a later
        // call once the user agrees.
        passedPrivacy = PreferenceUtil.getBoolean("privacy_agreed", false)
        Consts.passedPrivacy = passedPrivacy
        Logcat.KEUI_DEBUG = ON_DEBUG
        // ON_DEBUG defaults to false and is not set in this class, so Stetho stays off unless
        // another class sets it first.
        if (ON_DEBUG) Stetho.initializeWithDefaults(Consts.application)
        if (passedPrivacy) initPrivacyRelated()
    }

    private fun initUiComponment() {
        Toaster.init(this)
        DialogX.init(this)
        DialogX.DEBUGMODE = ON_DEBUG
    }

    /**
     * Saving consent first makes every later launch call this from initApplication; the channel
     * name is written only if absent, so it keeps the first install's value.
     */
    fun initPrivacyRelated() {
        PreferenceUtil.putBoolean("privacy_agreed", true)
        if (!PreferenceUtil.contains("first_install_vendor")) {
            PreferenceUtil.putString(
                "first_install_vendor",
                Utils.getChannelName(
                    mApplication
                )
            )
        }
        // Stage 7 runs in every process; stage 5 and the crash handler only where
        // ThreadUtils.isSquareProcess is true.
        AppInitMgr.init(7)
        when {
            ThreadUtils.isSquareProcess(mApplication) -> {
                AppInitMgr.init(5)
                initCrashCatcherInstall()
            }

            // The chat room managers also need the companion passedPrivacy flag, which this method
            // reads but does not set.
            ThreadUtils.isCourseNimProcess(this) -> if (passedPrivacy) {
                YDChatRoomManager.init(
                    this, CommonInterface.mLogInterface,
                    ChatroomConsts.DEBUG
                )
                YDVerticalChatRoomManager.init(
                    this,
                    CommonInterface.mLogInterface, ChatroomConsts.DEBUG
                )
            }
        }
        // The image loader and Unicorn are set up in every process, after the process-specific
        // branch.
        val configuration = ImageLoaderConfiguration.createDefault(Consts.application)
        ImageLoader.getInstance().init(configuration)
        Unicorn.init(
            mApplication,
            "YOUR_QIYU_APP_KEY",
            ysfOptions(),
            UILImageLoader()
        )
    }

    private fun ysfOptions() = YSFOptions().apply {
        statusBarNotificationConfig = StatusBarNotificationConfig()
        uiCustomization = UICustomization()
        // The avatar URL is read once, at the moment this runs.
        uiCustomization.rightAvatar = YDAccountInfoManager.getInstance().userImageUrl
    }

    private fun initCrashCatcherInstall() {
        // The handler installed here is read straight back, so CrashCatcherManager gets this same
        // CustomExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(
            CustomExceptionHandler(
                this,
                ""
            )
        )
        val defaultExceptionHandle = Thread.getDefaultUncaughtExceptionHandler()
        CrashCatcherManager.getInstance(this).install(defaultExceptionHandle)
    }

    companion object {

        const val TAG = "SquareApplication"
        /**
         * Null until onCreate runs; then the same object as mApplication.
         */
        var instance: SquareApplication? = null
        private var mApplication: Application? = null
        var ON_DEBUG = false

        @JvmStatic
        var webIsPlayingBgm = false
        @JvmStatic
        var activityCount = 0
        /**
         * Stays true until initApplication loads the stored consent.
         */
        var passedPrivacy = true
        @JvmStatic
        var isKilled = true
        @JvmStatic
        var currentActivity = ""
        @JvmStatic
        val activities = LinkedList<Activity>()

        /**
         * Entries are matched against simpleName, so renaming an activity class silently drops it
         * from these lists.
         */
        private val grayActivity = listOf("GoHomeActivity","ChessHomeActivity","XiangQiHomeActivity","CommonHomeActivity")
        private val homeActivity = listOf("GoHomeActivity","ChessHomeActivity","XiangQiHomeActivity")

        private var mWeakHomeActivities: MutableList<WeakReference<Activity>> = mutableListOf()

        /**
         * Finishes whichever tracked home screens are still alive; the list itself is not cleared.
         */
        fun closeHomePage() {
            mWeakHomeActivities.forEach{
                val activity = it.get()
                activity?.finish()
            }
        }

        fun homeActivity(): Activity? {
            // "wq" picks GoHomeActivity, "chess" picks ChessHomeActivity, any other value picks
            // XiangQiHomeActivity; null comes back when no live instance of that screen exists.
            return when(SquareUtils.getCurChess()) {
                "wq" -> {
                    mWeakHomeActivities.firstOrNull { activity ->
                        activity.get()?.javaClass?.simpleName == "GoHomeActivity"
                    }?.get()
                }
                "chess" -> {
                    mWeakHomeActivities.firstOrNull { activity ->
                        activity.get()?.javaClass?.simpleName == "ChessHomeActivity"
                    }?.get()
                }
                else -> {
                    mWeakHomeActivities.firstOrNull { activity ->
                        activity.get()?.javaClass?.simpleName == "XiangQiHomeActivity"
                    }?.get()
                }
            }
        }

        /**
         * Returns true once per event key per install: a missing key reads true, so the first call
         * returns true and saves false, and every later call returns false.
         */
        @JvmStatic
        fun isFirstTime(event: String, context: Context): Boolean {
            // Get from context default preference.
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val isFirst = sharedPreferences.getBoolean(event, true)
            // Mark the event as seen only on its first call.
            if (isFirst) {
                // apply writes asynchronously, but the in-memory preferences already hold false,
                // so a second call right away still returns false.
                sharedPreferences.edit().putBoolean(event, false).apply()
            }
            return isFirst
        }

    }
}

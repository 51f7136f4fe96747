/*
 * Decides at splash time whether to offer an app update before the launch flow goes on.
 * Huawei-channel builds hand the check to the HMS update client, and its result arrives in
 * Callback. Other builds fetch AppInfo over HTTP and then show a forced dialog, show an optional
 * dialog at most once a day, or go straight on. The inUpdating flag is shared between checkUpdate,
 * which clears it, and Callback, which sets it. The "klastShowUpdateTimestamp" preference is read
 * by localNeedUpdate and written by Callback.
 */
package com.youdao.square.common.utils

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.youdao.square.activity.SplashActivity
import com.youdao.square.app.SquareApplication
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.base.utils.http
import com.youdao.square.common.constant.HttpConsts
import com.youdao.square.common.util.Utils
import com.youdao.square.fragment.UpdateAppDialog
import com.youdao.square.model.AppInfo
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object UpdateUtils {

    /**
     * Cleared by each Huawei checkUpdate and set by the first onUpdateInfo that follows, so later
     * results for the same check are ignored.
     */
    private val inUpdating = AtomicBoolean(false)

    /**
     * 本地需要更新
     */
    private val localNeedUpdate: Boolean
        get() {
            //现在以天为维度，一天只更新一次
            return System.currentTimeMillis() - FlutterPreferenceUtil.getLong(
                "klastShowUpdateTimestamp",
                0
            ) > 86400000
        }

    /**
     * 检查更新
     */
    fun checkUpdate(activity: SplashActivity, nextStep: () -> Unit) {
        // Huawei builds skip the HTTP request and the once-a-day check. The HMS client reports
        // back through Callback.
        if (Utils.isHuaweiChannel()) {
            inUpdating.set(false)
            val appUpdateClient = JosApps.getAppUpdateClient(activity)
            appUpdateClient.checkAppUpdate(activity, Callback(activity, nextStep))
        } else {
            // The request has a 1000 ms timeout and runs in the activity's lifecycleScope, so it
            // is tied to the splash screen's lifetime.
            http<AppInfo> {
                url = HttpConsts.APP_UPDATE_URL
                timeout = 1000
                scope = activity.lifecycleScope
                judgeCode = "status" to true
                onSuccess {
                    if (it == null) {
                        activity.startNext()
                        return@onSuccess
                    }
                    // When the activity is already destroyed or finishing, neither startNext nor
                    // nextStep runs and the flow stops here.
                    if (!activity.isDestroyed && !activity.isFinishing) {

                        // The link URL is stored in the shared HttpConsts field before any dialog
                        // is shown, whatever branch follows.
                        HttpConsts.APP_UPDATE_PREFIX = it.linkUrl

                        //statusNew值为1时不显示强制更新弹窗和普通更新弹窗
                        if (it.statusNew == 1) {
                            activity.startNext()
                            return@onSuccess
                        }

                        if (it.status == "1") {//1-强制更新
                            // Once the forced dialog is dismissed, the splash flow goes on and the
                            // app exits after a 3000 ms delay, so the user cannot keep using an
                            // outdated version.
                            showUpdateDialog(activity, it) {
                                activity.startNext()
                                activity.lifecycleScope.safeLaunch {
                                    withContext(Dispatchers.IO) {
                                        delay(3000)
                                    }
                                    SquareApplication.instance?.exitApp()
                                }
                            }
                        } else {
                            // An optional update is offered at most once per 24 hours, per the
                            // timestamp stored when its dialog is dismissed.
                            if (localNeedUpdate) {
                                showUpdateDialog(activity, it, UpdateDialogDismissed(nextStep))
                            } else {
                                activity.startNext()
                            }
                        }
                        return@onSuccess
                    }
                }
                // A failed or timed-out request must not block launch, so the flow simply
                // continues.
                onFailure { _, _ ->
                    nextStep()
                }
            }
        }
    }

    /**
     * The dialog is made non-cancelable, and any dismissal runs nextStep.
     */
    private fun showUpdateDialog(
        activity: SplashActivity,
        appInfo: AppInfo,
        nextStep: () -> Unit
    ) {
        UpdateAppDialog(activity).setAppInfo(appInfo)
            .setNotCancel()
            .setOnDismissListener { nextStep() }
            .initListener()
            .show()
    }

    /**
     * The splash activity is held weakly so that a late HMS callback does not keep a finished
     * activity in memory. Each callback re-checks that the activity is still alive.
     */
    class Callback(
        splashActivity: SplashActivity,
        private val nextStep: () -> Unit
    ) : CheckUpdateCallBack {

        private val mSplashActivity = WeakReference(splashActivity)

        override fun onUpdateInfo(intent: Intent?) {
            // The flag is read and then set in two steps. Only the first result after checkUpdate
            // cleared the flag gets past this guard.
            if (inUpdating.get()) {
                return
            }
            inUpdating.set(true)
            if (null != intent) {
                val activity = mSplashActivity.get()
                if (null == activity || activity.isDestroyed || activity.isFinishing) {
                    return
                }
                //兼容升级中的exit参数
                val compulsoryUpdate =
                    intent.getBooleanExtra("compulsoryUpdateCancel", false)
                val updateInfo = intent.getSerializableExtra("updatesdk_update_info")
                // When the extra is an ApkUpgradeInfo, HMS shows its own dialog and nextStep is
                // not called here. The timestamp is recorded and the activity's mShownUpdateDialog
                // flag is set.
                if (updateInfo is ApkUpgradeInfo) {
                    val appUpdateClient = JosApps.getAppUpdateClient(activity)
                    appUpdateClient.showUpdateDialog(activity, updateInfo, false)
                    FlutterPreferenceUtil.putLong(
                        "klastShowUpdateTimestamp",
                        System.currentTimeMillis()
                    )
                    activity.mShownUpdateDialog.set(true)
                } else {
                    // With no upgrade info, the timestamp is still written, which starts the
                    // one-day window that localNeedUpdate checks, for example 86,400,000 ms from
                    // now.
                    FlutterPreferenceUtil.putLong(
                        "klastShowUpdateTimestamp",
                        System.currentTimeMillis()
                    )
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        nextStep.invoke()
                    }
                }
                // This runs after either branch above, so a true "compulsoryUpdateCancel" extra
                // exits the app even after nextStep has run.
                if (compulsoryUpdate) {
                    SquareApplication.instance?.exitApp()
                }
            } else {
                val activity = mSplashActivity.get()
                if (null == activity || activity.isDestroyed || activity.isFinishing) {
                    return
                }
                nextStep.invoke()
            }
        }

        /**
         * The market and store callbacks are empty, so these results neither advance the splash
         * flow nor exit the app.
         */
        override fun onMarketInstallInfo(intent: Intent?) {
        }

        override fun onMarketStoreError(errorCode: Int) {
        }

        override fun onUpdateStoreError(errorCode: Int) {
        }

    }
}

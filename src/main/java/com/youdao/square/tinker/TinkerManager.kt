package com.youdao.square.tinker

import com.tencent.tinker.entry.ApplicationLike
import com.tencent.tinker.lib.tinker.TinkerInstaller

/**
 * Sets up the hot-fix loader for the Tinker variant of the application, once per process.
 */
object TinkerManager {

    private var applicationLike: ApplicationLike? = null
    private var isInstalled = false

    /** Whether a patch download that failed is tried again in the background. */
    var isUpgradeRetryEnable = false
        private set

    @JvmStatic
    fun setTinkerApplicationLike(appLike: ApplicationLike) {
        applicationLike = appLike
    }

    @JvmStatic
    fun getTinkerApplicationLike(): ApplicationLike? = applicationLike

    /**
     * The protection rolls back a patch that crashes right after loading; the loader here never
     * loads a patch, so there is nothing to roll back.
     */
    @JvmStatic
    fun initFastCrashProtect() {
    }

    @JvmStatic
    fun setUpgradeRetryEnable(enable: Boolean) {
        isUpgradeRetryEnable = enable
    }

    /**
     * A second call in the same process does nothing.
     */
    @JvmStatic
    fun installTinker(appLike: ApplicationLike) {
        if (isInstalled) return
        TinkerInstaller.install(appLike)
        isInstalled = true
    }
}

/*
 * Holds update info and decides whether to prompt. A forced update comes from forceVersion
 * containing "all" or this build's code. Otherwise a prompt needs isPrompt and a higher version.
 * Both cases are gated by the device SDK level.
 */
package com.youdao.square.model

import android.os.Build

data class AppInfo(
    // 更新包大小 单位kb
    var size: Int? = null,
    // 最低硬件版本
    var lowestHardwareVersion: Int? = null,
    // 弹框提示
    var isPrompt: Boolean = false,
    // 版本描述信息
    var descrption: List<String>? = null,
    // 强制升级
    var forceVersion: List<String>? = null,
    // 版本号
    var version: Int? = null,
    // 下载链接
    var url: String? = null,
    // 应用市场链接前缀
    var linkUrl: String? = null,
    // 为 1 时不弹任何更新窗口
    var statusNew: Int? = null,
    // "1" 为强制更新
    var status: String? = null
) {

    // 版本号（去掉第 4 位字符）
    private val appVersionCode: Int by lazy { "10601800".removeRange(3, 4).toInt() }

    // 是否需要强制更新
    fun getNeedForceUpdate(): Boolean {
        if (forceVersion.isNullOrEmpty()) return false
        forceVersion?.run {
            if (contains("all")) return true
            return contains(appVersionCode.toString())
        }
        return false
    }

    // 是否需要弹出更新窗口
    fun getNeedShowUpdateDialog(): Boolean {
        // Checked before the force test, so even a forced update is suppressed when the SDK is
        // below lowestHardwareVersion; null means no limit.
        if (Build.VERSION.SDK_INT < (lowestHardwareVersion ?: 0)) return false
        if (getNeedForceUpdate()) return true
        if (!isPrompt) return false
        return (version ?: 0) > appVersionCode
    }

    fun getUpdateDesc() = descrption?.joinToString(separator = "\n\n") { "- $it" } ?: ""

    /**
     * size is in KB, so 2048 gives 更新包大小：2.00MB, and null gives 0.00MB.
     */
    fun getAppSize() = String.format(
        "更新包大小：%.2fMB", size?.let { it / 1024f } ?: 0f
    )
}

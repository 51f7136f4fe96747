package com.youdao.square.activity

import com.youdao.tools.PreferenceUtil

/**
 * 日志WiFi上传间隔输入
 *
 */
internal class DevModeActivitySetUpDataLogUploadWifiIntervalClosure(private val activity: DevModeActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        // Validation runs before toInt so that bad input shows a toast and is not stored.
        if (activity.isDigitsStrInvalid(text)) {
            activity.toast("时间输入不合法")
            return
        }
        PreferenceUtil.putInt("dev_mode_log_upload_wifi_interval", text.toInt())
        // Refreshes the list so the new interval appears.
        activity.updateList()
    }
}

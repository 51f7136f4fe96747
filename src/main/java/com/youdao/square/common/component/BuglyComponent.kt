package com.youdao.square.common.component

import com.tencent.bugly.crashreport.CrashReport
import com.youdao.square.app.SquareApplication
import com.youdao.square.common.constant.Consts
import com.youdao.support.appInit.AppInitComponent

/**
 * the crash-report service, in the main process after the privacy terms.
 */
class BuglyComponent : AppInitComponent(5) {

    override fun init() {
        val application = Consts.application ?: return
        CrashReport.initCrashReport(application, metaData("BUGLY_APPID"), SquareApplication.ON_DEBUG)
    }
}

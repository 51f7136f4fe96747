package com.youdao.square.common.component

import com.umeng.commonsdk.UMConfigure
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.util.Utils
import com.youdao.support.appInit.AppInitComponent

/**
 * Umeng analytics, pre-initialised at start (it collects nothing before the privacy terms are agreed).
 */
class PreInitUmengComponent : AppInitComponent(10) {

    override fun init() {
        val application = Consts.application ?: return
        UMConfigure.preInit(application, metaData("UMENG_APPKEY"), Utils.getChannelName(application))
    }
}

/**
 * A value of the manifest's application meta-data ("" when missing).
 */
internal fun metaData(name: String): String {
    val application = Consts.application ?: return ""
    return application.packageManager
        .getApplicationInfo(application.packageName, android.content.pm.PackageManager.GET_META_DATA)
        .metaData?.get(name)?.toString() ?: ""
}

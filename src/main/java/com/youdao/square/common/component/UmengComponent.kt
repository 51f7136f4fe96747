package com.youdao.square.common.component

import com.umeng.commonsdk.UMConfigure
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.util.Utils
import com.youdao.support.appInit.AppInitComponent

/**
 * Umeng analytics, initialised in the main process after the privacy terms.
 */
class UmengComponent : AppInitComponent(5) {

    override fun init() {
        val application = Consts.application ?: return
        UMConfigure.init(application, metaData("UMENG_APPKEY"), Utils.getChannelName(application), UMConfigure.DEVICE_TYPE_PHONE, null)
    }
}

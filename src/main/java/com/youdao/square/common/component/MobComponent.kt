package com.youdao.square.common.component

import com.youdao.commoninfo.Env
import com.youdao.square.common.constant.Consts
import com.youdao.support.appInit.AppInitComponent

/**
 * The app's common mobile info (product, channel, client) that requests and logs carry; no device
 * identifiers are read here (see LogTrackerUnsafeComponent).
 */
class MobComponent : AppInitComponent(10) {

    override fun init() {
        val application = Consts.application ?: return
        val channel = metaData("CHANNEL").ifEmpty { "official" }
        Env.init(application, "square", "square", "android", channel, "android")
    }
}

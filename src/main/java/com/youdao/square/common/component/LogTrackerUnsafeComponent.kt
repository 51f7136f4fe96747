package com.youdao.square.common.component

import com.youdao.commoninfo.Env
import com.youdao.support.appInit.AppInitComponent

/**
 * After the privacy terms are agreed: the device part of the common info. (The statistics logger
 * that LogUtils and the libraries log through is set by the shell, as the splash logs before the
 * terms are agreed.)
 */
class LogTrackerUnsafeComponent : AppInitComponent(7) {

    override fun init() {
        Env.initUnsafe()
    }
}

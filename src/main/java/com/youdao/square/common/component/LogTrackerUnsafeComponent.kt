package com.youdao.square.common.component

import com.youdao.commoninfo.Env
import com.youdao.logstats.manager.YDLogTracker
import com.youdao.support.appInit.AppInitComponent

/**
 * After the privacy terms are agreed: the device part of the common info and the log tracker's
 * network part (its init is the shell's, as the splash logs before the terms are agreed).
 */
class LogTrackerUnsafeComponent : AppInitComponent(7) {

    override fun init() {
        Env.initUnsafe()
        YDLogTracker.initUnsafe()
    }
}

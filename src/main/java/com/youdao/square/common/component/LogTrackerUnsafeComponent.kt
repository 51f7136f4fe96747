package com.youdao.square.common.component

import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.square.common.constant.CommonInterface
import com.youdao.support.appInit.AppInitComponent

/**
 * After the privacy terms are agreed: the device part of the common info, and the statistics logger
 * that LogUtils and the libraries log through.
 */
class LogTrackerUnsafeComponent : AppInitComponent(7) {

    override fun init() {
        Env.initUnsafe()
        YDCommonLogManager.setYDLogInterface(CommonInterface.mLogInterface)
    }
}

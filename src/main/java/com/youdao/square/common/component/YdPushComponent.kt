package com.youdao.square.common.component

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.support.appInit.AppInitComponent
import com.youdao.ydpush.pushcore.YDPush

/**
 * The app's push channel, in the main process after the privacy terms: a signed-in user's pushes
 * are bound to this device.
 */
class YdPushComponent : AppInitComponent(5) {

    override fun init() {
        if (YDAccountInfoManager.getInstance()?.isLogin == true) {
            YDPush.login()
        }
    }
}

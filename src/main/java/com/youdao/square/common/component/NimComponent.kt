package com.youdao.square.common.component

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.youdao.square.common.constant.Consts
import com.youdao.support.appInit.AppInitComponent

/**
 * The IM SDK, in every process after the privacy terms (its chat rooms and messages need it set up
 * in each process); no user is signed in to it here.
 */
class NimComponent : AppInitComponent(7) {

    override fun init() {
        NIMClient.init(Consts.application ?: return, null, SDKOptions())
    }
}

package com.youdao.square.common.component

import com.arialyy.aria.core.Aria
import com.youdao.square.common.constant.Consts
import com.youdao.support.appInit.AppInitComponent

/**
 * The download engine (Aria) of lesson downloads, after the privacy terms.
 */
class AriaComponent : AppInitComponent(7) {

    override fun init() {
        Aria.init(Consts.application ?: return)
    }
}

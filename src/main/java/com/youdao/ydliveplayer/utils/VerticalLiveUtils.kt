/*
 * Builds the vertical live room's shared log parameters, holding only liveId.
 */
package com.youdao.ydliveplayer.utils

import com.youdao.ydliveplayer.liveVertical.VerticalLiveDataHelper

/**
 * 竖屏直播间的公共打点参数
 */
object VerticalLiveUtils {

    fun getLogMap(): HashMap<String, String> {
        // A fresh map each call, so callers can add their own keys.
        val map = HashMap<String, String>()
        map["liveId"] = VerticalLiveDataHelper.mLiveId
        return map
    }
}

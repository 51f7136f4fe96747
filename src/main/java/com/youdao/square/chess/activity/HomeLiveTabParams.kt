package com.youdao.square.chess.activity

import com.youdao.square.base.utils.NetworkRequest

/**
 * Fixed params added to every home live tab request, as strings.
 */
object HomeLiveTabParams: (NetworkRequest._Pair) -> Unit {
    override fun invoke(params: NetworkRequest._Pair) {
        params.to("categoryId", "147")
        params.to("api_version", "1.37")
        params.to("isFilterXiaoban", "true")
    }
}

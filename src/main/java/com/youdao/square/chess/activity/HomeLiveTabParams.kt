/*
 * Makes three fixed `to` calls (categoryId, api_version and isFilterXiaoban) in the scope of the
 * given NetworkRequest._Pair.
 */
package com.youdao.square.chess.activity

import com.youdao.square.base.utils.NetworkRequest

object HomeLiveTabParams: (NetworkRequest._Pair) -> Unit {
    override fun invoke(params: NetworkRequest._Pair) {
        with(params) { "categoryId" to "147" }
        with(params) { "api_version" to "1.37" }
        with(params) { "isFilterXiaoban" to "true" }
    }
}

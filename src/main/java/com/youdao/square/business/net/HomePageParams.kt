/*
 * Builds the home page parameters through a NetworkRequest._Pair receiver: chessType from the
 * current chess value every time, userId only when non-empty.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.NetworkRequest

internal class HomePageParams(private val curChess: String, private val userId: String) : (NetworkRequest._Pair) -> Unit {

    override fun invoke(invoker: NetworkRequest._Pair) {

        with(invoker) { "chessType" to curChess }
        if (userId.isNotEmpty()) {
            with(invoker) { "userId" to userId }
        }
    }
}

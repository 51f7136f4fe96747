/*
 * Routes an awarded coin count: positive values go to onSuccess with the count, while zero or
 * negative values go to onFailure.
 */
package com.youdao.square.course.player.net

/**
 * 增加互动金币接口的结果回调包装：金币数大于0视为成功
 */
class CoinResultHandler(
    private val onSuccess: (coinGained: Int) -> Unit,
    private val onFailure: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 > 0) {
            onSuccess(p1)
        } else {
            onFailure()
        }
    }
}

/*
 * Wraps a FriendBattleActivity as a no-argument function that finishes it when called.
 */
package com.youdao.square.business.activity

internal class JudegIsPlayingFinish(private val activity: FriendBattleActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

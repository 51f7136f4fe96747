/*
 * Each invocation reruns the activity's initOnlineFriendList, taking no arguments.
 */
package com.youdao.square.business.activity

internal class OnlineFriendListRefresher(
    private val activity: FriendBattleActivity
) : () -> Unit {
    override fun invoke() {
        activity.initOnlineFriendList()
    }
}

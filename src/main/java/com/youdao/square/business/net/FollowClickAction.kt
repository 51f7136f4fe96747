/*
 * A no-argument callable that, when invoked, forwards userId, relationStatus and onSuccess to
 * BusinessHttpManager.changeFollow.
 */
package com.youdao.square.business.net

internal class FollowClickAction(
    val userId: String,
    val relationStatus: Int,
    val onSuccess: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        BusinessHttpManager.changeFollow(userId, relationStatus, onSuccess)
    }

}

/*
 * Holds one animation video and decides, from the current user's membership, whether it shows a
 * lock and which lock icon.
 */
package com.youdao.square.vip.model

import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.userinfo.getUserInfo
import com.youdao.square.vip.R

data class AnimationVideoModel(
    val videoUrl: String,
    val title: String,
    val image: String,
    val isVip: Boolean?,
    val isSVIP: Boolean?,
    val isFree: Boolean?
) {

    /**
     * Null flags never lock; a VIP user without SVIP still sees a lock when isSVIP is true.
     */
    val showLock: Boolean
        get() = (!getUserInfo().isVip() && isVip == true)
                || (!getUserInfo().isSvip() && isSVIP == true)
    fun getLockResId(): Int {
        return when {
            SquareUtils.isChess() -> R.drawable.ic_chess_animation_course_lock
            this.isSVIP == true -> R.drawable.ic_svip_lock
            else -> R.drawable.ic_lock
        }
    }
}

/*
 * Maps the three NewMsg flags onto their three red-dot views, showing each dot only while its flag
 * is true.
 */
package com.youdao.square.business.net

import android.view.View
import com.youdao.square.business.model.NewMsg

/**
 * @description: 消息中心获取红点
 */
internal class RedDotVisibilityHandler(
    private val achievementRedDot: View,
    private val msgRedDot: View,
    private val friendRedDot: View
) : (NewMsg) -> Unit {
    /**
     * GONE rather than INVISIBLE, so a hidden dot takes no layout space.
     */
    override fun invoke(it: NewMsg) {
        // 消息中心-成就
        achievementRedDot.visibility = if (it.newAchievement) View.VISIBLE else View.GONE
        // 消息中心-消息
        msgRedDot.visibility = if (it.newMail) View.VISIBLE else View.GONE
        // 消息中心-好友
        friendRedDot.visibility = if (it.newFans) View.VISIBLE else View.GONE
    }

}

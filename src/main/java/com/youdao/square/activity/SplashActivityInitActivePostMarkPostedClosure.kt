package com.youdao.square.activity

import com.youdao.tools.PreferenceUtil

/**
 * Stateless success handler. It records that the active message was posted, so the flag stays set
 * across launches.
 */
internal object SplashActivityInitActivePostMarkPostedClosure : (String) -> Unit {
    override fun invoke(result: String) {
        PreferenceUtil.putBoolean("have_post_active_msg", true)
    }
}

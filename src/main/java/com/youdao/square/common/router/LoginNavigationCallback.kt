/*
 * A navigation callback that reacts only to interruption: it runs a caller-supplied action and
 * then opens the login screen. Lost, found and arrival events are ignored.
 */
package com.youdao.square.common.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

class LoginNavigationCallback : NavigationCallback {
    private var mOnInterrupt: () -> Unit = {}

    override fun onLost(postcard: Postcard?) {}

    override fun onArrival(postcard: Postcard?) {}

    override fun onFound(postcard: Postcard?) {}

    override fun onInterrupt(postcard: Postcard?) {
        mOnInterrupt()
        JumpManager.startLoginActivity()
    }

    /**
     * Returns this so it can be chained at construction. Without a call, the stored action stays
     * an empty lambda.
     */
    fun setOnInterrupt(onInterrupt: () -> Unit): LoginNavigationCallback {
        mOnInterrupt = onInterrupt
        return this
    }

}

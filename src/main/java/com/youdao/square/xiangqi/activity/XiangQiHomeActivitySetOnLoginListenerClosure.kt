/*
 * Click listener that, on a valid click, logs the click under the activity's log page name when a
 * location is given. It then hands the wrapped listener and the clicked view to the activity's
 * login check as its success callback.
 */
package com.youdao.square.xiangqi.activity

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.OnValidClickListener
import com.youdao.square.base.utils.checkLoginStatus

class XiangQiHomeActivitySetOnLoginListenerClosure(
    private val clickLocation: String?,
    private val activity: XiangQiHomeActivity,
    private val otherParams: Map<String, String>?,
    private val listener: (View) -> Unit
) : OnValidClickListener() {

    override fun onValidClick(v: View) {
        if (clickLocation != null) {
            // A null otherParams is logged as an empty map.
            LogUtils.click(activity.getLogPageName(), clickLocation, otherParams ?: emptyMap())
        }
        activity.checkLoginStatus(onSuccess = ClickAfterLogin(listener, v))
    }
}

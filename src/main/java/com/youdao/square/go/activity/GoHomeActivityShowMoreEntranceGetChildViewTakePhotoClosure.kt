package com.youdao.square.go.activity

import android.view.View
import android.widget.PopupWindow
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.checkLoginStatus

/**
 * Click handler for the photo stone-counting entry in the home page's more-entrances popup; the
 * click is logged even when the user is not logged in.
 */
class GoHomeActivityShowMoreEntranceGetChildViewTakePhotoClosure(private val activity: GoHomeActivity, private val pop: PopupWindow) :
    (View) -> Unit {
    override fun invoke(it: View) {
        LogUtils.click(activity.getLogPageName(), "拍照数子-首页")
        // Runs the follow-up action once the user is logged in; the flag argument keeps its default
        val afterLogin = GoHomeActivityShowMoreEntranceGetChildViewTakePhotoAfterLoginClosure(activity, pop)
        activity.checkLoginStatus { afterLogin(it) }
    }

}

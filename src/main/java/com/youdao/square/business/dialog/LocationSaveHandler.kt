/*
 * Success callback that ignores the response string. It toasts, stores and persists the new
 * location, posts a change event, then dismisses the dialog.
 */
package com.youdao.square.business.dialog

import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import org.greenrobot.eventbus.EventBus

private class LocationSaveHandler(
    private val dialog: ChangeLocationDialog,
    private val location: String,
) : (String) -> Unit {
    override fun invoke(it: String) {
        Toaster.show("地区修改成功")
        val userInfo = UserInfo.getInstance(dialog.mContext)
        userInfo.location = location
        userInfo.saveToSp()
        // Posted after saveToSp so subscribers that read UserInfo already see the saved location.
        EventBus.getDefault().post("user_location_change")
        dialog.dismissAllowingStateLoss()
    }

}

/*
 * Acts as the (Int) -> Unit success handler of a visitor login. It stores the remaining visitor
 * days, marks a non-null activity's result OK and shows the visitor privacy dialog, whose two
 * callbacks update user info for the login type or dismiss the helper's dialog.
 */
package com.youdao.square.activity.login

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.youdao.square.dialog.VisitorPrivaceDialog
import com.youdao.square.userinfo.UserInfo

internal class VisitorLoginLeftDays(
    private val activity: FragmentActivity?,
    private val helper: LoginHelper,
    private val loginType: LoginType
) : Function1<Int, Unit> {
    override fun invoke(leftDays: Int) {
        UserInfo.getInstance().visitorLeftDays = leftDays
        activity?.setResult(Activity.RESULT_OK)
        VisitorPrivaceDialog({
            helper.updateUserInfo(loginType)
        }, {
            helper.dismissDialog()
        }).show(activity)
    }
}

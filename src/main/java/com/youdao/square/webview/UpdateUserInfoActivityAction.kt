/*
 * Refetches the user's profile on the UI thread and answers the web page through success and error
 * callbacks, each holding the handler and the original message.
 */
package com.youdao.square.webview

import androidx.fragment.app.FragmentActivity
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.userinfo.net.UserInfoHttpManager

internal class UpdateUserInfoActivityAction(private val handler: UpdateUserInfoHandler, private val message: Message?) :
    (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        activity.runOnUiThread {
            UserInfoHttpManager.getProfileData(activity, UpdateUserInfoSuccessAction(handler, message),
                    UpdateUserInfoErrorAction(handler, message))
        }
    }

}

/*
 * Opens the Unicorn customer-service screen with the given title, but only when the SDK reports it
 * is initialised and the service is available; otherwise the call does nothing. It routes the
 * consultation to a fixed group and robot, with the robot answering first, and attaches account
 * details for logged-in users before opening.
 */
package com.youdao.square.common.other.qiyu

import android.content.Context
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.square.userinfo.UserInfo
import com.youdao.ydaccount.login.YDUserManager

object QiYuClient {
    fun startQiYuClient(context: Context, title: String) {
        if (Unicorn.isInit() && Unicorn.isServiceAvailable()) {
            val source = ConsultSource("", "", "")
            source.groupId = 481897521L
            source.robotFirst = true
            source.robotId = 35029L
            // Guests skip this block and open the screen without any user info. For logged-in
            // users, setUserInfo runs before openServiceActivity.
            if (YDAccountInfoManager.getInstance().isLogin) {
                val ysfUserInfo = YSFUserInfo()

                val ua = UserInfo.getInstance(context)
                ysfUserInfo.userId = ua.userId
                // The data is a JSON array of key/value entries. Email is marked hidden and has no
                // value. The account entry adds a display label. trimIndent strips the shared
                // leading whitespace of the raw string.
                ysfUserInfo.data = """
                    [
                        {
                            "key": "real_name",
                            "value": "${ua.userNickname}"
                        },
                        {
                            "key": "mobile_phone",
                            "value": "${YDUserManager.getInstance(context).bindPhoneNum}"
                        },
                        {
                            "key": "email",
                            "hidden": "true"
                        },
                        {
                            "key": "account",
                            "label": "账号",
                            "value": "${YDAccountInfoManager.getInstance().userId}"
                        }
                    ]
                """.trimIndent()
								Unicorn.setUserInfo(ysfUserInfo)
            }

            Unicorn.openServiceActivity(context, title, source)
        }
    }
}

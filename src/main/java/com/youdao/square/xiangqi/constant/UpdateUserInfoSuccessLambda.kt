/*
 * Applies a freshly fetched user-info string. It persists the string in preferences, reloads
 * XiangQiUserInfo from it, copies level and elo into the shared UserInfo and saves that, then
 * signals success.
 */
package com.youdao.square.xiangqi.constant

import android.content.Context
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil

internal class UpdateUserInfoSuccessLambda(private val context: Context, private val success: () -> Unit) :
    (String) -> Unit {

    override operator fun invoke(it: String) {
        PreferenceUtil.putString("XIANGQI_USER_INFO", it)
        XiangQiUserInfo.update(it)
        //主动设置一次
        val userInfo = UserInfo.getInstance(context)
        // The copy runs only after update, so the level and elo read here are the new values.
        userInfo.xiangqiLevel = XiangQiUserInfo.getInstance().level
        userInfo.xiangqiElo = XiangQiUserInfo.getInstance().elo
        userInfo.saveToSp()

        LogUtils.addCommonParams("user_xiangqi_level" to XiangQiUserInfo.getInstance().elo.toString())
        success.invoke()
    }
}

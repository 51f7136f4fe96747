package com.youdao.square.xiangqi.constant

import android.content.Context
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil

/**
 * 象棋用户信息请求成功：保存、解析并同步到 UserInfo
 */
class XiangQiUserInfoCompanionUpdateUserInfoSuccessClosure(
    private val context: Context,
    private val success: () -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        PreferenceUtil.putString("XIANGQI_USER_INFO", it)
        XiangQiUserInfo.update(it)
        val userInfo = UserInfo.getInstance(context)
        userInfo.xiangqiLevel = XiangQiUserInfo.getInstance().level
        userInfo.xiangqiElo = XiangQiUserInfo.getInstance().elo
        userInfo.saveToSp()
        LogUtils.addCommonParams("user_xiangqi_level" to XiangQiUserInfo.getInstance().elo.toString())
        success.invoke()
    }
}

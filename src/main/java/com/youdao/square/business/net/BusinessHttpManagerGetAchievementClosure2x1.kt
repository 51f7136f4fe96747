package com.youdao.square.business.net

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.userinfo.UserInfo

/**
 * Builds the query parameters for the achievement request.
 */
internal class BusinessHttpManagerGetAchievementClosure2x1(val achievementCategory: String, val curChess: String, val userId: String) : (NetworkRequest._Pair) -> Unit {

    override fun invoke(params: NetworkRequest._Pair) {
        //成就类型
        params.to("achievementCategory", achievementCategory)
        //棋类类型
        params.to("chessType", curChess)
        //查看他人成就时带上userId
        if (userId != UserInfo.getInstance().userId) {
            params.to("userId", userId)
        }
    }
}

package com.youdao.square.business.net

import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.userinfo.UserInfo

/**
 * Builds the query parameters for the achievement request.
 */
internal class BusinessHttpManagerGetAchievementParamsClosure(val achievementCategory: String?, val curChess: String, val userId: String) : (NetworkRequest._Pair) -> Unit {

    override fun invoke(params: NetworkRequest._Pair) {
        //成就类型
        // A null category (the all-achievements page) sends no category.
        if (achievementCategory != null) {
            with(params) { "achievementCategory" to achievementCategory }
        }
        //棋类类型
        with(params) { "chessType" to curChess }
        //查看他人成就时带上userId
        if (userId != UserInfo.getInstance().userId) {
            with(params) { "userId" to userId }
        }
    }
}

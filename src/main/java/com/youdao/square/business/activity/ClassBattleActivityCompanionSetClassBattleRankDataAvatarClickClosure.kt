package com.youdao.square.business.activity

import android.view.View
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.model.ClassBattleItemRankModel
import com.youdao.square.userinfo.UserInfo

/**
 * Click handler for a rank entry's avatar; the log label differs for the current user, but the
 * home page dialog opens for either.
 */
internal class ClassBattleActivityCompanionSetClassBattleRankDataAvatarClickClosure(
    private val rankData: ClassBattleItemRankModel
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        val isMe = rankData.userId == UserInfo.getInstance().userId
        LogUtils.click("班级约战", "头像点击-" + if (isMe) "看自己" else "看他人")
        SquareUtils.showHomePageDialog(rankData.userId)
    }
}

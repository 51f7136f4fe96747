/*
 * Holds a team member's identity and display fields, with a comparator that orders members by the
 * pinyin of their team nickname.
 */
package com.youdao.ydim.uikit.business.team.model

import com.youdao.ydim.uikit.common.util.string.PinYinUtil

import java.util.Comparator

data class RenewMemberModel(
        val accid: String,
        val image: String,
        val name: String,
        val teamNickName: String,
        val userId: String
) {
    companion object {
        val COMPARATOR = Comparator { lhs: RenewMemberModel, rhs: RenewMemberModel ->
            val l = PinYinUtil.getPinyin(lhs.teamNickName)
            val r = PinYinUtil.getPinyin(rhs.teamNickName)
            // Pinyin strings are compared with plain string ordering.
            l.compareTo(r)
        }
    }

}

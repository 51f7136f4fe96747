/*
 * Models one received friend message for a paging list that compares its items through DifferData.
 */
package com.youdao.square.business.model.friend

import com.youdao.square.base.adapter.paging.DifferData
import com.youdao.square.userinfo.UserInfo

data class FriendMsgItemModel(
        val mailType: String, var checked: Boolean,
        val mailSender: UserInfo,
        val mailDetail: MailDetail?,
        val receiveTime: Long
) : DifferData {
    /**
     * Equal only when the other item is also this type and its checked, mailType, receiveTime and
     * mailSender all match; mailDetail is not compared.
     */
    override fun areContentsTheSame(data: DifferData): Boolean =
            (data as? FriendMsgItemModel)?.let {
                it.checked == checked
                        && it.mailType == mailType
                        && it.receiveTime == receiveTime
                        && it.mailSender == mailSender
            } ?: false

    /**
     * Uses the same test as contents, so toggling checked makes the row count as a different item.
     */
    override fun areItemsTheSame(data: DifferData): Boolean =
            areContentsTheSame(data)

    companion object {
        const val  BATTLE_FAVORITE = "BATTLE_FAVORITE"
       const val USER_LIKE = "USER_LIKE"
    }
}

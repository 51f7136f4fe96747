/*
 * Fills one row of the paged message list from a FriendMsgItemModel, taking the avatar, nickname,
 * VIP and badge details from its mailSender. The mailType string picks both the icon and the
 * sentence shown. An unread dot follows checked, and receiveTime is turned into a coarse "how long
 * ago" label.
 */
package com.youdao.square.business.adapter

import android.view.View.GONE
import android.view.View.VISIBLE

import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.business.R
import com.youdao.square.business.databinding.AdapterMsgLikeItemBinding
import com.youdao.square.business.model.friend.FriendMsgItemModel
import com.youdao.square.base.utils.DateUtils

/**
 * 好友消息适配器
 */
internal class FriendMsgAdapter : PagingAdapter<FriendMsgItemModel, AdapterMsgLikeItemBinding>("您还没有新消息哦~") {

    override fun AdapterMsgLikeItemBinding.bindData(data: FriendMsgItemModel, position: Int, payload: MutableList<Any>?) {
        userAvatar.setAvatar(data.mailSender.userAvatar)
        userAvatar.setAvatarFrame(data.mailSender.avatarFrame)
        // 头像点击-看他人
        setOnValidClickListener(userAvatar) {
            LogUtils.click("消息列表页", "头像点击-看他人")
            // 弹出好友主页
            SquareUtils.showHomePageDialog(data.mailSender.userId.orEmpty())
        }
        // Only "BATTLE_FAVORITE" gets the star and the favourite text; every other mailType falls
        // back to the like icon and like text.
        ivMsgType.loadImage(resId = if (data.mailType == "BATTLE_FAVORITE") R.drawable.ic_msg_star else R.drawable.ic_like_selected)
        tvDesc.text = if (data.mailType == "BATTLE_FAVORITE") "好友收藏了您的棋谱" else "好友给您点赞了"
        tvUserNickName.text = data.mailSender.userNickname
        viewRedDot.visibility = if (data.checked) GONE else VISIBLE
        // The SVIP or VIP icon is always loaded, but the next line hides it for non-members
        // whatever its image.
        ivVipSymbol.loadImage(resId = if (data.mailSender.isSvip()) R.drawable.ic_home_user_svip else R.drawable.ic_home_user_vip)
        ivVipSymbol.visibility = if (data.mailSender.member) VISIBLE else GONE
        // 成就徽章
        ivWearedAchievement.loadImage(url = data.mailSender.achievementMedal)
        // 处理时间展示
        val days: Int = DateUtils.checkDaysAgo(data.receiveTime)
        // Days are grouped into buckets: 0 gives "今天", 1 to 3 give the exact count, 4 to 6 are all
        // shown as "3天前", and any other value, negatives included, gives "1周前". For example, 5
        // days shows "3天前".
        tvTime.text = when (days) {
            0 -> "今天"
            1, 2, 3 -> "${days}天前"
            4, 5, 6 -> "3天前"
            else -> "1周前"
        }
    }

}

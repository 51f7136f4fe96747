/*
 * Binds each recommended friend row and handles its follow tap directly. The tap sends the user id
 * and current relationStatus to BusinessHttpManager.onFollowClick, and its callback updates the
 * item and redraws the row.
 */
package com.youdao.square.business.adapter

import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterFriendRecommendBinding
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.business.tools.ViewUtils

/**
 * 推荐好友适配器
 */
internal class FriendRecommendAdapter : BaseAdapter<FriendItemModel, AdapterFriendRecommendBinding>() {

    override fun AdapterFriendRecommendBinding.onBindingViewHolder(bean: FriendItemModel, position: Int) {
        userAvatar.setAvatar(bean.userAvatar)
        userAvatar.setAvatarFrame(bean.avatarFrame)
        tvNickName.text = bean.userNickname
        tvUserLevel.text = bean.chessLevel
        setOnValidClickListener(userAvatar) { SquareUtils.showHomePageDialog(bean.userId) }
        ViewUtils.updateFollowBtnStatus(icFollow, btnFollow, tvFollowStatus, bean.relationStatus)
        setOnValidClickListener(btnFollow) {
            LogUtils.click("推荐好友-关注")
            BusinessHttpManager.onFollowClick(bean.userId, bean.relationStatus) {
                // 点击后再更新下item的UI
                bean.relationStatus += it
                // Rebinding reruns updateFollowBtnStatus with the new status, which redraws the
                // follow button.
                notifyItemChanged(position)
            }
        }
    }

}

/*
 * Binds search-result rows, each holding a friend item and an optional section header, into the
 * friend search list. Following and starting a game are handled outside the adapter: the two
 * constructor lambdas receive the row's data when their buttons are tapped, and the adapter only
 * renders state. Whether the row is a friend and whether it is the logged-in user decide which of
 * the follow button and the game-status layer appear.
 */
package com.youdao.square.business.adapter

import android.view.View
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterFriendSearchBinding
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.model.friend.SearchViewModel
import com.youdao.square.business.tools.ViewUtils
import com.youdao.square.userinfo.UserInfo

class FriendSearchAdapter(
    private val onFollowClick: (String, Int) -> Unit,   // 关注逻辑由外部实现
    private val onStartGameClick: ((FriendItemModel, View) -> Unit)? = null,
) : BaseAdapter<SearchViewModel, AdapterFriendSearchBinding>() {

    override fun AdapterFriendSearchBinding.onBindingViewHolder(
        bean: SearchViewModel,
        position: Int,
    ) {
        // The header title is shown only on rows flagged isFirst and is removed from layout on
        // every other row.
        tvTitle.visibility = if (bean.isFirst) View.VISIBLE else View.GONE
        tvTitle.text = bean.title
        with(layoutFriendItem) {
            val data = bean.data
            // Compares with the logged-in user's id, so your own row never shows the follow button
            // or the game-status layer.
            val isCurrentUser = data.userId == UserInfo.getInstance().userId
            userAvatar.setAvatar(data.userAvatar)
            userAvatar.setAvatarFrame(data.avatarFrame)
            tvUserNickName.text = data.userNickname
            tvUserLevel.text = data.chessLevel
            // The red dot is always hidden in this list.
            viewRedDot.visibility = View.GONE
            // 关注按钮状态由 ViewUtils 统一设置
            ViewUtils.updateFollowBtnStatus(icFollow, btnFollow, tvFollowStatus, data.relationStatus)
            userAvatar.setOnValidClickListener {
                SquareUtils.showHomePageDialog(data.userId)
            }
            // The icon is not clickable, so follow taps go through btnFollow's listener.
            icFollow.isClickable = false
            ivVipSymbol.visibility = if (data.member) View.VISIBLE else View.GONE
            ivVipSymbol.loadImage(resId = data.vipResId)
            ivWearedAchievement.loadImage(url = data.achievementMedal)
            //关注/取消关注
            btnFollow.setOnValidClickListener {
                // Passes the relationStatus captured at bind time, and the caller decides from it
                // whether to follow or unfollow.
                onFollowClick.invoke(data.userId, data.relationStatus)
            }
            // For example, a friend gets no follow button, while a stranger who is not you gets
            // one.
            btnFollow.visibility = if (!bean.isFriend && !isCurrentUser) View.VISIBLE else View.GONE
            //战况布局
            layerGaming.visibility = if (bean.isFriend && !isCurrentUser) View.VISIBLE else View.GONE
            tvUserStatus.text = data.statusStr
            tvUserStatus.setTextColor(data.statusTextColor)
            // A friend who is in a game gets the watch label, otherwise the invite label.
            btnStartGame.text = if (data.isGaming) "观战" else "约棋"
            // 根据是否禁用设置按钮状态
            btnStartGame.isEnabled = !data.isBtnDisable
            btnStartGame.alpha = if (data.isBtnDisable) 0.5f else 1.0f

            // 设置点击监听器
            btnStartGame.setOnClickListener {
                // With no onStartGameClick given, a tap does nothing.
                onStartGameClick?.invoke(data, btnStartGame)
            }
        }
    }
}

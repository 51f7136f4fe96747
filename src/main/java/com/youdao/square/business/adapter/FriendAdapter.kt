/*
 * Fills one row of a paged friend list from a FriendItemModel: the avatar and frame, nickname,
 * chess level, an unread red dot, VIP mark, worn badge and follow-button state. The constructor
 * flag isFriend picks which control the row shows: with it set, the follow button is hidden and a
 * game-status layer with a start-game button appears instead. Follow and start-game taps are
 * passed to the optional callbacks the caller gives, so this adapter makes no network calls
 * itself.
 */
package com.youdao.square.business.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.view.isVisible

import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.databinding.AdapterFriendItemBinding
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.tools.ViewUtils

/**
 * 好友列表
 */
internal class FriendAdapter(emptyStr: String, private val isFriend: Boolean = false,
                             private val onFollowClick: ((bean: FriendItemModel, that: PagingAdapter<FriendItemModel, *>) -> Unit)? = null,
                             private val onStartGameClick: ((bean: FriendItemModel, position: Int, btnView: View) -> Unit)? = null) :
    PagingAdapter<FriendItemModel, AdapterFriendItemBinding>(emptyStr) {

    override fun AdapterFriendItemBinding.bindData(data: FriendItemModel, position: Int, payload: MutableList<Any>?) {
        userAvatar.setAvatar(data.userAvatar)
        userAvatar.setAvatarFrame(data.avatarFrame)
        tvUserNickName.text = data.userNickname
        tvUserLevel.text = data.chessLevel
        // The dot shows only when checked is exactly false, so a null checked hides it just as
        // true does.
        viewRedDot.visibility = if (data.checked == false) VISIBLE else GONE

        ViewUtils.updateFollowBtnStatus(icFollow, btnFollow, tvFollowStatus, data.relationStatus)
        // Tapping the avatar hides the dot only in the view; data.checked is not changed here, so
        // the bound value still decides the dot the next time this row is bound.
        setOnValidClickListener(userAvatar) {
            // 取消小红点显示
            viewRedDot.visibility = GONE
            // 弹出好友主页
            SquareUtils.showHomePageDialog(data.userId)
        }
        icFollow.isClickable = false

        ivVipSymbol.visibility = if (data.member) VISIBLE else GONE
        ivVipSymbol.loadImage(resId = data.vipResId)

        // 成就徽章
        ivWearedAchievement.loadImage(url = data.achievementMedal)
        // 关注按钮
        setOnValidClickListener(btnFollow) { onFollowClick?.invoke(data, this@FriendAdapter) }
        // Follow button and game-status layer are driven by the same flag in opposite ways, so a
        // row shows exactly one of the two.
        btnFollow.isVisible = !isFriend
        // 好友游戏状态
        layerGaming.visibility = if (isFriend) VISIBLE else GONE
        tvUserStatus.text = data.statusStr
        tvUserStatus.setTextColor(data.statusTextColor)
        // The label depends only on isGaming, so a friend in a game gets "观战" and any other friend
        // gets "约棋".
        btnStartGame.text = if (data.isGaming) "观战" else "约棋"
        btnStartGame.isEnabled = !data.isBtnDisable
        // A disabled button is also dimmed to half opacity so the disabled state is visible.
        btnStartGame.alpha = if (data.isBtnDisable) 0.5F else 1F
        // Unlike the other taps, this uses a plain click listener, and the position passed is the
        // one captured when the row was bound.
        btnStartGame.setOnClickListener { onStartGameClick?.invoke(data, position, btnStartGame) }
    }

}

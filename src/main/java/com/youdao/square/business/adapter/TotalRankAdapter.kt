/*
 * Binds rows of a paged overall ranking list, with a fixed message for an empty list. Each row
 * shows the user's avatar, frame, name, level or Elo, win rate, VIP crown and medal. Ranks 1 to 3
 * appear as images and all other ranks as text. The isGomoku flag chooses between the level and
 * eloStr fields and sets the game key used when opening a user's home page. Callers set the
 * on-list flag with setUserOnList, and it is read only when a row is clicked for logging.
 */
package com.youdao.square.business.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterTotalRankItemBinding
import com.youdao.square.business.model.rank.TotalRankItemModel
import com.youdao.square.ui.R
import com.youdao.square.userinfo.UserInfo

/**
 * 总榜列表
 */
class TotalRankAdapter (private val mContext: Context, private val isGomoku:Boolean=false): PagingAdapter<TotalRankItemModel,AdapterTotalRankItemBinding>("当前暂无人上榜"){

    /**
     * Whether the current user is on the list. It is set through setUserOnList and used only in
     * the row-click log.
     */
    private var mIsOnList = false

    override fun AdapterTotalRankItemBinding.bindData(
        data: TotalRankItemModel,
        position: Int,
        payload: MutableList<Any>?
    ) {
        // A click on the row only logs the event. Opening a profile is handled by the avatar click
        // below.
        root.setOnValidClickListener {
            LogUtils.click(
                "大神总榜",
                "用户头像",
                mapOf("user_on_list" to if (mIsOnList) "是" else  "否")
            )
        }
        // Compares the row's userId with the logged-in user's to log a self or other view, then
        // opens that user's home page dialog.
        userAvatar.setOnValidClickListener {
            LogUtils.click(
                "排行榜",
                if (data.userId == UserInfo.getInstance(mContext).userId) "头像点击-看自己" else "头像点击-看他人"
            )
            SquareUtils.showHomePageDialog(data.userId,if (isGomoku) "gomoku" else SquareUtils.curChess)
        }
        //用户头像
        userAvatar.setAvatar(data.userAvatar)
        //用户头像框
        userAvatar.setAvatarFrame(data.avatarFrame ?: "")
        //用户昵称
        tvUserNickName.text = data.nickName
        //用户等级
        tvUserLevel.text = if (isGomoku)data.level else data.eloStr
        //用户胜率
        tvUserWinRate.text = data.winRate
        //排名
        tvRankNum.text = data.rank?.toString()?:""
        //前三名名次图标展示 其他纯数字文本展示
        ivRankNum.visibility = if ((data.rank?:200) <= 3) View.VISIBLE else View.GONE
        // The rank text and rank image are mutually exclusive. A null rank defaults to 200, so the
        // image is hidden and the empty text is shown.
        tvRankNum.visibility = if (ivRankNum.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        //vip皇冠
        ivVipSymbol.loadImage(resId = data.vipResId)
        // The crown image is always loaded, but it is only visible for members.
        ivVipSymbol.visibility = if (data.member) View.VISIBLE else View.GONE
        //勋章
        ivWearedAchievement.loadImage(url = data.achievementMedal)
        // Loads the medal image for ranks 1 to 3, and hides the image for every other rank.
        when(data.rank){
            1 -> Glide.with(mContext).load(R.drawable.ic_rank_1).into(ivRankNum)
            2 -> Glide.with(mContext).load(R.drawable.ic_rank_2).into(ivRankNum)
            3 -> Glide.with(mContext).load(R.drawable.ic_rank_3).into(ivRankNum)
            else -> ivRankNum.visibility = View.GONE
        }
    }

    /**
     * Only affects the value logged on the next row click; no rows are rebound.
     */
    fun setUserOnList(userOnList:Boolean){
        mIsOnList = userOnList
    }
}

/*
 * Paging adapter for the total rank list that renders each user's avatar, level, win rate and rank
 * badge, and logs click analytics. The flag set through setUserOnList is read only when a row is
 * clicked, so changing it also affects rows that are already bound.
 */
package com.youdao.square.business.adapter

import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.AdapterTotalRankItemBinding
import com.youdao.square.business.model.rank.GoTotalRankItemModel
import com.youdao.square.ui.R
import com.youdao.square.userinfo.UserInfo

class GoTotalRankAdapter(val mContext: Context) :
    PagingAdapter<GoTotalRankItemModel, AdapterTotalRankItemBinding>() {

    /**
     * It stays false until setUserOnList is called.
     */
    private var mIsOnList = false
    override fun AdapterTotalRankItemBinding.bindData(
        data: GoTotalRankItemModel,
        position: Int,
        payload: MutableList<Any>?,
    ) {
        //item 的点击埋点
        root.setOnValidClickListener {
            LogUtils.click(
                "大神总榜", "用户头像", mapOf(
                    "user_on_list" to (if (mIsOnList) "是" else "否")
                )
            )
        }
        userAvatar.setOnValidClickListener {
            LogUtils.click(
                "排行榜", if (data.userId == UserInfo.getInstance(mContext).userId) {
                    "头像点击-看自己"
                } else {
                    "头像点击-看他人"
                }
            )
            SquareUtils.showHomePageDialog(data.userId)
        }
        userAvatar.setAvatar(data.avatar)
        userAvatar.setAvatarFrame(data.applicationUrl ?: "")
        tvUserNickName.text = data.nickName
        // A negative level is shown as dan and any other level as kyu: -3 becomes "3D", 5 becomes
        // "5K" and 0 becomes "0K".
        tvUserLevel.text = "${if (data.level < 0) {
            "${-data.level}D"
        } else {
            "${data.level}K"
        }}"
        tvUserWinRate.text = data.winRate
        // A null sort shows empty text.
        tvRankNum.text = "${data.sort ?: ""}"
        // A null sort counts as 200, so the badge is hidden. For sort 2, the image is shown and
        // the number text is hidden.
        ivRankNum.isVisible = (data.sort ?: 200) <= 3
        tvRankNum.isVisible = !ivRankNum.isVisible
        ivVipSymbol.loadImage(resId = data.vipResId)
        ivVipSymbol.isVisible = data.member
        ivWearedAchievement.loadImage(url = data.achievementMedal)
        // Ranks 1 to 3 load their medal drawable, and any other value hides the image view.
        when (data.sort) {
            1 -> Glide.with(mContext).load(R.drawable.ic_rank_1).into(ivRankNum)
            2 -> Glide.with(mContext).load(R.drawable.ic_rank_2).into(ivRankNum)
            3 -> Glide.with(mContext).load(R.drawable.ic_rank_3).into(ivRankNum)
            else -> ivRankNum.isGone = true
        }
    }

    fun setUserOnList(userOnList: Boolean) {
        mIsOnList = userOnList
    }
}

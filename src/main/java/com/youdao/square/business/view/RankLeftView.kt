/*
 * Shows the current user's own entry beside a rank list, for a weekly rank or a total rank. Each
 * setUserData overload first switches between weekRankLayer and totalRankLayer and sets the column
 * labels and bottom notice. It then fills the avatar and stats from its model and attaches click
 * handlers that log an event and open a home-page dialog or route to a page through
 * JumpRouterManager. Every overload reads mBinding, which init assigns only outside edit mode, so
 * they must not be called from a layout preview.
 */
package com.youdao.square.business.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.LayoutWeekRankLeftBinding
import com.youdao.square.business.model.rank.GoTotalRankItemModel
import com.youdao.square.business.model.rank.PuzzleWeekRankItemModel
import com.youdao.square.business.model.rank.TotalRankItemModel
import com.youdao.square.business.model.rank.WeekRankItemModel
import com.youdao.square.userinfo.UserInfo

class RankLeftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Kept so the click handlers and string lookups can reach UserInfo and resources.
     */
    private val mContext = context
    /**
     * Uninitialized in edit mode; any setUserData call there throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: LayoutWeekRankLeftBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // In the layout editor the layout is inflated plainly so the preview still renders, but no
        // binding is created.
        if (isInEditMode) layoutInflater.inflate(
            R.layout.layout_week_rank_left,
            this, true
        )
        if (!isInEditMode) {
            // Outside the editor the layout is inflated only here, and the binding points at it.
            mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_week_rank_left,
                this, true
            )
        }
    }

    /**
     * Fills the weekly coin rank: coin amount on the left and rank on the right.
     */
    fun setUserData(data: WeekRankItemModel) {
        mBinding.tvUserLeftInfoDesc.text = "金币数"
        mBinding.tvUserRightInfoDesc.text = "排名"
        mBinding.btnBottom.text = "得币秘籍"
        mBinding.tvBottomNotice.text = mContext.getString(R.string.tv_rank_list_notice)
        mBinding.weekRankLayer.visibility = View.VISIBLE
        mBinding.totalRankLayer.visibility = View.GONE
        data.run {
            mBinding.userAvatar.setAvatar(userAvatar)
            mBinding.userAvatar.setAvatarFrame(avatarFrame)
            // The log label depends on whether the shown user is the logged-in user, compared by
            // user id.
            setOnValidClickListener(mBinding.userAvatar){
                LogUtils.click("排行榜",if (userId == UserInfo.getInstance(mContext).userId) "头像点击-看自己"else "头像点击-看他人")
                SquareUtils.showHomePageDialog(userId)
            }
            mBinding.tvUserLeftInfo.text = SquareUtils.getCoinString(amount)
            // A null rank falls back to the not-on-list text instead of the literal "null".
            val rankStr = rank?.toString() ?: "未上榜"
            mBinding.tvUserRightInfo.text = rankStr
            // The text is chosen from weekRanking, not from rank. For example, weekRanking 101
            // gives the keep-trying text and 100 gives the congratulation.
            mBinding.tvUserDesc.text = if (weekRanking > 100) "本周继续努力！" else "恭喜上榜"
            setOnValidClickListener(mBinding.btnBottom){
                LogUtils.dialog("上周新贵榜", "得币秘籍")
                JumpRouterManager.getInstance().startPurchaseGoodsDialogActivity(true)
            }
        }
    }

    /**
     * Fills the weekly puzzle rank: puzzle score gain on the left and rank on the right.
     */
    fun setUserData(data: PuzzleWeekRankItemModel) {
        mBinding.tvUserLeftInfoDesc.text = "谜题涨分"
        mBinding.tvUserRightInfoDesc.text = "排名"
        mBinding.btnBottom.text = "去做谜题"
        mBinding.tvBottomNotice.text = mContext.getString(R.string.tv_puzzle_rank_list_notice)
        mBinding.weekRankLayer.visibility = View.VISIBLE
        mBinding.totalRankLayer.visibility = View.GONE
        data.run {
            mBinding.userAvatar.setAvatar(userAvatar)
            mBinding.userAvatar.setAvatarFrame(avatarFrame)
            setOnValidClickListener(mBinding.userAvatar){
                LogUtils.click("排行榜",if (userId == UserInfo.getInstance(mContext).userId) "头像点击-看自己"else "头像点击-看他人")
                SquareUtils.showHomePageDialog(userId)
            }
            mBinding.tvUserLeftInfo.text = puzzleBonusStr
            // When onRank is false, the not-on-list text is shown whatever rank holds. When onRank
            // is true but rank is null, the cell becomes empty.
            val rankStr = if (onRank) rank?.toString() ?: "" else "未上榜"
            mBinding.tvUserRightInfo.text = rankStr
            mBinding.tvUserDesc.text =
                if (onRank) "恭喜上榜！" else if (SquareUtils.isChess) "本周继续努力！" else "要继续努力哦～！"
            setOnValidClickListener(mBinding.btnBottom){
                LogUtils.click("从榜去做谜题")
                JumpRouterManager.getInstance().startChessPage(104)
            }
        }
    }

    /**
     * Fills a total rank. isGomoku switches the left value to level, the rank text to the numeric
     * rank, and the home-page game type to "gomoku".
     */
    fun setUserData(data: TotalRankItemModel, isGomoku: Boolean = false) {
        mBinding.weekRankLayer.visibility = View.GONE
        mBinding.totalRankLayer.visibility = View.VISIBLE
        mBinding.tvUserLeftInfoDesc.text =
            if (SquareUtils.isChess) "等级分" else if (!isGomoku) "棋力值" else "等级"
        mBinding.tvUserRightInfoDesc.text = "胜率"
        val tips = if (SquareUtils.isChess) "棋力等级分" else if (isGomoku) "棋力等级" else "棋力值"
        mBinding.tvBottomNotice.text = mContext.getString(R.string.tv_total_rank_left_bottom_desc, tips)
        data.run {
            val onRank = onRankList
            mBinding.userAvatar.setAvatar(userAvatar)
            mBinding.userAvatar.setAvatarFrame(avatarFrame)
            setOnValidClickListener(mBinding.userAvatar){
                LogUtils.click("大神总榜", "用户头像", mapOf("user_on_list" to if (onRank) "是" else "否"))
                SquareUtils.showHomePageDialog(userId, if (isGomoku) "gomoku" else SquareUtils.curChess)
            }
            mBinding.tvUserLeftInfo.text = if (isGomoku) level else eloStr
            mBinding.tvUserRightInfo.text = winRate
            if (isGomoku) {
                // Rank 1..100 shows the number and a congratulation. 101..1000 shows the number
                // but not-on-list. Anything else, such as 0 or 1500, shows no number.
                val textRanking = when (data.rank) {
                    in 1..100 -> "排名${data.rank} 恭喜上榜"
                    in 101..1000 -> "排名${data.rank} 暂未上榜"
                    else -> "排名 暂未上榜"
                }
                mBinding.tvSelfRank.text = textRanking
            } else {
                // Outside gomoku the text uses ranking together with onRankList, not rank.
                mBinding.tvSelfRank.text = if (onRank) "排名${data.ranking} 恭喜上榜" else "排名 暂未上榜"
            }

            setOnValidClickListener(mBinding.btnToPlayChess){
                LogUtils.click("大神总榜", "去下棋", mapOf("user_on_list" to if (onRank) "是" else "否"))
                // curChess "wq" with gomoku finishes the host only if the context is an Activity
                // (safe cast), otherwise it opens Go page 301. "chess" opens chess page 101, and
                // any other value falls through to xiangqi page 201.
                when (SquareUtils.curChess) {
                    "wq" -> {
                        if (isGomoku) {
                            (context as? Activity)?.finish()
                        } else {
                            JumpRouterManager.getInstance().startGoPage(301)
                        }
                    }
                    "chess" -> JumpRouterManager.getInstance().startChessPage(101)
                    else -> JumpRouterManager.getInstance().startXiangqiPage(201)
                }

            }
        }
    }

    /**
     * Fills the Go total rank from a model with its own field names (avatar, applicationUrl,
     * level, ranking).
     */
    fun setUserData(data: GoTotalRankItemModel) {
        mBinding.weekRankLayer.visibility = View.GONE
        mBinding.totalRankLayer.visibility = View.VISIBLE
        mBinding.tvUserLeftInfoDesc.text = if (SquareUtils.isChess) "等级分" else "棋力值"
        mBinding.tvUserRightInfoDesc.text = "胜率"

        mBinding.tvBottomNotice.text = mContext.getString(
            R.string.tv_total_rank_left_bottom_desc,
            mBinding.tvUserLeftInfoDesc.text.toString()
        )
        data.run {
            // The on-list flag is derived from the number: ranking 100 counts as on list, 101 does
            // not.
            val isTopOne = ranking <= 100
            mBinding.userAvatar.setAvatar(avatar)
            mBinding.userAvatar.setAvatarFrame(applicationUrl)

            setOnValidClickListener(mBinding.userAvatar){
                LogUtils.click("大神总榜", "用户头像", mapOf("user_on_list" to if (isTopOne) "是" else "否"))
                // Opens the logged-in user's page rather than an id from the model; a null id
                // becomes an empty string.
                SquareUtils.showHomePageDialog(UserInfo.getInstance(mContext).userId.orEmpty())
            }
            // Negative levels show as dan and the rest as kyu: -3 gives "3D", 5 gives "5K", and 0
            // gives "0K".
            val formatLevel = if (level < 0) "${-level}D" else "${level}K"
            mBinding.tvUserLeftInfo.text = formatLevel
            mBinding.tvUserRightInfo.text = winRate
            mBinding.tvSelfRank.text =
                if (isTopOne) "排名${ranking} 恭喜上榜" else "排名 暂未上榜"
            setOnValidClickListener(mBinding.btnToPlayChess){
                LogUtils.click("大神总榜", "去下棋", mapOf("user_on_list" to if (isTopOne) "是" else "否"))
                // Always routes to Go page 301, whatever curChess is.
                JumpRouterManager.getInstance().startGoPage(301)
            }
        }
    }
}

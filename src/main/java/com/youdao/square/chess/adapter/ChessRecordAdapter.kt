/*
 * Binds one finished chess game per row of a paged list. Each row shows the result, rating, step
 * count, battle type, end time and both players' avatars. The isOther and isCollect flags change
 * what is shown: when either is set, the result uses the neutral colour and the review jump adds
 * rivalId -1. isCollect alone hides the rating. Avatar taps log whether the tapped id is the
 * logged-in user's and open that player's home-page dialog. The review button logs under
 * logPageName, requests the game page in history mode and then calls clickListener with true.
 */
package com.youdao.square.chess.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.chess.R
import com.youdao.square.chess.databinding.AdapterChessRecordItemBinding
import com.youdao.square.chess.model.ChessRecordItemModel
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.DateUtils

/**
 * emptyText goes straight to the PagingAdapter base as the empty-list message. The flags and
 * logPageName are kept for use in bindData.
 */
class ChessRecordAdapter(
    private val isOther: Boolean,
    private val isCollect: Boolean,
    private val logPageName: String,
    emptyText: String, private val clickListener: (Boolean) -> Unit
) : PagingAdapter<ChessRecordItemModel, AdapterChessRecordItemBinding>(emptyText) {
    override fun AdapterChessRecordItemBinding.bindData(
        data: ChessRecordItemModel,
        position: Int,
        payload: MutableList<Any>?
    ) {
        run {
            // A null result displays as 胜 but is coloured by the else branch. This happens because
            // the when checks data.result itself, not the displayed text.
            tvResult.run {
                text = data.result ?: "胜"
                // Colouring by outcome applies only when neither isOther nor isCollect is set. 胜
                // and 负 each get their own colour; any other value gets the neutral one.
                if (!(isOther || isCollect)) {
                    setTextColor(
                        when (data.result) {
                            "胜" -> ContextCompat.getColor(
                                Env.context(),
                                R.color.list_level_or_btn_text_color
                            )
                            "负" -> ContextCompat.getColor(
                                Env.context(),
                                R.color.record_lose
                            )
                            else -> ContextCompat.getColor(
                                Env.context(),
                                R.color.common_text_color_1
                            )
                        }
                    )
                } else tvResult.setTextColor(
                    ContextCompat.getColor(
                        Env.context(),
                        R.color.common_text_color_1
                    )
                )
            }
            // 天梯分
            tvElo.visibility = if (isCollect) View.GONE else View.VISIBLE
            tvElo.text = data.elo.toString() + "分"
            // 步数
            tvStepCount.text = "${data.step ?: 0}步"
            // 对战类型
            tvBattleType.text = data.battleType ?: "升级对战"
            // 时间
            tvTime.text = DateUtils.getSimpleDate(
                data.endTime ?: System.currentTimeMillis(),
                "yyyy.MM.dd HH:mm"
            )
            // 白方头像
            ivWhiteAvatar.run {
                setAvatar(data.whiteInfo?.avatar)
                setAvatarFrame(data.whiteInfo?.avatarFrame ?: "")
            }
            // The own-or-other label compares the white player's id with the logged-in user's id.
            // A null whiteInfo sends an empty id to the dialog.
            ivWhiteAvatar.setOnValidClickListener {
                LogUtils.click(
                    "战绩页",
                    if (data.whiteInfo?.userId == UserInfo.getInstance(Env.context()).userId) "头像点击-看自己" else "头像点击-看他人"
                )
                SquareUtils.showHomePageDialog(data.whiteInfo?.userId ?: "")
            }
            ivBlackAvatar.run {
                setAvatar(data.blackInfo?.avatar)
                setAvatarFrame(data.blackInfo?.avatarFrame ?: "")
            }
            // Same behaviour as the white avatar, applied to blackInfo.
            ivBlackAvatar.setOnValidClickListener {
                LogUtils.click(
                    "战绩页",
                    if (data.blackInfo?.userId == UserInfo.getInstance(Env.context()).userId) "头像点击-看自己" else "头像点击-看他人"
                )
                SquareUtils.showHomePageDialog(data.blackInfo?.userId ?: "")
            }
            btnToReview.setOnValidClickListener {
                LogUtils.click(logPageName, "国象去复盘")
                // otherParams always holds model=history and other=1. listOfNotNull drops the null
                // pair, so rivalId=-1 is present only when isOther or isCollect is true. gameId is
                // turned into a string for the call.
                JumpRouterManager.getInstance().startGamingPage(
                    data.gameId.toString(),
                    nonKingBattle = data.nonKingBattle,
                    otherParams = listOfNotNull("model" to "history", "other" to "1",
                        if (isOther || isCollect) "rivalId" to "-1" else null).toMap()
                )
                clickListener.invoke(true)
            }
        }
    }
}

/*
 * Binds match-record rows for Go or gomoku lists: two player avatars that open a home-page dialog,
 * the result text and colour, move count, rule title, start time and a review button. The
 * constructor flags steer the branches. isOneselfRecord chooses the result colours and the last
 * argument passed to the gaming page. isGomoku fixes the game type string and hides the rule
 * title. reviewCount is set from outside through setUserReviewCount and, together with VIP status,
 * decides whether the button reads "AI复盘". Setting it rebinds every row so the labels refresh.
 */
package com.youdao.square.go.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.go.R
import com.youdao.square.go.databinding.AdapterGoRecordItemBinding
import com.youdao.square.go.model.GoRecordItemModel
import com.youdao.square.ui.roundCornerBg
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.DateUtils

/**
 * 棋谱list适配器
 */
class GoRecordAdapter(private val isOneselfRecord: Boolean, private val logPageName: String,
                      emptyText: String, private val isGomoku: Boolean = false,
                      private val clickListener: (isClick: Boolean) -> Unit = {}
) : PagingAdapter<GoRecordItemModel, AdapterGoRecordItemBinding>(emptyText) {

    // Remaining AI review count. It starts at zero, so non-VIP users see the plain label until
    // setUserReviewCount raises it.
    private var reviewCount: Int = 0

    // 普通状态背景
    private val normalReviewBtnBg: MaterialShapeDrawable = roundCornerBg(
        cornerSize = 1000f,
        strokeWidth = AdaptScreenUtils.pt2Px(2f).toFloat(),
        strokeColor = Color.parseColor("#999E502F")
    )

    // Runs for every bound row. Every view state is assigned on both branches, so recycled rows
    // never keep stale colours, visibility or labels.
    override fun AdapterGoRecordItemBinding.bindData(
        data: GoRecordItemModel,
        position: Int,
        payload: MutableList<Any>?
    ) {
        blackUserAvatar.setAvatar(data.blackAvatar)
        // A null frame URL is passed as an empty string.
        blackUserAvatar.setAvatarFrame(data.blackApplicationUrl ?: "")
        blackUserAvatar.setOnValidClickListener {
            // A null user id is logged and sent to the dialog as an empty string.
            userAvatarLog(data.blackUserId ?: "")
            SquareUtils.showHomePageDialog(
                data.blackUserId ?: "",
                if (isGomoku) {
                    "gomoku"
                } else {
                    // Outside gomoku, the dialog gets whatever chess type SquareUtils currently
                    // holds.
                    SquareUtils.curChess
                }
            )
        }
        whiteUserAvatar.setAvatar(data.whiteAvatar)
        whiteUserAvatar.setAvatarFrame(data.whiteApplicationUrl ?: "")
        whiteUserAvatar.setOnValidClickListener {
            userAvatarLog(data.whiteUserId ?: "")
            SquareUtils.showHomePageDialog(
                data.whiteUserId ?: "",
                if (isGomoku) {
                    "gomoku"
                } else {
                    SquareUtils.curChess
                }
            )
        }
        tvGoResult.text = data.gameResult(isOneselfRecord)
        if (isOneselfRecord) {
            // For the user's own records, userWin true gives #F54B4E. Otherwise winner 0 (a draw)
            // gives #804F46, and anything else gives #425779. A null userWin falls into the
            // non-win branch.
            tvGoResult.setTextColor(
                Color.parseColor(
                    if (data.userWin == true) {
                        "#F54B4E"
                    } else {
                        // 平局
                        if (data.winner == 0) {
                            "#804F46"
                        } else {
                            "#425779"
                        }
                    }
                )
            )
        } else {
            // Other players' records use the neutral common text colour instead of win or loss
            // colours.
            tvGoResult.setTextColor(ContextCompat.getColor(Env.context(), R.color.common_text_color_1))
        }
        // For example, allRound 120 shows "120手".
        tvAllRound.text = "${data.allRound}手"
        tvRule.text = data.title
        tvRule.visibility = if (!isGomoku) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // A null startTime falls back to the current time, so the row shows the moment it was
        // bound, in the yyyy.MM.dd HH:mm pattern.
        tvTime.text = DateUtils.getSimpleDate(data.startTime ?: System.currentTimeMillis(), "yyyy.MM.dd HH:mm")
        btnToReview.setOnValidClickListener {
            LogUtils.click(logPageName, "去复盘")
            // The game type is "gomoku" or "wq". The last argument is null for the user's own
            // records and "1" for anyone else's.
            JumpRouterManager.getInstance().startGamingPage(data.id.toString(), if (isGomoku) {
                "gomoku"
            } else {
                "wq"
            }, 1, false, if (isOneselfRecord) null else "1")
            // The callback is told true only after navigation has been started.
            clickListener.invoke(true)
        }
        // "AI复盘" needs all three conditions: aiReviewEnable true, VIP or reviewCount > 0, and not
        // gomoku. For example, a non-VIP user with reviewCount 0 sees "复盘".
        btnToReview.text = if (data.aiReviewEnable == true
            && (UserInfo.getInstance().isVip() || reviewCount > 0) && !isGomoku) {
            "AI复盘"
        } else {
            "复盘"
        }
        // The background is keyed on the label set just above. Gomoku always gets the list-item
        // drawable even though its label is "复盘". Any other plain label gets the outlined pill.
        if (btnToReview.text.toString() == "AI复盘" || isGomoku) {
            btnToReview.background = ContextCompat.getDrawable(
                Env.context(),
                com.youdao.square.ui.R.drawable.bg_list_item_btn
            )
        } else {
            btnToReview.background = normalReviewBtnBg
        }
    }

    private fun userAvatarLog(userId: String) {
        // Compares against the signed-in user's id to tell a self view from viewing another
        // player. It logs under a fixed page name rather than logPageName.
        LogUtils.click("战绩页", if (userId == (UserInfo.getInstance(Env.context()).userId)){
            "头像点击-看自己"
        } else{
            "头像点击-看他人"
        })
    }

    // The label depends on reviewCount for every row, so the whole list is rebound instead of a
    // single item.
    fun setUserReviewCount(reviewCount: Int) {
        this.reviewCount = reviewCount
        notifyDataSetChanged()
    }
}

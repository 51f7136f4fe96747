/*
 * Binds one puzzle-solving record per row of a paged list. Each row shows the puzzle id and
 * rating, the step count, the solve time, the speed bonus, and the resulting rating with its
 * signed change in colour. It also shows a formatted creation time. The empty-list text is passed
 * to the PagingAdapter base. Tapping the review button requests the puzzle's game page with a
 * block_solution flag, then reports true through the constructor callback.
 */
package com.youdao.square.chess.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.text.toSpanned
import com.youdao.square.base.adapter.paging.PagingAdapter
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.chess.databinding.AdapterChessPuzzleRecordItemBinding
import com.youdao.square.chess.model.ChessPuzzleRecordItemModel
import com.youdao.tools.DateUtils

class ChessPuzzleRecordAdapter(private val clickListener: (Boolean) -> Unit) :
    PagingAdapter<ChessPuzzleRecordItemModel, AdapterChessPuzzleRecordItemBinding>("暂无谜题记录，快去挑战谜题吧~") {
    /**
     * Null consumption and userRating both display as 0. A null timestamp is shown as the current
     * time rather than left blank.
     */
    override fun AdapterChessPuzzleRecordItemBinding.bindData(
        data: ChessPuzzleRecordItemModel,
        position: Int,
        payload: MutableList<Any>?
    ) {
        run {
            // 谜题id、难度
            tvPuzzleId.text = "${data.puzzleId} (${data.puzzleRating})"
            // 解谜步数
            tvPuzzleStepCount.text = data.getStepCount()
            // 解谜时间
            tvPuzzleConsumption.text = String.format("%ds", data.consumption ?: 0)
            // 速度奖
            tvPuzzleSpeedAward.text = data.bonusFactor.toString() + "%"
            // ELO分
            tvPuzzleElo.text = SpannableStringBuilder()
                .append(String.format("%d分", data.userRating ?: 0))
                .apply {
                    // The rating change is appended only when bonusRating is non-null. A positive
                    // value gets a plus sign and one colour; zero or negative gets no sign and the
                    // other colour. For example, 12 gives "(+12)", -8 gives "(-8)" and 0 gives
                    // "(0)".
                    data.bonusRating?.let {
                        append(
                            (if (it > 0) "(+" else "(") + "$it)",
                            ForegroundColorSpan(Color.parseColor(if (it > 0) "#79C260" else "#F54B4E")),
                            17
                        )
                    }
                }
                .toSpanned()
            // 记录创建时间
            tvPuzzleTime.text = DateUtils.getSimpleDate(
                data.timestamp ?: System.currentTimeMillis(),
                "yyyy.MM.dd HH:mm"
            )
            // 去巩固
            btnToPuzzleReview.setOnValidClickListener {
                LogUtils.click("国象谜题去巩固")
                // The puzzle is opened with isPuzzle set and block_solution passed as the string
                // "true" in otherParams.
                JumpRouterManager.getInstance().startGamingPage(
                    data.puzzleId,
                    isPuzzle = true,
                    otherParams = mapOf("block_solution" to "true")
                )
                // Runs after the jump is requested and always passes true.
                clickListener.invoke(true)
            }
        }
    }
}

/*
 * Fills the chess record screen's AI review labels from a ChessAiCountModel. The description texts
 * switch to their VIP wording when the current user is a VIP, and both remaining counts are then
 * shown as plain numbers.
 */
package com.youdao.square.chess.activity

import com.youdao.square.chess.R
import com.youdao.square.chess.databinding.ActivityChessRecordBinding
import com.youdao.square.chess.model.ChessAiCountModel
import com.youdao.square.userinfo.UserInfo

internal class AiCountBinder(private val binding: ActivityChessRecordBinding) :
    Function1<ChessAiCountModel, Unit> {

    override fun invoke(model: ChessAiCountModel) {
        if (UserInfo.getInstance().isVip()) {
            binding.tvAiReviewDesc.setText(R.string.tv_chess_ai_review_count_vip)
            binding.tvPuzzleAiReviewDesc.setText(R.string.tv_chess_puzzle_ai_review_count_vip)
        } else {
            binding.tvAiReviewDesc.setText(R.string.tv_chess_ai_review_count)
            binding.tvPuzzleAiReviewDesc.setText(R.string.tv_chess_puzzle_ai_review_count)
        }
        // Counts are shown as they are through toString, so 3 becomes "3".
        binding.tvAiReviewCount.text = model.reviewRemaining.toString()
        binding.tvPuzzleAiReviewCount.text = model.puzzleReviewRemaining.toString()
    }
}

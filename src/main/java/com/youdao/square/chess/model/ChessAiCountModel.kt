/*
 * Mutable counters for remaining reviews and puzzle reviews, plus a review-guide flag.
 */
package com.youdao.square.chess.model

data class ChessAiCountModel(
    var guideOfReview: Boolean,
    var reviewRemaining: Int,
    var puzzleReviewRemaining: Int
)

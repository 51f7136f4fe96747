package com.youdao.square.chess.activity

import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.chess.R
import com.youdao.square.chess.databinding.ActivityChessHomeBinding

/**
 * Both arguments are ignored; the entrance image is always loaded with the swiss contest drawable
 * as its error image.
 */
internal class ChessHomeActivityInitHomeContestSwissContestFailureClosure(private val binding: ActivityChessHomeBinding) : (String, String) -> Unit {
    override fun invoke(map: String, course: String) {
        binding.viewChessHomeEntrance.ivSwissContestEntrance.loadImage(
            errorImgRes = R.drawable.ic_chess_swiss_contest_content
        )
    }
}

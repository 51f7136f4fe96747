package com.youdao.square.chess.activity

import com.youdao.square.chess.databinding.ActivityChessRecordBinding
import com.youdao.square.chess.model.ChessAiCountModel
import com.youdao.yjson.YJson

/**
 * Success callback of the AI count request: the result is read as the remaining review counts and
 * shown on the record screen.
 */
class ChessRecordActivityInitVipDataAiCountSuccessClosure(private val binding: ActivityChessRecordBinding) : (String) -> Unit {
    override fun invoke(result: String) {
        YJson.getObj(result, ChessAiCountModel::class.java)?.let { AiCountBinder(binding).invoke(it) }
    }
}

/*
 * Failure callback that ignores its code and message and puts the checkmate detail list into its
 * Error state.
 */
package com.youdao.square.xiangqi.activity

import com.youdao.square.ui.SquareRecyclerView
import com.youdao.square.xiangqi.databinding.ActivityCheckmatePracticeBinding

internal class ShowErrorState(private val binding: ActivityCheckmatePracticeBinding) : (String, String) -> Unit {
    override fun invoke(code: String, failText: String) {
        binding.rvCheckmateDetailList.state = SquareRecyclerView.Error
    }
}

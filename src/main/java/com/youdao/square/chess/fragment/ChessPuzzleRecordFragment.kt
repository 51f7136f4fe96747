/*
 * Shows a paged list of chess puzzle records in a RecyclerView, sharing ChessRecordViewModel with
 * its host activity. The adapter is built first and kept in a field, then the view model's puzzle
 * record pager is attached to it. The status pager's refresh and the footer's retry both call the
 * adapter's retry.
 */
package com.youdao.square.chess.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.youdao.commoninfo.Env
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.chess.R
import com.youdao.square.chess.adapter.ChessPuzzleRecordAdapter
import com.youdao.square.chess.databinding.FragmentChessPuzzleRecordBinding
import com.youdao.square.chess.viewmodel.ChessRecordViewModel
import com.youdao.square.ui.adapter.FooterAdapter
import androidx.core.content.ContextCompat

class ChessPuzzleRecordFragment :
    BaseFragment<FragmentChessPuzzleRecordBinding>() {

    private var mChessPuzzleRecordAdapter: ChessPuzzleRecordAdapter? = null

    private val mRecordViewModel: ChessRecordViewModel by activityViewModels()

    override fun FragmentChessPuzzleRecordBinding.initBinding(savedInstanceState: Bundle?) {
        // The status pager is stored as a view tag, and its refresh goes through the nullable
        // adapter field, so a refresh before assignment does nothing.
        rvChessPuzzleRecordList.setTag(R.id.status_pager_id,
            StatusPager.customStatusPager(rvChessPuzzleRecordList, onRefresh = { _, _ ->
                mChessPuzzleRecordAdapter?.retry()
            })
        )
        // Each review-button click is written to the activity-scoped view model, where any
        // observer sharing that activity's view model receives it.
        rvChessPuzzleRecordList.adapter = ChessPuzzleRecordAdapter {
            mRecordViewModel.mIsClickReviewBtn.value = it
        }.also {
            mChessPuzzleRecordAdapter = it
        }.withFooter(
            FooterAdapter(
                rvChessPuzzleRecordList,
                "没有更多战绩记录啦~",
                {
                    // 特殊设置一下底部提示文字的颜色值
                    it.setTextColor(ContextCompat.getColor(Env.context(), R.color.common_text_color_1))
                },
                {
                    mChessPuzzleRecordAdapter?.retry()
                }
            )
        )
        // Runs after the adapter field was assigned in the also block, so the pager is attached to
        // the adapter shown in the list.
        mChessPuzzleRecordAdapter?.setPager(mRecordViewModel.puzzleRecordPager)

    }

    override fun readIntent() {
    }

    override fun FragmentChessPuzzleRecordBinding.setListeners() {

    }
}

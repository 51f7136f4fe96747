/*
 * Shows puzzle records in a list whose adapter gets a footer row that retries loading, then
 * connects it to a pager held by the view model.
 */
package com.youdao.square.xiangqi.fragment

import android.os.Bundle

import androidx.fragment.app.viewModels

import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.ui.adapter.FooterAdapter
import com.youdao.square.xiangqi.adapter.XiangQiPuzzleRecordAdapter
import com.youdao.square.xiangqi.databinding.FragmentXiangqiPuzzleRecordBinding
import com.youdao.square.xiangqi.viewmodel.XiangQiRecordViewModel

class XiangQiPuzzleRecordFragment :
    BaseFragment<FragmentXiangqiPuzzleRecordBinding>() {

    private val mAdapter: XiangQiPuzzleRecordAdapter by lazy { XiangQiPuzzleRecordAdapter() }
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes.
     */
    private val mRecordViewModel by viewModels<XiangQiRecordViewModel>()

    override fun readIntent() {
    }

    override fun FragmentXiangqiPuzzleRecordBinding.initBinding(
        savedInstanceState: Bundle?
    ) {
        // The footer needs a non-null activity; without one, the list gets no adapter, yet the
        // pager below is still set.
        activity?.let {
            rvPuzzleRecord.adapter = mAdapter.withFooter(
                FooterAdapter(it, rvPuzzleRecord) { mAdapter.retry() }
            )
        }
        mAdapter.setPager(mRecordViewModel.puzzleRecordPager)
    }

    override fun FragmentXiangqiPuzzleRecordBinding.setListeners() {

    }
}

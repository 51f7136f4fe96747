/*
 * Shows last week's puzzle rank list in a RecyclerView, paged by an adapter fed from a pager that
 * the activity-scoped WeekRankViewModel supplies, and watches the user's own ranking data.
 * initBinding first registers the observer and then builds the list. The list gets a status pager
 * tag, the adapter in last-week mode, a footer, and finally the pager. The observer closure is
 * given the binding and this fragment, so award handling can reach the adapter.
 */
package com.youdao.square.business.fragment.rank

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.activityViewModels

import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.business.R
import com.youdao.square.business.adapter.PuzzleWeekRankAdapter
import com.youdao.square.business.databinding.FragmentPuzzleLastWeekRankBinding
import com.youdao.square.business.viewmodel.WeekRankViewModel
import com.youdao.square.ui.adapter.FooterAdapter

/**
 * 谜题排行榜--上一周的排行fragment
 */
class PuzzleLastWeekRankFragment: BaseFragment<FragmentPuzzleLastWeekRankBinding>() {

    /**
     * activityViewModels shares one WeekRankViewModel with the host activity and its other
     * fragments.
     */
    private val mWeekRankViewModel by activityViewModels<WeekRankViewModel>()

    /**
     * Internal so the award dialog closure can refresh the list; it stays null until
     * initRankListView runs, hence the safe calls.
     */
    internal var mPuzzleWeekRankAdapter: PuzzleWeekRankAdapter? = null

    override fun readIntent() {}

    override fun FragmentPuzzleLastWeekRankBinding.initBinding(savedInstanceState: Bundle?) {

        observeData(this)

        initRankListView(this)
    }

    private fun initRankListView(binding: FragmentPuzzleLastWeekRankBinding) {
        // The status pager is kept as a view tag under status_pager_id, and its retry callback
        // re-runs the adapter's paging.
        binding.rvWeekRankList.setTag(R.id.status_pager_id,
            StatusPager.customStatusPager(binding.rvWeekRankList) { _, _ ->
                mPuzzleWeekRankAdapter?.retry()
            }.emptyViewLayout(R.layout.view_rank_no_data)
        )
        mPuzzleWeekRankAdapter = PuzzleWeekRankAdapter(
            mContext,
            isLastWeek = true,
            emptyStr = getString(R.string.tv_puzzle_week_rank_no_data_subnotice) //谜题上一周的排行榜没有数据的提示语不一样
        )
        // The Activity cast requires mContext to be an Activity, or it throws; the footer's retry
        // calls the same adapter retry.
        binding.rvWeekRankList.adapter =
            mPuzzleWeekRankAdapter?.withFooter(FooterAdapter(mContext as Activity, binding.rvWeekRankList) {
                mPuzzleWeekRankAdapter?.retry()
            })
        // The pager is set only after the adapter is attached, and it passes true, the same flag
        // value as isLastWeek.
        mPuzzleWeekRankAdapter?.setPager(mWeekRankViewModel.getPuzzleWeekRankPager(true))
    }

    private fun observeData(binding: FragmentPuzzleLastWeekRankBinding) {
        //用户排行榜信息数据监听
        mWeekRankViewModel.mPuzzleUserWeekRankingData.observe(
            viewLifecycleOwner,
            PuzzleLastWeekRankFragmentObserveDataClosure(binding, this@PuzzleLastWeekRankFragment)
        )
    }

    override fun FragmentPuzzleLastWeekRankBinding.setListeners() {}

}

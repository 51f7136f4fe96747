/*
 * Hosts a paged list of weekly rankings, national or regional depending on a flag from the
 * fragment's arguments. When the binding is set up, it registers observers on the activity-scoped
 * WeekRankViewModel for the national and regional ranking data, then builds the adapter and gives
 * it the pager for that flag. The adapter is kept in an internal field so that other classes in
 * this package can refresh it.
 */
package com.youdao.square.business.fragment.rank

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.business.adapter.WeekRankAdapter
import com.youdao.square.business.databinding.FragmentLastWeekRankBinding
import com.youdao.square.business.viewmodel.WeekRankViewModel
import com.youdao.square.ui.adapter.FooterAdapter

class LastWeekRankFragment : BaseFragment<FragmentLastWeekRankBinding>() {


    /**
     * The view model is scoped to the activity, so every fragment of this activity shares the same
     * instance and data.
     */
    private val mWeekRankViewModel by activityViewModels<WeekRankViewModel>()

    internal var mIsRegion = false

    internal var mWeekRankAdapter: WeekRankAdapter? = null

    override fun readIntent() {
        // If there are no arguments or no key, the current value is kept, so the default stays
        // false.
        mIsRegion = arguments?.getBoolean(IS_REGION_KEY, mIsRegion) ?: mIsRegion
    }


    override fun FragmentLastWeekRankBinding.initBinding(savedInstanceState: Bundle?) {
        observeData(this)
        initRankListView(this)
    }

    private fun initRankListView(binding: FragmentLastWeekRankBinding) {
        mWeekRankAdapter = WeekRankAdapter(mContext, true)
        // The list gets the adapter wrapped with a footer whose action retries the last failed
        // load, and mContext must be an Activity or the cast throws.
        binding.rvWeekRankList.adapter = mWeekRankAdapter?.withFooter(
            FooterAdapter(
                mContext as Activity, binding.rvWeekRankList
            ) {
                mWeekRankAdapter?.retry()
            }
        )

        // mIsRegion must already be read here, because it chooses which pager the adapter pages
        // through.
        mWeekRankAdapter?.setPager(mWeekRankViewModel.getWeekRankPager(true, mIsRegion))
    }

    override fun FragmentLastWeekRankBinding.setListeners() {

    }

    private fun observeData(binding: FragmentLastWeekRankBinding) {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // not when the fragment is.
        mWeekRankViewModel.mNationalUserWeekRankingData.observe(viewLifecycleOwner, LastWeekRankFragmentObserveDataClosure(binding, this))

        mWeekRankViewModel.mRegionalUserWeekRankingData.observe(viewLifecycleOwner, RankModelBinder(binding))
    }


    companion object {
        private const val IS_REGION_KEY = "is_region_key"

        /**
         * The flag goes into the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(isRegion: Boolean): LastWeekRankFragment = LastWeekRankFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_REGION_KEY, isRegion)
            }
        }
    }
}
